/*
 * Describes one card in a reissued-card list as three strings, caNo, updateStatus and currStatus.
 * Gson binds each one to the JSON key named in its annotation, and values are kept as given, with
 * no parsing or validation.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReIssuedCardListResponse implements Serializable{

	private static final long serialVersionUID = 8406873233529839177L;

	@SerializedName("caNo")
	@Expose
	private String caNo;
	/**
	 * This status is a separate field from currStatus, and nothing in the class links the two
	 * values.
	 */
	@SerializedName("updateStatus")
	@Expose
	private String updateStatus;
	@SerializedName("currStatus")
	@Expose
	private String currStatus;

	/**
	* 
	* @return
	* The caNo
	*/
	public String getCaNo() {
	return caNo;
	}

	/**
	* 
	* @param caNo
	* The caNo
	*/
	public void setCaNo(String caNo) {
	this.caNo = caNo;
	}

	/**
	* 
	* @return
	* The updateStatus
	*/
	public String getUpdateStatus() {
	return updateStatus;
	}

	/**
	* 
	* @param updateStatus
	* The updateStatus
	*/
	public void setUpdateStatus(String updateStatus) {
	this.updateStatus = updateStatus;
	}

	/**
	* 
	* @return
	* The currStatus
	*/
	public String getCurrStatus() {
	return currStatus;
	}

	/**
	* 
	* @param currStatus
	* The currStatus
	*/
	public void setCurrStatus(String currStatus) {
	this.currStatus = currStatus;
	}
	
}
