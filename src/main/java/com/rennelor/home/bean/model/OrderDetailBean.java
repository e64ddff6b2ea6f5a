/*
 * Read-only detail of a work order, filled by deserialization, with nested images, materials and a
 * trail of customer-service intake and handling records. Every nested type implements Serializable
 * as well, so the whole graph can be passed as one serializable extra; if any nested class lost
 * that interface, serializing the order would throw NotSerializableException. A list or nested
 * object that is missing from the payload stays null, because no field has a default.
 */
package com.rennelor.home.bean.model;

import java.io.Serializable;
import java.util.List;

/**
 * 工单详情
 */
public class OrderDetailBean implements Serializable {
    private String orderNo;
    private String stateName;
    /**
     * urged is a string, not a boolean, so callers must compare its text.
     */
    private String urged;
    private String jieDanRenPeople;
    private String repairmanPhone;
    private String headImg;
    /**
     * fuwuLocation is a raw int; its values are not interpreted here.
     */
    private int fuwuLocation;
    private double repairMoney;
    private String location;
    private String reflectPeople;
    private String reflectTime;
    private String yuyueTime;
    private String content;
    private String houseMobile;
    /**
     * imgs and repairMaterial may be null rather than empty, so callers should check before
     * iterating.
     */
    private List<ImgsBean> imgs;
    private List<RepairMaterialBean> repairMaterial;
    /**
     * Callers that chain through getOrderTrail().getKf() must check each step for null.
     */
    private OrderTrailBean orderTrail;

    public String getOrderNo() { return orderNo; }
    public String getStateName() { return stateName; }
    public String getUrged() { return urged; }
    public String getJieDanRenPeople() { return jieDanRenPeople; }
    public String getRepairmanPhone() { return repairmanPhone; }
    public String getHeadImg() { return headImg; }
    public int getFuwuLocation() { return fuwuLocation; }
    public double getRepairMoney() { return repairMoney; }
    public String getLocation() { return location; }
    public String getReflectPeople() { return reflectPeople; }
    public String getReflectTime() { return reflectTime; }
    public String getYuyueTime() { return yuyueTime; }
    public String getContent() { return content; }
    public String getHouseMobile() { return houseMobile; }
    public List<ImgsBean> getImgs() { return imgs; }
    public List<RepairMaterialBean> getRepairMaterial() { return repairMaterial; }
    public OrderTrailBean getOrderTrail() { return orderTrail; }

    /** 工单图片 */
    public static class ImgsBean implements Serializable {
        private String filePath;

        public String getFilePath() { return filePath; }
    }

    /** 维修材料 */
    public static class RepairMaterialBean implements Serializable {
        private String materialName;
        private int materialNumber;

        public String getMaterialName() { return materialName; }
        public int getMaterialNumber() { return materialNumber; }
    }

    /** 工单轨迹：客服受理、处理记录与是否二次维修 */
    public static class OrderTrailBean implements Serializable {
        private KfBean kf;
        private List<OperationBean> operation;
        /**
         * secondRepair is kept as text, not as a flag.
         */
        private String secondRepair;

        public KfBean getKf() { return kf; }
        public List<OperationBean> getOperation() { return operation; }
        public String getSecondRepair() { return secondRepair; }

        /** 客服受理 */
        public static class KfBean implements Serializable {
            private String reflectTime;
            private String makePeople;

            public String getReflectTime() { return reflectTime; }
            public String getMakePeople() { return makePeople; }
        }

        /** 一条处理记录 */
        public static class OperationBean implements Serializable {
            private String operationPeople;
            private String operationTime;
            /**
             * operationType is a raw int whose codes are not defined in this class.
             */
            private int operationType;
            private String processingResults;
            private String transferPeople;
            private String newXieBanPeople;

            public String getOperationPeople() { return operationPeople; }
            /**
             * OperationBean is the only level with setters, so its records can be edited after
             * loading; transferPeople has no setter and stays as received.
             */
            public void setOperationPeople(String operationPeople) { this.operationPeople = operationPeople; }
            public String getOperationTime() { return operationTime; }
            public void setOperationTime(String operationTime) { this.operationTime = operationTime; }
            public int getOperationType() { return operationType; }
            public void setOperationType(int operationType) { this.operationType = operationType; }
            public String getProcessingResults() { return processingResults; }
            public void setProcessingResults(String processingResults) { this.processingResults = processingResults; }
            public String getTransferPeople() { return transferPeople; }
            public String getNewXieBanPeople() { return newXieBanPeople; }
            public void setNewXieBanPeople(String newXieBanPeople) { this.newXieBanPeople = newXieBanPeople; }
        }
    }
}
