/*
 * Carries a login id, a list of ComplaintType entries and a description, all fixed at
 * construction. Gson writes the list as a JSON array, serializing each element by its own class.
 * The constructor keeps the caller's list reference, so changes the caller makes to the list
 * before serialization appear in the output.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RaisedQueryRequest {

    @SerializedName("loginId")
    @Expose
    private String loginId;
    @SerializedName("complaintType")
    @Expose
    private List<ComplaintType> complaintType;
    @SerializedName("complaintDesc")
    @Expose
    private String complaintDesc;

    public RaisedQueryRequest(String loginId, List<ComplaintType> complaintType, String complaintDesc) {
        this.loginId = loginId;
        this.complaintType = complaintType;
        this.complaintDesc = complaintDesc;
    }
}
