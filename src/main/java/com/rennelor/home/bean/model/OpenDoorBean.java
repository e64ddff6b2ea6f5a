/*
 * A door the user can open, identified by indexCode and shown by name; read-only.
 */
package com.rennelor.home.bean.model;

/**
 * 可开的门
 */
public class OpenDoorBean {
    private String indexCode;
    private String name;

    public String getIndexCode() {
        return indexCode;
    }

    public String getName() {
        return name;
    }
}
