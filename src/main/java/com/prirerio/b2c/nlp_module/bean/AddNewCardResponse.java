/*
 * Holds the JSON reply to an add-card request as flat String fields that Gson fills by the key in
 * each @SerializedName, and exposes them through plain getters and setters. Gson reads and writes
 * the fields directly, so the order of the declarations has no effect on the JSON, including the
 * two status fields placed after the accessors. The class keeps no logic: every value arrives and
 * leaves as the text given, and any key absent from the reply leaves its field null.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can pass through Java serialization, and every field is a
 * String, so each one serializes without extra handling.
 */
public class AddNewCardResponse implements Serializable {

    /**
     * Fixed stream version. Java deserialization compares it with the stored value, so changing it
     * makes instances written earlier fail to load. Adding or removing fields while it stays the
     * same still loads, and any new fields are left null.
     */
    private static final long serialVersionUID = -1667425404993558426L;
    @SerializedName("errorMsg")
    @Expose
    private String errorMsg;


    @SerializedName("cardPreference")
    @Expose
    private String cardPreference;
    @SerializedName("caNo")
    @Expose
    private String caNo;
    @SerializedName("crnNo")
    @Expose
    private String crnNo;
    @SerializedName("primaryCardName")
    @Expose
    private String primaryCardName;
    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * The JSON key is this exact spelling, case included. Gson matches names exactly, so a reply
     * that sends the key in a different case leaves the field null.
     */
    @SerializedName("dAdd1")
    @Expose
    private String dAdd1;
    @SerializedName("dpState")
    @Expose
    private String dpState;
    @SerializedName("cDistrict")
    @Expose
    private String cDistrict;
    @SerializedName("nameOnCard")
    @Expose
    private String nameOnCard;
    @SerializedName("relation")
    @Expose
    private String relation;
    @SerializedName("cAdd1")
    @Expose
    private String cAdd1;
    @SerializedName("maritalStatus")
    @Expose
    private String maritalStatus;
    @SerializedName("orgName")
    @Expose
    private String orgName;
    @SerializedName("dPincode")
    @Expose
    private String dPincode;
    @SerializedName("cCity")
    @Expose
    private String cCity;
    @SerializedName("cpState")
    @Expose
    private String cpState;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Stored as text with no date parsing, so a malformed value passes through unchanged.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("cPincode")
    @Expose
    private String cPincode;
    @SerializedName("dCity")
    @Expose
    private String dCity;
    @SerializedName("dDistrict")
    @Expose
    private String dDistrict;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("message")
    @Expose
    private String message;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getCardPreference() {
        return cardPreference;
    }

    public void setCardPreference(String cardPreference) {
        this.cardPreference = cardPreference;
    }

    public String getCaNo() {
        return caNo;
    }

    public void setCaNo(String caNo) {
        this.caNo = caNo;
    }

    public String getCrnNo() {
        return crnNo;
    }

    public void setCrnNo(String crnNo) {
        this.crnNo = crnNo;
    }

    public String getPrimaryCardName() {
        return primaryCardName;
    }

    public void setPrimaryCardName(String primaryCardName) {
        this.primaryCardName = primaryCardName;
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

    public String getDAdd1() {
        return dAdd1;
    }

    public void setDAdd1(String dAdd1) {
        this.dAdd1 = dAdd1;
    }

    public String getDpState() {
        return dpState;
    }

    public void setDpState(String dpState) {
        this.dpState = dpState;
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

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getCAdd1() {
        return cAdd1;
    }

    public void setCAdd1(String cAdd1) {
        this.cAdd1 = cAdd1;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getDPincode() {
        return dPincode;
    }

    public void setDPincode(String dPincode) {
        this.dPincode = dPincode;
    }

    public String getCCity() {
        return cCity;
    }

    public void setCCity(String cCity) {
        this.cCity = cCity;
    }

    public String getCpState() {
        return cpState;
    }

    public void setCpState(String cpState) {
        this.cpState = cpState;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getCPincode() {
        return cPincode;
    }

    public void setCPincode(String cPincode) {
        this.cPincode = cPincode;
    }

    public String getDCity() {
        return dCity;
    }

    public void setDCity(String dCity) {
        this.dCity = dCity;
    }

    public String getDDistrict() {
        return dDistrict;
    }

    public void setDDistrict(String dDistrict) {
        this.dDistrict = dDistrict;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns null until Gson or the setter fills it, because the class never derives it from
     * errorStatus or errorMsg.
     */
    public String getSuccessStatus() {
        return successStatus;
    }

    public void setSuccessStatus(String successStatus) {
        this.successStatus = successStatus;
    }

    public String getErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(String errorStatus) {
        this.errorStatus = errorStatus;
    }

    /**
     * Declared after the accessors, which is legal Java. Gson and Java serialization both find
     * fields by name, not by position.
     */
    @SerializedName("successStatus")
    @Expose
    private String successStatus;
    @SerializedName("errorStatus")
    @Expose
    private String  errorStatus;

}
