/*
 * Gson-mapped brand entry of the tyre pressure reply, holding the brand's id, name and models;
 * setDataToSpinners files each brand's models under its name.
 */
package com.prirerio.b2c.other_services_module.tyre_pressure;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VehicleBrand_Bean implements Serializable
{

    @SerializedName("brand_id")
    @Expose
    private String brandId;
    /**
     * Stays null when the reply lacks "model_array", and setDataToSpinners then stores null for
     * that brand.
     */
    @SerializedName("model_array")
    @Expose
    private List<ModelArray_Bean> modelArrayBean = null;
    @SerializedName("brand_name")
    @Expose
    private String brandName;
    private final static long serialVersionUID = 2082774671393058116L;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public List<ModelArray_Bean> getModelArray() {
        return modelArrayBean;
    }

    public void setModelArray(List<ModelArray_Bean> modelArrayBean) {
        this.modelArrayBean = modelArrayBean;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

}
