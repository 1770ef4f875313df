/*
 * One brand within a vehicle type, as Gson reads it: id, name and its models. AddNewVehicle shows
 * getBrandName in the brand spinner and lists the getModelArray names as models, treating a null
 * model_array as no models.
 */
package com.prirerio.b2c.nlp_module.vehicle_module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prirerio.b2c.other_services_module.tyre_pressure.ModelArray_Bean;

import java.io.Serializable;
import java.util.List;

public class VehicleBrandBean implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("brand_id")
    @Expose
    private String brandId;
    @SerializedName("brand_name")
    @Expose
    private String brandName;
    @SerializedName("model_array")
    @Expose
    private List<ModelArray_Bean> modelArray;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public List<ModelArray_Bean> getModelArray() {
        return modelArray;
    }
}
