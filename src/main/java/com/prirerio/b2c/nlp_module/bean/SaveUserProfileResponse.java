/*
 * Receives the result of a profile-save call when Gson reads JSON into it, with each field bound
 * to a JSON key through @SerializedName. Every field carries @Expose, so all of them survive even
 * a Gson instance built to handle only exposed fields. Besides the profile values, the same object
 * carries sucMsg, errorMsg and errorMsgValidation, so one body holds both the data and these
 * messages. Fields typed Object, and the elements of othBdMoTins, accept any JSON value and hold
 * whatever Gson's generic mapping produces. Setters allow building or adjusting an instance by
 * hand, and it can be written back to JSON or passed through Java serialization.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable with a fixed serialVersionUID, so adding or removing fields keeps older
 * serialized streams readable; fields missing from such a stream come back as null. Serialization
 * fails with NotSerializableException if an Object field holds a value whose class is not
 * serializable.
 */
public class SaveUserProfileResponse implements Serializable {

    /**
     * Static, so Gson skips it by default and it never appears in the JSON.
     */
    private final static long serialVersionUID = 1719062244043579502L;
    /**
     * Typed Object, so Gson keeps whatever JSON type arrives: a string stays a String and a number
     * becomes a Double (12 becomes 12.0). An object becomes a map, an array becomes a list, and
     * JSON null stays null. Callers must check the runtime type before casting.
     */
    @SerializedName("phone")
    @Expose
    private Object phone;
    @SerializedName("othdbtCrDhld")
    @Expose
    private Object othdbtCrDhld;
    /**
     * String fields take JSON strings directly. A JSON number arriving under such a key is kept as
     * its text, so 42 becomes "42". A JSON object or array under such a key makes Gson throw
     * JsonSyntaxException.
     */
    @SerializedName("pAdd1")
    @Expose
    private String pAdd1;
    @SerializedName("pState")
    @Expose
    private String pState;
    @SerializedName("cDistrict")
    @Expose
    private String cDistrict;
    @SerializedName("nameOnCard")
    @Expose
    private String nameOnCard;
    @SerializedName("pCity")
    @Expose
    private String pCity;
    @SerializedName("cAdd1")
    @Expose
    private String cAdd1;
    @SerializedName("addProofNo")
    @Expose
    private Object addProofNo;
    @SerializedName("maritalStatus")
    @Expose
    private String maritalStatus;
    @SerializedName("lpgConn")
    @Expose
    private String lpgConn;
    @SerializedName("dbtCrDhld")
    @Expose
    private String dbtCrDhld;
    @SerializedName("cpState")
    @Expose
    private String cpState;
    @SerializedName("cardPreference")
    @Expose
    private String cardPreference;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * A key missing from the JSON leaves its field untouched. For sucMsg, errorMsg and
     * errorMsgValidation, a null after parsing therefore means the key was absent or null, not
     * that the message was empty.
     */
    @SerializedName("sucMsg")
    @Expose
    private String sucMsg;
    @SerializedName("mthMaiName")
    @Expose
    private String mthMaiName;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    /**
     * The JSON key kycIdProof_dtl differs from the field name. Renaming the field is harmless, but
     * the annotation string must match the JSON exactly; without it Gson would look for
     * kycIdProofDtl and leave this field null.
     */
    @SerializedName("kycIdProof_dtl")
    @Expose
    private Object kycIdProofDtl;
    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("othcRecRdHld")
    @Expose
    private Object othcRecRdHld;
    @SerializedName("orgName")
    @Expose
    private String orgName;
    @SerializedName("pPinCode")
    @Expose
    private String pPinCode;
    @SerializedName("cCity")
    @Expose
    private String cCity;
    @SerializedName("errorMsg")
    @Expose
    private String errorMsg;
    @SerializedName("panNo")
    @Expose
    private Object panNo;
    @SerializedName("pDistrict")
    @Expose
    private String pDistrict;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("idProofNo")
    @Expose
    private Object idProofNo;

    @SerializedName("errorMsgValidation")
    @Expose
    private String errorMsgValidation;

    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * Same mapping as above: the JSON key kycAddProof_dtl fills the field kycAddProofDtl.
     */
    @SerializedName("kycAddProof_dtl")
    @Expose
    private Object kycAddProofDtl;
    @SerializedName("stdCode")
    @Expose
    private Object stdCode;
    @SerializedName("indPlace")
    @Expose
    private String indPlace;
    @SerializedName("cRecRdHld")
    @Expose
    private String cRecRdHld;
    @SerializedName("cPincode")
    @Expose
    private String cPincode;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Declared as a single Object, whereas othBdMoTins below is a List<Object>. A JSON array here
     * arrives as a list and a JSON object arrives as a map.
     */
    @SerializedName("bdMoTins")
    @Expose
    private Object bdMoTins;
    @SerializedName("lpgId")
    @Expose
    private Object lpgId;
    @SerializedName("vehNo")
    @Expose
    private Object vehNo;
    @SerializedName("vehbrand")
    @Expose
    private Object vehbrand;
    @SerializedName("fuelType")
    @Expose
    private Object fuelType;
    /**
     * Stays null when the key is absent, because Gson only assigns fields whose key appears. When
     * present, each element follows the Object mapping described above, so numeric entries become
     * Double.
     */
    @SerializedName("othBdMoTins")
    @Expose
    private List<Object> othBdMoTins = null;
    @SerializedName("vehtype")
    @Expose
    private Object vehtype;
    @SerializedName("inSexPDate")
    @Expose
    private Object inSexPDate;

    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public Object getOthdbtCrDhld() {
        return othdbtCrDhld;
    }

    public void setOthdbtCrDhld(Object othdbtCrDhld) {
        this.othdbtCrDhld = othdbtCrDhld;
    }

