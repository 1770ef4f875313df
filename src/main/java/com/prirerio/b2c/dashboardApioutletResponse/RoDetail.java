/*
 * Holds one outlet record from a dashboard JSON response, which Gson maps field by field. Each
 * field's @SerializedName gives the JSON key, mostly in snake_case, and @Expose keeps the field in
 * play when Gson is built to skip unannotated fields. Every scalar value, coordinates and distance
 * included, is kept as a String exactly as received. Three fields hold lists: one of ServiceArray,
 * one of ProductList and one of untyped objects. Gson fills the private fields by reflection
 * without calling the setters, so the accessors serve only Java callers, and none of them
 * validate, copy or convert anything.
 */
package com.prirerio.b2c.dashboardApioutletResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so instances can be written with Java serialization. Writing only
 * succeeds when every non-null list element is itself serializable, including ServiceArray and
 * ProductList entries and the raw objects in outlatesOtherDetails; otherwise it throws
 * NotSerializableException.
 */
public class RoDetail implements Serializable
{

  /**
   * Fixed version id for Java serialization. Changing it makes previously written streams fail to
   * read with InvalidClassException, while adding or removing fields under the same id is
   * tolerated, with missing fields left at their defaults.
   */
  private final static long serialVersionUID = 7207561181399496956L;
  /**
   * Gets or Sets region
   */
  @Expose
  @SerializedName("region")
  private String region;
  
  /**
   * Returns the raw region text, or null when the JSON had no region key or set it to null; the
   * same null rule applies to every getter in this class.
   */
  public String getRegion() {
	return region;
}

/**
 * Passing null clears the value, and Gson's default toJson then leaves the region key out entirely
 * instead of writing null; the same holds for every setter here.
 */
public void setRegion(String region) {
	this.region = region;
}

/**
   * Gets or sets bathFacility
   */
  @Expose
  @SerializedName("bath_facility")
  private String bathFacility;

  /**
   * Gets or sets cityName
   */
  @Expose
  @SerializedName("city_name")
  private String cityName;

  /**
   * Gets or sets securedParking
   */
  @Expose
  @SerializedName("secured_parking")
  private String securedParking;

  /**
   * Gets or sets serviceArray
   */
  @Expose
  @SerializedName("service_array")
  private List<ServiceArray> serviceArray = null;

  /**
   * Gets or sets location
   */
  @Expose
  @SerializedName("location")
  private String location;

  /**
   * Gets or sets productList
   */
  @Expose
  @SerializedName("productList")
  private List<ProductList> productList = null;

  /**
   * Gets or sets autoLpg
   */
  @Expose
  @SerializedName("auto_lpg")
  private String autoLpg;

  /**
   * Gets or sets emergency
   */
  @Expose
  @SerializedName("emergency")
  private String emergency;

  /**
   * Gets or sets cookingArea
   */
  @Expose
  @SerializedName("cooking_area")
  private String cookingArea;

  /**
   * Gets or sets dormitory
   */
  @Expose
  @SerializedName("dormitory")
  private String dormitory;

  /**
   * Gets or sets outlatesOtherDetails
   */
  @Expose
  @SerializedName("outlates_other_details")
  private List<Object> outlatesOtherDetails = null;

  /**
   * Gets or sets inOut
   */
  @Expose
  @SerializedName("in_out")
  private String inOut;

  /**
   * Gets or sets cng
   */
  @Expose
  @SerializedName("cng")
  private String cng;
 
  /**
   * Gets or sets toilet
   */
  @Expose
  @SerializedName("toilet")
  private String toilet;
  /**
   * Gets or sets laundry
   */
  @Expose
  @SerializedName("laundry")
  private String laundry;

  /**
   * Gets or sets cutOnDivider
   */
  
  
  
  @Expose
  @SerializedName("cut_on_divider")
  private String cutOnDivider;
  
  /**
   * Gson's String handling stores any scalar verbatim as text, so a JSON true arrives as "true"
   * and a number 1 as "1". A JSON object or array here would instead fail parsing with
   * JsonSyntaxException; this holds for every String field in the class.
   */
  @Expose
  @SerializedName("ghar_dhaba")
  private String gharDhaba;
  
  
  /**
   * Gets or sets pfs
   */
  
  
  
  @Expose
  @SerializedName("pfs")
  private String pfs;
  
  
  /**
   * Bound like the commented fields above: Gson matches by the annotation value, not the Java
   * name. Renaming the field is therefore harmless, but changing the string breaks the mapping for
   * existing responses.
   */
  @Expose
  @SerializedName("depot")
  private String depot;
  @Expose
  @SerializedName("state_name")
  private String stateName;

  /**
   * Gets or sets atm
   */
  @Expose
  @SerializedName("atm")
  private String atm;

  /**
   * Gets or sets cityId
   */
  @Expose
  @SerializedName("city_id")
  private String cityId;

  
  
  
  
  
  
