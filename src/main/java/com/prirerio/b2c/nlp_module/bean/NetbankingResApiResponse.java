/*
 * Holds two strings Gson reads from the keys failMsg and sucMsg; nothing here ensures only one is
 * set, so callers check each for null.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NetbankingResApiResponse implements Serializable {
    /**
     * A fixed id keeps Java-serialized copies readable.
     */
    private static final long serialVersionUID = -2849526867570200158L;

    @SerializedName("failMsg")
    @Expose
    private String failMsg;
    @SerializedName("sucMsg")
    @Expose
    private String sucMsg;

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
