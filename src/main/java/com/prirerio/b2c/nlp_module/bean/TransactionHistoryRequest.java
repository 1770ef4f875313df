/*
 * Sends a login id with fromDate and toDate under keys of the same names, all fixed at
 * construction. Its JSON shape matches the other history requests, so only the class type tells
 * them apart in code.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionHistoryRequest {

    @SerializedName("loginId")
    @Expose
    private String loginId;
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("toDate")
    @Expose
    private String toDate;

    public TransactionHistoryRequest(String loginId, String fromDate, String toDate) {
        this.loginId = loginId;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }
}
