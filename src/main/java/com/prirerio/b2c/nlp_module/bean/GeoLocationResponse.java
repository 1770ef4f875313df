/*
 * Receives the city, state and district returned for a pincode lookup, plus an "errorStatus" key.
 * Gson fills the fields and the getters read them. Any key missing from the reply leaves its
 * getter returning null, so each value needs its own null check.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GeoLocationResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("errorStatus")
    @Expose
    private String errorStatus;

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }

    public String getErrorStatus() {
        return errorStatus;
    }
}
