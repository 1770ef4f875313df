/*
 * Holds the values for a profile-save call as 36 String fields plus one List<Object>, filled
 * through a single all-arguments constructor and read or replaced through plain getters and
 * setters. Nothing is checked or converted, so nulls, empty strings and any text format pass
 * straight through to whatever reads the object. There is no no-argument constructor, so code that
 * builds the object must supply every value in the constructor's order. Tools that create beans
 * reflectively through a default constructor cannot create it.
 */
package com.prirerio.b2c.nlp_module.bean;

import java.util.List;

/**
 * Carries no serialization annotations, unlike SaveUserProfileResponse in the same package, so a
 * field-based mapper such as Gson would use the Java field names, for example pPinCode and
 * kycIdProofDtl, exactly as spelled as JSON keys.
 */
public class SaveUserProfileRequest {
    private String loginId;
    private String lastName;
    private String pPinCode;
    private String gender;
    private String pAdd1;
    private String cpState;
    private String addProofNo;
    private String othcRecRdHld;
    private String kycAddProofDtl;
    private String nameOnCard;
    private String idProofNo;
    private String pDistrict;
    private String cDistrict;
    private String dbtCrDhld;
    private String email;
    private String cardPreference;
    private String cAdd1;
    private String orgName;
    private String lpgConn;
    private String othdbtCrDhld;
    private String panNo;
    private String pState;
    private String mobile;
    private String mthMaiName;
    private String indPlace;
    private String cPincode;
    private String cRecRdHld;
    private String stdCode;
    private String firstName;
    private String pCity;
    private String phone;
    /**
     * Kept as free text; no date format is parsed or enforced here, so the format is whatever the
     * caller supplies.
     */
    private String dob;
    private String middleName;
    private String kycIdProofDtl;
    private String cCity;
    private String maritalStatus;
    /**
     * The null initializer only holds until the constructor body runs, because the constructor
     * always overwrites this field with its last argument. The list held is therefore exactly the
     * caller's list, shared by reference, and later changes the caller makes to it show up here. A
     * null argument leaves it null.
     */
    private List<Object> othBdMoTins = null;

    /**
     * Takes all 37 values positionally, in the same order as the field declarations. Since 36 of
     * them are String, swapping two arguments still compiles and silently stores values in the
     * wrong fields. For example, passing the first name where lastName belongs puts it in lastName
     * with no warning. Any change to the field list must be mirrored here and at every call site.
     */
    public SaveUserProfileRequest(String loginId, String lastName, String pPinCode, String gender, String pAdd1, String cpState, String addProofNo, String othcRecRdHld, String kycAddProofDtl, String nameOnCard, String idProofNo, String pDistrict, String cDistrict, String dbtCrDhld, String email, String cardPreference, String cAdd1, String orgName, String lpgConn, String othdbtCrDhld, String panNo, String pState, String mobile, String mthMaiName, String indPlace, String cPincode, String cRecRdHld, String stdCode, String firstName, String pCity, String phone, String dob, String middleName, String kycIdProofDtl, String cCity, String maritalStatus, List<Object> othBdMoTins) {
        // Each assignment copies only the reference; String values are immutable, so the list
        // argument is the only value that can change under this object after construction.
        this.loginId = loginId;
        this.lastName = lastName;
        this.pPinCode = pPinCode;
        this.gender = gender;
        this.pAdd1 = pAdd1;
        this.cpState = cpState;
        this.addProofNo = addProofNo;
        this.othcRecRdHld = othcRecRdHld;
        this.kycAddProofDtl = kycAddProofDtl;
        this.nameOnCard = nameOnCard;
        this.idProofNo = idProofNo;
        this.pDistrict = pDistrict;
        this.cDistrict = cDistrict;
        this.dbtCrDhld = dbtCrDhld;
        this.email = email;
        this.cardPreference = cardPreference;
        this.cAdd1 = cAdd1;
        this.orgName = orgName;
        this.lpgConn = lpgConn;
        this.othdbtCrDhld = othdbtCrDhld;
        this.panNo = panNo;
        this.pState = pState;
        this.mobile = mobile;
        this.mthMaiName = mthMaiName;
        this.indPlace = indPlace;
        this.cPincode = cPincode;
        this.cRecRdHld = cRecRdHld;
        this.stdCode = stdCode;
        this.firstName = firstName;
        this.pCity = pCity;
        this.phone = phone;
        this.dob = dob;
        this.middleName = middleName;
        this.kycIdProofDtl = kycIdProofDtl;
        this.cCity = cCity;
        this.maritalStatus = maritalStatus;
        this.othBdMoTins = othBdMoTins;
    }

