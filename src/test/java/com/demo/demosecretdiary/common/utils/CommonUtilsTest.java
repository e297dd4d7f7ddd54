/*
 * Checks the static helpers in CommonUtils and the DeviceInfo JSON, one test per group, each
 * calling the helpers directly with the context inherited from AppTestBase and comparing exact
 * return values. The expectations pin down rounding, fallbacks on unparseable input and time zone
 * handling, so a change to any of them shows up here.
 */
package com.demo.demosecretdiary.common.utils;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.demo.demosecretdiary.AppTestBase;
import com.demo.demosecretdiary.R;
import com.demo.demosecretdiary.detail.adapter.Feeling;

import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommonUtilsTest extends AppTestBase {

    @Test
    public void datesAreConvertedAndUnparseableTextIsKept() {
        assertEquals("05/03", CommonUtils.formatDateTime("14:30 05/03/2021", "HH:mm dd/MM/yyyy", "dd/MM"));
        // Text that does not match the input pattern is returned unchanged rather than raising an
        // error or coming back empty.
        assertEquals("soon", CommonUtils.formatDateTime("soon", "HH:mm dd/MM/yyyy", "dd/MM"));
        // A date this far in the past is written with the output pattern; the three trailing
        // patterns leave it untouched.
        assertEquals("05/03/2001", CommonUtils.formatDateTime("05/03/2001", "dd/MM/yyyy", "dd/MM/yyyy", "HH:mm", "'hôm qua'", "EEEE"));

        SimpleDateFormat utc = new SimpleDateFormat("dd/MM/yyyy");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The result is in seconds since the epoch: one day after 01/01/1970 UTC is 86400, not
        // 86400000. Unparseable text gives 0.
        assertEquals(86400, CommonUtils.convertDateTimeToLong("02/01/1970", utc));
        assertEquals(0, CommonUtils.convertDateTimeToLong("not a date", utc));

        // Weekday names come back as the app's Vietnamese text; 18/12/2026 is a Friday and
        // 20/12/2026 is a Sunday.
        assertEquals("Thứ Sáu", CommonUtils.getDayOfWeek(context, "18/12/2026"));
        assertEquals("Chủ Nhật", CommonUtils.getDayOfWeek(context, "20/12/2026"));
        TimeZone zone = TimeZone.getDefault();
        // Moving the default zone nine hours east must not shift the weekday read from a plain
        // date; the finally block restores the zone so later tests are unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+9"));
        try {
            assertEquals("Thứ Sáu", CommonUtils.getDayOfWeek(context, "18/12/2026"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void currencyAndTextRules() {
        // Amounts are rounded to whole units, so .6 rounds up, then grouped with commas and
        // suffixed with VND by default.
        assertEquals("1,234,568 VND", CommonUtils.formatCurrency(1234567.6));
        assertEquals("0 VND", CommonUtils.formatCurrency(0));
        // Passing false drops the suffix, and a negative amount is expected as 0.
        assertEquals("0", CommonUtils.formatCurrency(-5, false));
        assertEquals("12,000", CommonUtils.formatCurrency("12000", false));
        // A string that is not a number is returned as given.
        assertEquals("abc", CommonUtils.formatCurrency("abc"));

        // The literal text null counts as empty, while an empty StringBuilder does not.
        assertTrue(CommonUtils.isNullOrEmpty("null"));
        assertTrue(CommonUtils.isNullOrEmpty(""));
        assertFalse(CommonUtils.isNullOrEmpty(new StringBuilder()));
        assertEquals("fallback", CommonUtils.valueOrDefault("null", "fallback"));
        assertEquals("value", CommonUtils.valueOrDefault("value", "fallback"));

        assertEquals("900150983cd24fb0d6963f7d28e17f72", CommonUtils.hashMD5("abc"));
        // The Base64 output has no padding: two bytes encode to three characters with no trailing
        // equals sign.
        assertEquals("YWI", CommonUtils.encodeBase64("ab"));
        // A 100-character input must encode to a single line with no wrapped newline.
        assertFalse(CommonUtils.encodeBase64(new String(new char[100]).replace('\0', 'x')).contains("\n"));
    }

    @Test
    public void feelingsInRangeHaveIconAndNameOthersAreEmpty() {
        Feeling happy = CommonUtils.getFeeling(context, 9);
        assertEquals(R.drawable.hanhphuc, happy.icon);
        assertEquals("Hạnh phúc", happy.title);
        // Out-of-range indices give a Feeling with icon 0 and a null title instead of throwing.
        assertEquals(0, CommonUtils.getFeeling(context, 32).icon);
        assertNull(CommonUtils.getFeeling(context, -1).title);
    }

    @Test
    public void dialerIntentAndSizes() {
        // The number is put in a tel: URI and sent with ACTION_DIAL, so the dialer opens without
        // placing the call.
        CommonUtils.callPhone(context, "0123");
        Intent dial = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0123"), dial.getData());

        assertArrayEquals(new int[]{48, 48}, CommonUtils.getSizeImage(context, R.drawable.buon));
        View view = new View(context);
        view.setMinimumHeight(40);
        // A view that has not been laid out reports its minimum height.
        assertEquals(40, CommonUtils.getHeightOfView(view));
    }

    @Test
    public void deviceInfoJson() throws Exception {
        DeviceInfo info = new DeviceInfo("a\"b", DeviceInfo.OS.IOS, "30");
        // The id is written as given, and os is the enum's numeric code, 0 for IOS.
        assertEquals("{\"id\":\"a\"b\",\"os\":0,\"osVer\":\"30\"}", info.toJson());
        JSONObject json = new DeviceInfo(context, "token").toJsonObject();
        assertEquals("token", json.getString("id"));
        assertEquals(1, json.getInt("os"));
        // Built from a context, the device reports Android as 1 and the SDK level the test runs
        // under as its version.
        assertEquals("35", json.getString("osVer"));
        assertEquals(DeviceInfo.OS.Windows, DeviceInfo.OS.toOSEnum("Windows"));
        // Name matching is exact: lower-case ios finds no match and falls back to Android.
        assertEquals(DeviceInfo.OS.Android, DeviceInfo.OS.toOSEnum("ios"));
    }
}
