package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Same JSON keys as RechargeHistory, but here every field is a String, while there payerVPA,
 * txnRef and Remark are Object. A JSON object or array under any key makes Gson fail with this
 * class; numbers and booleans are read as their text.
 */
public class RechargeHist implements Serializable {

	private static final long serialVersionUID = -7924189013038597889L;

	/**
	 * The keys "Petromiles", "Status" and "Remark" start with a capital while the fields do not.
	 * The annotation value, not the field name, must match what the sender writes.
	 */
	@SerializedName("Petromiles")
	@Expose
	private String petromiles;
	/**
	 * amount stays a String and keeps the exact text sent, so parse it before any arithmetic.
	 */
	@SerializedName("amount")
	@Expose
	private String amount;
	@SerializedName("Status")
	@Expose
	private String status;
	@SerializedName("accNo")
	@Expose
	private String accNo;
	@SerializedName("orderNo")
	@Expose
	private String orderNo;
	@SerializedName("payerVPA")
	@Expose
	private String payerVPA;
	@SerializedName("txnRef")
	@Expose
	private String txnRef;
	@SerializedName("payType")
	@Expose
	private String payType;
	@SerializedName("acqBank")
	@Expose
	private String acqBank;
	@SerializedName("Remark")
	@Expose
	private String remark;
	@SerializedName("orgName")
	@Expose
	private String orgName;
	/**
	 * txnDate is kept as raw text; no date format is enforced here.
	 */
	@SerializedName("txnDate")
	@Expose
	private String txnDate;

	/**
	* 
	* @return
	* The petromiles
	*/
	public String getPetromiles() {
	return petromiles;
	}

	/**
	* 
	* @param petromiles
	* The Petromiles
	*/
	public void setPetromiles(String petromiles) {
	this.petromiles = petromiles;
	}

	/**
	* 
	* @return
	* The amount
	*/
	public String getAmount() {
	return amount;
	}

	/**
	* 
	* @param amount
	* The amount
	*/
	public void setAmount(String amount) {
	this.amount = amount;
	}

	/**
	* 
	* @return
	* The status
	*/
	public String getStatus() {
	return status;
	}

	/**
	* 
	* @param status
	* The status
	*/
	public void setStatus(String status) {
	this.status = status;
	}

	/**
	* 
	* @return
	* The accNo
	*/
	public String getAccNo() {
	return accNo;
	}

	/**
	* 
	* @param accNo
	* The accNo
	*/
	public void setAccNo(String accNo) {
	this.accNo = accNo;
	}

	/**
	* 
	* @return
	* The orderNo
	*/
	public String getOrderNo() {
	return orderNo;
	}

	/**
	* 
	* @param orderNo
	* The orderNo
	*/
	public void setOrderNo(String orderNo) {
	this.orderNo = orderNo;
	}

	/**
	* 
	* @return
	* The payerVPA
	*/
	public String getPayerVPA() {
	return payerVPA;
	}

	/**
	* 
	* @param payerVPA
	* The payerVPA
	*/
	public void setPayerVPA(String payerVPA) {
	this.payerVPA = payerVPA;
	}

	/**
	* 
	* @return
	* The txnRef
	*/
	public String getTxnRef() {
	return txnRef;
	}

	/**
	* 
	* @param txnRef
	* The txnRef
	*/
	public void setTxnRef(String txnRef) {
	this.txnRef = txnRef;
	}

	/**
	* 
	* @return
	* The payType
	*/
	public String getPayType() {
	return payType;
	}

	/**
	* 
	* @param payType
	* The payType
	*/
	public void setPayType(String payType) {
	this.payType = payType;
	}

	/**
	* 
	* @return
	* The acqBank
	*/
	public String getAcqBank() {
	return acqBank;
	}

	/**
	* 
	* @param acqBank
	* The acqBank
	*/
	public void setAcqBank(String acqBank) {
	this.acqBank = acqBank;
	}

	/**
	* 
	* @return
	* The remark
	*/
	public String getRemark() {
	return remark;
	}

	/**
	* 
	* @param remark
	* The Remark
	*/
	public void setRemark(String remark) {
	this.remark = remark;
	}

	/**
	* 
	* @return
	* The orgName
	*/
	public String getOrgName() {
		return orgName;
	}

	/**
	* 
	* @param orgName
	* The orgName
	*/
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	/**
	* 
	* @return
	* The txnDate
	*/
	public String getTxnDate() {
		return txnDate;
	}

	/**
	* 
	* @param txnDate
	* The txnDate
	*/
	public void setTxnDate(String txnDate) {
		this.txnDate = txnDate;
	}
}
