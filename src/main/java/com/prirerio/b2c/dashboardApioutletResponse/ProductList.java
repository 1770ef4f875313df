/*
 * The same name and "rsp" string pair as the ProductList in ro_outlets_by_radius, kept in a
 * separate package.
 */
package com.prirerio.b2c.dashboardApioutletResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductList implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Kept as text and never parsed as a number.
     */
    @SerializedName("rsp")
    @Expose
    private String rsp;

    public String getName() {
        return name;
    }

    public String getRsp() {
        return rsp;
    }
}
