/*
 * Gson model for one vehicle record in the server's vehicle list. Each field is a String mapped
 * from a snake_case JSON key, and @Expose keeps it when Gson is set to serialize only exposed
 * fields. Dates and image references are kept as the server sends them, with no parsing or
 * checking. The type implements Serializable with a fixed version id.
 */
package com.prirerio.b2c.nlp_module.vehicle_module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserVehicleArray implements Serializable {

    /**
     * Fixed so that serialized instances still load after compatible changes to the class;
     * changing it makes older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6377882600514433316L;
    /**
     * The adapter title-cases this value for the row title, so it must be non-empty.
     */
    @SerializedName("vehicle_brand")
    @Expose
    private String vehicleBrand;
    @SerializedName("vehicle_no")
    @Expose
    private String vehicleNo;
    /**
     * Shown in the row's mileage view after title-casing, so it must be non-empty too.
     */
    @SerializedName("fuel_type")
    @Expose
    private String fuelType;
    @SerializedName("puc_date")
    @Expose
    private String pucDate;
    @SerializedName("vehicle_model")
    @Expose
    private String vehicleModel;
    /**
     * Like the other image fields, this is only passed on as an extra when the edit screen opens.
     */
    @SerializedName("insurance_image")
    @Expose
    private String insuranceImage;
    @SerializedName("insurance_date")
    @Expose
    private String insuranceDate;
    @SerializedName("driving_license")
    @Expose
    private String drivingLicense;
    @SerializedName("service_date")
    @Expose
    private String serviceDate;
    /**
     * The key the adapter sends to the server when the user deletes this vehicle.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("registration_image")
    @Expose
    private String registrationImage;
    /**
     * Not shown in the row, only passed to the edit screen.
     */
    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;

    public String getInsuranceDate() {
        return insuranceDate;
    }

    public void setInsuranceDate(String insuranceDate) {
        this.insuranceDate = insuranceDate;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getInsuranceImage() {
        return insuranceImage;
    }

    public void setInsuranceImage(String insuranceImage) {
        this.insuranceImage = insuranceImage;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getPucDate() {
        return pucDate;
    }

    public void setPucDate(String pucDate) {
        this.pucDate = pucDate;
    }

    public String getRegistrationImage() {
        return registrationImage;
    }

    public void setRegistrationImage(String registrationImage) {
        this.registrationImage = registrationImage;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

}
