/*
 * Wraps a single caNo String, created empty for setter use or directly through the one-argument
 * constructor.
 */
package com.prirerio.b2c.nlp_module.bean;

public class CardListForReissue {
    private String caNo;

    public CardListForReissue() {

    }

    public CardListForReissue(String caNo) {
        this.caNo = caNo;
    }

    public String getCaNo() {
        return caNo;
    }

    public void setCaNo(String caNo) {
        this.caNo = caNo;
    }
}
