/*
 * Holds the failure and success message strings of a process-profile reply. Gson maps them to the
 * JSON keys failMsg and sucMsg, and each accessor only reads or writes its own field.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProcessProfileResponse implements Serializable{

	/**
	 * Version id that Java serialization checks when a stored instance is read back.
	 */
	private static final long serialVersionUID = -5060769948354005534L;

	@SerializedName("failMsg")
	@Expose
	private String failMsg;
	@SerializedName("sucMsg")
	@Expose
	private String sucMsg;

	/**
	* 
	* @return
	* The failMsg
	*/
	public String getFailMsg() {
		return failMsg;
	}

	/**
	* 
	* @param failMsg
	* The failMsg
	*/
	public void setFailMsg(String failMsg) {
		this.failMsg = failMsg;
	}

	/**
	* 
	* @return
	* The sucMsg
	*/
	public String getSucMsg() {
		return sucMsg;
	}

	/**
	* 
	* @param sucMsg
	* The sucMsg
	*/
	public void setSucMsg(String sucMsg) {
		this.sucMsg = sucMsg;
	}
}
