/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.rennelor.home.bean.model;

public class VersionInfoBean {
}
