/*
 * Stores one Setting as Gson JSON under a fixed key in a named preference store through
 * PreferencesUtils, using the Context held by a lazily created shared instance. Reads fall back to
 * a default Setting when the stored text is null, empty or "null", which is the state cleanSetting
 * leaves by writing an empty string.
 */
package com.demo.demosecretdiary.common.config;

import android.content.Context;

import com.demo.demosecretdiary.common.config.entity.Setting;
import com.demo.demosecretdiary.common.utils.CommonUtils;
import com.demo.demosecretdiary.common.utils.PreferencesUtils;
import com.google.gson.Gson;

public class SettingConfigs {
    private Context context;
    private static SettingConfigs settingConfigs;
    private String KEY = "DATA_SETTING";
    private String STORAGE_NAME = "SETTING_STORAGE";

    private SettingConfigs(Context context) {
        this.context = context;
    }

    /**
     * Only the first Context passed is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static SettingConfigs getInstance(Context context) {
        if (settingConfigs == null) {
            settingConfigs = new SettingConfigs(context);
        }
        return settingConfigs;
    }

    public void saveSetting(Setting appSetting) {
        PreferencesUtils.getInstance().setString(context, STORAGE_NAME, KEY, new Gson().toJson(appSetting));
    }

    public Setting getSetting() {
        // Gson builds the object through Setting's no-argument constructor, so any field missing
        // from the stored JSON keeps that constructor's default.
        return CommonUtils.isNullOrEmpty(PreferencesUtils.getInstance().getString(context, STORAGE_NAME, KEY))
                ? new Setting()
                : new Gson().fromJson(PreferencesUtils.getInstance().getString(context, STORAGE_NAME, KEY),
                Setting.class);
    }

    public void cleanSetting() {
        if (!CommonUtils.isNullOrEmpty(PreferencesUtils.getInstance().getString(context, STORAGE_NAME, KEY))) {
            PreferencesUtils.getInstance().setString(context, STORAGE_NAME, KEY, "");
        }
    }
}
