/*
 * Wraps one complaint type name as a plain String, with an empty constructor for setter use and a
 * one-argument constructor.
 */
package com.prirerio.b2c.nlp_module.bean;

public class ComplaintType {
    private String complaintType;

    public ComplaintType() {}

    public ComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }

    public String getComplaintType() {
        return complaintType;
    }

    public void setComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }
}
