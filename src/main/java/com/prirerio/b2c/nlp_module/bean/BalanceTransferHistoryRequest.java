/*
 * Wraps a single login id, which Gson writes as {"loginId": ...}; a null id leaves the key out by
 * default.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceTransferHistoryRequest {

    @SerializedName("loginId")
    @Expose
    private String loginId;

    public BalanceTransferHistoryRequest(String loginId) {
        this.loginId = loginId;
    }
}
