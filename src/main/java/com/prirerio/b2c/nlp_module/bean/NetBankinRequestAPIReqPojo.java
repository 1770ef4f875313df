/*
 * Wraps one string under the key "encReq"; this class neither produces nor checks its contents.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NetBankinRequestAPIReqPojo {

    @SerializedName("encReq")
    @Expose
    private String encReq;

    public NetBankinRequestAPIReqPojo(String encReq) {
        this.encReq = encReq;
    }
}
