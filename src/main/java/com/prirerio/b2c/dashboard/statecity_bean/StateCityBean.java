/*
 * Top of the state/city tree: a status, a message and a list of StateArray entries, each carrying
 * its own CityArray list.
 */
package com.prirerio.b2c.dashboard.statecity_bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StateCityBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as the raw string; nothing here checks it.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when "state_array" is missing from the response.
     */
    @SerializedName("state_array")
    @Expose
    private List<StateArray> stateArray;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<StateArray> getStateArray() {
        return stateArray;
    }
}
