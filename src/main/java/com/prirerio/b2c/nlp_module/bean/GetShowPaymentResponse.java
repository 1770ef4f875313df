/*
 * Reads a single "totRchrgAmtPerMonth" value from a reply. It is kept as a String, so any
 * arithmetic requires the caller to parse it and to handle null.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetShowPaymentResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("totRchrgAmtPerMonth")
    @Expose
    private String totRchrgAmtPerMonth;

    public String getTotRchrgAmtPerMonth() {
        return totRchrgAmtPerMonth;
    }
}
