/*
 * Holds one product entry parsed from JSON by Gson, with each field bound to its JSON key through
 * @SerializedName and plain getters and setters. Implementing Serializable lets instances be put
 * into a Bundle or Intent extra. The adapter uses prodType as the button label and prodCode to
 * match the saved product.
 */
package com.blikoon.qrcodescanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SapCodeList implements Serializable {
    @SerializedName("sapCode")
    @Expose
    private String sapCode;
    /**
     * The JSON key is upper-case "RSP" while the field is rSP. Renaming the field is harmless, but
     * changing this annotation breaks parsing of that value.
     */
    @SerializedName("RSP")
    @Expose
    private String rSP;
    @SerializedName("prodName")
    @Expose
    private String prodName;
    @SerializedName("prodType")
    @Expose
    private String prodType;
    @SerializedName("roName")
    @Expose
    private String roName;
    @SerializedName("prodCode")
    @Expose
    private String prodCode;
    @SerializedName("effDate")
    @Expose
    private String effDate;

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getRSP() {
        return rSP;
    }

    public void setRSP(String rSP) {
        this.rSP = rSP;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    public String getRoName() {
        return roName;
    }

    public void setRoName(String roName) {
        this.roName = roName;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getEffDate() {
        return effDate;
    }

    public void setEffDate(String effDate) {
        this.effDate = effDate;
    }

}
