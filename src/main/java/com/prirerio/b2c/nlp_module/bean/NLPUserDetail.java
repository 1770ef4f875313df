/*
 * Holds a user's name, contact, address, gender and birth date in a mutable object: it is built in
 * one call and can then be changed field by field through setters. Unlike the other beans it has
 * no Gson annotations. If Gson serializes it, the Java field names themselves become the JSON
 * keys, middileName included. No value is checked or normalised.
 */
package com.prirerio.b2c.nlp_module.bean;

public class NLPUserDetail {

    private String firstName;
    /**
     * Spelled middileName in the field, the constructor and both accessors. Renaming it would
     * change the JSON key if Gson serializes this class, so all uses must change together.
     */
    private String middileName;
    private String lastName;
    private String mobileNumber;
    private String emailId;
    private String pinCode;
    private String cityName;
    private String districtName;
    private String stateName;
    private String gender;
    private String dob;
    /**
     * A single free-text address, unlike the request beans, which split an address into line,
     * city, district, state and pincode.
     */
    private String address;

    /**
     * All twelve parameters are Strings, so the compiler cannot catch an argument in the wrong
     * position. For example, swapping pinCode and cityName still compiles and stores each value in
     * the other's field. Nulls are stored as given.
     */
    public NLPUserDetail(String firstName, String middileName, String lastName, String mobileNumber, String emailId, String pinCode, String cityName, String districtName, String stateName, String gender, String dob, String address) {
        this.firstName = firstName;
        this.middileName = middileName;
        this.lastName = lastName;
        this.mobileNumber = mobileNumber;
        this.emailId = emailId;
        this.pinCode = pinCode;
        this.cityName = cityName;
        this.districtName = districtName;
        this.stateName = stateName;
        this.gender = gender;
        this.dob = dob;
        this.address = address;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddileName() {
        return middileName;
    }

    public void setMiddileName(String middileName) {
        this.middileName = middileName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
