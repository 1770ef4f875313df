/*
 * Read-only pair of "state" and "city" values filled by Gson; either getter returns null when the
 * JSON lacks its key.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StateCity implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("city")
    @Expose
    private String city;

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }
}
