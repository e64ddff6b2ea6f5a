/*
 * One fee subject with its total and its per-month entries, plus a selection flag that setCheck
 * changes. Only the month entries are Serializable, so they can be put into a Bundle or an Intent
 * extra while the outer bean cannot.
 */
package com.rennelor.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 待缴费用（按科目）
 */
public class PropertyPayBean {
    private String subjectName;
    private double amountMoney;
    /**
     * Declared as ArrayList, which is itself Serializable, so the whole month list can be passed
     * as one serializable value.
     */
    private ArrayList<MonthListBean> monthList;
    /** Every fee starts selected, as the screen shows it. */
    private boolean check = true;

    public String getSubjectName() {
        return subjectName;
    }

    public double getAmountMoney() {
        return amountMoney;
    }

    public ArrayList<MonthListBean> getMonthList() {
        return monthList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /** 一个月的费用 */
    public static class MonthListBean implements Serializable {
        private String feeId;
        private String subjectName;
        private String year;
        private String month;
        /**
         * Amounts are doubles, so adding months gives binary rounding; for example, 0.1 + 0.2
         * yields 0.30000000000000004.
         */
        private double amountMoney;

        public String getFeeId() {
            return feeId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getYear() {
            return year;
        }

        public String getMonth() {
            return month;
        }

        public double getAmountMoney() {
            return amountMoney;
        }
    }
}
