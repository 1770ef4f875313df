/*
 * Gson model of a response that holds a status string and a list of RoDetail outlets.
 * ro_outlets_by_radius defines RoDetail, and OutletByRadiusResponse and GetStateCityRoResponse
 * have the same shape.
 */
package com.prirerio.b2c.dashboard.makemytrip_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prirerio.b2c.dashboard.ro_outlets_by_radius.RoDetail;

import java.io.Serializable;
import java.util.List;

public class MakeMyTripResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Gson maps the "ro_details" key to this field; the getter returns null when the key is
     * absent.
     */
    @SerializedName("ro_details")
    @Expose
    private List<RoDetail> roDetails;

    public String getStatus() {
        return status;
    }

    public List<RoDetail> getRoDetails() {
        return roDetails;
    }
}
