package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Key names differ from RechargeHist for similar data: "trnDate" vs "txnDate", "trnRefNo" vs
 * "txnRef", "accountNo" vs "accNo". The two classes are not interchangeable when parsing.
 */
public class RechargeHistoryData implements Serializable {

	/**
	 * Fixed so earlier serialized forms stay readable after edits that keep the fields compatible.
	 */
	private static final long serialVersionUID = -7191244822114958050L;

	@SerializedName("accountName")
	@Expose
	private String accountName;
	/**
	 * The key is "payVap", spelled as written; changing the annotation value stops this field from
	 * being filled. A missing key leaves the field null rather than failing.
	 */
	@SerializedName("payVap")
	@Expose
	private String payVap;
	@SerializedName("remark")
	@Expose
	private String remark;
	/**
	 * "OrderNo" is capitalised in JSON, unlike "orderNo" in RechargeHist, and Gson matches keys
	 * case-sensitively.
	 */
	@SerializedName("OrderNo")
	@Expose
	private String orderNo;
	@SerializedName("trnRefNo")
	@Expose
	private String trnRefNo;
	@SerializedName("payType")
	@Expose
	private String payType;
	@SerializedName("accountNo")
	@Expose
	private String accountNo;
	/**
	 * points and trnAmount are Strings kept as sent, so parse them before summing or comparing.
	 */
	@SerializedName("points")
	@Expose
	private String points;
	@SerializedName("acqBank")
	@Expose
	private String acqBank;
	@SerializedName("trnDate")
	@Expose
	private String trnDate;
	@SerializedName("currStatus")
	@Expose
	private String currStatus;
	@SerializedName("trnAmount")
	@Expose
	private String trnAmount;

	/**
	* 
	* @return
	* The accountName
	*/
	public String getAccountName() {
	return accountName;
	}

	/**
	* 
	* @param accountName
	* The accountName
	*/
	public void setAccountName(String accountName) {
	this.accountName = accountName;
	}

	/**
	* 
	* @return
	* The payVap
	*/
	public String getPayVap() {
	return payVap;
	}

	/**
	* 
	* @param payVap
	* The payVap
	*/
	public void setPayVap(String payVap) {
	this.payVap = payVap;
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
	* The remark
	*/
	public void setRemark(String remark) {
	this.remark = remark;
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
	* The OrderNo
	*/
	public void setOrderNo(String orderNo) {
	this.orderNo = orderNo;
	}

	/**
	* 
	* @return
	* The trnRefNo
	*/
	public String getTrnRefNo() {
	return trnRefNo;
	}

	/**
	* 
	* @param trnRefNo
	* The trnRefNo
	*/
	public void setTrnRefNo(String trnRefNo) {
	this.trnRefNo = trnRefNo;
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
	* The accountNo
	*/
	public String getAccountNo() {
	return accountNo;
	}

	/**
	* 
	* @param accountNo
	* The accountNo
	*/
	public void setAccountNo(String accountNo) {
	this.accountNo = accountNo;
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
	* The trnDate
	*/
	public String getTrnDate() {
	return trnDate;
	}

	/**
	* 
	* @param trnDate
	* The trnDate
	*/
	public void setTrnDate(String trnDate) {
	this.trnDate = trnDate;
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

	/**
	* 
	* @return
	* The trnAmount
	*/
	public String getTrnAmount() {
	return trnAmount;
	}

	/**
	* 
	* @param trnAmount
	* The trnAmount
	*/
	public void setTrnAmount(String trnAmount) {
	this.trnAmount = trnAmount;
	}

}
