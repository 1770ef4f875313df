/*
 * Reads "successStatus" and "errorStatus" from a reply, the same two keys as the points-to-cash
 * response. Both getters return null when their key is missing, so neither value can be assumed
 * present.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateBalanceTransferResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("successStatus")
    @Expose
    private String successStatus;
    @SerializedName("errorStatus")
    @Expose
    private String errorStatus;

    public String getSuccessStatus() {
        return successStatus;
    }

    public String getErrorStatus() {
        return errorStatus;
    }
}
