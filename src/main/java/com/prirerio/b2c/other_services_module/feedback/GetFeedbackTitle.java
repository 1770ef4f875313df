/*
 * Gson-mapped reply listing feedback titles under "title_type_array"; OtherServicesFeedback copies
 * and caches the list when it is non-null.
 */
package com.prirerio.b2c.other_services_module.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetFeedbackTitle implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("title_type_array")
    @Expose
    private List<TitleTypeArray> titleTypeArray;

    public List<TitleTypeArray> getTitleTypeArray() {
        return titleTypeArray;
    }
}
