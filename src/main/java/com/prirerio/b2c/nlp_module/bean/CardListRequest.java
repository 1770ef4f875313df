/*
 * Holds one login id, serialized as {"loginId": ...}, which cannot change after construction.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardListRequest {

    @SerializedName("loginId")
    @Expose
    private String loginId;

    public CardListRequest(String loginId) {
        this.loginId = loginId;
    }
}
