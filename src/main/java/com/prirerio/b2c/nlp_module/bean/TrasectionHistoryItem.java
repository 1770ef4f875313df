/*
 * Carries the same twenty-two transaction values as TransactionHistoryResponse, under the same
 * field names and in the same order, but as a plain bean filled through one positional constructor
 * rather than by Gson annotations. It has no field defaults, so a null passed for trnTime or
 * trnDate stays null instead of becoming the fallback text the response class uses. Getters and
 * setters only store and return values.
 */
package com.prirerio.b2c.nlp_module.bean;

import java.io.Serializable;

/**
 * Declares Serializable without a serialVersionUID, so the JVM derives one from the class shape;
 * adding or renaming a member changes it and breaks reading instances serialized before the
 * change.
 */
public class TrasectionHistoryItem implements Serializable {


    /**
     * Field names match the JSON keys of TransactionHistoryResponse, so Gson's default naming
     * would emit the same keys without annotations; renaming a field here changes that output.
     */
    private String message;
    private String tranId;
    /**
     * Object-typed like its counterpart, so whatever runtime type the caller passes, whether
     * String, Double or a map, is kept as is.
     */
    private Object posBatchNo;
    private String roName;
    private String statusDesc;
    private  String payMode;
    private   String roc;
    private String odoMeter;
    private String mobile;
    private String trnTime ;
    private String roCity;
    private String custName;
    private String tId;
    private String volume;
    private Object vehicleNo;
    private String caNo;
    private String trnReqType;
    private String trnAmt;
    private Object saleRefund;
    private Object rate;
    private String trnDate;
    private String lPoints;

    /**
     * Arguments are positional and almost all Strings, so swapping two of them, for example roName
     * and roCity or trnTime and trnDate, still compiles and silently stores values in the wrong
     * fields. The argument order matches the field declarations.
     */
    public TrasectionHistoryItem(String message, String tranId, Object posBatchNo, String roName, String statusDesc, String payMode, String roc, String odoMeter, String mobile, String trnTime, String roCity, String custName, String tId, String volume, Object vehicleNo, String caNo, String trnReqType, String trnAmt, Object saleRefund, Object rate, String trnDate, String lPoints) {
        // Every argument is stored directly, with no null checks, trimming or copying, so the item
        // reflects exactly what the caller supplied.
        this.message = message;
        this.tranId = tranId;
        this.posBatchNo = posBatchNo;
        this.roName = roName;
        this.statusDesc = statusDesc;
        this.payMode = payMode;
        this.roc = roc;
        this.odoMeter = odoMeter;
        this.mobile = mobile;
        this.trnTime = trnTime;
        this.roCity = roCity;
        this.custName = custName;
        this.tId = tId;
        this.volume = volume;
        // vehicleNo, saleRefund and rate are also Object-typed, so a caller reading them back must
        // check the runtime type before casting.
        this.vehicleNo = vehicleNo;
        this.caNo = caNo;
        this.trnReqType = trnReqType;
        this.trnAmt = trnAmt;
        this.saleRefund = saleRefund;
        this.rate = rate;
        this.trnDate = trnDate;
        this.lPoints = lPoints;
    }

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
