/*
 * Holds one flat record decoded from JSON by Gson, one field per key, with every value kept as
 * text except uTrno, which keeps whatever Java type Gson builds from the JSON value. Each getter
 * and setter only reads or writes its field, so nothing is parsed, checked or defaulted here, and
 * a key missing from the JSON leaves its field null. The @SerializedName strings, not the Java
 * field names, decide which keys are read and written, and implementing Serializable lets a
 * decoded object also pass through Java serialization.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DashboardResponse implements Serializable {
    /**
     * Pinning the id keeps already serialized instances readable after compatible edits such as
     * adding a field; without it the JVM derives an id from the class shape, and changing members
     * would make old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6666257201581730240L;

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("saleRefund")
    @Expose
    private String saleRefund;
    @SerializedName("tId")
    @Expose
    private String tId;
    @SerializedName("trnReqType")
    @Expose
    private String trnReqType;
    @SerializedName("lPoints")
    @Expose
    private String lPoints;
    /**
     * Like every field here except uTrno, this is a String: Gson's string adapter accepts a JSON
     * number and keeps its literal text, so 250.5 arrives as "250.5", and any arithmetic needs the
     * caller to parse it first.
     */
    @SerializedName("trnAmt")
    @Expose
    private String trnAmt;
    @SerializedName("trnDate")
    @Expose
    private String trnDate;
    @SerializedName("payMode")
    @Expose
    private String payMode;
    @SerializedName("odoMeter")
    @Expose
    private String odoMeter;
    @SerializedName("taxDeductAmt")
    @Expose
    private String taxDeductAmt;
    @SerializedName("promoPoints")
    @Expose
    private String promoPoints;
    @SerializedName("roName")
    @Expose
    private String roName;
    @SerializedName("caNo")
    @Expose
    private String caNo;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a string stays a String, a
     * number becomes a Double (42 arrives as 42.0), an object becomes a LinkedTreeMap, an array an
     * ArrayList, and JSON null leaves null, so callers must check the runtime type before casting.
     */
    @SerializedName("uTrno")
    @Expose
    private Object uTrno;
    @SerializedName("tranId")
    @Expose
    private String tranId;
    @SerializedName("custName")
    @Expose
    private String custName;
    @SerializedName("roCity")
    @Expose
    private String roCity;
    @SerializedName("statusDesc")
    @Expose
    private String statusDesc;
    /**
     * The key is matched literally with its triple e, so the field fills only when the JSON uses
     * that exact spelling.
     */
    @SerializedName("redeeemPoint")
    @Expose
    private String redeeemPoint;
    @SerializedName("pCardBalance")
    @Expose
    private String pCardBalance;
    @SerializedName("expLoyPoints")
    @Expose
    private String expLoyPoints;
    @SerializedName("activeCrds")
    @Expose
    private String activeCrds;
    @SerializedName("inactiveCrds")
    @Expose
    private String inactiveCrds;
    @SerializedName("crnNo")
    @Expose
    private String crnNo;
    @SerializedName("rewardAmount")
    @Expose
    private String rewardAmount;
    @SerializedName("accrualPoints")
    @Expose
    private String accrualPoints;
    @SerializedName("loyaltyCardBalance")
    @Expose
    private String loyaltyCardBalance;
    @SerializedName("hotlistCrds")
    @Expose
    private String hotlistCrds;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSaleRefund() {
        return saleRefund;
    }

    public void setSaleRefund(String saleRefund) {
        this.saleRefund = saleRefund;
    }

    /**
     * Gson binds through fields, not accessors, so names such as getTId, getLPoints, getUTrno and
     * getPCardBalance do not affect the JSON; a JavaBeans-based tool would however see properties
     * named TId, LPoints, UTrno and PCardBalance, since a name whose first two letters are
     * capitals keeps its case.
     */
    public String getTId() {
        return tId;
    }

    public void setTId(String tId) {
        this.tId = tId;
    }

    public String getTrnReqType() {
        return trnReqType;
    }

    public void setTrnReqType(String trnReqType) {
        this.trnReqType = trnReqType;
    }

    public String getLPoints() {
        return lPoints;
    }

    public void setLPoints(String lPoints) {
        this.lPoints = lPoints;
    }

    public String getTrnAmt() {
        return trnAmt;
    }

    public void setTrnAmt(String trnAmt) {
        this.trnAmt = trnAmt;
    }

    public String getTrnDate() {
        return trnDate;
    }

    public void setTrnDate(String trnDate) {
        this.trnDate = trnDate;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getOdoMeter() {
        return odoMeter;
    }

    public void setOdoMeter(String odoMeter) {
        this.odoMeter = odoMeter;
    }

    public String getTaxDeductAmt() {
        return taxDeductAmt;
    }

    public void setTaxDeductAmt(String taxDeductAmt) {
        this.taxDeductAmt = taxDeductAmt;
    }

    public String getPromoPoints() {
        return promoPoints;
    }

    public void setPromoPoints(String promoPoints) {
        this.promoPoints = promoPoints;
    }

    public String getRoName() {
        return roName;
    }

    public void setRoName(String roName) {
        this.roName = roName;
    }

    public String getCaNo() {
        return caNo;
    }

    public void setCaNo(String caNo) {
        this.caNo = caNo;
    }

    public Object getUTrno() {
        return uTrno;
    }

    public void setUTrno(Object uTrno) {
        this.uTrno = uTrno;
    }

    public String getTranId() {
        return tranId;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getRoCity() {
        return roCity;
    }

    public void setRoCity(String roCity) {
        this.roCity = roCity;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getRedeeemPoint() {
        return redeeemPoint;
    }

    public void setRedeeemPoint(String redeeemPoint) {
        this.redeeemPoint = redeeemPoint;
    }

    public String getPCardBalance() {
        return pCardBalance;
    }

    public void setPCardBalance(String pCardBalance) {
        this.pCardBalance = pCardBalance;
    }

    public String getExpLoyPoints() {
        return expLoyPoints;
    }

    public void setExpLoyPoints(String expLoyPoints) {
        this.expLoyPoints = expLoyPoints;
    }

    public String getActiveCrds() {
        return activeCrds;
    }

    public void setActiveCrds(String activeCrds) {
        this.activeCrds = activeCrds;
    }

    public String getInactiveCrds() {
        return inactiveCrds;
    }

    public void setInactiveCrds(String inactiveCrds) {
        this.inactiveCrds = inactiveCrds;
    }

    public String getCrnNo() {
        return crnNo;
    }

    public void setCrnNo(String crnNo) {
        this.crnNo = crnNo;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getAccrualPoints() {
        return accrualPoints;
    }

    public void setAccrualPoints(String accrualPoints) {
        this.accrualPoints = accrualPoints;
    }

    public String getLoyaltyCardBalance() {
        return loyaltyCardBalance;
    }

    public void setLoyaltyCardBalance(String loyaltyCardBalance) {
        this.loyaltyCardBalance = loyaltyCardBalance;
    }

    public String getHotlistCrds() {
        return hotlistCrds;
    }

    public void setHotlistCrds(String hotlistCrds) {
        this.hotlistCrds = hotlistCrds;
    }

}
