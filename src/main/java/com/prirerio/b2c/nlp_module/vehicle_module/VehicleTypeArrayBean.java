/*
 * Gson-mapped record for one vehicle type and its brands: the vehicle_type and vehicle_brand JSON
 * keys fill the two fields, and Serializable lets it be put into an Intent or Bundle.
 */
package com.prirerio.b2c.nlp_module.vehicle_module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VehicleTypeArrayBean implements Serializable {

    private final static long serialVersionUID = 129144574896683294L;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;
    @SerializedName("vehicle_brand")
    @Expose
    private List<VehicleBrandBean> vehicleBrand = null;

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public List<VehicleBrandBean> getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(List<VehicleBrandBean> vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

}
