/*
 * Holds one banner entry. Its String getters turn both null and text that trims to "null" into an
 * empty string, while the Integer fields sort and type are returned as stored.
 */
package com.rennelor.home.bean.model;

public class BannerBean {

    private String attachmentId;
    private String hids;
    private String id;
    private String name;
    private String relatedId;
    private String relatedType;
    private String remark;
    private Integer sort;
    private Integer type;
    private String url;


    public String getRelatedId() {


        // The trim applies only to the test: " null " yields "", but " abc " is returned with its
        // spaces kept.
        return (relatedId == null || "null".equals(relatedId.trim())) ? "" : relatedId;
    }

    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }

    public String getRelatedType() {
        return (relatedType == null || "null".equals(relatedType.trim())) ? "" : relatedType;
    }

    public void setRelatedType(String relatedType) {
        this.relatedType = relatedType;
    }

    public String getId() {
        return (id == null || "null".equals(id.trim())) ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return (remark == null || "null".equals(remark.trim())) ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return (name == null || "null".equals(name.trim())) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return (url == null || "null".equals(url.trim())) ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * May return null; unboxing the result to int, such as comparing it with an int, throws
     * NullPointerException.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getHids() {
        return (hids == null || "null".equals(hids.trim())) ? "" : hids;
    }

    public void setHids(String hids) {
        this.hids = hids;
    }

    /**
     * Follows the same rule as getSort: no default is applied, so null comes back when unset.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getAttachmentId() {
        return (attachmentId == null || "null".equals(attachmentId.trim())) ? "" : attachmentId;
    }

    /**
     * Setters store the raw value, so a stored "null" text is kept and only hidden when read
     * through the getters.
     */
    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }
}
