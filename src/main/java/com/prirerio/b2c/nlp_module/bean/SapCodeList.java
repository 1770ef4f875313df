package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable but declares no serialVersionUID, so the JVM derives one from the class shape.
 * Adding or changing a member breaks reading forms serialized earlier.
 */
public class SapCodeList implements Serializable
{
	@SerializedName("sapCode")
	@Expose
	private String sapCode;
	/**
	 * The JSON key "RSP" is upper case while the field is rSP and the getter is getRSP. The
	 * annotation value decides the match.
	 */
	@SerializedName("RSP")
	@Expose
	private String rSP;
	@SerializedName("prodName")
	@Expose
	private String prodName;
	@SerializedName("prodType")
	@Expose
	private String prodType;
	@SerializedName("roName")
	@Expose
	private String roName;
	@SerializedName("prodCode")
	@Expose
	private String prodCode;
	/**
	 * effDate is raw text; no date format is parsed or enforced.
	 */
	@SerializedName("effDate")
	@Expose
	private String effDate;

	/**
	* 
	* @return
	* The sapCode
	*/
	public String getSapCode() {
	return sapCode;
	}

	/**
	* 
	* @param sapCode
	* The sapCode
	*/
	public void setSapCode(String sapCode) {
	this.sapCode = sapCode;
	}

	/**
	* 
	* @return
	* The rSP
	*/
	public String getRSP() {
	return rSP;
	}

	/**
	* 
	* @param rSP
	* The RSP
	*/
	public void setRSP(String rSP) {
	this.rSP = rSP;
	}

	/**
	* 
	* @return
	* The prodName
	*/
	public String getProdName() {
	return prodName;
	}

	/**
	* 
	* @param prodName
	* The prodName
	*/
	public void setProdName(String prodName) {
	this.prodName = prodName;
	}

	/**
	* 
	* @return
	* The prodType
	*/
	public String getProdType() {
	return prodType;
	}

	/**
	* 
	* @param prodType
	* The prodType
	*/
	public void setProdType(String prodType) {
	this.prodType = prodType;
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
	* The roName
	*/
	public void setRoName(String roName) {
	this.roName = roName;
	}

	/**
	* 
	* @return
	* The prodCode
	*/
	public String getProdCode() {
	return prodCode;
	}

	/**
	* 
	* @param prodCode
	* The prodCode
	*/
	public void setProdCode(String prodCode) {
	this.prodCode = prodCode;
	}

	/**
	* 
	* @return
	* The effDate
	*/
	public String getEffDate() {
	return effDate;
	}

	/**
	* 
	* @param effDate
	* The effDate
	*/
	public void setEffDate(String effDate) {
	this.effDate = effDate;
	}

}
