/*
 * Holds one flat record decoded from JSON by Gson, one field per key, mostly as text but with four
 * fields typed Object that keep whatever Java type Gson builds from the JSON value. The accessors
 * only read and write fields, so nothing is parsed or checked, and a key missing from the JSON
 * leaves null. Keys come from the @SerializedName strings and are matched exactly and
 * case-sensitively.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OldTransactionHistoryResponse implements Serializable {
    /**
     * Pinning the id keeps serialized instances readable after compatible edits; without it any
     * change to members would alter the derived id and old streams would fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -3589084889344709445L;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("tranId")
    @Expose
    private String tranId;
    /**
     * As an Object field, Gson chooses the type from the JSON value: a number such as 12 becomes
     * the Double 12.0, a string stays a String, an object becomes a LinkedTreeMap, and null stays
     * null, so callers must check the type before casting.
     */
    @SerializedName("posBatchNo")
    @Expose
    private Object posBatchNo;
    @SerializedName("roName")
    @Expose
    private String roName;
    @SerializedName("statusDesc")
    @Expose
    private String statusDesc;
    @SerializedName("payMode")
    @Expose
    private String payMode;
    @SerializedName("roc")
    @Expose
    private String roc;
    @SerializedName("odoMeter")
    @Expose
    private String odoMeter;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("trnTime")
    @Expose
    private String trnTime;
    @SerializedName("roCity")
    @Expose
    private String roCity;
    @SerializedName("custName")
    @Expose
    private String custName;
    @SerializedName("tId")
    @Expose
    private String tId;
    @SerializedName("volume")
    @Expose
    private String volume;
    /**
     * Also Object, so a JSON string here arrives as a String but a JSON number would arrive as a
     * Double.
     */
    @SerializedName("vehicleNo")
    @Expose
    private Object vehicleNo;
    @SerializedName("caNo")
    @Expose
    private String caNo;
    @SerializedName("trnReqType")
    @Expose
    private String trnReqType;
    @SerializedName("trnAmt")
    @Expose
    private String trnAmt;
    /**
     * Typed Object here while DashboardResponse types the same key as String, so a JSON number 1
     * becomes the Double 1.0 in this class but the text "1" there.
     */
    @SerializedName("saleRefund")
    @Expose
    private Object saleRefund;
    /**
     * Typed Object, so a numeric value such as 96.5 arrives as a Double and a quoted "96.5" as a
     * String; callers must handle both forms.
     */
    @SerializedName("rate")
    @Expose
    private Object rate;
    @SerializedName("trnDate")
    @Expose
    private String trnDate;
    @SerializedName("lPoints")
    @Expose
    private String lPoints;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTranId() {
        return tranId;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    public Object getPosBatchNo() {
        return posBatchNo;
    }

    public void setPosBatchNo(Object posBatchNo) {
        this.posBatchNo = posBatchNo;
    }

    public String getRoName() {
        return roName;
    }

    public void setRoName(String roName) {
        this.roName = roName;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getRoc() {
        return roc;
    }

    public void setRoc(String roc) {
        this.roc = roc;
    }

    public String getOdoMeter() {
        return odoMeter;
    }

    public void setOdoMeter(String odoMeter) {
        this.odoMeter = odoMeter;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTrnTime() {
        return trnTime;
    }

    public void setTrnTime(String trnTime) {
        this.trnTime = trnTime;
    }

    public String getRoCity() {
        return roCity;
    }

    public void setRoCity(String roCity) {
        this.roCity = roCity;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * Gson ignores accessor names, so getTId and getLPoints do not affect the JSON; a
     * JavaBeans-based tool would see them as properties TId and LPoints, since two leading
     * capitals keep their case.
     */
    public String getTId() {
        return tId;
    }

    public void setTId(String tId) {
        this.tId = tId;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public Object getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(Object vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getCaNo() {
        return caNo;
    }

    public void setCaNo(String caNo) {
        this.caNo = caNo;
    }

    public String getTrnReqType() {
        return trnReqType;
    }

    public void setTrnReqType(String trnReqType) {
        this.trnReqType = trnReqType;
    }

    public String getTrnAmt() {
        return trnAmt;
    }

    public void setTrnAmt(String trnAmt) {
        this.trnAmt = trnAmt;
    }

    public Object getSaleRefund() {
        return saleRefund;
    }

    public void setSaleRefund(Object saleRefund) {
        this.saleRefund = saleRefund;
    }

    public Object getRate() {
        return rate;
    }

    public void setRate(Object rate) {
        this.rate = rate;
    }

    public String getTrnDate() {
        return trnDate;
    }

    public void setTrnDate(String trnDate) {
        this.trnDate = trnDate;
    }

    public String getLPoints() {
        return lPoints;
    }

    public void setLPoints(String lPoints) {
        this.lPoints = lPoints;
    }

}