    /**
     * Accessors here capitalise the letter after get or set (getPAdd1, getCDistrict, getPPinCode),
     * while the request class uses the getpAdd1 style. With java.beans introspection, getPAdd1
     * yields the property name PAdd1, not pAdd1, which matters to tools that bind by bean property
     * rather than by field.
     */
    public String getPAdd1() {
        return pAdd1;
    }

    public void setPAdd1(String pAdd1) {
        this.pAdd1 = pAdd1;
    }

    public String getPState() {
        return pState;
    }

    public void setPState(String pState) {
        this.pState = pState;
    }

    public String getCDistrict() {
        return cDistrict;
    }

    public void setCDistrict(String cDistrict) {
        this.cDistrict = cDistrict;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public String getPCity() {
        return pCity;
    }

    public void setPCity(String pCity) {
        this.pCity = pCity;
    }

    public String getCAdd1() {
        return cAdd1;
    }

    public void setCAdd1(String cAdd1) {
        this.cAdd1 = cAdd1;
    }

    public Object getAddProofNo() {
        return addProofNo;
    }

    public void setAddProofNo(Object addProofNo) {
        this.addProofNo = addProofNo;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getLpgConn() {
        return lpgConn;
    }

    public void setLpgConn(String lpgConn) {
        this.lpgConn = lpgConn;
    }

    public String getDbtCrDhld() {
        return dbtCrDhld;
    }

    public void setDbtCrDhld(String dbtCrDhld) {
        this.dbtCrDhld = dbtCrDhld;
    }

    public String getCpState() {
        return cpState;
    }

    public void setCpState(String cpState) {
        this.cpState = cpState;
    }

    public String getCardPreference() {
        return cardPreference;
    }

    public void setCardPreference(String cardPreference) {
        this.cardPreference = cardPreference;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSucMsg() {
        return sucMsg;
    }

    public void setSucMsg(String sucMsg) {
        this.sucMsg = sucMsg;
    }

    public String getMthMaiName() {
        return mthMaiName;
    }

    public void setMthMaiName(String mthMaiName) {
        this.mthMaiName = mthMaiName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Object getKycIdProofDtl() {
        return kycIdProofDtl;
    }

    public void setKycIdProofDtl(Object kycIdProofDtl) {
        this.kycIdProofDtl = kycIdProofDtl;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Object getOthcRecRdHld() {
        return othcRecRdHld;
    }

    public void setOthcRecRdHld(Object othcRecRdHld) {
        this.othcRecRdHld = othcRecRdHld;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPPinCode() {
        return pPinCode;
    }

    public void setPPinCode(String pPinCode) {
        this.pPinCode = pPinCode;
    }

    public String getCCity() {
        return cCity;
    }

    public void setCCity(String cCity) {
        this.cCity = cCity;
    }

    public Object getPanNo() {
        return panNo;
    }

    public void setPanNo(Object panNo) {
        this.panNo = panNo;
    }

    public String getPDistrict() {
        return pDistrict;
    }

    public void setPDistrict(String pDistrict) {
        this.pDistrict = pDistrict;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Object getIdProofNo() {
        return idProofNo;
    }

    public void setIdProofNo(Object idProofNo) {
        this.idProofNo = idProofNo;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public Object getKycAddProofDtl() {
        return kycAddProofDtl;
    }

    public void setKycAddProofDtl(Object kycAddProofDtl) {
        this.kycAddProofDtl = kycAddProofDtl;
    }

    public Object getStdCode() {
        return stdCode;
    }

    public void setStdCode(Object stdCode) {
        this.stdCode = stdCode;
    }

    public String getIndPlace() {
        return indPlace;
    }

    public void setIndPlace(String indPlace) {
        this.indPlace = indPlace;
    }

    public String getCRecRdHld() {
        return cRecRdHld;
    }

    public void setCRecRdHld(String cRecRdHld) {
        this.cRecRdHld = cRecRdHld;
    }

    public String getCPincode() {
        return cPincode;
    }

    public void setCPincode(String cPincode) {
        this.cPincode = cPincode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Object getLpgId() {
        return lpgId;
    }

    public void setLpgId(Object lpgId) {
        this.lpgId = lpgId;
    }

    public Object getBdMoTins() {
        return bdMoTins;
    }

    public void setBdMoTins(Object bdMoTins) {
        this.bdMoTins = bdMoTins;
    }

    public Object getVehbrand() {
        return vehbrand;
    }

    public void setVehbrand(Object vehbrand) {
        this.vehbrand = vehbrand;
    }

    public Object getVehNo() {
        return vehNo;
    }

    public void setVehNo(Object vehNo) {
        this.vehNo = vehNo;
    }

    public Object getFuelType() {
        return fuelType;
    }

    public void setFuelType(Object fuelType) {
        this.fuelType = fuelType;
    }

    public List<Object> getOthBdMoTins() {
        return othBdMoTins;
    }

    public void setOthBdMoTins(List<Object> othBdMoTins) {
        this.othBdMoTins = othBdMoTins;
    }

    public Object getVehtype() {
        return vehtype;
    }

    public void setVehtype(Object vehtype) {
        this.vehtype = vehtype;
    }

    public Object getInSexPDate() {
        return inSexPDate;
    }

    public void setInSexPDate(Object inSexPDate) {
        this.inSexPDate = inSexPDate;
    }

    /**
     * No field here flags success or failure on its own. The only such signal in this class is
     * which of sucMsg, errorMsg and errorMsgValidation holds a value.
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsgValidation() {
        return errorMsgValidation;
    }

    public void setErrorMsgValidation(String errorMsgValidation) {
        this.errorMsgValidation = errorMsgValidation;
    }
}
