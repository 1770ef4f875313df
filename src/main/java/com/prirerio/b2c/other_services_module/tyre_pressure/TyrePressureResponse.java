/*
 * The tyre-pressure answer as Gson reads it: status and message strings plus the
 * "vehicle_type_array" list, with each JSON element becoming a VehicleTypeArray_Bean. Being
 * Serializable lets the whole answer be put into an Intent or Bundle.
 */
package com.prirerio.b2c.other_services_module.tyre_pressure;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TyrePressureResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("vehicle_type_array")
    @Expose
    private List<VehicleTypeArray_Bean> vehicleTypeArray;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<VehicleTypeArray_Bean> getVehicleTypeArray() {
        return vehicleTypeArray;
    }
}
