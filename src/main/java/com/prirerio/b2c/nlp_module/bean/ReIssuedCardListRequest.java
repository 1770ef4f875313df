/*
 * Holds a login id, sent as {"loginId": ...}, with no way to change it after construction.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReIssuedCardListRequest {

    @SerializedName("loginId")
    @Expose
    private String loginId;

    public ReIssuedCardListRequest(String loginId) {
        this.loginId = loginId;
    }
}
