/*
 * Gson-mapped vehicle type entry of the tyre pressure reply; its type string becomes a top-level
 * key of vehiclesModelList and appears in the type spinner.
 */
package com.prirerio.b2c.other_services_module.tyre_pressure;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VehicleTypeArray_Bean implements Serializable
{

    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;
    /**
     * Stays null when "vehicle_brand" is missing, which makes setDataToSpinners throw on reading
     * its size and stop building the spinners.
     */
    @SerializedName("vehicle_brand")
    @Expose
    private List<VehicleBrand_Bean> vehicleBrand = null;
    private final static long serialVersionUID = -295474712665980506L;

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public List<VehicleBrand_Bean> getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(List<VehicleBrand_Bean> vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

}
