/*
 * Holds one record from a reply that names a primary account and an add-on account, together with
 * cashBal, petromiles, parentFlag and errorStatus. Gson fills each String field from the key in
 * its @SerializedName. The accessors only store and return values, and fields missing from the
 * reply stay null.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceTransferHistoryResponse implements Serializable {

    private static final long serialVersionUID = 4428652503608096755L;
    @SerializedName("addOnAccountName")
    @Expose
    private String addOnAccountName;
    @SerializedName("parentFlag")
    @Expose
    private String parentFlag;

    public String getAddOnAccountName() {
        return addOnAccountName;
    }

    public void setAddOnAccountName(String addOnAccountName) {
        this.addOnAccountName = addOnAccountName;
    }

    /**
     * Kept as a String, not a boolean, so callers compare against whatever text the reply sends.
     */
    public String getParentFlag() {
        return parentFlag;
    }

    public void setParentFlag(String parentFlag) {
        this.parentFlag = parentFlag;
    }

    public String getAddOnAccountNo() {
        return addOnAccountNo;
    }

    public void setAddOnAccountNo(String addOnAccountNo) {
        this.addOnAccountNo = addOnAccountNo;
    }

    /**
     * The balance is held as text, so any arithmetic needs the caller to parse it, and a
     * non-numeric value is not rejected here.
     */
    public String getCashBal() {
        return cashBal;
    }

    public void setCashBal(String cashBal) {
        this.cashBal = cashBal;
    }

    public String getPetromiles() {
        return petromiles;
    }

    public void setPetromiles(String petromiles) {
        this.petromiles = petromiles;
    }

    public String getPrimaryAccountNo() {
        return primaryAccountNo;
    }

    public void setPrimaryAccountNo(String primaryAccountNo) {
        this.primaryAccountNo = primaryAccountNo;
    }

    public String getPrimaryAccountName() {
        return primaryAccountName;
    }

    public void setPrimaryAccountName(String primaryAccountName) {
        this.primaryAccountName = primaryAccountName;
    }

    public String getErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(String errorStatus) {
        this.errorStatus = errorStatus;
    }

    /**
     * The remaining fields sit after the accessors. Placement changes nothing for Gson or Java
     * serialization, which both go by field name.
     */
    @SerializedName("addOnAccountNo")
    @Expose
    private String addOnAccountNo;
    @SerializedName("cashBal")
    @Expose
    private String cashBal;
    @SerializedName("petromiles")
    @Expose
    private String petromiles;
    @SerializedName("primaryAccountNo")
    @Expose
    private String primaryAccountNo;
    @SerializedName("primaryAccountName")
    @Expose
    private String primaryAccountName;
    @SerializedName("errorStatus")
    @Expose
    private String errorStatus;

}
