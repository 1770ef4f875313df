/*
 * Carries a login id, password and program type, set once by the constructor. All three are
 * Strings passed by position, so the argument order must match the parameters. The values are sent
 * as given, without trimming.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("loginId")
    @Expose
    private String loginId;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("programType")
    @Expose
    private String programType;

    public LoginRequest(String loginId, String password, String programType) {
        this.loginId = loginId;
        this.password = password;
        this.programType = programType;
    }
}
