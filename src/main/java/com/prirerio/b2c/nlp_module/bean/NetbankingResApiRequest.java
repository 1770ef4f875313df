/*
 * Groups seven strings for one request, filled all at once by the seven-argument constructor or
 * one by one through setters after the empty constructor. With no @SerializedName or @Expose, a
 * reflection-based mapper such as Gson takes its keys from the field names, so renaming a field
 * renames its key.
 */
package com.prirerio.b2c.nlp_module.bean;

public class NetbankingResApiRequest {
    private String loginId;
    private String programType;
    private String orderId;
    private String pgBankCode;
    private String transrefno;
    private String pgRespCode;
    /**
     * Under Gson the key would be "statusDescreption" exactly as spelled here, so a receiver
     * expecting another spelling would not see the value.
     */
    private String statusDescreption;

    public NetbankingResApiRequest() {
    }

    /**
     * All seven parameters are Strings, so the compiler cannot catch two swapped arguments, such
     * as orderId and transrefno; the call order must follow the parameter list.
     */
    public NetbankingResApiRequest(String loginId, String programType, String orderId, String pgBankCode, String transrefno, String pgRespCode, String statusDescreption) {
        this.loginId = loginId;
        this.programType = programType;
        this.orderId = orderId;
        this.pgBankCode = pgBankCode;
        this.transrefno = transrefno;
        this.pgRespCode = pgRespCode;
        this.statusDescreption = statusDescreption;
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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPgBankCode() {
        return pgBankCode;
    }

    public void setPgBankCode(String pgBankCode) {
        this.pgBankCode = pgBankCode;
    }

    public String getTransrefno() {
        return transrefno;
    }

    public void setTransrefno(String transrefno) {
        this.transrefno = transrefno;
    }

    public String getPgRespCode() {
        return pgRespCode;
    }

    public void setPgRespCode(String pgRespCode) {
        this.pgRespCode = pgRespCode;
    }

    public String getStatusDescreption() {
        return statusDescreption;
    }

    public void setStatusDescreption(String statusDescreption) {
        this.statusDescreption = statusDescreption;
    }

}
