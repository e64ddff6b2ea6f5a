/*
 * Reads and writes app settings in the default SharedPreferences of MainApp.getInstance(). Typed
 * put and get helpers do the storage, and named accessors bind them to fixed keys for token,
 * account, password, user id, login flags, eye protection, agreement, house, company and user
 * name. Every getInstance returns a new wrapper, but each wraps the same default preferences file,
 * so values written through one are seen by all.
 */
package com.rennelor.home.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.rennelor.home.MainApp;

public class PreferencesUtils {

    /**
     * Public keys may also be passed to the generic put and get methods; the private ones are
     * reached only through the named accessors.
     */
    public static final String CURRENT_HOUSE_NAME = "currentHouseName";
    public static final String CURRENT_HOUSE_ID = "currentHouseId";
    public static final String CURRENT_COMPANY_ID = "currentCompanyId";
    public static final String CURRENT_COMPANY_NAME = "currentCompanyName";
    public static final String LOCAL_USER_NAME = "local_user_name";
    private static final String LOCAL_TOKEN_KEY = "localTokenKey";
    private static final String LOCAL_PSD_KEY = "localPsdKey";
    private static final String LOCAL_ACCOUNT_KEY = "userAccountKey";
    private static final String LOCAL_USER_ID = "userIdKey";
    private static final String LOCAL_FIRST_LOGIN = "firstLoginKey";
    private static final String PROTECT_EYES = "protect_eyes";
    private static final String LOCAL_LOGIN_STATE = "localState";
    private static final String SECRET_AGREEMENT = "secret_agreement";

    private SharedPreferences mPreferences;

    /**
     * Cheap to call repeatedly: only the wrapper is new, and Android caches SharedPreferences per
     * file.
     */
    public static PreferencesUtils getInstance(){
        return new PreferencesUtils();
    }

    private PreferencesUtils() {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(MainApp.getInstance());
    }

    public void putBooleanData(String key, boolean data) {
        // commit writes synchronously and blocks the calling thread until the write finishes; its
        // success result is dropped.
        mPreferences.edit().putBoolean(key, data).commit();
    }

    public void putIntData(String key, int data) {
        mPreferences.edit().putInt(key, data).commit();
    }

    public void putStringData(String key, String data) {
        mPreferences.edit().putString(key, data).commit();
    }

    /**
     * Missing keys read as false, 0 or the empty string, so a stored false, 0 or empty value looks
     * the same as an absent one. Reading a key with a getter of a different type from the one it
     * was stored with throws ClassCastException.
     */
    public boolean getBooleanData(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public int getIntData(String key) {
        return mPreferences.getInt(key, 0);
    }

    public String getStringData(String key) {
        return mPreferences.getString(key, "");
    }

    public void putLocalToken(String token){
        putStringData(LOCAL_TOKEN_KEY, token);
    }

    public String getLocalToken(){
        return getStringData(LOCAL_TOKEN_KEY);
    }

    public void putLocalAccount(String account){
        putStringData(LOCAL_ACCOUNT_KEY, account);
    }

    public String getLocalUserId(){
        return getStringData(LOCAL_USER_ID);
    }

    public void putLocalUserId(String userId){
        putStringData(LOCAL_USER_ID, userId);
    }

    public String getLocalAccount(){
        return getStringData(LOCAL_ACCOUNT_KEY);
    }

    public void putLocalPsd(String psd){
        putStringData(LOCAL_PSD_KEY, psd);
    }

    public String getLocalPsd(){
        return getStringData(LOCAL_PSD_KEY);
    }

    /**
     * getFirstLogin reads false until putFirstLogin stores a value.
     */
    public void putFirstLogin(boolean isFirst){
        putBooleanData(LOCAL_FIRST_LOGIN,isFirst);
    }

    public boolean getFirstLogin(){
        return getBooleanData(LOCAL_FIRST_LOGIN);
    }

    public void putProtectEyes(boolean hasProtect){
        putBooleanData(PROTECT_EYES,hasProtect);
    }

    public boolean getProtectEyes(){
        return getBooleanData(PROTECT_EYES);
    }

    /**
     * The flag is stored as given under LOCAL_LOGIN_STATE; getLocalState returns false until it is
     * first written.
     */
    public void putLocalState(boolean offline){
        putBooleanData(LOCAL_LOGIN_STATE,offline);
    }

    public boolean getLocalState(){
        return getBooleanData(LOCAL_LOGIN_STATE);
    }
    public void putCurrentHouseName(String name){
        putStringData(CURRENT_HOUSE_NAME, name);
    }

    public String getCurrentHouseName(){
        return getStringData(CURRENT_HOUSE_NAME);
    }

    public void putCurrentHouseId(String id){
        putStringData(CURRENT_HOUSE_ID, id);
    }

    public String getCurrentHouseId(){
        return getStringData(CURRENT_HOUSE_ID);
    }

    public void putLocalCompanyId(String companyId){
        putStringData(CURRENT_COMPANY_ID, companyId);
    }

    public String getLocalCompanyId(){
        return getStringData(CURRENT_COMPANY_ID);
    }

    public void putLocalCompanyName(String companyName){
        putStringData(CURRENT_COMPANY_NAME, companyName);
    }

    public String getLocalCompanyName(){
        return getStringData(CURRENT_COMPANY_NAME);
    }

    public void putLocalUserName(String userName){
        putStringData(LOCAL_USER_NAME, userName);
    }

    public String getLocalUserName(){
        return getStringData(LOCAL_USER_NAME);
    }

    /**
     * getSecretAgreement reads false until this method stores true.
     */
    public void putSecretAgreement(boolean flag){
        putBooleanData(SECRET_AGREEMENT,flag);
    }

    public boolean getSecretAgreement(){
        return getBooleanData(SECRET_AGREEMENT);
    }
}
