/*
 * Groups six strings for one request, filled all at once by the six-argument constructor or one by
 * one through setters after the empty constructor. It has no @SerializedName or @Expose and is not
 * Serializable, so a reflection-based mapper such as Gson uses the Java field names themselves as
 * keys.
 */
package com.prirerio.b2c.nlp_module.bean;

public class NetbankingRequest {
    private String loginId;
    private String programType;
    private String txnAmount;
    private String remark;
    private String currencyCode;
    private String txnReqType;

    public NetbankingRequest() {
    }

    /**
     * All six parameters are Strings, so swapping two, such as txnAmount and remark, still
     * compiles and stores each value in the wrong field.
     */
    public NetbankingRequest(String loginId, String programType, String txnAmount, String remark, String currencyCode, String txnReqType) {
        this.loginId = loginId;
        this.programType = programType;
        this.txnAmount = txnAmount;
        this.remark = remark;
        this.currencyCode = currencyCode;
        this.txnReqType = txnReqType;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getTxnReqType() {
        return txnReqType;
    }

    public void setTxnReqType(String txnReqType) {
        this.txnReqType = txnReqType;
    }

}
