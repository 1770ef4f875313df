/*
 * Reads only the "message" key from a reply; the getter returns null when it is absent.
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateNLPUserDetailsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