  /**
   * Gets or sets id
   */
  @Expose
  @SerializedName("id")
  private String id;
  /**
   * Stored as text like id and cityId, so a value such as "07" keeps its leading zero, and a JSON
   * number 7 arrives as the string "7".
   */
  @Expose
  @SerializedName("state_id")
  private String stateId;
  /**
   * Gets or sets latitude
   */
  @Expose
  @SerializedName("latitude")
  private String latitude;
  /**
   * Kept as a String, as is latitude, so a caller needing coordinates must parse both, for example
   * Double.parseDouble("28.61"). Non-numeric text makes that throw NumberFormatException, and null
   * makes it throw NullPointerException.
   */
  @Expose
  @SerializedName("longitude")
  private String longitude;
  /**
   * Gets or sets distance
   */
  @Expose
  @SerializedName("distance")
  private String distance;

  /**
   * Gets or sets branded_fuels
   */
  @Expose
  @SerializedName("branded_fuels")
  private String brandedFuels;

  /**
   * Gets or sets policeStmName
   */
  @Expose
  @SerializedName("police_stm_name")
  private String policeStmName;

  /**
   * Gets or sets highwayType
   */
  @Expose
  @SerializedName("highway_type")
  private String highwayType;

  /**
   * Gets or sets water
   */
  @Expose
  @SerializedName("water")
  private String water;

  /**
   * Gets or sets hospitalName
   */
  @Expose
  @SerializedName("hospital_name")
  private String hospitalName;

  /**
   * Gets or sets typeOfRo
   */
  @Expose
  @SerializedName("type_of_ro")
  private String typeOfRo;

  /**
   * Gets or sets hospitalNumber
   */
  @Expose
  @SerializedName("hospital_number")
  private String hospitalNumber;

  /**
   * Gets or sets automation
   */
  @Expose
  @SerializedName("automation")
  private String automation;

  /**
   * Gets or sets policeStmNo
   */
  @Expose
  @SerializedName("police_stm_no")
  private String policeStmNo;

  /**
   * Gets or sets roName
   */
  @Expose
  @SerializedName("ro_name")
  private String roName;

  /**
   * Gets or sets pincode
   */
  @Expose
  @SerializedName("pincode")
  private String pincode;

  /**
   * Gets or sets serviceCenter
   */
  @Expose
  @SerializedName("service_center")
  private String serviceCenter;

  /**
   * Gets or sets address
   */
  @Expose
  @SerializedName("address")
  private String address;

  /**
   * Gets or sets classOfRo
   */
  @Expose
  @SerializedName("class_of_ro")
  private String classOfRo;

  /**
   * Gets or sets sfccc
   */
  @Expose
  @SerializedName("sfccc")
  private String sfccc;

  /**
   * Gets or sets shipPartyCode
   */
  @Expose
  @SerializedName("ship_party_code")
  private String shipPartyCode;

  /**
   * Gets or sets mobile
   */
  @Expose
  @SerializedName("mobile")
  private String mobile;
  
  /**
   * Last mapped key; any JSON key not named in this class, or one differing only in case, is
   * silently ignored by Gson rather than raising an error.
   */
  @Expose
  @SerializedName("loyalty")
  private String loyalty;

  public String getBathFacility()
  {
    return bathFacility;
  }

  public void setBathFacility(String bathFacility)
  {
    this.bathFacility = bathFacility;
  }

  public String getCityName()
  {
    return cityName;
  }

  public void setCityName(String cityName)
  {
    this.cityName = cityName;
  }

  public String getSecuredParking()
  {
    return securedParking;
  }

  public void setSecuredParking(String securedParking)
  {
    this.securedParking = securedParking;
  }

  /**
   * Returns the list object itself, not a copy, so adding or removing entries through it changes
   * this record. It stays null when service_array is absent, because the field starts as null.
   */
  public List<ServiceArray> getServiceArray()
  {
    return serviceArray;
  }

  public void setServiceArray(List<ServiceArray> serviceArray)
  {
    this.serviceArray = serviceArray;
  }

  public String getLocation()
  {
    return location;
  }

  public void setLocation(String location)
  {
    this.location = location;
  }

  /**
   * Unlike the other list keys, productList is matched in camelCase, so a response sending
   * product_list would leave this null.
   */
  public List<ProductList> getProductList()
  {
    return productList;
  }

  public void setProductList(List<ProductList> productList)
  {
    this.productList = productList;
  }

  public String getAutoLpg()
  {
    return autoLpg;
  }

  public void setAutoLpg(String autoLpg)
  {
    this.autoLpg = autoLpg;
  }

  public String getEmergency()
  {
    return emergency;
  }

  public void setEmergency(String emergency)
  {
    this.emergency = emergency;
  }

  public String getCookingArea()
  {
    return cookingArea;
  }

  public void setCookingArea(String cookingArea)
  {
    this.cookingArea = cookingArea;
  }

  public String getDormitory()
  {
    return dormitory;
  }

