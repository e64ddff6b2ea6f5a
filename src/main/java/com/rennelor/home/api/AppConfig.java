/*
 * Holds the WX app id and secret as public string constants.
 */
package com.rennelor.home.api;

public class AppConfig {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_SECRET = "YOUR_WX_SECRET";

}
