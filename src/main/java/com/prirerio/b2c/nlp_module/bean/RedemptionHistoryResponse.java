package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Each object holds transaction fields alongside record totals and error fields. Any of them stays
 * null when the sender omits its key.
 */
public class RedemptionHistoryResponse implements Serializable{

	private static final long serialVersionUID = 1287540623125397319L;
	
	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("paymentMode")
	@Expose
	private String paymentMode;
	@SerializedName("transactionAmount")
	@Expose
	private String transactionAmount;
	@SerializedName("transactionId")
	@Expose
	private String transactionId;
	/**
	 * "RoName" is capitalised in JSON while "roCity" is not, so keep each annotation as the sender
	 * spells it.
	 */
	@SerializedName("RoName")
	@Expose
	private String roName;
	@SerializedName("caNo")
	@Expose
	private String caNo;
	@SerializedName("points")
	@Expose
	private String points;
	@SerializedName("transactionReqType")
	@Expose
	private String transactionReqType;
	@SerializedName("roCity")
	@Expose
	private String roCity;
	/**
	 * transactionDate is raw text; no format is parsed or enforced.
	 */
	@SerializedName("transactionDate")
	@Expose
	private String transactionDate;
	/**
	 * Record counts are Strings. For example, with iTotalRecords "120" and iTotalDisplayRecords
	 * "25", a string comparison puts "120" before "25", so parse both to int first.
	 */
	@SerializedName("iTotalDisplayRecords")
	@Expose
	private String iTotalDisplayRecords;
	@SerializedName("errorMessage")
	@Expose
	private String errorMessage;
	@SerializedName("iTotalRecords")
	@Expose
	private String iTotalRecords;
	/**
	 * errorStatus and errorMessage are Strings whose meaning is set by the sender and not checked
	 * here.
	 */
	@SerializedName("errorStatus")
	@Expose
	private String errorStatus;


	/**
	* 
	* @return
	* The id
	*/
	public String getId() {
		return id;
	}

	/**
	* 
	* @param id
	* The id
	*/
	public void setId(String id) {
		this.id = id;
	}

	/**
	* 
	* @return
	* The paymentMode
	*/
	public String getPaymentMode() {
		return paymentMode;
	}

	/**
	* 
	* @param paymentMode
	* The paymentMode
	*/
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	/**
	* 
	* @return
	* The transactionAmount
	*/
	public String getTransactionAmount() {
		return transactionAmount;
	}

	/**
	* 
	* @param transactionAmount
	* The transactionAmount
	*/
	public void setTransactionAmount(String transactionAmount) {
		this.transactionAmount = transactionAmount;
	}

	/**
	* 
	* @return
	* The transactionId
	*/
	public String getTransactionId() {
		return transactionId;
	}

	/**
	* 
	* @param transactionId
	* The transactionId
	*/
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	/**
	* 
	* @return
	* The roName
	*/
	public String getRoName() {
		return roName;
	}

	/**
	* 
	* @param roName
	* The RoName
	*/
	public void setRoName(String roName) {
		this.roName = roName;
	}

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
	* The points
	*/
	public String getPoints() {
		return points;
	}

	/**
	* 
	* @param points
	* The points
	*/
	public void setPoints(String points) {
		this.points = points;
	}

	/**
	* 
	* @return
	* The transactionReqType
	*/
	public String getTransactionReqType() {
		return transactionReqType;
	}

	/**
	* 
	* @param transactionReqType
	* The transactionReqType
	*/
	public void setTransactionReqType(String transactionReqType) {
		this.transactionReqType = transactionReqType;
	}

	/**
	* 
	* @return
	* The roCity
	*/
	public String getRoCity() {
		return roCity;
	}

	/**
	* 
	* @param roCity
	* The roCity
	*/
	public void setRoCity(String roCity) {
		this.roCity = roCity;
	}

	/**
	* 
	* @return
	* The transactionDate
	*/
	public String getTransactionDate() {
		return transactionDate;
	}

	/**
	* 
	* @param transactionDate
	* The transactionDate
	*/
	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	/**
	* 
	* @return
	* The errorMessage
	*/
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	* 
	* @param errorMessage
	* The errorMessage
	*/
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	* 
	* @return
	* The iTotalDisplayRecords
	*/
	public String getITotalDisplayRecords() {
		// The getter capitalises the i, giving getITotalDisplayRecords. Gson reads fields, not
		// getters, so this does not affect the JSON key.
		return iTotalDisplayRecords;
	}

	/**
	* 
	* @param iTotalDisplayRecords
	* The iTotalDisplayRecords
	*/
	public void setITotalDisplayRecords(String iTotalDisplayRecords) {
		this.iTotalDisplayRecords = iTotalDisplayRecords;
	}

	/**
	* 
	* @return
	* The iTotalRecords
	*/
	public String getITotalRecords() {
		return iTotalRecords;
	}

	/**
	* 
	* @param iTotalRecords
	* The iTotalRecords
	*/
	public void setITotalRecords(String iTotalRecords) {
		this.iTotalRecords = iTotalRecords;
	}

	/**
	* 
	* @return
	* The errorStatus
	*/
	public String getErrorStatus() {
		return errorStatus;
	}

	/**
	* 
	* @param errorStatus
	* The errorStatus
	*/
	public void setErrorStatus(String errorStatus) {
		this.errorStatus = errorStatus;
	}
    
}
