/*
 * Groups six string values, loginId, fromAccNo, balAmount, remarks, transferType and toAccNo, into
 * one object built through a positional constructor. It is neither Serializable nor annotated for
 * Gson, and it stores each value as given with no validation.
 */
package com.prirerio.b2c.nlp_module.bean;

public class UpdateBalanceTransferRequest {

    private String loginId;
    private String fromAccNo;
    private String balAmount;
    private String remarks;
    private String transferType;
    private String toAccNo;

    /**
     * fromAccNo is the second argument and toAccNo the sixth; since all six are Strings, swapping
     * them still compiles and exchanges which account lands in each field.
     */
    public UpdateBalanceTransferRequest(String loginId, String fromAccNo, String balAmount, String remarks, String transferType, String toAccNo) {
        this.loginId = loginId;
        this.fromAccNo = fromAccNo;
        this.balAmount = balAmount;
        this.remarks = remarks;
        this.transferType = transferType;
        this.toAccNo = toAccNo;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getFromAccNo() {
        return fromAccNo;
    }

    public void setFromAccNo(String fromAccNo) {
        this.fromAccNo = fromAccNo;
    }

    public String getBalAmount() {
        return balAmount;
    }

    public void setBalAmount(String balAmount) {
        this.balAmount = balAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    public String getToAccNo() {
        return toAccNo;
    }

    public void setToAccNo(String toAccNo) {
        this.toAccNo = toAccNo;
    }
}
