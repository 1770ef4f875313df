/*
 * Carries a list of CardList entries and a login id. The list reference is stored as given, and
 * Gson writes it as a JSON array: a null list drops the key by default, and an empty list gives
 * [].
 */
package com.prirerio.b2c.nlp_module.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateCardStatusRequest {

    @SerializedName("cardList")
    @Expose
    private List<CardList> cardList;
    @SerializedName("loginId")
    @Expose
    private String loginId;

    public UpdateCardStatusRequest(List<CardList> cardList, String loginId) {
        this.cardList = cardList;
        this.loginId = loginId;
    }
}
