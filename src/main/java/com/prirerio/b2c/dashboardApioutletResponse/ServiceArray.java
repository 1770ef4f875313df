/*
 * One service in an outlet response: its name and its "service_image" value, both plain strings as
 * Gson reads them.
 */
package com.prirerio.b2c.dashboardApioutletResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceArray implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("service_name")
    @Expose
    private String serviceName;
    /**
     * The key differs from OutlateService's "service_image_url", so the two models do not read the
     * same JSON.
     */
    @SerializedName("service_image")
    @Expose
    private String serviceImage;

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceImage() {
        return serviceImage;
    }
}
