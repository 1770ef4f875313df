package com.prirerio.b2c.nlp_module.bean;

import java.util.List;

/**
 * Not Serializable and has no Gson annotations, so under Gson's default naming the JSON keys are
 * the field names as written.
 */
public class ProcessProfileRequest 
{

	private List<CardListForProcessProfile> cardList =null;
	private String loginId;
	
	
	/**
	* No args constructor
	* 
	*/
	public ProcessProfileRequest() {
	}
	
	public ProcessProfileRequest(List<CardListForProcessProfile> cardList, String loginId)
	{
		super();
		// The list is stored as passed, not copied, so later changes by the caller show through
		// here.
		this.cardList = cardList;
		this.loginId = loginId;
	}
	
	
	/**
	* 
	* @return
	* The cardList
	*/
	public List<CardListForProcessProfile> getCardList() 
	{
		return cardList;
	}
	
	/**
	* 
	* @param cardList
	* The cardList
	*/
	public void setCardList(List<CardListForProcessProfile> cardList) {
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
	
}
