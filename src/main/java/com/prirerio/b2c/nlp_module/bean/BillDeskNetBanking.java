/*
 * Holds twelve String values for a net-banking exchange: customer and account details, a merchant
 * code, an order id, a response code with a failure message, and two values named encKey and
 * encIv. Gson maps each field to the JSON key in its @SerializedName. The class only stores and
 * returns what it is given, with no checks, formatting or conversion between fields.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillDeskNetBanking implements Serializable {

    private static final long serialVersionUID = 258669098343653399L;
    @SerializedName("custId")
    @Expose
    private String custId;
    @SerializedName("txnType")
    @Expose
    private String txnType;
    @SerializedName("accNo")
    @Expose
    private String accNo;
    @SerializedName("pgBankCode")
    @Expose
    private String pgBankCode;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("encIv")
    @Expose
    private String encIv;
    @SerializedName("accName")
    @Expose
    private String accName;
    @SerializedName("encKey")
    @Expose
    private String encKey;
    @SerializedName("merchantCode")
    @Expose
    private String merchantCode;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    /**
     * respCode and failMsg are separate fields, and nothing here ties a failure code to the
     * presence of failMsg, so callers must check each one.
     */
    @SerializedName("respCode")
    @Expose
    private String respCode;
    @SerializedName("failMsg")
    @Expose
    private String failMsg;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public String getPgBankCode() {
        return pgBankCode;
    }

    public void setPgBankCode(String pgBankCode) {
        this.pgBankCode = pgBankCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEncIv() {
        return encIv;
    }

    public void setEncIv(String encIv) {
        this.encIv = encIv;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public String getEncKey() {
        return encKey;
    }

    public void setEncKey(String encKey) {
        this.encKey = encKey;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }
}