    public String getLoginId() {
        return loginId;
    }

    /**
     * Setters replace a value after construction with no checks and accept null, so an instance
     * can be partly rebuilt and reused between calls.
     */
    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Accessor names keep the field's lowercase leading letter (getpPinCode, not getPPinCode as in
     * SaveUserProfileResponse). Code moving values between the two classes must call differently
     * cased accessors for the same field.
     */
    public String getpPinCode() {
        return pPinCode;
    }

    public void setpPinCode(String pPinCode) {
        this.pPinCode = pPinCode;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getpAdd1() {
        return pAdd1;
    }

    public void setpAdd1(String pAdd1) {
        this.pAdd1 = pAdd1;
    }

    public String getCpState() {
        return cpState;
    }

    public void setCpState(String cpState) {
        this.cpState = cpState;
    }

    public String getAddProofNo() {
        return addProofNo;
    }

    public void setAddProofNo(String addProofNo) {
        this.addProofNo = addProofNo;
    }

    public String getOthcRecRdHld() {
        return othcRecRdHld;
    }

    public void setOthcRecRdHld(String othcRecRdHld) {
        this.othcRecRdHld = othcRecRdHld;
    }

    public String getKycAddProofDtl() {
        return kycAddProofDtl;
    }

    public void setKycAddProofDtl(String kycAddProofDtl) {
        this.kycAddProofDtl = kycAddProofDtl;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public String getIdProofNo() {
        return idProofNo;
    }

    public void setIdProofNo(String idProofNo) {
        this.idProofNo = idProofNo;
    }

    public String getpDistrict() {
        return pDistrict;
    }

    public void setpDistrict(String pDistrict) {
        this.pDistrict = pDistrict;
    }

    public String getcDistrict() {
        return cDistrict;
    }

    public void setcDistrict(String cDistrict) {
        this.cDistrict = cDistrict;
    }

    public String getDbtCrDhld() {
        return dbtCrDhld;
    }

    public void setDbtCrDhld(String dbtCrDhld) {
        this.dbtCrDhld = dbtCrDhld;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCardPreference() {
        return cardPreference;
    }

    public void setCardPreference(String cardPreference) {
        this.cardPreference = cardPreference;
    }

    public String getcAdd1() {
        return cAdd1;
    }

    public void setcAdd1(String cAdd1) {
        this.cAdd1 = cAdd1;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getLpgConn() {
        return lpgConn;
    }

    public void setLpgConn(String lpgConn) {
        this.lpgConn = lpgConn;
    }

    public String getOthdbtCrDhld() {
        return othdbtCrDhld;
    }

    public void setOthdbtCrDhld(String othdbtCrDhld) {
        this.othdbtCrDhld = othdbtCrDhld;
    }

    public String getPanNo() {
        return panNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public String getpState() {
        return pState;
    }

    public void setpState(String pState) {
        this.pState = pState;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMthMaiName() {
        return mthMaiName;
    }

    public void setMthMaiName(String mthMaiName) {
        this.mthMaiName = mthMaiName;
    }

    public String getIndPlace() {
        return indPlace;
    }

    public void setIndPlace(String indPlace) {
        this.indPlace = indPlace;
    }

    public String getcPincode() {
        return cPincode;
    }

    public void setcPincode(String cPincode) {
        this.cPincode = cPincode;
    }

    public String getcRecRdHld() {
        return cRecRdHld;
    }

    public void setcRecRdHld(String cRecRdHld) {
        this.cRecRdHld = cRecRdHld;
    }

    public String getStdCode() {
        return stdCode;
    }

    public void setStdCode(String stdCode) {
        this.stdCode = stdCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getpCity() {
        return pCity;
    }

    public void setpCity(String pCity) {
        this.pCity = pCity;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getKycIdProofDtl() {
        return kycIdProofDtl;
    }

    public void setKycIdProofDtl(String kycIdProofDtl) {
        this.kycIdProofDtl = kycIdProofDtl;
    }

    public String getcCity() {
        return cCity;
    }

    public void setcCity(String cCity) {
        this.cCity = cCity;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes elements
     * changes this request. Returns null if null was passed in.
     */
    public List<Object> getOthBdMoTins() {
        return othBdMoTins;
    }

    /**
     * Replaces the reference only; the previous list is neither cleared nor copied.
     */
    public void setOthBdMoTins(List<Object> othBdMoTins) {
        this.othBdMoTins = othBdMoTins;
    }

}
