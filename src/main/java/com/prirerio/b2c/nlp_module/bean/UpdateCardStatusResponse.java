/*
 * Holds the two outcome messages of a JSON reply, failMsg and sucMsg, mapped by Gson through their
 * keys.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateCardStatusResponse implements Serializable{

    private final static long serialVersionUID = 3456154314397762690L;

    /**
     * Nothing here enforces that only one message is set; both can be null, so callers must check
     * each.
     */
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
