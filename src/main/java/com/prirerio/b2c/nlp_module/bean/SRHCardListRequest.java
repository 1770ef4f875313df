/*
 * Holds only a login id, sent under "loginId", which cannot change once the object is built.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SRHCardListRequest {

    @SerializedName("loginId")
    @Expose
    private String loginId;

    public SRHCardListRequest(String loginId) {
        this.loginId = loginId;
    }
}
