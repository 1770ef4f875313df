/*
 * Keeps the app's small persistent settings in one private Android SharedPreferences file, reached
 * through a lazily created singleton. getInstance must run first: it opens the file and creates
 * the one Editor that every setter writes through, while getters read the SharedPreferences
 * directly. Plain string and boolean values are stored under the key constants declared below.
 * Lists of app beans are turned into JSON text with Gson on write and parsed back into a fresh
 * ArrayList on read. A missing key reads back as an empty string or an empty list rather than
 * null.
 */
package com.prirerio.b2c.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.prirerio.b2c.dashboard.ro_facilities_data.OutlateService;
import com.prirerio.b2c.dashboard.ro_outlets_by_radius.RoDetail;
import com.prirerio.b2c.dashboard.statecity_bean.StateArray;
import com.prirerio.b2c.nlp_module.vehicle_module.VehicleTypeArrayBean;
import com.prirerio.b2c.notifications.NotificationBean;
import com.prirerio.b2c.other_services_module.feedback.TitleTypeArray;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharedPreference {
    /**
     * Holds the single instance handed out by getInstance; it stays null until the first call.
     */
    public static SharedPreference myObj;
// Storage
    public static SharedPreferences myPrefs;
    /**
     * One Editor shared by every write method; because it is created once, edits from all callers
     * go into the same pending batch until commit or apply flushes it.
     */
    public static SharedPreferences.Editor prefsEditor;
    /**
     * Key names passed as the Tag argument. The string value, not the field name, is what is
     * stored, so changing a value strands data saved under the old key, while renaming a field is
     * harmless; for example ROLIST_RADIUS writes under "RO_LIST_RADIUS".
     */
    public static String MY_ADD_ON_CARDS_NUMBER_LIST="MY_ADD_ON_CARDS_NUMBER_LIST";
    public static String USER_NAME="USER_NAME";
    public static String MPIN="MPIN";
    public static String PASSWORD="PASSWORD";
    public static String PRIMARY_CARD_NUMBER="PRIMARY_CARD_NUMBER";
    public static String PRIMARY_CARD_STATUS="PRIMARY_CARD_STATUS";
    public static String ALL_CARD_NUMBERS="ALL_CARD_NUMBERS";
    public static String PUSH_STATUS = "PUSH_STATUS";
    public static String CU_NUMBER_NLP = "CU_NUMBER_NLP";
    public static String PASSWORD_NLP = "PASSWORD_NLP";
    public static String SAVE_LOGIN_NLP = " SAVE_LOGIN_NLP";
    public static String PETRO_CARD_BALANCE = "PETRO_CARD_BALANCE";
    public static String OTP = "OTP";
    public static String NAME = "NAME";
    public static String EMAIL = "EMAIL";
    public static String ADDRESS = "ADDRESS";
    public static String PINCODE = "PINCODE";
    public static String DOB = "DOB";
    public static String PROFILE_PIC = "PROFILE_PIC";
    public static String ISLOGIN = "ISLOGIN";
    public static String LOGINBYUSING = "LOGINBYUSING";
    public static String DEVICE_TYPE = "DEVICE_TYPE";
    public static String PROFESSION = "PROFESSION";
    public static String IS_FACEBOOK_LOGIN = "IS_FACEBOOK_LOGIN";
    public static String IS_GMAIL_LOGIN = "IS_GMAIL_LOGIN";
    public static String IS_FEEDBACK_SUBMITTED = "IS_FEEDBACK_SUBMITTED";
    public static String FACEBOOK_PROFILE_PIC = "FACEBOOK_PROFILE_PIC";
    public static String GMAIL_PROFILE_PIC = "GMAIL_PROFILE_PIC";
    public static String BANK_CODE = "BANK_CODE";
    public static String IMPDATE = "IMPDATE";
    public static String timeAfterTwentyFourHour = "timeAfterTwentyFourHour";
    public static String login_id = "login_id";
    public static String FIREBASE_DEVICE_TOKEN="FIREBASE_DEVICE_TOKEN";
    public static String GENERAL_BALANCE = "GENERAL_BALANCE";

    public static String NOTIFICATION_LIST = "NOTIFICATION_LIST";
    public static String MAKEMYTRIP_RO_LIST = "MAKEMYTRIP_RO_LIST";
    public static String ROLIST_RADIUS = "RO_LIST_RADIUS";
    public static String RO_CATEGORY_TYPE_SELECTED = "RO_CATEGORY_TYPE";
    public static String FACILITIES_LIST = "FACILITIES_LIST";
    public static String VEHICLE_LIST = "VEHICLE_LIST";
    public static String REDEEMABLE_PETROMILES = "REDEEMABLE_PETROMILES";
    public static String AVAILABLE_PETROMILES = "AVAILABLE_PETROMILES";
    public static String RADIUS = "RADIUS";
    public static String STATE_LIST = "STATE_LIST";
    public static String STATE_CITY_HASH_LIST = "stateCityHashList";
    public static String IS_FISRT_TIME_OPEN_APP = "false";
    public static String IS_STATE_CITY_FILLED = "isStateCityFilled";
    public static String STATE_CITY_RO_LIST = "STATE_CITY_RO_LIST";
    public static String RATING_TITLE_LIST = "RATING_TITLE_LIST";
    public static String STATE_ID = "STATE_ID";
    public static String STATE_NAME = "STATE_NAME";
    public static String CITY_ID = "CITY_ID";
    public static String CITY_NAME = "CITY_NAME";
    public static String ORDER_ID = "ORDER_ID";
    public static String PETROCARD_HOLDER = "PETROCARD_HOLDER";
    public static String SMARTFLEET_HOLDER = "SMARTFLEET_HOLDER";
    public static String FEEDBACK_TITLE_LIST = "FEEDBACK_TITLE_LIST";
    public static String FUEL_TYPE = "FUEL_TYPE";
    public static String PROFESSION_LIST = "PROFESSION_LIST";
    public static String SELECTED_FUEL_TYPE = "SELECTED_FUEL_TYPE";
    public static String UPDATE_PROFILE = "update_profile";
    public static String MOBILE = "MOBILE";
    public static String NLP_USER_ISLOGIN = "NLP_USER_ISLOGIN";
    public static String NLP_CA_NUMBER = "CA_NUMBER";
    public static String NLP_USER_MOBILENO = "NLP_USER_MOBILENO";
    public static String RESTRICT_DATA_USAGE = "RESTRICT_DATA_USAGE";

    private SharedPreference() {
    }

    /**
     * Only the first call uses ctx to open the file; later calls return the existing object and
     * ignore their argument, so every caller shares the same file and editor.
     */
    static public SharedPreference getInstance(Context ctx) {
        if (myObj == null) {
            myObj = new SharedPreference();
            myPrefs = ctx.getSharedPreferences("com.gcmdialer.adv", Context.MODE_PRIVATE);
            prefsEditor = myPrefs.edit();
        }

        return myObj;
    }

    /**
     * Removes every key in the file, list entries included, and writes synchronously through
     * commit.
     */
    public void clearShared() {
        prefsEditor.clear();
        prefsEditor.commit();
    }

    /**
     * commit writes before returning, so the value is on disk once this method ends.
     */
    public void setBooleanValue(String Tag, boolean value) {
        prefsEditor.putBoolean(Tag, value);
        prefsEditor.commit();
    }


    public boolean getBooleanValue(String Tag) {
        return myPrefs.getBoolean(Tag, Boolean.parseBoolean(""));
    }

    /**
     * Behaves exactly like setValue and setMpin: all three put a string under Tag in one key
     * space, so getValue, getProfie or getMpin reads it back; for example setMpin(MPIN, v)
     * followed by getValue(MPIN) returns v.
     */
    public void updateProfile(String Tag, String value) {
        prefsEditor.putString(Tag, value);
        prefsEditor.commit();
    }

    public void setValue(String Tag, String value) {
        prefsEditor.putString(Tag, value);
        prefsEditor.commit();
    }

    /**
     * Returns an empty string for a key never written, so callers test for emptiness rather than
     * null.
     */
    public String getValue(String Tag) {
        return myPrefs.getString(Tag, "");
    }

    public String getProfie(String Tag) {
        return myPrefs.getString(Tag, "");
    }

    public String getMpin(String Tag) {
        return myPrefs.getString(Tag, "");
    }

    public void setMpin(String Tag, String value) {
        prefsEditor.putString(Tag, value);
        prefsEditor.commit();
    }

    /**
     * Serialises the whole list to one JSON string under Tag, replacing any earlier list. apply
     * queues the disk write and returns at once, but the in-memory value is updated immediately,
     * so a get right after already sees it.
     */
    public void setVehicleList(String Tag, List<VehicleTypeArrayBean> lst) {
        Gson gson = new Gson();
        String json = gson.toJson(lst);
        prefsEditor.putString(Tag, json);
        prefsEditor.apply();
    }

    public ArrayList<VehicleTypeArrayBean> getVehicleList(String Tag) {
        // "defValue" is a sentinel default: when the key is absent the method returns a new empty
        // list instead of handing the sentinel to Gson.
        String json = myPrefs.getString(Tag, "defValue");
        if (json.equals("defValue")) {
            return new ArrayList<VehicleTypeArrayBean>();
        } else {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, which
            // Gson needs to build VehicleTypeArrayBean objects instead of generic maps.
            Type type = new TypeToken<ArrayList<VehicleTypeArrayBean>>() {
            }.getType();
            Gson gson = new Gson();
            // Each call parses a new list, so changing it does not alter stored data until it is
            // passed back to setVehicleList.
            ArrayList<VehicleTypeArrayBean> lst = gson.fromJson(json, type);
            return lst;
        }
    }


    /**
     * Same JSON-list pattern as setVehicleList, for TitleTypeArray items; the write is queued with
     * apply.
     */
    public void setFeedbackTitleList(String Tag, List<TitleTypeArray> lst) {
        Gson gson = new Gson();
        String json = gson.toJson(lst);
        prefsEditor.putString(Tag, json);
        prefsEditor.apply();
    }

    /**
     * Empty list when Tag was never written; otherwise a freshly parsed copy of what
     * setFeedbackTitleList stored.
     */
    public ArrayList<TitleTypeArray> getFeedbackTitleList(String Tag) {
        String json = myPrefs.getString(Tag, "defValue");
        if (json.equals("defValue")) {
            return new ArrayList<TitleTypeArray>();
        } else {
            Type type = new TypeToken<ArrayList<TitleTypeArray>>() {
            }.getType();
            Gson gson = new Gson();
            ArrayList<TitleTypeArray> lst = gson.fromJson(json, type);
            return lst;
        }
    }

    /**
     * Stores the state list as one JSON array under Tag, overwriting the previous one.
     */
    public void setStateList(String Tag, List<StateArray> lst) {
        Gson gson = new Gson();
        String json = gson.toJson(lst);
        prefsEditor.putString(Tag, json);
        prefsEditor.apply();
    }

    /**
     * Reads back what setStateList wrote, or an empty list if nothing is stored under Tag.
     */
    public ArrayList<StateArray> getStateList(String Tag) {
        String json = myPrefs.getString(Tag, "defValue");
        if (json.equals("defValue")) {
            return new ArrayList<StateArray>();
        } else {
            Type type = new TypeToken<ArrayList<StateArray>>() {
            }.getType();
            Gson gson = new Gson();
            ArrayList<StateArray> lst = gson.fromJson(json, type);
            return lst;
        }
    }

    /**
     * Stores RoDetail items as JSON under Tag; only what was passed here is saved, with no merging
     * into an existing list.
     */
    public void setRoListByRadius(String Tag, List<RoDetail> lst) {
        Gson gson = new Gson();
        String json = gson.toJson(lst);
        prefsEditor.putString(Tag, json);
        prefsEditor.apply();
    }

    /**
     * Parses the RoDetail JSON into a new list, or returns an empty one when the key is missing.
     */
    public ArrayList<RoDetail> getRoListByRadius(String Tag) {
        String json = myPrefs.getString(Tag, "defValue");
        if (json.equals("defValue")) {
            return new ArrayList<RoDetail>();
        } else {
            Type type = new TypeToken<ArrayList<RoDetail>>() {
            }.getType();
            Gson gson = new Gson();
            ArrayList<RoDetail> lst = gson.fromJson(json, type);
            return lst;
        }
    }


    /**
     * Stores OutlateService items as one JSON string under Tag with an asynchronous apply.
     */
    public void setFacilitiesList(String Tag, List<OutlateService> lst) {
        Gson gson = new Gson();
        String json = gson.toJson(lst);
        prefsEditor.putString(Tag, json);
        prefsEditor.apply();
    }

    /**
     * Same sentinel check and TypeToken parsing as the other list getters, for OutlateService.
     */
    public ArrayList<OutlateService> getFacilitiesList(String Tag) {
        String json = myPrefs.getString(Tag, "defValue");
        if (json.equals("defValue")) {
            return new ArrayList<OutlateService>();
        } else {
            Type type = new TypeToken<ArrayList<OutlateService>>() {
            }.getType();
            Gson gson = new Gson();
            ArrayList<OutlateService> lst = gson.fromJson(json, type);
            return lst;
        }
    }

    /**
     * Replaces the stored notification list as a whole; adding one item means reading the list,
     * appending, and writing it all back.
     */
    public void setnotificationlist(String Tag, List<NotificationBean> lst) {
        Gson gson = new Gson();
        String json = gson.toJson(lst);
        prefsEditor.putString(Tag, json);
        prefsEditor.apply();

    }

    /**
     * Returns an empty list until setnotificationlist has stored something under Tag.
     */
    public ArrayList<NotificationBean> getnotificationlist(String Tag) {
        String json = myPrefs.getString(Tag, "defValue");
        if (json.equals("defValue")) {
            return new ArrayList<NotificationBean>();
        } else {
            Type type = new TypeToken<ArrayList<NotificationBean>>() {
            }.getType();
            Gson gson = new Gson();
            ArrayList<NotificationBean> lst1 = gson.fromJson(json, type);
            return lst1;
        }

    }

    /**
     * Stores plain strings as a JSON array, for example ["A","B"], under Tag.
     */
    public void setCardsNumberList(String Tag, List<String> lst) {
        Gson gson = new Gson();
        String json = gson.toJson(lst);
        prefsEditor.putString(Tag, json);
        prefsEditor.apply();

    }

    /**
     * Returns the stored strings in their saved order, or an empty list when the key is absent.
     */
    public ArrayList<String> getCardsNumberList(String Tag) {
        String json = myPrefs.getString(Tag, "defValue");
        if (json.equals("defValue")) {
            return new ArrayList<String>();
        } else {
            // The TypeToken states the element type so Gson returns the result as
            // ArrayList<String>.
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            Gson gson = new Gson();
            ArrayList<String> lst1 = gson.fromJson(json, type);
            return lst1;
        }

    }

}
