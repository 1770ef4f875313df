/*
 * Holds one outlet record read from a JSON response, with each field filled from the key named in
 * its @SerializedName. Gson sets the fields by reflection and does not call the setters. @Expose
 * matters only when the Gson instance is built to skip fields without it, and then every field
 * here is still read and written. Nearly every value, including the numeric-looking id, distance,
 * latitude, longitude and phone fields, is kept as a String, so callers parse them themselves. The
 * class implements Serializable so a whole record can be written with Java serialization, and that
 * includes its nested lists.
 */
package com.prirerio.b2c.dashboard.ro_outlets_by_radius;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RoDetail implements Serializable {

    /**
     * A fixed serialVersionUID keeps data written earlier readable after compatible edits to the
     * class, such as adding a field. Changing the value makes Java serialization reject that older
     * data with InvalidClassException.
     */
    private final static long serialVersionUID = -792437734157745499L;
    /**
     * Kept as text. A JSON number such as 42 is turned into the string "42" by Gson's string
     * adapter, so callers compare it as a string.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("bath_facility")
    @Expose
    private String bathFacility;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("secured_parking")
    @Expose
    private String securedParking;
    /**
     * The element type comes from the com.prirerio.b2c.dashboardApioutletResponse package, not from
     * this one. It must be Serializable too, or serializing a RoDetail that holds it throws
     * NotSerializableException.
     */
    @SerializedName("service_array")
    @Expose
    private List<com.prirerio.b2c.dashboardApioutletResponse.ServiceArray> serviceArray = null;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * Holds elements of ProductList from this package. A missing or null "productList" key leaves
     * the field null, so callers must check for null before they iterate.
     */
    @SerializedName("productList")
    @Expose
    private List<ProductList> productList = null;
    @SerializedName("auto_lpg")
    @Expose
    private String autoLpg;
    @SerializedName("emergency")
    @Expose
    private String emergency;
    @SerializedName("cooking_area")
    @Expose
    private String cookingArea;
    @SerializedName("dormitory")
    @Expose
    private String dormitory;
    /**
     * The declared element type is Object, so Gson builds plain maps, lists, strings, booleans or
     * Doubles for these entries, and the whole number 5 arrives as 5.0. Writing the record with
     * Java serialization also needs each of those element objects to be Serializable.
     */
    @SerializedName("outlates_other_details")
    @Expose
    private List<Object> outlatesOtherDetails = null;
    /**
     * Each of the flag-like fields from here on is a free-form string, exactly as the server sent
     * it. No value is checked or turned into a boolean, so a caller must know which spelling the
     * server uses for yes and no.
     */
    @SerializedName("in_out")
    @Expose
    private String inOut;
    @SerializedName("laundry")
    @Expose
    private String laundry;
    @SerializedName("state_name")
    @Expose
    private String stateName;
    @SerializedName("atm")
    @Expose
    private String atm;
    @SerializedName("city_id")
    @Expose
    private String cityId;
    @SerializedName("state_id")
    @Expose
    private String stateId;
    /**
     * Held as the raw JSON text. A value such as "3.5" has to go through Double.parseDouble before
     * any comparison, and that call throws on null or on non-numeric text.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    /**
     * Latitude and longitude are kept as separate strings, so building a coordinate needs both to
     * parse. A record missing either key has null in that field.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("cng")
    @Expose
    private String cng;
    @SerializedName("toilet")
    @Expose
    private String toilet;
    @SerializedName("cut_on_divider")
    @Expose
    private String cutOnDivider;
    @SerializedName("ghar_dhaba")
    @Expose
    private String gharDhaba;
    @SerializedName("pfs")
    @Expose
    private String pfs;
    @SerializedName("depot")
    @Expose
    private String depot;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("loyalty")
    @Expose
    private String loyalty;
    @SerializedName("branded_fuels")
    @Expose
    private String brandedFuels;
    @SerializedName("police_stm_name")
    @Expose
    private String policeStmName;
    /**
     * The phone number stays a string, which keeps any leading zeros or symbols exactly as they
     * were sent.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("highway_type")
    @Expose
    private String highwayType;
    @SerializedName("water")
    @Expose
    private String water;
    @SerializedName("hospital_name")
    @Expose
    private String hospitalName;
    @SerializedName("type_of_ro")
    @Expose
    private String typeOfRo;
    @SerializedName("hospital_number")
    @Expose
    private String hospitalNumber;
    @SerializedName("automation")
    @Expose
    private String automation;
    @SerializedName("police_stm_no")
    @Expose
    private String policeStmNo;
    @SerializedName("ro_name")
    @Expose
    private String roName;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("service_center")
    @Expose
    private String serviceCenter;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("class_of_ro")
    @Expose
    private String classOfRo;
    @SerializedName("sfccc")
    @Expose
    private String sfccc;
    @SerializedName("ship_party_code")
    @Expose
    private String shipPartyCode;

    /**
     * The accessors below only read or replace one field. They run no checks and do no conversion,
     * so a null set here is kept as null.
     */
    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getBathFacility() {
        return bathFacility;
    }

    public void setBathFacility(String bathFacility) {
        this.bathFacility = bathFacility;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSecuredParking() {
        return securedParking;
    }

    public void setSecuredParking(String securedParking) {
        this.securedParking = securedParking;
    }

    /**
     * Returns the stored list reference itself, so changing the returned list changes this record.
     */
    public List<com.prirerio.b2c.dashboardApioutletResponse.ServiceArray> getServiceArray() {
        return serviceArray;
    }

    public void setServiceArray(List<com.prirerio.b2c.dashboardApioutletResponse.ServiceArray> serviceArray) {
        this.serviceArray = serviceArray;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Like getServiceArray, this returns the live list, or null when the response had no
     * "productList" key.
     */
    public List<ProductList> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductList> productList) {
        this.productList = productList;
    }

    public String getAutoLpg() {
        return autoLpg;
    }

    public void setAutoLpg(String autoLpg) {
        this.autoLpg = autoLpg;
    }

    public String getEmergency() {
        return emergency;
    }

    public void setEmergency(String emergency) {
        this.emergency = emergency;
    }

    public String getCookingArea() {
        return cookingArea;
    }

    public void setCookingArea(String cookingArea) {
        this.cookingArea = cookingArea;
    }

    public String getDormitory() {
        return dormitory;
    }

    public void setDormitory(String dormitory) {
        this.dormitory = dormitory;
    }

    /**
     * Elements come back as the generic objects Gson built, so callers must cast them by checking
     * each type.
     */
    public List<Object> getOutlatesOtherDetails() {
        return outlatesOtherDetails;
    }

    public void setOutlatesOtherDetails(List<Object> outlatesOtherDetails) {
        this.outlatesOtherDetails = outlatesOtherDetails;
    }

    public String getInOut() {
        return inOut;
    }

    public void setInOut(String inOut) {
        this.inOut = inOut;
    }

    public String getLaundry() {
        return laundry;
    }

    public void setLaundry(String laundry) {
        this.laundry = laundry;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getAtm() {
        return atm;
    }

    public void setAtm(String atm) {
        this.atm = atm;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * The id is a string, so two records that both send 7 compare equal with equals. An id sent as
     * 7 and one sent as "07" do not.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    /**
     * The raw text is returned, so sorting outlets by this value as strings would put "10" before
     * "9". Parse it first to get a numeric order.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCng() {
        return cng;
    }

    public void setCng(String cng) {
        this.cng = cng;
    }

    public String getToilet() {
        return toilet;
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
    }

    public String getCutOnDivider() {
        return cutOnDivider;
    }

    public void setCutOnDivider(String cutOnDivider) {
        this.cutOnDivider = cutOnDivider;
    }

    public String getGharDhaba() {
        return gharDhaba;
    }

    public void setGharDhaba(String gharDhaba) {
        this.gharDhaba = gharDhaba;
    }

    public String getPfs() {
        return pfs;
    }

    public void setPfs(String pfs) {
        this.pfs = pfs;
    }

    public String getDepot() {
        return depot;
    }

    public void setDepot(String depot) {
        this.depot = depot;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(String loyalty) {
        this.loyalty = loyalty;
    }

    public String getBrandedFuels() {
        return brandedFuels;
    }

    public void setBrandedFuels(String brandedFuels) {
        this.brandedFuels = brandedFuels;
    }

    public String getPoliceStmName() {
        return policeStmName;
    }

    public void setPoliceStmName(String policeStmName) {
        this.policeStmName = policeStmName;
    }

    public String getHighwayType() {
        return highwayType;
    }

    public void setHighwayType(String highwayType) {
        this.highwayType = highwayType;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getTypeOfRo() {
        return typeOfRo;
    }

    public void setTypeOfRo(String typeOfRo) {
        this.typeOfRo = typeOfRo;
    }

    public String getHospitalNumber() {
        return hospitalNumber;
    }

    public void setHospitalNumber(String hospitalNumber) {
        this.hospitalNumber = hospitalNumber;
    }

    public String getAutomation() {
        return automation;
    }

    public void setAutomation(String automation) {
        this.automation = automation;
    }

    public String getPoliceStmNo() {
        return policeStmNo;
    }

    public void setPoliceStmNo(String policeStmNo) {
        this.policeStmNo = policeStmNo;
    }

    public String getRoName() {
        return roName;
    }

    public void setRoName(String roName) {
        this.roName = roName;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getServiceCenter() {
        return serviceCenter;
    }

    public void setServiceCenter(String serviceCenter) {
        this.serviceCenter = serviceCenter;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getClassOfRo() {
        return classOfRo;
    }

    public void setClassOfRo(String classOfRo) {
        this.classOfRo = classOfRo;
    }

    public String getSfccc() {
        return sfccc;
    }

    public void setSfccc(String sfccc) {
        this.sfccc = sfccc;
    }

    public String getShipPartyCode() {
        return shipPartyCode;
    }

    public void setShipPartyCode(String shipPartyCode) {
        this.shipPartyCode = shipPartyCode;
    }

    /**
     * Returns the latitude without parsing or range checks. Callers that call Double.parseDouble
     * must handle null and malformed text.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Stores the value as given. No formatting or check is done on the number.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
