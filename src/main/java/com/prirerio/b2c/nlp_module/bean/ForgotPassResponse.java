/*
 * Reads "errorMsg" and "sucMsg" from a reply. The success key here is "sucMsg", unlike "succMsg"
 * in the card-count response, so the two classes cannot stand in for each other. Each getter
 * returns null when its key is absent.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForgotPassResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("errorMsg")
    @Expose
    private String errorMsg;
    @SerializedName("sucMsg")
    @Expose
    private String sucMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getSucMsg() {
        return sucMsg;
    }
}
