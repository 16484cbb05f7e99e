/*
 * Each call looks the named file up again through the application instance and reads or writes a
 * single key. Writes are queued with apply, not committed at once. Subclasses fix the file name,
 * each one through a private constructor behind a single instance.
 */
package com.ixlara.corelibrary.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlara.corelibrary.BaseApplication;

/**
 * One SharedPreferences file of the application, read and written by key (set* = put*).
 */
public class BasePrefs {
    private final String name;

    protected BasePrefs(String name) {
        this.name = name;
    }

    /**
     * Needs BaseApplication.onCreate to have run, because it reaches the file through the static
     * instance set there.
     */
    private SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply saves the change in memory at once and writes the file in the background, so a
        // read straight after it already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public void setString(String key, String value) {
        putString(key, value);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void setInt(String key, int value) {
        putInt(key, value);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void clear() {
        prefs().edit().clear().apply();
    }
}
