/*
 * Collects the fields of a card registration, more than fifty of them, and exposes only setters,
 * so it is filled step by step and read back only by Gson. Scalar fields are Strings and are sent
 * as JSON strings. Seven fields hold lists of Object, which Gson writes as JSON arrays,
 * serializing each element by its runtime type. Fields never set stay null and are left out by
 * Gson's default, so a partly filled instance yields a partial object rather than an error. Setter
 * order does not matter, and the last call wins.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No explicit constructor, so the implicit no-arg one starts with every field null, the lists
 * included.
 */
public class PetroCardRegistrationRequest {

    @SerializedName("programType")
    @Expose
    private String programType;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("nameOnCard")
    @Expose
    private String nameOnCard;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("stdCode")
    @Expose
    private String stdCode;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("maritalStatus")
    @Expose
    private String maritalStatus;
    @SerializedName("anniversary")
    @Expose
    private String anniversary;
    @SerializedName("indPlace")
    @Expose
    private String indPlace;
    @SerializedName("orgName")
    @Expose
    private String orgName;
    @SerializedName("lpgConn")
    @Expose
    private String lpgConn;
    @SerializedName("lpgId")
    @Expose
    private String lpgId;
    @SerializedName("mthMaiName")
    @Expose
    private String mthMaiName;
    @SerializedName("cardReq")
    @Expose
    private String cardReq;
    /**
     * Three address groups follow, prefixed p, c and d, each with a line, pincode, state, district
     * and city. Their keys are not uniform. pPinCode has a capital C while cPincode and dPincode
     * do not, and the state keys are pState, cpState and dpState. JSON keys are case-sensitive, so
     * these strings must be kept exactly.
     */
    @SerializedName("pAdd1")
    @Expose
    private String pAdd1;
    @SerializedName("pPinCode")
    @Expose
    private String pPinCode;
    @SerializedName("pState")
    @Expose
    private String pState;
    @SerializedName("pDistrict")
    @Expose
    private String pDistrict;
    @SerializedName("pCity")
    @Expose
    private String pCity;
    @SerializedName("cAdd1")
    @Expose
    private String cAdd1;
    @SerializedName("cPincode")
    @Expose
    private String cPincode;
    @SerializedName("cpState")
    @Expose
    private String cpState;
    @SerializedName("cDistrict")
    @Expose
    private String cDistrict;
    @SerializedName("cCity")
    @Expose
    private String cCity;
    @SerializedName("dAdd1")
    @Expose
    private String dAdd1;
    @SerializedName("dPincode")
    @Expose
    private String dPincode;
    @SerializedName("dpState")
    @Expose
    private String dpState;
    @SerializedName("dDistrict")
    @Expose
    private String dDistrict;
    @SerializedName("dCity")
    @Expose
    private String dCity;
    /**
     * othOccupation sits beside occupation. The same oth prefix pairs othBdMoTins with bdMoTins,
     * othcRecRdHld with cRecRdHld, and othdbtCrDhld with dbtCrDhld. Nothing here links the members
     * of a pair or requires one when the other is set.
     */
    @SerializedName("occupation")
    @Expose
    private String occupation;
    @SerializedName("othOccupation")
    @Expose
    private String othOccupation;
    @SerializedName("annIncome")
    @Expose
    private String annIncome;
    /**
     * Nothing here checks that the list fields have equal lengths or matching order; each is
     * written as an independent array. An empty list is written as [], while a null list is
     * omitted by default, so the two differ in the JSON.
     */
    @SerializedName("vehtype")
    @Expose
    private List<Object> vehtype;
    @SerializedName("vehbrand")
    @Expose
    private List<Object> vehbrand;
    @SerializedName("vehNo")
    @Expose
    private List<Object> vehNo;
    @SerializedName("fuelType")
    @Expose
    private List<Object> fuelType;
    @SerializedName("bdMoTins")
    @Expose
    private List<Object> bdMoTins;
    @SerializedName("othBdMoTins")
    @Expose
    private List<Object> othBdMoTins;
    @SerializedName("inSexPDate")
    @Expose
    private List<Object> inSexPDate;
    @SerializedName("cRecRdHld")
    @Expose
    private String cRecRdHld;
    @SerializedName("othcRecRdHld")
    @Expose
    private String othcRecRdHld;
    @SerializedName("dbtCrDhld")
    @Expose
    private String dbtCrDhld;
    @SerializedName("othdbtCrDhld")
    @Expose
    private String othdbtCrDhld;
    @SerializedName("selPmtMtd")
    @Expose
    private String selPmtMtd;
    @SerializedName("selPmMod")
    @Expose
    private String selPmMod;
    @SerializedName("appNo")
    @Expose
    private String appNo;
    /**
     * Holds the amount as text, so "500" goes out as the string "500", never as a number.
     */
    @SerializedName("totAmt")
    @Expose
    private String totAmt;

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setStdCode(String stdCode) {
        this.stdCode = stdCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setAnniversary(String anniversary) {
        this.anniversary = anniversary;
    }

    public void setIndPlace(String indPlace) {
        this.indPlace = indPlace;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setLpgConn(String lpgConn) {
        this.lpgConn = lpgConn;
    }

    public void setLpgId(String lpgId) {
        this.lpgId = lpgId;
    }

    public void setMthMaiName(String mthMaiName) {
        this.mthMaiName = mthMaiName;
    }

    public void setCardReq(String cardReq) {
        this.cardReq = cardReq;
    }

    public void setPAdd1(String pAdd1) {
        this.pAdd1 = pAdd1;
    }

    public void setPPinCode(String pPinCode) {
        this.pPinCode = pPinCode;
    }

    public void setPState(String pState) {
        this.pState = pState;
    }

    public void setPDistrict(String pDistrict) {
        this.pDistrict = pDistrict;
    }

    public void setPCity(String pCity) {
        this.pCity = pCity;
    }

    public void setCAdd1(String cAdd1) {
        this.cAdd1 = cAdd1;
    }

    public void setCPincode(String cPincode) {
        this.cPincode = cPincode;
    }

    public void setCpState(String cpState) {
        this.cpState = cpState;
    }

    public void setCDistrict(String cDistrict) {
        this.cDistrict = cDistrict;
    }

    public void setCCity(String cCity) {
        this.cCity = cCity;
    }

    public void setDAdd1(String dAdd1) {
        this.dAdd1 = dAdd1;
    }

    public void setDPincode(String dPincode) {
        this.dPincode = dPincode;
    }

    public void setDpState(String dpState) {
        this.dpState = dpState;
    }

    public void setDDistrict(String dDistrict) {
        this.dDistrict = dDistrict;
    }

    public void setDCity(String dCity) {
        this.dCity = dCity;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOthOccupation(String othOccupation) {
        this.othOccupation = othOccupation;
    }

    public void setAnnIncome(String annIncome) {
        this.annIncome = annIncome;
    }

    /**
     * Stores the caller's list reference as is, so anything added to that list after this call
     * still changes what Gson later writes.
     */
    public void setVehtype(List<Object> vehtype) {
        this.vehtype = vehtype;
    }

    public void setVehbrand(List<Object> vehbrand) {
        this.vehbrand = vehbrand;
    }

    public void setVehNo(List<Object> vehNo) {
        this.vehNo = vehNo;
    }

    public void setFuelType(List<Object> fuelType) {
        this.fuelType = fuelType;
    }

    public void setBdMoTins(List<Object> bdMoTins) {
        this.bdMoTins = bdMoTins;
    }

    public void setOthBdMoTins(List<Object> othBdMoTins) {
        this.othBdMoTins = othBdMoTins;
    }

    /**
     * As with the other list setters, passing null removes the key from default Gson output, while
     * passing an empty list yields [].
     */
    public void setInSexPDate(List<Object> inSexPDate) {
        this.inSexPDate = inSexPDate;
    }

    public void setCRecRdHld(String cRecRdHld) {
        this.cRecRdHld = cRecRdHld;
    }

    public void setOthcRecRdHld(String othcRecRdHld) {
        this.othcRecRdHld = othcRecRdHld;
    }

    public void setDbtCrDhld(String dbtCrDhld) {
        this.dbtCrDhld = dbtCrDhld;
    }

    public void setOthdbtCrDhld(String othdbtCrDhld) {
        this.othdbtCrDhld = othdbtCrDhld;
    }

    public void setSelPmtMtd(String selPmtMtd) {
        this.selPmtMtd = selPmtMtd;
    }

    public void setSelPmMod(String selPmMod) {
        this.selPmMod = selPmMod;
    }

    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }

    public void setTotAmt(String totAmt) {
        this.totAmt = totAmt;
    }
}
