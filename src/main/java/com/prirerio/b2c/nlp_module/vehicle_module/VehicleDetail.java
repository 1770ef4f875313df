/*
 * Gson-mapped reply to the vehicle list request. AddNewVehicle treats status "1" as success,
 * caches getVehicleTypeArray in SharedPreference and fills its type spinner from it; on any other
 * status it shows getMessage.
 */
package com.prirerio.b2c.nlp_module.vehicle_module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VehicleDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Each type carries its own brands, which AddNewVehicle reads through getVehicleBrand.
     */
    @SerializedName("vehicle_type_array")
    @Expose
    private List<VehicleTypeArrayBean> vehicleTypeArray;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<VehicleTypeArrayBean> getVehicleTypeArray() {
        return vehicleTypeArray;
    }
}
