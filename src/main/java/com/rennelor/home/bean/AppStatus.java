/*
 * Two int status codes: STATUS_NORMAL is 1 and STATUS_RECYCLE is -1.
 */
package com.rennelor.home.bean;

public class AppStatus {

    public final static int STATUS_NORMAL = 1;

    public final static int STATUS_RECYCLE = -1;

}
