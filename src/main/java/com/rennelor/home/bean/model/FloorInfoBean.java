package com.rennelor.home.bean.model;

/**
 * 楼层信息
 */
public class FloorInfoBean extends BuildBean {
}
