/*
 * Holds one record decoded from JSON by Gson: nine string fields plus a list whose elements Gson
 * builds as AllComplaintType objects. The accessors only read and write fields, and any key absent
 * from the JSON leaves its field null, the list included.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DisputeListResponse implements Serializable {
    private static final long serialVersionUID = -2479838041643470901L;

    /**
     * The key "quertType" is matched literally, so the field fills only when the JSON carries that
     * exact spelling.
     */
    @SerializedName("quertType")
    @Expose
    private String quertType;
    @SerializedName("ticketNo")
    @Expose
    private String ticketNo;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("accNo/cardNo/terminalId")
    @Expose
    private String accNoCardNoTerminalId;
    @SerializedName("closedDate")
    @Expose
    private String closedDate;
    @SerializedName("custName")
    @Expose
    private String custName;
    @SerializedName("reqDate")
    @Expose
    private String reqDate;
    /**
     * Matching is case-sensitive, so this field fills only from "ComplaintSource"; a key sent as
     * "complaintSource" would be ignored.
     */
    @SerializedName("ComplaintSource")
    @Expose
    private String complaintSource;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    /**
     * The explicit null equals the default; Gson builds an ArrayList when the key is present, an
     * empty JSON array gives an empty list, and a missing key leaves null, so callers need a null
     * check before iterating.
     */
    @SerializedName("complaintType")
    @Expose
    private List<AllComplaintType> complaintType = null;

    public String getQuertType() {
        return quertType;
    }

    public void setQuertType(String quertType) {
        this.quertType = quertType;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAccNoCardNoTerminalId() {
        return accNoCardNoTerminalId;
    }

    public void setAccNoCardNoTerminalId(String accNoCardNoTerminalId) {
        this.accNoCardNoTerminalId = accNoCardNoTerminalId;
    }

    public String getClosedDate() {
        return closedDate;
    }

    public void setClosedDate(String closedDate) {
        this.closedDate = closedDate;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getReqDate() {
        return reqDate;
    }

    public void setReqDate(String reqDate) {
        this.reqDate = reqDate;
    }

    public String getComplaintSource() {
        return complaintSource;
    }

    public void setComplaintSource(String complaintSource) {
        this.complaintSource = complaintSource;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public List<AllComplaintType> getComplaintType() {
        return complaintType;
    }

    public void setComplaintType(List<AllComplaintType> complaintType) {
        this.complaintType = complaintType;
    }

}
