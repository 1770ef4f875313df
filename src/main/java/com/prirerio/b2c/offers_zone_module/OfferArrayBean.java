/*
 * Gson-mapped offer record whose six string fields come from the offer_* JSON keys; OffersAdapter
 * reads it to draw a row and copies its title, image, description and video into the intent that
 * opens OfferDetail.
 */
package com.prirerio.b2c.offers_zone_module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfferArrayBean implements Serializable {

    private final static long serialVersionUID = 6776434397063687558L;
    @SerializedName("offer_title")
    @Expose
    private String offerTitle;
    @SerializedName("offer_end")
    @Expose
    private String offerEnd;
    @SerializedName("offer_desc")
    @Expose
    private String offerDesc;
    /**
     * Handed to Picasso as it is; null or empty shows the placeholder drawable instead.
     */
    @SerializedName("offer_image")
    @Expose
    private String offerImage;
    /**
     * Start and end are kept as raw strings; this class never parses or checks them as dates.
     */
    @SerializedName("offer_start")
    @Expose
    private String offerStart;
    /**
     * Parsed into a Uri for an ACTION_VIEW intent; null or empty hides the watch video button.
     */
    @SerializedName("offer_video")
    @Expose
    private String offerVideo;

    public String getOfferTitle() {
        return offerTitle;
    }

    public void setOfferTitle(String offerTitle) {
        this.offerTitle = offerTitle;
    }

    public String getOfferEnd() {
        return offerEnd;
    }

    public void setOfferEnd(String offerEnd) {
        this.offerEnd = offerEnd;
    }

    public String getOfferDesc() {
        return offerDesc;
    }

    public void setOfferDesc(String offerDesc) {
        this.offerDesc = offerDesc;
    }

    public String getOfferImage() {
        return offerImage;
    }

    public void setOfferImage(String offerImage) {
        this.offerImage = offerImage;
    }

    public String getOfferStart() {
        return offerStart;
    }

    public void setOfferStart(String offerStart) {
        this.offerStart = offerStart;
    }

    public String getOfferVideo() {
        return offerVideo;
    }

    public void setOfferVideo(String offerVideo) {
        this.offerVideo = offerVideo;
    }

}
