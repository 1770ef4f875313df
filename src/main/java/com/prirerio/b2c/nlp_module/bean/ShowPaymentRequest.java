/*
 * Pairs a loginId with a programType for a payment-display call. The no-argument constructor plus
 * setters lets callers or frameworks fill it step by step, while the two-argument constructor sets
 * both values at once.
 */
package com.prirerio.b2c.nlp_module.bean;

public class ShowPaymentRequest {
    private String loginId;
    private String programType;

    public ShowPaymentRequest() {
    }

    public ShowPaymentRequest(String loginId, String programType) {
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
