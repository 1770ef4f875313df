package com.prirerio.b2c.other_services_module.tyre_pressure;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson bean for one vehicle model's tyre data; Serializable so it can travel in an Intent or
 * Bundle.
 */
public class ModelArray_Bean implements Serializable

{
	/**
	 * Fixed so stored or passed instances still deserialize after compatible edits; changing it
	 * breaks reading earlier serialized forms.
	 */
	private static final long serialVersionUID = -112324816270299807L;

	/**
	 * The key strings must match the server JSON exactly, including case and spelling; the Java
	 * field names can change freely.
	 */
	@SerializedName("model_id")
	@Expose
	private String modelId;

	@SerializedName("model_name")
	@Expose
	private String modelName;



	/**
	 * Pressures are kept as raw text; no unit or number is parsed here.
	 */
	@SerializedName("PS_rear_ladden")
	@Expose
	private String pSRearLadden;

	@SerializedName("PS_front_unladden")
	@Expose
	private String pSFrontUnladden;

	@SerializedName("tire_size")
	@Expose
	private String tireSize;

	@SerializedName("model_type")
	@Expose
	private String modelType;

	@SerializedName("PS_front_ladden")
	@Expose
	private String pSFrontLadden;

	@SerializedName("PS_rear_unladden")
	@Expose
	private String pSRearUnladden;


	/**
	 * 
	 * @return
	 * The pSRearLadden
	 */
	public String getPSRearLadden() {
		// Gson leaves a field null when its key is missing, so every getter may return null.
		return pSRearLadden;
	}

	/**
	 * 
	 * @param pSRearLadden
	 * The PS_rear_ladden
	 */
	public void setPSRearLadden(String pSRearLadden) {
		this.pSRearLadden = pSRearLadden;
	}

	/**
	 * 
	 * @return
	 * The modelId
	 */
	public String getModelId() {
		return modelId;
	}

	/**
	 * 
	 * @param modelId
	 * The model_id
	 */
	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	/**
	 * 
	 * @return
	 * The pSRearUnladden
	 */
	public String getPSRearUnladden() {
		return pSRearUnladden;
	}

	/**
	 * 
	 * @param pSRearUnladden
	 * The PS_rear_unladden
	 */
	public void setPSRearUnladden(String pSRearUnladden) {
		this.pSRearUnladden = pSRearUnladden;
	}

	/**
	 * 
	 * @return
	 * The pSFrontUnladden
	 */
	public String getPSFrontUnladden() {
		return pSFrontUnladden;
	}

	/**
	 * 
	 * @param pSFrontUnladden
	 * The PS_front_unladden
	 */
	public void setPSFrontUnladden(String pSFrontUnladden) {
		this.pSFrontUnladden = pSFrontUnladden;
	}

	/**
	 * 
	 * @return
	 * The tireSize
	 */
	public String getTireSize() {
		return tireSize;
	}

	/**
	 * 
	 * @param tireSize
	 * The tire_size
	 */
	public void setTireSize(String tireSize) {
		this.tireSize = tireSize;
	}

	/**
	 * 
	 * @return
	 * The modelType
	 */
	public String getModelType() {
		return modelType;
	}

	/**
	 * 
	 * @param modelType
	 * The model_type
	 */
	public void setModelType(String modelType) {
		this.modelType = modelType;
	}

	/**
	 * 
	 * @return
	 * The pSFrontLadden
	 */
	public String getPSFrontLadden() {
		return pSFrontLadden;
	}

	/**
	 * 
	 * @param pSFrontLadden
	 * The PS_front_ladden
	 */
	public void setPSFrontLadden(String pSFrontLadden) {
		this.pSFrontLadden = pSFrontLadden;
	}

	/**
	 * 
	 * @return
	 * The modelName
	 */
	public String getModelName() {
		return modelName;
	}
	/**
	 * 
	 * @param modelName
	 * The model_name
	 */
	public void setModelName(String modelName) {
		this.modelName = modelName;
	}
}
