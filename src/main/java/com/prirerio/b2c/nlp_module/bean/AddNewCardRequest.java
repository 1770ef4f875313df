/*
 * Holds the fields of an add-card request in an object that code can only write to: callers fill
 * it through setters, and only Gson reads it back, using @SerializedName keys that match the field
 * names exactly. Every value is a String, totAmt included, so each goes out as a JSON string and
 * never as a number. A field that is never set stays null, and by default Gson leaves null fields
 * out of its output, so an unset field does not appear at all. Setters can be called in any order
 * and more than once, and the last call wins.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so the implicit no-arg one creates an instance with every
 * field null. Nothing checks that any field is filled before serialization.
 */
public class AddNewCardRequest {

    @SerializedName("loginId")
    @Expose
    private String loginId;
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
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("maritalStatus")
    @Expose
    private String maritalStatus;
    @SerializedName("orgName")
    @Expose
    private String orgName;
    @SerializedName("relation")
    @Expose
    private String relation;
    @SerializedName("cardReq")
    @Expose
    private String cardReq;
    /**
     * The c-prefixed fields form one address group, and the d-prefixed fields form a second group
     * with the same five parts. The state keys are cpState and dpState, not cState and dState.
     * JSON keys are case-sensitive, so these strings must match the receiver's spelling and case
     * exactly.
     */
    @SerializedName("cAdd1")
    @Expose
    private String cAdd1;
    @SerializedName("cpState")
    @Expose
    private String cpState;
    @SerializedName("cCity")
    @Expose
    private String cCity;
    @SerializedName("cDistrict")
    @Expose
    private String cDistrict;
    @SerializedName("cPincode")
    @Expose
    private String cPincode;
    @SerializedName("dAdd1")
    @Expose
    private String dAdd1;
    @SerializedName("dCity")
    @Expose
    private String dCity;
    @SerializedName("dPincode")
    @Expose
    private String dPincode;
    @SerializedName("dDistrict")
    @Expose
    private String dDistrict;
    @SerializedName("dpState")
    @Expose
    private String dpState;
    /**
     * Stored and sent exactly as given; no check is made on its format or length.
     */
    @SerializedName("aadharNo")
    @Expose
    private String aadharNo;
    @SerializedName("selPmtMtd")
    @Expose
    private String selPmtMtd;
    /**
     * Kept as text, so a value such as "250.00" goes out as the string "250.00", with no parsing
     * or rounding.
     */
    @SerializedName("totAmt")
    @Expose
    private String totAmt;
    @SerializedName("selPmMod")
    @Expose
    private String selPmMod;
    @SerializedName("appNo")
    @Expose
    private String appNo;

    public void setLoginId(String loginId) {
        this.loginId = loginId;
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

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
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

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setCardReq(String cardReq) {
        this.cardReq = cardReq;
    }

    public void setCAdd1(String cAdd1) {
        this.cAdd1 = cAdd1;
    }

    public void setCpState(String cpState) {
        this.cpState = cpState;
    }

    public void setCCity(String cCity) {
        this.cCity = cCity;
    }

    public void setCDistrict(String cDistrict) {
        this.cDistrict = cDistrict;
    }

    public void setCPincode(String cPincode) {
        this.cPincode = cPincode;
    }

    public void setDAdd1(String dAdd1) {
        this.dAdd1 = dAdd1;
    }

    public void setDCity(String dCity) {
        this.dCity = dCity;
    }

    public void setDPincode(String dPincode) {
        this.dPincode = dPincode;
    }

    public void setDDistrict(String dDistrict) {
        this.dDistrict = dDistrict;
    }

    public void setDpState(String dpState) {
        this.dpState = dpState;
    }

    public void setAadharNo(String aadharNo) {
        this.aadharNo = aadharNo;
    }

    public void setSelPmtMtd(String selPmtMtd) {
        this.selPmtMtd = selPmtMtd;
    }

    public void setTotAmt(String totAmt) {
        this.totAmt = totAmt;
    }

    public void setSelPmMod(String selPmMod) {
        this.selPmMod = selPmMod;
    }

    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }
}
