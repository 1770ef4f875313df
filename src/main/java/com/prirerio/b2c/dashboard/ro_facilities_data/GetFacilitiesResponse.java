/*
 * Gson model of a facilities response: a status string and the OutlateService entries under the
 * JSON key "outlate_services".
 */
package com.prirerio.b2c.dashboard.ro_facilities_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetFacilitiesResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the key is missing; the getter returns the parsed list itself, so callers share it
     * and can change it.
     */
    @SerializedName("outlate_services")
    @Expose
    private List<OutlateService> outlateServices;

    public String getStatus() {
        return status;
    }

    public List<OutlateService> getOutlateServices() {
        return outlateServices;
    }
}
