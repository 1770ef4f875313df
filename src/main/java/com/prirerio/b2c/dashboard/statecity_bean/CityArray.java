/*
 * One city inside a StateArray: state ID, city ID, city name and pincode, filled either by Gson or
 * by the four-argument constructor.
 */
package com.prirerio.b2c.dashboard.statecity_bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityArray implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("state_id")
    @Expose
    private String stateId;
    @SerializedName("city_id")
    @Expose
    private String cityId;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("pincode")
    @Expose
    private String pincode;

    /**
     * No-argument constructor that Gson can use to create the object before filling its fields.
     */
    public CityArray() {
    }

    /**
     * Builds an entry in code; the arguments follow the field order: state ID, city ID, city name,
     * pincode.
     */
    public CityArray(String stateId, String cityId, String cityName, String pincode) {
        this.stateId = stateId;
        this.cityId = cityId;
        this.cityName = cityName;
        this.pincode = pincode;
    }

    /**
     * Only the city ID and name have getters; the state ID and pincode stay on the object.
     */
    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
