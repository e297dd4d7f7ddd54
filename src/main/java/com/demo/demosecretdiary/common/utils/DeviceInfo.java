/*
 * Describes a device by id, OS and OS version and serializes it to JSON under the keys "id", "os"
 * and "osVer", writing the OS as its integer code rather than its name. The Context constructor
 * fills these from the given token, OS.Android and the running SDK level as text, such as "30".
 */
package com.demo.demosecretdiary.common.utils;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    public enum OS {
        IOS(0),
        Android(1),
        Blackberry(2),
        Windows(3);
        private int value;

        private OS(int value) {
            this.value = value;
        }

        /**
         * Matching is by the exact, case-sensitive constant name; any failure, including null or
         * "android", falls back to Android.
         */
        public static OS toOSEnum(String myEnumString) {
            try {
                return valueOf(myEnumString);
            } catch (Exception ex) {
                return Android;
            }
        }
    }

    private String deviceId;

    private OS os;

    private String osVer;

    public DeviceInfo(Context context, String FIREBASE_TOKEN) {
        deviceId = FIREBASE_TOKEN;
        os = OS.Android;
        osVer = String.valueOf(Build.VERSION.SDK_INT);
    }

    public DeviceInfo(String deviceId, OS os, String osVer) {
        this.deviceId = deviceId;
        this.os = os;
        this.osVer = osVer;
    }

    public JSONObject toJsonObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", deviceId);
        json.put("os", os.value);
        json.put("osVer", osVer);
        return json;
    }

    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", deviceId);
        json.put("os", os.value);
        json.put("osVer", osVer);
        // Each escaped quote sequence in the serialized text is replaced with a bare quote.
        return json.toString().replace("\\\"", "\"");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public OS getOs() {
        return os;
    }

    public String getOsVer() {
        return osVer;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOs(OS os) {
        this.os = os;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }
}
