/*
 * Maps a JSON object whose keys are complaint categories containing spaces onto six String fields,
 * one per category, through Gson's @SerializedName. The annotation is what makes this work: a Java
 * identifier cannot contain a space, so without it Gson would look for keys such as cardDamage and
 * never match.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllComplaintType  implements  Serializable{

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 5144059521475380699L;

    /**
     * Keys must match exactly, including the space and the capital letters, and a category missing
     * from the reply leaves its field null.
     */
    @SerializedName("Card Damage")
    @Expose
    private String cardDamage;
    @SerializedName("Card Lost")
    @Expose
    private String cardLost;
    @SerializedName("Enrollment")
    @Expose
    private String enrollment;
    @SerializedName("General")
    @Expose
    private String general;
    @SerializedName("Loyalty Points")
    @Expose
    private String loyaltyPoints;
    @SerializedName("Transaction Related")
    @Expose
    private String transactionRelated;

    public String getCardDamage() {
        return cardDamage;
    }

    public void setCardDamage(String cardDamage) {
        this.cardDamage = cardDamage;
    }

    public String getCardLost() {
        return cardLost;
    }

    public void setCardLost(String cardLost) {
        this.cardLost = cardLost;
    }

    public String getEnrollment() {
        return enrollment;
    }

    public void setEnrollment(String enrollment) {
        this.enrollment = enrollment;
    }

    public String getGeneral() {
        return general;
    }

    public void setGeneral(String general) {
        this.general = general;
    }

    public String getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(String loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public String getTransactionRelated() {
        return transactionRelated;
    }

    public void setTransactionRelated(String transactionRelated) {
        this.transactionRelated = transactionRelated;
    }
}
