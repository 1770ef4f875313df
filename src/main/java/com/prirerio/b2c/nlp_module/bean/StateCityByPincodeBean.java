/*
 * Receives a message, a status and a nested StateCity object from JSON through Gson, reading the
 * nested object from the key state_city.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StateCityByPincodeBean implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    private final static long serialVersionUID = -6878247541563496207L;
    /**
     * Left null when state_city is absent or JSON null, so callers must check it before reading
     * into it. Status is a String, so a numeric JSON status arrives as its text.
     */
    @SerializedName("state_city")
    @Expose
    private StateCity stateCity;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public StateCity getStateCity() {
        return stateCity;
    }

    public void setStateCity(StateCity stateCity) {
        this.stateCity = stateCity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
