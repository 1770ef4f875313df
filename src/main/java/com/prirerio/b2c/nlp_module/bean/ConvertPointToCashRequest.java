/*
 * Builds a request carrying a login id and a points value, both Strings, which are set together
 * through the only constructor. Without @SerializedName, Gson writes them under the keys loginID
 * and lPoints.
 */
package com.prirerio.b2c.nlp_module.bean;

public class ConvertPointToCashRequest{

    private String loginID;

    public ConvertPointToCashRequest(String loginID, String lPoints) {
        this.loginID = loginID;
        this.lPoints = lPoints;
    }

    private String lPoints;

    public String getLoginID() {
        return loginID;
    }

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    public String getLPoints() {
        return lPoints;
    }

    public void setLPoints(String lPoints) {
        this.lPoints = lPoints;
    }
}
