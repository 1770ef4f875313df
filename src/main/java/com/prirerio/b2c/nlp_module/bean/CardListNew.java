/*
 * Holds the same caNo and currStatus pair as CardList, but without Gson annotations or
 * Serializable, so its JSON keys come from the field names and it cannot go through Java
 * serialization.
 */
package com.prirerio.b2c.nlp_module.bean;

public class CardListNew {
    private String caNo;
    private String currStatus;

    public CardListNew() {

    }

    public CardListNew(String caNo, String currStatus) {
        this.caNo = caNo;
        this.currStatus = currStatus;
    }

    public String getCaNo() {
        return caNo;
    }

    public void setCaNo(String caNo) {
        this.caNo = caNo;
    }

    public String getCurrStatus() {
        return currStatus;
    }

    public void setCurrStatus(String currStatus) {
        this.currStatus = currStatus;
    }
}
