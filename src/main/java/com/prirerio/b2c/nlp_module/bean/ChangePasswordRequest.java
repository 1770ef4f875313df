/*
 * Carries a login id plus the old and new password strings, all fixed at construction.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {

    @SerializedName("loginId")
    @Expose
    private String loginId;
    @SerializedName("oldPassword")
    @Expose
    private String oldPassword;
    @SerializedName("newPassword")
    @Expose
    private String newPassword;

    /**
     * The three parameters share one type, so passing oldPassword and newPassword in swapped order
     * compiles, and the values are sent as given.
     */
    public ChangePasswordRequest(String loginId, String oldPassword, String newPassword) {
        this.loginId = loginId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
