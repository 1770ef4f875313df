/*
 * Represents one row of a card list as five strings, split into add-on card fields and primary
 * account fields, each mapped by Gson to the JSON key in its annotation. The getters and setters
 * do no conversion, so numbers and statuses stay as the strings the JSON held. A missing key
 * leaves its field null.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SRHCardListResponse implements Serializable{

	/**
	 * Version id checked by Java serialization; changing it makes instances serialized earlier
	 * unreadable by this class.
	 */
	private static final long serialVersionUID = 4666474624143570969L;

	@SerializedName("addOnCardStatus")
	@Expose
	private String addOnCardStatus;
	/**
	 * Kept as a string rather than a boolean, so whatever text the JSON sends is stored unchanged.
	 */
	@SerializedName("parentFlag")
	@Expose
	private String parentFlag;
	@SerializedName("addOnCardNo")
	@Expose
	private String addOnCardNo;
	@SerializedName("primaryAccountNo")
	@Expose
	private String primaryAccountNo;
	@SerializedName("primaryCardStatus")
	@Expose
	private String primaryCardStatus;

	/**
	* 
	* @return
	* The addOnCardStatus
	*/
	public String getAddOnCardStatus() {
	return addOnCardStatus;
	}

	/**
	* 
	* @param addOnCardStatus
	* The addOnCardStatus
	*/
	public void setAddOnCardStatus(String addOnCardStatus) {
	this.addOnCardStatus = addOnCardStatus;
	}

	/**
	* 
	* @return
	* The parentFlag
	*/
	public String getParentFlag() {
	return parentFlag;
	}

	/**
	* 
	* @param parentFlag
	* The parentFlag
	*/
	public void setParentFlag(String parentFlag) {
	this.parentFlag = parentFlag;
	}

	/**
	* 
	* @return
	* The addOnCardNo
	*/
	public String getAddOnCardNo() {
	return addOnCardNo;
	}

	/**
	* 
	* @param addOnCardNo
	* The addOnCardNo
	*/
	public void setAddOnCardNo(String addOnCardNo) {
	this.addOnCardNo = addOnCardNo;
	}

	/**
	* 
	* @return
	* The primaryAccountNo
	*/
	public String getPrimaryAccountNo() {
	return primaryAccountNo;
	}

	/**
	* 
	* @param primaryAccountNo
	* The primaryAccountNo
	*/
	public void setPrimaryAccountNo(String primaryAccountNo) {
	this.primaryAccountNo = primaryAccountNo;
	}

	/**
	* 
	* @return
	* The primaryCardStatus
	*/
	public String getPrimaryCardStatus() {
	return primaryCardStatus;
	}

	/**
	* 
	* @param primaryCardStatus
	* The primaryCardStatus
	*/
	public void setPrimaryCardStatus(String primaryCardStatus) {
	this.primaryCardStatus = primaryCardStatus;
	}

}
