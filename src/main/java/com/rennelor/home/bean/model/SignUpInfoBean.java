/*
 * Every field has a setter, so a sign-up entry can be filled in field by field on the client, not
 * only by deserialization.
 */
package com.rennelor.home.bean.model;

/**
 * 报名人员
 */
public class SignUpInfoBean {
    private String applyMember;
    private String mobile;
    /**
     * card is kept as plain text with no format check.
     */
    private String card;

    public String getApplyMember() {
        return applyMember;
    }

    public void setApplyMember(String applyMember) {
        this.applyMember = applyMember;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }
}
