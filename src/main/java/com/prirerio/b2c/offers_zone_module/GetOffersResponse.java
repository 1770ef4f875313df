/*
 * Gson-mapped reply to the offers request: status, message and the offers listed under
 * "offer_array" as OfferArrayBean entries. All three are only read from code, and the list is null
 * when the key is missing.
 */
package com.prirerio.b2c.offers_zone_module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetOffersResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("offer_array")
    @Expose
    private List<OfferArrayBean> offerArray;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<OfferArrayBean> getOfferArray() {
        return offerArray;
    }
}
