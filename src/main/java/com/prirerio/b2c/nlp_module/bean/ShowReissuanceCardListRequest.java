/*
 * Carries a loginId and a list of CardListNew entries for a reissuance card-list call. The list
 * starts null and is stored and returned by reference, so edits to the caller's list after
 * construction or setCardList show up here.
 */
package com.prirerio.b2c.nlp_module.bean;

import java.util.List;

public class ShowReissuanceCardListRequest {

    private List<CardListNew> cardList=null;
    private String loginId;

    public ShowReissuanceCardListRequest() {
    }

    public ShowReissuanceCardListRequest(List<CardListNew> cardList, String loginId) {
        this.cardList = cardList;
        this.loginId = loginId;
    }

    public List<CardListNew> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardListNew> cardList) {
        this.cardList = cardList;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }


}
