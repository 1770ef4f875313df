/*
 * Carries one login id. Gson would write it as loginId, while the accessors spell it loginID.
 */
package com.prirerio.b2c.nlp_module.bean;

public class DashboardConstRequest {

    private String loginId;

    public DashboardConstRequest(String loginId) {
        this.loginId = loginId;
    }

    public String getLoginID() {
        return loginId;
    }

    public void setLoginID(String loginID) {
        this.loginId = loginID;
    }


}
