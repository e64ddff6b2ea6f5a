/*
 * Holds a company's id and propertyCompanyName as plain strings; both getters return the stored
 * value unchanged, so either can be null.
 */
package com.rennelor.home.bean.model;

public class CompanyBean {
    private String id;
    private String propertyCompanyName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPropertyCompanyName() {
        return propertyCompanyName;
    }

    public void setPropertyCompanyName(String propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }
}
