/*
 * One group read by Gson from JSON: an id, a type name, and the nested objects under
 * "title_array", which Gson turns into a list of TitleArray entries.
 */
package com.prirerio.b2c.other_services_module.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TitleTypeArray implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("title_type_id")
    @Expose
    private String titleTypeId;
    @SerializedName("title_type")
    @Expose
    private String titleType;
    @SerializedName("title_array")
    @Expose
    private List<TitleArray> titleArray;

    public String getTitleTypeId() {
        return titleTypeId;
    }

    public String getTitleType() {
        return titleType;
    }

    /**
     * Null when the answer has no "title_array" key, because Gson leaves missing fields unset.
     */
    public List<TitleArray> getTitleArray() {
        return titleArray;
    }
}
