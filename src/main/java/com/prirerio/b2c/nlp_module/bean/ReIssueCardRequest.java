package com.prirerio.b2c.nlp_module.bean;

import java.util.List;

/**
 * Only an all-fields constructor exists, unlike ProcessProfileRequest. There are no Gson
 * annotations, so default naming uses the field names as JSON keys.
 */
public class ReIssueCardRequest 
{
	private String loginId;
	private String payMod;
	private String cardPreference;
	private String remarks;
	/**
	 * The amount is kept as a String, so any sum or comparison needs parsing first.
	 */
	private String totAmt;
	private List<CardListForReissue> cardList= null;
	
	public ReIssueCardRequest(String loginId, String payMod, String cardPreference, String remarks, String totAmt, List<CardListForReissue> cardList)
	{
		super();
		this.loginId = loginId;
		this.payMod = payMod;
		this.cardPreference = cardPreference;
		this.remarks = remarks;
		this.totAmt = totAmt;
		// The list is stored by reference, not copied, and may be null.
		this.cardList = cardList;
	}
	
	/**
	* 
	* @return
	* The loginId
	*/
	public String getLoginId() {
	return loginId;
	}
	
	/**
	* 
	* @param loginId
	* The loginId
	*/
	public void setLoginId(String loginId) {
	this.loginId = loginId;
	}
	
	/**
	* 
	* @return
	* The payMod
	*/
	public String getPayMod() {
	return payMod;
	}
	
	/**
	* 
	* @param payMod
	* The payMod
	*/
	public void setPayMod(String payMod) {
	this.payMod = payMod;
	}
	
	/**
	* 
	* @return
	* The cardPreference
	*/
	public String getCardPreference() {
	return cardPreference;
	}
	
	/**
	* 
	* @param cardPreference
	* The cardPreference
	*/
	public void setCardPreference(String cardPreference) {
	this.cardPreference = cardPreference;
	}
	
	/**
	* 
	* @return
	* The remarks
	*/
	public String getRemarks() {
	return remarks;
	}
	
	/**
	* 
	* @param remarks
	* The remarks
	*/
	public void setRemarks(String remarks) {
	this.remarks = remarks;
	}
	
	/**
	* 
	* @return
	* The totAmt
	*/
	public String getTotAmt() {
	return totAmt;
	}
	
	/**
	* 
	* @param totAmt
	* The totAmt
	*/
	public void setTotAmt(String totAmt) {
	this.totAmt = totAmt;
	}
	
	/**
	* 
	* @return
	* The cardList
	*/
	public List<CardListForReissue> getCardList() {
	return cardList;
	}
	
	/**
	* 
	* @param cardList
	* The cardList
	*/
	public void setCardList(List<CardListForReissue> cardList) {
	this.cardList = cardList;
	}
	 
}
