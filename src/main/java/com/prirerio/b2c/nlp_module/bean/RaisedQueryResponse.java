/*
 * Carries a single string, successStatus, that Gson reads from or writes to the JSON key of the
 * same name; its value is stored without any check.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RaisedQueryResponse implements Serializable{
	
	private static final long serialVersionUID = 8462101493326357023L;
	
	@SerializedName("successStatus")
	@Expose
	private String successStatus;

	/**
	* 
	* @return
	* The successStatus
	*/
	public String getSuccessStatus() {
		return successStatus;
	}

	/**
	* 
	* @param successStatus
	* The successStatus
	*/
	public void setSuccessStatus(String successStatus) {
		this.successStatus = successStatus;
	}

}
