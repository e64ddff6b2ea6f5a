/*
 * Holds one user entry whose String getters turn null, or a value that trims to "null", into an
 * empty string. memberType is the only field returned as stored and can be null.
 */
package com.rennelor.home.bean.model;

public class DeleteUserBean {

    private String headImg;
    private String idCard;
    private String customerId;
    private String name;
    private String updateTime;
    private Integer memberType;
    private String phoneNo;

    public String getHeadImg() {

        // Only the test trims: " null" reads as "", but " a.png" is returned with its leading
        // space.
        return (headImg == null || "null".equals(headImg.trim())) ? "" : headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getIdCard() {
        return (idCard == null || "null".equals(idCard.trim())) ? "" : idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCustomerId() {
        return (customerId == null || "null".equals(customerId.trim())) ? "" : customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getName() {
        return (name == null || "null".equals(name.trim())) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpdateTime() {
        return (updateTime == null || "null".equals(updateTime.trim())) ? "" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns null when unset; unboxing the result, such as comparing it with an int, throws
     * NullPointerException.
     */
    public Integer getMemberType() {
        return memberType;
    }

    public void setMemberType(Integer memberType) {
        this.memberType = memberType;
    }

    public String getPhoneNo() {
        return (phoneNo == null || "null".equals(phoneNo.trim())) ? "" : phoneNo;
    }

    /**
     * Setters keep the raw value, so stored "null" text stays in the field and is only hidden by
     * the getters.
     */
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
