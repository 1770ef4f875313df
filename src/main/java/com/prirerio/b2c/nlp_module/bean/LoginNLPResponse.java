/*
 * Reads only the "loginMsg" key from a reply; the getter returns null if the reply lacks it.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginNLPResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("loginMsg")
    @Expose
    private String loginMsg;

    public String getLoginMsg() {
        return loginMsg;
    }
}
