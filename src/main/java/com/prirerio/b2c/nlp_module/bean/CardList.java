/*
 * Carries one card entry from a Gson-parsed reply: a caNo with its currStatus, both kept as text
 * under the JSON keys given in @SerializedName. CardListNew holds the same two values without
 * annotations or Serializable.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardList implements Serializable {

    private static final long serialVersionUID = -5770342853139441748L;
    @SerializedName("caNo")
    @Expose
    private String caNo;
    @SerializedName("currStatus")
    @Expose
    private String currStatus;

    public String getCaNo() {
        return caNo;
    }

    public void setCaNo(String caNo) {
        this.caNo = caNo;
    }

    public String getCurrStatus() {
        return currStatus;
    }

    public void setCurrStatus(String currStatus) {
        this.currStatus = currStatus;
    }
}
