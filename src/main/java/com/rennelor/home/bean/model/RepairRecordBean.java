/*
 * Holds one repair record as plain fields, each read and written through a getter and setter that
 * store and return values unchanged. Most values, including the time fields, are strings kept
 * exactly as set. zhuangtai, isBanJie, fuwuLocation and laiyuan are ints that read 0 until set.
 * images holds UploadRepairPicBean entries and is returned as stored, possibly null.
 */
package com.rennelor.home.bean.model;

import java.util.List;

/**
 * 报修历史数据
 */
public class RepairRecordBean {

    /**
     * hid, bid, uid and fid are independent strings; nothing here ties them together or checks
     * that any is set.
     */
    private String hid;
    private String bid;
    private String uid;
    private String fid;
    private String propertyId;
    private String orderNo;
    /**
     * makeTime and yuyueTime are kept as unparsed strings, so ordering them needs parsing first
     * and a null check.
     */
    private String makeTime;
    private String orderName;
    private String content;
    private String location;
    private String reflectPeople;
    private String reflectPhone;
    private String makePeople;
    private String jieDanRenPeople;
    private String danJvState;
    private String kfOrderTypeId;
    /**
     * The accessors for mId are named getMId and setMId.
     */
    private String mId;
    /**
     * zhuangtai and isBanJie read 0 until set; any int is accepted, with no range check.
     */
    private int zhuangtai;
    private int isBanJie;
    /**
     * fuwuLocation is an int while fuwuLocation1 is a String. They are separate fields, so setting
     * one leaves the other untouched.
     */
    private int fuwuLocation;
    private String orderTypename;
    private int laiyuan;
    private String fuwuLocation1;
    private String rpname;
    private String rpid;
    private String yuangongshi;
    private String krrId;
    private String yuyueTime;
    private String closePeople;
    /**
     * urged is a String, not a boolean or int, so a check on it must compare text and allow for
     * null.
     */
    private String urged;
    /**
     * Stays null until setImages is called; unlike ActivityDetailBean.getHidList, getImages does
     * not replace null with an empty list.
     */
    private List<UploadRepairPicBean> images;

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getReflectPeople() {
        return reflectPeople;
    }

    public void setReflectPeople(String reflectPeople) {
        this.reflectPeople = reflectPeople;
    }

    public String getReflectPhone() {
        return reflectPhone;
    }

    public void setReflectPhone(String reflectPhone) {
        this.reflectPhone = reflectPhone;
    }

    public String getMakePeople() {
        return makePeople;
    }

    public void setMakePeople(String makePeople) {
        this.makePeople = makePeople;
    }

    public String getJieDanRenPeople() {
        return jieDanRenPeople;
    }

    public void setJieDanRenPeople(String jieDanRenPeople) {
        this.jieDanRenPeople = jieDanRenPeople;
    }

    public String getDanJvState() {
        return danJvState;
    }

    public void setDanJvState(String danJvState) {
        this.danJvState = danJvState;
    }

    public String getKfOrderTypeId() {
        return kfOrderTypeId;
    }

    public void setKfOrderTypeId(String kfOrderTypeId) {
        this.kfOrderTypeId = kfOrderTypeId;
    }

    public String getMId() {
        return mId;
    }

    public void setMId(String mId) {
        this.mId = mId;
    }

    /**
     * Returns 0 when setZhuangtai was never called.
     */
    public int getZhuangtai() {
        return zhuangtai;
    }

    public void setZhuangtai(int zhuangtai) {
        this.zhuangtai = zhuangtai;
    }

    public int getIsBanJie() {
        return isBanJie;
    }

    public void setIsBanJie(int isBanJie) {
        this.isBanJie = isBanJie;
    }

    public int getFuwuLocation() {
        return fuwuLocation;
    }

    public void setFuwuLocation(int fuwuLocation) {
        this.fuwuLocation = fuwuLocation;
    }

    public String getOrderTypename() {
        return orderTypename;
    }

    public void setOrderTypename(String orderTypename) {
        this.orderTypename = orderTypename;
    }

    /**
     * Returns 0 when unset, so an unset laiyuan cannot be told apart from an explicit 0.
     */
    public int getLaiyuan() {
        return laiyuan;
    }

    public void setLaiyuan(int laiyuan) {
        this.laiyuan = laiyuan;
    }

    public String getFuwuLocation1() {
        return fuwuLocation1;
    }

    public void setFuwuLocation1(String fuwuLocation1) {
        this.fuwuLocation1 = fuwuLocation1;
    }

    public String getRpname() {
        return rpname;
    }

    public void setRpname(String rpname) {
        this.rpname = rpname;
    }

    public String getRpid() {
        return rpid;
    }

    public void setRpid(String rpid) {
        this.rpid = rpid;
    }

    public String getYuangongshi() {
        return yuangongshi;
    }

    public void setYuangongshi(String yuangongshi) {
        this.yuangongshi = yuangongshi;
    }

    public String getKrrId() {
        return krrId;
    }

    public void setKrrId(String krrId) {
        this.krrId = krrId;
    }

    public String getYuyueTime() {
        return yuyueTime;
    }

    public void setYuyueTime(String yuyueTime) {
        this.yuyueTime = yuyueTime;
    }

    public String getClosePeople() {
        return closePeople;
    }

    public void setClosePeople(String closePeople) {
        this.closePeople = closePeople;
    }

    /**
     * Returns null when unset; call equals on a constant rather than on this result to avoid
     * NullPointerException.
     */
    public String getUrged() {
        return urged;
    }

    public void setUrged(String urged) {
        this.urged = urged;
    }

    /**
     * Returns the stored list reference itself, or null. Adding or removing elements changes this
     * bean's list, and iterating needs a null check first.
     */
    public List<UploadRepairPicBean> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getImages.
     */
    public void setImages(List<UploadRepairPicBean> images) {
        this.images = images;
    }
}
