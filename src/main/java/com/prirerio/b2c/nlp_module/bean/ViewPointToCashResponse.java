/*
 * Holds four values Gson reads from JSON, lPointsBal, cashAccured, petromilesConverted and
 * transactionDate, all kept as raw strings with no defaults or parsing.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ViewPointToCashResponse implements Serializable {

    private final static long serialVersionUID = -7305752637584863906L;
    @SerializedName("lPointsBal")
    @Expose
    private String lPointsBal;
    /**
     * The key is spelled cashAccured, so the annotation must keep that exact text to match the
     * JSON, even if the Java field is renamed.
     */
    @SerializedName("cashAccured")
    @Expose
    private String cashAccured;
    @SerializedName("petromilesConverted")
    @Expose
    private String petromilesConverted;
    /**
     * Unlike trnDate in TransactionHistoryResponse, no fallback is set here, so a missing key
     * leaves null.
     */
    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;

    public String getLPointsBal() {
        return lPointsBal;
    }

    public void setLPointsBal(String lPointsBal) {
        this.lPointsBal = lPointsBal;
    }

    public String getCashAccured() {
        return cashAccured;
    }

    public void setCashAccured(String cashAccured) {
        this.cashAccured = cashAccured;
    }

    public String getPetromilesConverted() {
        return petromilesConverted;
    }

    public void setPetromilesConverted(String petromilesConverted) {
        this.petromilesConverted = petromilesConverted;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

}
