/*
 * Holds one record of name, address, contact and card-related fields that Gson fills from a JSON
 * response and can write back out. Each field's @SerializedName gives the exact JSON key it binds
 * to, so a Java field name can differ from its key, as with kycIdProof_dtl. Single values are
 * typed String or Object and repeated values List<Object>. There is no logic beyond getters and
 * setters that read and write the fields directly, so callers share any list reference the bean
 * holds. Being Serializable, a whole instance can also go through Java object serialization.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ViewUserProfileResponse implements Serializable
{

    @SerializedName("appNo")
    @Expose
    private String appNo;
    /**
     * Gson's String adapter also accepts a JSON number for a String field, so "totAmt": 12.5
     * arrives as the text "12.5"; parse it before doing arithmetic.
     */
    @SerializedName("totAmt")
    @Expose
    private String totAmt;
    /**
     * For an Object field Gson picks the runtime type from the JSON: String for a string, Double
     * for any number (7 becomes 7.0), Boolean, a Map for an object, a List for an array, and null
     * for JSON null or a missing key. Callers must check the type before casting.
     */
    @SerializedName("tId")
    @Expose
    private Object tId;
    @SerializedName("posBahId")
    @Expose
    private Object posBahId;
    @SerializedName("selPmMod")
    @Expose
    private String selPmMod;
    @SerializedName("postId")
    @Expose
    private Object postId;
    @SerializedName("phone")
    @Expose
    private Object phone;
    @SerializedName("othdbtCrDhld")
    @Expose
    private Object othdbtCrDhld;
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
    @SerializedName("cardPreference")
    @Expose
    private String cardPreference;
    @SerializedName("cpState")
    @Expose
    private String cpState;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("mthMaiName")
    @Expose
    private String mthMaiName;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    /**
     * The JSON key "kycIdProof_dtl" differs from the field name. Renaming the Java field is
     * harmless, but changing the annotation string stops the binding, and Gson then leaves the
     * field null without any error.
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
    @SerializedName("occupation")
    @Expose
    private Object occupation;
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
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * Bound the same way as kycIdProofDtl: the underscored key in the annotation, not the field
     * name, has to match the response.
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
    @SerializedName("posRoc")
    @Expose
    private Object posRoc;
    @SerializedName("cPincode")
    @Expose
    private String cPincode;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Gson builds the bean through the implicit no-arg constructor, so this explicit null stays
     * when the key is absent and callers must null-check before iterating. Elements follow the
     * Object rules, so [1, "A"] becomes [1.0, "A"].
     */
    @SerializedName("bdMoTins")
    @Expose
    private List<Object> bdMoTins = null;
    @SerializedName("vehbrand")
    @Expose
    private List<Object> vehbrand = null;
    @SerializedName("vehNo")
    @Expose
    private List<Object> vehNo = null;
    @SerializedName("fuelType")
    @Expose
    private List<Object> fuelType = null;
    @SerializedName("othBdMoTins")
    @Expose
    private List<Object> othBdMoTins = null;
    @SerializedName("vehtype")
    @Expose
    private List<Object> vehtype = null;
    @SerializedName("inSexPDate")
    @Expose
    private List<Object> inSexPDate = null;
    /**
     * Java serialization compares this value when reading. Keeping it fixed lets data written
     * before a field change still load, with added fields left at defaults. Writing throws
     * NotSerializableException if an Object field or list element holds a non-serializable value.
     * Being static, it is also skipped by Gson.
     */
    private final static long serialVersionUID = -4360708897136839893L;

    public Object getPosRoc() {
        return posRoc;
    }

    public void setPosRoc(Object posRoc) {
        this.posRoc = posRoc;
    }

    public String getAppNo() {
        return appNo;
    }

    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }

    public String getTotAmt() {
        return totAmt;
    }

    public void setTotAmt(String totAmt) {
        this.totAmt = totAmt;
    }

    /**
     * Gson reads and writes fields directly, so accessor names such as getTId have no effect on
     * the JSON keys.
     */
    public Object getTId() {
        return tId;
    }

    public void setTId(Object tId) {
        this.tId = tId;
    }

    public Object getPosBahId() {
        return posBahId;
    }

    public void setPosBahId(Object posBahId) {
        this.posBahId = posBahId;
    }

    public String getSelPmMod() {
        return selPmMod;
    }

    public void setSelPmMod(String selPmMod) {
        this.selPmMod = selPmMod;
    }

    public Object getPostId() {
        return postId;
    }

    public void setPostId(Object postId) {
        this.postId = postId;
    }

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
     * JavaBeans introspection keeps a leading pair of capitals, so it derives the property name
     * "PAdd1" from this getter, not "pAdd1". This matters only for tools that bind by bean
     * property instead of by field.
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

    public String getCardPreference() {
        return cardPreference;
    }

    public void setCardPreference(String cardPreference) {
        this.cardPreference = cardPreference;
    }

    public String getCpState() {
        return cpState;
    }

    public void setCpState(String cpState) {
        this.cpState = cpState;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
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

    /**
     * Returns whatever Gson stored, possibly a Map when the key held a JSON object, so cast only
     * after an instanceof check.
     */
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

    public Object getOccupation() {
        return occupation;
    }

    public void setOccupation(Object occupation) {
        this.occupation = occupation;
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean. It
     * is null when the response had no such key.
     */
    public List<Object> getBdMoTins() {
        return bdMoTins;
    }

    /**
     * Stores the caller's list reference as given; later changes to that list show up here.
     */
    public void setBdMoTins(List<Object> bdMoTins) {
        this.bdMoTins = bdMoTins;
    }

    public List<Object> getVehbrand() {
        return vehbrand;
    }

    public void setVehbrand(List<Object> vehbrand) {
        this.vehbrand = vehbrand;
    }

    public List<Object> getVehNo() {
        return vehNo;
    }

    public void setVehNo(List<Object> vehNo) {
        this.vehNo = vehNo;
    }

    public List<Object> getFuelType() {
        return fuelType;
    }

    public void setFuelType(List<Object> fuelType) {
        this.fuelType = fuelType;
    }

    public List<Object> getOthBdMoTins() {
        return othBdMoTins;
    }

    public void setOthBdMoTins(List<Object> othBdMoTins) {
        this.othBdMoTins = othBdMoTins;
    }

    public List<Object> getVehtype() {
        return vehtype;
    }

    public void setVehtype(List<Object> vehtype) {
        this.vehtype = vehtype;
    }

    /**
     * Same contract as the other list getters: the live list or null, with elements typed by the
     * Object rules.
     */
    public List<Object> getInSexPDate() {
        return inSexPDate;
    }

    public void setInSexPDate(List<Object> inSexPDate) {
        this.inSexPDate = inSexPDate;
    }

}
