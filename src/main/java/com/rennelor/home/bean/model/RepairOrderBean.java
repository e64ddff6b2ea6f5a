package com.rennelor.home.bean.model;

/**
 * 报修订单
 */
public class RepairOrderBean {
}
