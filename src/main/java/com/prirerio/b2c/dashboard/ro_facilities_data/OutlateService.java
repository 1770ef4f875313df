/*
 * One outlet facility as Gson reads it (service name, display name, image URL), plus a selected
 * flag that code changes only through setSelected.
 */
package com.prirerio.b2c.dashboard.ro_facilities_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OutlateService implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("service_name")
    @Expose
    private String serviceName;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("service_image_url")
    @Expose
    private String serviceImageUrl;
    private boolean selected;

    public String getServiceName() {
        return serviceName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getServiceImageUrl() {
        return serviceImageUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
