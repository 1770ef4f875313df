/*
 * Bundles six string values for a payment request. They are set once in the constructor and never
 * change, since there are no setters.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillDesk_ApiPojo {

    @SerializedName("loginId")
    @Expose
    private String loginId;
    @SerializedName("programType")
    @Expose
    private String programType;
    @SerializedName("txnAmount")
    @Expose
    private String txnAmount;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("txnReqType")
    @Expose
    private String txnReqType;

    /**
     * All six parameters are Strings, so arguments passed in the wrong order still compile and are
     * sent in the wrong keys. txnAmount is text, so its formatting is left entirely to the caller.
     */
    public BillDesk_ApiPojo(String loginId, String programType, String txnAmount, String remark, String currencyCode, String txnReqType) {
        this.loginId = loginId;
        this.programType = programType;
        this.txnAmount = txnAmount;
        this.remark = remark;
        this.currencyCode = currencyCode;
        this.txnReqType = txnReqType;
    }
}
