/*
 * Mutable data holder for one transaction history record, with a plain getter and setter for each
 * field and no validation, defaults or conversion. Most values, including amounts, dates and
 * times, are kept as strings exactly as assigned, and a few are typed as Object.
 */
package com.prirerio.b2c.utils;

public class TrasectionHistoryItem {

private String message;
private String tranId;
/**
 * Declared as Object, like vehicleNo, saleRefund and rate, so callers must check or cast the
 * runtime type before use.
 */
private Object posBatchNo;
private String roName;
private String statusDesc;
private String payMode;
private String roc;
private String odoMeter;
private String mobile;
private String trnTime;
private String roCity;
private String custName;
private String tId;
private String volume;
private Object vehicleNo;
private String caNo;
private String trnReqType;
/**
 * The amount is kept as text; callers must parse it before doing arithmetic.
 */
private String trnAmt;
private Object saleRefund;
private Object rate;
/**
 * Date and time are held as separate strings; nothing here combines, parses or checks them.
 */
private String trnDate;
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
 * Accessor names keep the field's lowercase first letter after get or set, giving gettId and
 * settId, and likewise getlPoints and setlPoints.
 */
public String gettId() {
return tId;
}

public void settId(String tId) {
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

public String getlPoints() {
return lPoints;
}

public void setlPoints(String lPoints) {
this.lPoints = lPoints;
}

}
