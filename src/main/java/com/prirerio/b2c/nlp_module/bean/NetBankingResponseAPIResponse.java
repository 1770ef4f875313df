/*
 * Holds three strings Gson reads from the keys respCode, failMsg and sucMsg; nothing here ensures
 * only one message is set, so callers decide by checking each for null.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NetBankingResponseAPIResponse implements Serializable {
    /**
     * A fixed id keeps Java-serialized copies readable across compatible changes.
     */
    private static final long serialVersionUID = -2401202396106235852L;

    @SerializedName("respCode")
    @Expose
    private String respCode;
    @SerializedName("failMsg")
    @Expose
    private String failMsg;
    @SerializedName("sucMsg")
    @Expose
    private String sucMsg;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public String getSucMsg() {
        return sucMsg;
    }

    public void setSucMsg(String sucMsg) {
        this.sucMsg = sucMsg;
    }

}
