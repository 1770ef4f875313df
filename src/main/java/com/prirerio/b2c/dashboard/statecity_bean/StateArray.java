/*
 * One state with its cities. Gson fills the state ID, the name and the nested CityArray list from
 * "city_array", and the setters let code build or change an entry after parsing.
 */
package com.prirerio.b2c.dashboard.statecity_bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StateArray implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("state_id")
    @Expose
    private String stateId;
    @SerializedName("state_name")
    @Expose
    private String stateName;
    /**
     * Nested list of cities; null when the key is absent.
     */
    @SerializedName("city_array")
    @Expose
    private List<CityArray> cityArray;

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public List<CityArray> getCityArray() {
        return cityArray;
    }

    /**
     * Stores the list reference as given, without copying it.
     */
    public void setCityArray(List<CityArray> cityArray) {
        this.cityArray = cityArray;
    }
}
