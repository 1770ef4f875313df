/*
 * Holds one vehicle's details as strings: start and end readings, type, model, brand, number, fuel
 * type, PUC, insurance and service dates, mileage, fuel consumed and image references. Every field
 * is public and also has accessors, so values can be read or changed either way. The mileage
 * screen reads the model name and final reading from instances in its picker list.
 */
package com.prirerio.b2c.other_services_module.milage_calculator;

import android.app.Activity;

import java.util.ArrayList;

public class VehicleManagementBean {

	/**
	 * onclickstate copies finalreading straight into the initial reading input, where calculate
	 * later parses it as a double.
	 */
	public String initialreading;
	public String finalreading;
	public String vehicle_type;
	public String vehiclemodel;
	public String vehiclebrand;
	public String vehicleno;
	public String fueltype;
	public String pucdate;
	public String insurancedate;
	public String servicedate;
	public String mileage;
	public String fuelconsumed;
	/**
	 * Six image strings: one camera and one gallery value each for insurance, driving and
	 * registration.
	 */
	public String insurancecameraimage;
	public String insurancegalleryimage;
	public String drivingcameraimage;
	public String drivinggalleryimage;
	public String registerationcameraimage;
	public String registertiongalleryimage;

	public String con_id;

	public String getVehicle_type() {
		return vehicle_type;
	}

	public void setVehicle_type(String vehicle_type) {
		this.vehicle_type = vehicle_type;
	}

	public String getVehiclemodel() {
		return vehiclemodel;
	}

	public void setVehiclemodel(String vehiclemodel) {
		this.vehiclemodel = vehiclemodel;
	}

	public String getVehiclebrand() {
		return vehiclebrand;
	}

	public void setVehiclebrand(String vehiclebrand) {
		this.vehiclebrand = vehiclebrand;
	}

	public String getFuelconsumed() {
		return fuelconsumed;
	}

	public void setFuelconsumed(String fuelconsumed) {
		this.fuelconsumed = fuelconsumed;
	}

	/**
	 * Leaves every field null; values are set later through setters or the public fields.
	 */
	public VehicleManagementBean(){

    }
	/**
	 * This pair and getFuelconsumed/setFuelconsumed read and write the same fuelconsumed field, so
	 * either pair may be used.
	 */
	public String getfuelconsumed() {
		return fuelconsumed;
	}

	public void setfuelconsumed(String fuelconsumed) {
		this.fuelconsumed = fuelconsumed;
	}

	public String getInitialreading() {
		return initialreading;
	}

	public void setInitialreading(String initialreading) {
		this.initialreading = initialreading;
	}

	public String getFinalreading() {
		return finalreading;
	}

	public void setFinalreading(String finalreading) {
		this.finalreading = finalreading;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	/**
	 * Alias for the model: getVehiclename and setVehiclename use vehiclemodel. A name set here is
	 * what getVehiclemodel returns and what the mileage picker lists.
	 */
	public String getVehiclename() {
		return vehiclemodel;
	}
	public void setVehiclename(String vehiclename) {
		this.vehiclemodel = vehiclename;
	}
	public String getVehicleno() {
		return vehicleno;
	}
	public void setVehicleno(String vehicleno) {
		this.vehicleno = vehicleno;
	}
	public String getFueltype() {
		return fueltype;
	}
	public void setFueltype(String fueltype) {
		this.fueltype = fueltype;
	}
	public String getServicedate() {
		return servicedate;
	}
	public void setServicedate(String servicedate) {
		this.servicedate = servicedate;
	}

	public String getCon_id() {
		return con_id;
	}

	public void setCon_id(String con_id) {
		this.con_id = con_id;
	}

	/**
	 * Ignores all three arguments and, like the no-argument constructor, leaves every field null.
	 */
	public VehicleManagementBean(Activity activity, int rowGrid, ArrayList<VehicleManagementBean> gridArray) {

	}


	public String getPucdate() {
		return pucdate;
	}

	public void setPucdate(String pucdate) {
		this.pucdate = pucdate;
	}

	public String getInsurancedate() {
		return insurancedate;
	}

	public void setInsurancedate(String insurancedate) {
		this.insurancedate = insurancedate;
	}

	public String getInsurancegalleryimage() {
		return insurancegalleryimage;
	}

	public void setInsurancegalleryimage(String insurancegalleryimage) {
		this.insurancegalleryimage = insurancegalleryimage;
	}

	public String getInsurancecameraimage() {return insurancecameraimage;}
	public void setInsurancecameraimage(String insurancecameraimage) {
		this.insurancecameraimage = insurancecameraimage;
	}
	public String getDrivinggalleryimage() {
		return drivinggalleryimage;
	}
	public void setDrivinggalleryimage(String drivinggalleryimage) {
		this.drivinggalleryimage = drivinggalleryimage;
	}
	public String getDrivingcameraimage() {return drivingcameraimage;}
	public void setDrivingcameraimage(String drivingcameraimage) {
		this.drivingcameraimage = drivingcameraimage;
	}

	public String getRegistertiongalleryimage() {
		return registertiongalleryimage;
	}
	public void setRegistertiongalleryimage(String registertiongalleryimage) {
		this.registertiongalleryimage = registertiongalleryimage;
	}
	public String getRegisterationcameraimage() {return registerationcameraimage;}
	public void setRegisterationcameraimage(String registerationcameraimage) {
		this.registerationcameraimage = registerationcameraimage;
	}


	    /**
	     * All arguments are positional strings, and the three gallery values come before the three
	     * camera values, so callers must keep that order. vehiclename fills vehiclemodel.
	     */
	    public VehicleManagementBean(String vehiclename, String vehicleno, String fueltype, String con_id, String pucdate, String insurancedate,
                                     String servicedate, String insurancegalleryimage, String drivinggalleryimage, String registertiongalleryimage,
                                     String insurancecameraimage,String drivingcameraimage, String registerationcameraimage) {
			super();
			
		    // Readings, vehicle type, brand, mileage and fuel consumed are not set by this
		    // constructor and stay null until assigned.
		    this.vehiclemodel = vehiclename;
		    this.vehicleno = vehicleno;
		    this.con_id = con_id;
		    this.fueltype = fueltype;
		    this.servicedate = servicedate;
		    this.pucdate = pucdate;
		    this.insurancedate = insurancedate;
		    this.insurancecameraimage = insurancecameraimage;
		    this.insurancegalleryimage = insurancegalleryimage;
		    this.drivingcameraimage=drivingcameraimage;
		    this.drivinggalleryimage = drivinggalleryimage;
		    this.registerationcameraimage=registerationcameraimage;
		    this.registertiongalleryimage = registertiongalleryimage;
	}



}
