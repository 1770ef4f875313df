/*
 * Holds one coupon line from a Gson-parsed reply, an itemCode and a totQty. The quantity stays a
 * String, so callers must parse it before any arithmetic, and a missing key leaves it null.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponList implements Serializable {

    private static final long serialVersionUID = 1395083054159811641L;
    @SerializedName("itemCode")
    @Expose
    private String itemCode;
    @SerializedName("totQty")
    @Expose
    private String totQty;


    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getTotQty() {
        return totQty;
    }

    public void setTotQty(String totQty) {
        this.totQty = totQty;
    }
}
