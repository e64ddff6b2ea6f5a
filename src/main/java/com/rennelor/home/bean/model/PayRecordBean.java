/*
 * Read-only record of one completed payment, in three levels: the payment, its fee subjects, and
 * each subject's per-month detail. Only the innermost detail type is Serializable, so a detail
 * list can be passed on alone while the outer objects cannot.
 */
package com.rennelor.home.bean.model;

import java.io.Serializable;
import java.util.List;

/**
 * 缴费记录：一次已付的缴费
 */
public class PayRecordBean {
    private String id;
    private String payTime;
    /**
     * A double, so totals compared with summed amountReal values may differ by rounding.
     */
    private double payMoney;
    private List<OpenbillListBean> openbillList;

    public String getId() {
        return id;
    }

    public String getPayTime() {
        return payTime;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public List<OpenbillListBean> getOpenbillList() {
        return openbillList;
    }

    /** 一个收费科目 */
    public static class OpenbillListBean {
        private String subjectName;
        /**
         * May be null when the payload omits it.
         */
        private List<DetailListBean> detailList;

        public String getSubjectName() {
            return subjectName;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        /** 一个月的实缴金额 */
        public static class DetailListBean implements Serializable {
            private String subjectName;
            /**
             * yearMonth stays a single string, unlike the separate year and month in
             * PropertyPayBean.
             */
            private String yearMonth;
            private double amountReal;

            public String getSubjectName() {
                return subjectName;
            }

            public String getYearMonth() {
                return yearMonth;
            }

            public double getAmountReal() {
                return amountReal;
            }
        }
    }
}
