/*
 * Carries two strings written by Gson under the keys loginId and programType, either filled at
 * once by the two-argument constructor or left null by the empty one and set later.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForgotPassRequest implements Serializable {
    /**
     * A fixed id keeps Java-serialized copies readable across compatible changes.
     */
    private static final long serialVersionUID = -8484832153948737024L;

    @SerializedName("loginId")
    @Expose
    private String loginId;
    @SerializedName("programType")
    @Expose
    private String programType;

    public ForgotPassRequest() {
    }

    public ForgotPassRequest(String loginId, String programType) {
        this.loginId = loginId;
        this.programType = programType;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

}
