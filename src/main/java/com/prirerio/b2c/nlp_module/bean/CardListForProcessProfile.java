/*
 * Pairs a caNo with a profileStatus as plain Strings, either built empty and filled through
 * setters or set in one step through the two-argument constructor. With no Gson annotations, Gson
 * would use the field names as keys.
 */
package com.prirerio.b2c.nlp_module.bean;

public class CardListForProcessProfile {
    private String caNo;
    private String profileStatus;

    public CardListForProcessProfile() {

    }

    public CardListForProcessProfile(String caNo, String profileStatus) {
        this.caNo = caNo;
        this.profileStatus = profileStatus;
    }

    public String getCaNo() {
        return caNo;
    }

    public void setCaNo(String caNo) {
        this.caNo = caNo;
    }

    public String getProfileStatus() {
        return profileStatus;
    }

    public void setProfileStatus(String profileStatus) {
        this.profileStatus = profileStatus;
    }
}
