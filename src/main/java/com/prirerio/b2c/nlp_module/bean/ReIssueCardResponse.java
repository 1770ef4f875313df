/*
 * Wraps the failure and success message strings of a card reissue reply. Gson binds them to the
 * JSON keys failMsg and sucMsg.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReIssueCardResponse implements Serializable
{
	private static final long serialVersionUID = 6130429398758842695L;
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
}
