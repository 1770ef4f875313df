/*
 * Wraps one string under "encReq", giving the same JSON shape as NetBankinRequestAPIReqPojo; its
 * contents are not checked here.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NetBankingResponseAPIRequest {

    @SerializedName("encReq")
    @Expose
    private String encReq;

    public NetBankingResponseAPIRequest(String encReq) {
        this.encReq = encReq;
    }
}
