/*
 * Request body holding only a login id, which Gson writes under the key "loginId".
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewPointToCashRequest {

    @SerializedName("loginId")
    @Expose
    private String loginId;

    public ViewPointToCashRequest(String loginId) {
        this.loginId = loginId;
    }
}