  public void setDormitory(String dormitory)
  {
    this.dormitory = dormitory;
  }

  /**
   * Elements have no declared type, so Gson builds them as generic values: a JSON object becomes a
   * map, text a String, and a number a Double, meaning 5 reads back as 5.0.
   */
  public List<Object> getOutlatesOtherDetails()
  {
    return outlatesOtherDetails;
  }

  public void setOutlatesOtherDetails(List<Object> outlatesOtherDetails)
  {
    this.outlatesOtherDetails = outlatesOtherDetails;
  }

  public String getInOut()
  {
    return inOut;
  }

  public void setInOut(String inOut)
  {
    this.inOut = inOut;
  }
 
  public String getLaundry()
  {
    return laundry;
  }

  public void setLaundry(String laundry)
  {
    this.laundry = laundry;
  }

  public String getStateName()
  {
    return stateName;
  }

  public void setStateName(String stateName)
  {
    this.stateName = stateName;
  }

  public String getAtm()
  {
    return atm;
  }

  public void setAtm(String atm)
  {
    this.atm = atm;
  }

  public String getCityId()
  {
    return cityId;
  }

  public void setCityId(String cityId)
  {
    this.cityId = cityId;
  }

  public String getId()
  {
    return id;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public String getStateId()
  {
    return stateId;
  }

  public void setStateId(String stateId)
  {
    this.stateId = stateId;
  }

  /**
   * Returns the distance text as received; it is not computed from latitude and longitude here.
   * Sorting by it needs parsing first, since plain string order puts "10.5" before "9.2".
   */
  public String getDistance()
  {
    return distance;
  }

  public void setDistance(String distance)
  {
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

	public String getBrandedFuels()
  {
    return brandedFuels;
  }

  public void setBrandedFuels(String brandedFuels)
  {
    this.brandedFuels = brandedFuels;
  }

  public String getPoliceStmName()
  {
    return policeStmName;
  }

  public void setPoliceStmName(String policeStmName)
  {
    this.policeStmName = policeStmName;
  }

  public String getHighwayType()
  {
    return highwayType;
  }

  public void setHighwayType(String highwayType)
  {
    this.highwayType = highwayType;
  }

  public String getWater()
  {
    return water;
  }

  public void setWater(String water)
  {
    this.water = water;
  }

  public String getHospitalName()
  {
    return hospitalName;
  }

  public void setHospitalName(String hospitalName)
  {
    this.hospitalName = hospitalName;
  }

  public String getTypeOfRo()
  {
    return typeOfRo;
  }

  public void setTypeOfRo(String typeOfRo)
  {
    this.typeOfRo = typeOfRo;
  }

  public String getHospitalNumber()
  {
    return hospitalNumber;
  }

  public void setHospitalNumber(String hospitalNumber)
  {
    this.hospitalNumber = hospitalNumber;
  }

  public String getAutomation()
  {
    return automation;
  }

  public void setAutomation(String automation)
  {
    this.automation = automation;
  }

  public String getPoliceStmNo()
  {
    return policeStmNo;
  }

  public void setPoliceStmNo(String policeStmNo)
  {
    this.policeStmNo = policeStmNo;
  }

  public String getRoName()
  {
    return roName;
  }

  public void setRoName(String roName)
  {
    this.roName = roName;
  }

  /**
   * Kept as text so a pincode with a leading zero survives; one sent as a JSON number still lands
   * here as its digits.
   */
  public String getPincode()
  {
    return pincode;
  }

  public void setPincode(String pincode)
  {
    this.pincode = pincode;
  }

  public String getServiceCenter()
  {
    return serviceCenter;
  }

  public void setServiceCenter(String serviceCenter)
  {
    this.serviceCenter = serviceCenter;
  }

  public String getAddress()
  {
    return address;
  }

  public void setAddress(String address)
  {
    this.address = address;
  }

  public String getClassOfRo()
  {
    return classOfRo;
  }

  public void setClassOfRo(String classOfRo)
  {
    this.classOfRo = classOfRo;
  }

  public String getSfccc()
  {
    return sfccc;
  }

  public void setSfccc(String sfccc)
  {
    this.sfccc = sfccc;
  }

  public String getShipPartyCode()
  {
    return shipPartyCode;
  }

  public void setShipPartyCode(String shipPartyCode)
  {
    this.shipPartyCode = shipPartyCode;
  }

  /**
   * Latitude and longitude are independent fields with separate setters, so updating one never
   * changes the other, and a record can hold one without the other.
   */
  public String getLatitude()
  {
    return latitude;
  }

  public void setLatitude(String latitude)
  {
    this.latitude = latitude;
  }

  public String getMobile()
  {
    return mobile;
  }

  /**
   * Accepts any text, including an empty string, which unlike null is still written out by Gson as
   * an empty value.
   */
  public void setMobile(String mobile)
  {
    this.mobile = mobile;
  }

}
