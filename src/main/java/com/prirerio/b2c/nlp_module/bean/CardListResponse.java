/*
 * Holds one card entry from a reply: caNo, crnNo, firstName, parentFlag, currStatus and two
 * balances, each a String that Gson fills from the key in its @SerializedName. It uses the same
 * caNo and currStatus keys as CardList and adds account and balance details. The accessors only
 * store and return values.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardListResponse implements Serializable {

    private static final long serialVersionUID = -4464984636633412218L;
    @SerializedName("caNo")
    @Expose
    private String caNo;
    /**
     * Kept as text rather than a boolean, so callers compare against whatever string the reply
     * sends.
     */
    @SerializedName("parentFlag")
    @Expose
    private String parentFlag;
    @SerializedName("crnNo")
    @Expose
    private String crnNo;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    /**
     * Both balances stay as text, so any sum or comparison needs the caller to parse them, and a
     * non-numeric value passes through unchanged.
     */
    @SerializedName("loyaltyCardBalance")
    @Expose
    private String loyaltyCardBalance;
    @SerializedName("currStatus")
    @Expose
    private String currStatus;
    @SerializedName("cardBalance")
    @Expose
    private String cardBalance;

    public String getCaNo() {
        return caNo;
    }

    public void setCaNo(String caNo) {
        this.caNo = caNo;
    }

    public String getParentFlag() {
        return parentFlag;
    }

    public void setParentFlag(String parentFlag) {
        this.parentFlag = parentFlag;
    }

    public String getCrnNo() {
        return crnNo;
    }

    public void setCrnNo(String crnNo) {
        this.crnNo = crnNo;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLoyaltyCardBalance() {
        return loyaltyCardBalance;
    }

    public void setLoyaltyCardBalance(String loyaltyCardBalance) {
        this.loyaltyCardBalance = loyaltyCardBalance;
    }

    public String getCurrStatus() {
        return currStatus;
    }

    public void setCurrStatus(String currStatus) {
        this.currStatus = currStatus;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }
}
