package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Four separate message slots; a response may fill any of them, and keys left unfilled stay null
 * after Gson parsing.
 */
public class RegistrationNLPResponse implements Serializable{

	private static final long serialVersionUID = -1118520614686061567L;

	@SerializedName("message")
	@Expose
	private String message;
	@SerializedName("uploadMsg")
	@Expose
	private String uploadMsg;
	/**
	 * errorMsgValidation and errorMsg are separate keys, so reading only one can miss a message
	 * held in the other.
	 */
	@SerializedName("errorMsgValidation")
	@Expose
	private String errorMsgValidation;
	@SerializedName("errorMsg")
	@Expose
	private String errorMsg;

	/**
	* 
	* @return
	* The message
	*/
	public String getMessage() {
		return message;
	}

	/**
	* 
	* @param message
	* The message
	*/
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	* 
	* @return
	* The uploadMsg
	*/
	public String getUploadMsg() {
		return uploadMsg;
	}

	/**
	* 
	* @param uploadMsg
	* The uploadMsg
	*/
	public void setUploadMsg(String uploadMsg) {
		this.uploadMsg = uploadMsg;
	}

	/**
	* 
	* @return
	* The errorMsgValidation
	*/
	public String getErrorMsgValidation() {
		return errorMsgValidation;
	}

	/**
	* 
	* @param errorMsgValidation
	* The errorMsgValidation
	*/
	public void setErrorMsgValidation(String errorMsgValidation) {
		this.errorMsgValidation = errorMsgValidation;
	}

	/**
	* 
	* @return
	* The errorMsg
	*/
	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	* 
	* @param errorMsg
	* The errorMsg
	*/
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
}
