/*
 * Gson model of the help-tips response. HelpAndTipsFragment compares the status with "1", shows
 * the message otherwise, and hands the HelpTipsArrayBean list to the adapter.
 */
package com.prirerio.b2c.help_and_tips_module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HelpAndTipsResponseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when "help_tips_array" is absent.
     */
    @SerializedName("help_tips_array")
    @Expose
    private List<HelpTipsArrayBean> helpTipsArray;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<HelpTipsArrayBean> getHelpTipsArray() {
        return helpTipsArray;
    }
}
