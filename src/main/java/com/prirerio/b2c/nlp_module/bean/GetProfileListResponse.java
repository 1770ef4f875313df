/*
 * Holds three strings Gson reads from the keys addOnCardNo, addOnProfileStatus and parentFlag; the
 * accessors only read and write fields, and a missing key leaves null.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetProfileListResponse implements Serializable {
    private static final long serialVersionUID = -3550561877277898041L;

    @SerializedName("addOnCardNo")
    @Expose
    private String addOnCardNo;
    @SerializedName("addOnProfileStatus")
    @Expose
    private String addOnProfileStatus;
    /**
     * Being a String, a JSON boolean such as true arrives as the text "true", so callers compare
     * text rather than test a boolean.
     */
    @SerializedName("parentFlag")
    @Expose
    private String parentFlag;

    public String getAddOnProfileStatus() {
        return addOnProfileStatus;
    }

    public void setAddOnProfileStatus(String addOnProfileStatus) {
        this.addOnProfileStatus = addOnProfileStatus;
    }

    public String getParentFlag() {
        return parentFlag;
    }

    public void setParentFlag(String parentFlag) {
        this.parentFlag = parentFlag;
    }

    public String getAddOnCardNo() {
        return addOnCardNo;
    }

    public void setAddOnCardNo(String addOnCardNo) {
        this.addOnCardNo = addOnCardNo;
    }

}
