/*
 * Read-only result of a password change, filled by Gson from the "status" and "message" keys. If a
 * key is missing from the JSON, its getter returns null.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChangePasswordNLP implements Serializable {

    /**
     * Because the id is fixed rather than computed from the class, editing the class does not by
     * itself break Java deserialization of stored instances.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
