package com.demo.demosecretdiary.common.utils;

import android.content.Context;

/**
 * Reads and writes strings in the SharedPreferences file named by the caller.
 */
public class PreferencesUtils {
    private static PreferencesUtils preferencesUtils;

    public static PreferencesUtils getInstance() {
        if (preferencesUtils == null) {
            preferencesUtils = new PreferencesUtils();
        }
        return preferencesUtils;
    }

    public void setString(Context context, String fileName, String key, String value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public String getString(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
    }
}
