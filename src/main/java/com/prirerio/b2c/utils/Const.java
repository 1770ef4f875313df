/*
 * Holds app-wide string constants and mutable static fields that serve as shared state for the
 * whole process, including flag values, the offers list and the labels for categories and fuel
 * types.
 */
package com.prirerio.b2c.utils;

import com.prirerio.b2c.offers_zone_module.OfferArrayBean;

import java.util.ArrayList;
import java.util.List;

public class Const {
	public static final String SUCCESS = "success";
	/**
	 * Flags in this class are stored as the strings "true" or "false" rather than booleans, so
	 * callers have to compare them as text.
	 */
	public static String loginWithMpin = "false";
	public static String openFragmentTrue = "true";

	/**
	 * One list is shared by every caller for the life of the process; it starts empty, not null.
	 */
	public static List<OfferArrayBean> offers = new ArrayList<>();
	public static String DEFAULT_RADIUS = "10";


	public static final String CATEGORY_OSTS = "OSTS";
	public static final String CATEGORY_COCO = "COCO";
	public static final String CATEGORY_LOYALTY = "Loyalty";
	public static final String CATEGORY_ALL = "All";

	public static String tlvString = "";

	public static String HASH_CODE = "P5KnjLoZxHwkSYBC.";
	public static String MOBILE_NUMBER_NLP = "";

	public static String IS_IN_APP_FIRST_TIME = "false";

	public static String dashboardOpen = "true";
	public static String amountToDispaly="0.00";;
	public static String loginWithPassword ="false";
	public static String forgotPin="false";

	public static final String FUEL_TYPE_PETROL="petrol";
	public static final String FUEL_TYPE_DIESEL="diesel";
	public static final String FUEL_TYPE_SPEED="speed";
	public static final String FUEL_TYPE_SPEED_97="speed 97";
	public static final String FUEL_TYPE_HI_SPEED="hi_speed";

	public static final String PROGRAM_TYPE_CN="CN";

}
