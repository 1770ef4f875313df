/*
 * Receives one card's details from JSON through Gson, with each field bound by @SerializedName to
 * a key of the same name and marked @Expose. Every value, including cardBalance,
 * loyaltyCardBalance and totAmt, is held as a String, so nothing is parsed on the way in.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson's String binding keeps a JSON number as its literal text, so 250.5 arrives as "250.5" and
 * 100 as "100". Any arithmetic needs the caller to parse first, and parsing a null or empty value
 * throws.
 */
public class ShowReissuanceCardListResponse implements Serializable {

    /**
     * Static, so it is excluded from JSON; it only fixes the version used by Java serialization.
     */
    private final static long serialVersionUID = 3268464434975888354L;

    @SerializedName("loyaltyCardBalance")
    @Expose
    private String loyaltyCardBalance;

    @SerializedName("userType")
    @Expose
    private String userType;

    @SerializedName("cardType")
    @Expose
    private String cardType;
    @SerializedName("cardBalance")
    @Expose
    private String cardBalance;
    @SerializedName("caNo")
    @Expose
    private String caNo;
    @SerializedName("nameOnCard")
    @Expose
    private String nameOnCard;
    @SerializedName("totAmt")
    @Expose
    private String totAmt;
    public String getCaNo() {
        return caNo;
    }

    public void setCaNo(String caNo) {
        this.caNo = caNo;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getLoyaltyCardBalance() {
        return loyaltyCardBalance;
    }

    public void setLoyaltyCardBalance(String loyaltyCardBalance) {
        this.loyaltyCardBalance = loyaltyCardBalance;
    }

    public String getTotAmt() {
        return totAmt;
    }

    public void setTotAmt(String totAmt) {
        this.totAmt = totAmt;
    }
}
