package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Same keys as RechargeHist, but payerVPA, txnRef and Remark are Object here, so any JSON type is
 * accepted for them.
 */
public class RechargeHistory implements Serializable {

	private static final long serialVersionUID = -3597070960916923705L;

	/**
	 * Capitalised keys must stay as the sender writes them, because Gson matches keys
	 * case-sensitively.
	 */
	@SerializedName("Petromiles")
	@Expose
	private String petromiles;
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
	/**
	 * Gson fills an Object field with a String, Double, Boolean, List, map or null, depending on
	 * the JSON. Callers must check the type before casting.
	 */
	@SerializedName("payerVPA")
	@Expose
	private Object payerVPA;
	@SerializedName("txnRef")
	@Expose
	private Object txnRef;
	@SerializedName("payType")
	@Expose
	private String payType;
	@SerializedName("acqBank")
	@Expose
	private String acqBank;
	/**
	 * As with payerVPA, the runtime type follows the JSON. A number arrives as a Double, so 12
	 * prints as 12.0.
	 */
	@SerializedName("Remark")
	@Expose
	private Object remark;
	@SerializedName("orgName")
	@Expose
	private String orgName;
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
	public Object getPayerVPA() {
		return payerVPA;
	}

	/**
	* 
	* @param payerVPA
	* The payerVPA
	*/
	public void setPayerVPA(Object payerVPA) {
		this.payerVPA = payerVPA;
	}

	/**
	* 
	* @return
	* The txnRef
	*/
	public Object getTxnRef() {
		return txnRef;
	}

	/**
	* 
	* @param txnRef
	* The txnRef
	*/
	public void setTxnRef(Object txnRef) {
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
	public Object getRemark() {
		return remark;
	}

	/**
	* 
	* @param remark
	* The Remark
	*/
	public void setRemark(Object remark) {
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
