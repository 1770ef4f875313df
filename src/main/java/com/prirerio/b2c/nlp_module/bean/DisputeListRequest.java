/*
 * Carries a login id, a date range and a status filter, all fixed at construction. The dates are
 * plain strings sent as given, so this class checks neither their format nor that fromDate comes
 * before toDate. A null argument drops its key from the JSON by default.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisputeListRequest {

    @SerializedName("loginId")
    @Expose
    private String loginId;
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("toDate")
    @Expose
    private String toDate;
    @SerializedName("status")
    @Expose
    private String status;

    public DisputeListRequest(String loginId, String fromDate, String toDate, String status) {
        this.loginId = loginId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.status = status;
    }
}
