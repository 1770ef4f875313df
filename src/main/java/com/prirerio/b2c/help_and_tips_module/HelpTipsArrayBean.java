/*
 * Gson-mapped holder for one help tip, with each field bound to a snake_case JSON key through
 * @SerializedName. @Expose matters only when Gson is built to exclude fields without it. Keys
 * missing from the JSON leave their fields null. Serializable lets instances travel in a Bundle or
 * Intent.
 */
package com.prirerio.b2c.help_and_tips_module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HelpTipsArrayBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after the fields change.
	 */
	private static final long serialVersionUID = 5189002312495757666L;
	
	
	@SerializedName("help_desc")
	@Expose
	private String helpDesc;
	

	/**
	 * Callers treat a null or empty value here as "no video".
	 */
	@SerializedName("help_video")
	@Expose
	private String helpVideo;
	
	
	@SerializedName("help_title")
	@Expose
	private String helpTitle;
	

	@SerializedName("help_name")
	@Expose
	private String helpName;
	
	
	@SerializedName("help_image")
	@Expose
	private String helpImage;


	public String getHelpDesc() {
		return helpDesc;
	}


	public void setHelpDesc(String helpDesc) {
		this.helpDesc = helpDesc;
	}


	public String getHelpVideo() {
		return helpVideo;
	}


	public void setHelpVideo(String helpVideo) {
		this.helpVideo = helpVideo;
	}


	public String getHelpTitle() {
		return helpTitle;
	}


	public void setHelpTitle(String helpTitle) {
		this.helpTitle = helpTitle;
	}


	public String getHelpName() {
		return helpName;
	}


	public void setHelpName(String helpName) {
		this.helpName = helpName;
	}


	public String getHelpImage() {
		return helpImage;
	}


	public void setHelpImage(String helpImage) {
		this.helpImage = helpImage;
	}

}
