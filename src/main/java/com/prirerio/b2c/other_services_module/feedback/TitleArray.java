/*
 * One entry of a title list, read by Gson from a JSON object whose "title_type" key fills the only
 * field. The field stays null when the key is absent.
 */
package com.prirerio.b2c.other_services_module.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TitleArray implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("title_type")
    @Expose
    private String titleType;

    public String getTitleType() {
        return titleType;
    }
}
