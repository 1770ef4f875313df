/*
 * Holds one pincode, sent as {"pincode": ...}. Because it is text, leading zeros are kept.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeoLocationRequest {

    @SerializedName("pincode")
    @Expose
    private String pincode;

    public GeoLocationRequest(String pincode) {
        this.pincode = pincode;
    }
}
