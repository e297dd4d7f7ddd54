/*
 * Collects static helpers: date text conversion between SimpleDateFormat patterns with relative
 * today, yesterday and week choices, epoch-second parsing, currency text with a unit suffix,
 * null-or-"null" text checks, weekday names from string resources, MD5 hex digests, unpadded
 * Base64, view and image measuring, a dial intent and Feeling lookup by index. The parsing helpers
 * catch ParseException or NumberFormatException and return their input or zero.
 */
package com.demo.demosecretdiary.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import com.demo.demosecretdiary.R;
import com.demo.demosecretdiary.detail.adapter.Feeling;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This class contain all extra functions.
 */

public class CommonUtils {
    /**
     * Every formatCurrency overload that asks for a unit appends this after a space, including the
     * zero case; it is mutable, so changing it affects all later calls.
     */
    public static String CURRENCY_UNIT = "VND";
    public static final SimpleDateFormat CLIENT_DATE_FORMAT = new SimpleDateFormat("HH:mm dd/MM/yyyy");
    /**
     * The relative formatDateTime overload parses and formats with this locale, so pattern letters
     * such as MMMM or EEEE produce Vietnamese names.
     */
    public static Locale VIETNAMESE_LOCALE = new Locale("vi", "VN");
    public static boolean setQue = false;

    /**
     * Re-renders a date string from one pattern to another in the default locale; if parsing
     * fails, the original text is returned unchanged, so "abc" comes back as "abc".
     */
    public static String formatDateTime(final String datetime, final String fromFormat, final String toFormat) {
        String parsedDateTime = datetime;
        try {
            SimpleDateFormat toSimpleDateFormat = new SimpleDateFormat(toFormat);
            SimpleDateFormat fromSimpleDateFormat = new SimpleDateFormat(fromFormat);
            Date date = fromSimpleDateFormat.parse(datetime);
            parsedDateTime = toSimpleDateFormat.format(date);
        } catch (ParseException e) {
            if (CommonDebugUtils.isDebug()) {
                e.printStackTrace();
            }
        }
        return parsedDateTime;
    }

    /**
     * Chooses the output pattern by how the date relates to now. Another year gets dayFormat, the
     * same day of the year gets todayFormat, the previous calendar day gets yesterdayFormat, the
     * same week of the year gets weekFormat, and anything else gets dayFormat. Because the year
     * test runs first, a Dec 31 date viewed on Jan 1 gets dayFormat. Unparseable input is returned
     * as given.
     */
    public static String formatDateTime(final String datetime, final String serverDateTimeFormat, final String dayFormat, final String todayFormat, final String yesterdayFormat, final String weekFormat) {
        String parsedDateTime = datetime;
        try {
            SimpleDateFormat serverSimpleDateFormat = new SimpleDateFormat(serverDateTimeFormat, VIETNAMESE_LOCALE);
            Date date = serverSimpleDateFormat.parse(datetime);
            Calendar now = new GregorianCalendar();
            Calendar yesterday = new GregorianCalendar();
            yesterday.add(Calendar.DATE, -1);
            Calendar inCal = new GregorianCalendar();
            inCal.setTime(date);
            if (now.get(Calendar.YEAR) != inCal.get(Calendar.YEAR)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dayFormat, VIETNAMESE_LOCALE);
                parsedDateTime = simpleDateFormat.format(date);
            } else if (now.get(Calendar.DAY_OF_YEAR) == inCal.get(Calendar.DAY_OF_YEAR)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(todayFormat, VIETNAMESE_LOCALE);
                parsedDateTime = simpleDateFormat.format(date);
            } else if (yesterday.get(Calendar.YEAR) == inCal.get(Calendar.YEAR) && yesterday.get(Calendar.DAY_OF_YEAR) == inCal.get(Calendar.DAY_OF_YEAR)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(yesterdayFormat,
                        VIETNAMESE_LOCALE);
                parsedDateTime = simpleDateFormat.format(date);
            } else if (now.get(Calendar.WEEK_OF_YEAR) == inCal.get(Calendar.WEEK_OF_YEAR)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(weekFormat, VIETNAMESE_LOCALE);
                parsedDateTime = simpleDateFormat.format(date);
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dayFormat, VIETNAMESE_LOCALE);
                parsedDateTime = simpleDateFormat.format(date);
            }
        } catch (ParseException e) {
            if (CommonDebugUtils.isDebug()) {
                e.printStackTrace();
            }
        }
        return parsedDateTime;
    }

    /**
     * Returns epoch seconds, dropping milliseconds by integer division (1,699 ms becomes 1), or 0
     * when parsing fails, which cannot be told apart from the epoch itself; the caller's formatter
     * decides the pattern and the time zone.
     */
    public static long convertDateTimeToLong(final String dateTime, final SimpleDateFormat simpleDateFormat) {
        long result = 0;
        try {
            result = simpleDateFormat.parse(dateTime).getTime() / 1000;
        } catch (ParseException e) {
            if (CommonDebugUtils.isDebug()) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String formatCurrency(final double inputCurrency) {
        return formatCurrency(inputCurrency, true);
    }

    /**
     * Positive amounts are rounded to whole numbers because maximum fraction digits is forced to 0
     * despite the ".##" pattern, and grouping follows the default locale: 1234567.6 gives
     * "1,234,568 VND" in an English locale. Zero, negatives and NaN all fail the > 0.0 test and
     * become "0" or "0 VND".
     */
    public static String formatCurrency(final double inputCurrency, boolean withUnit) {
        String result;
        if (inputCurrency > 0.0) {
            DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
            decimalFormat.setMaximumFractionDigits(0);
            if (withUnit) {
                result = decimalFormat.format(inputCurrency) + " " + CommonUtils.CURRENCY_UNIT;
            } else {
                result = decimalFormat.format(inputCurrency);
            }
        } else {
            if (withUnit) {
                result = "0 " + CommonUtils.CURRENCY_UNIT;
            } else {
                result = "0";
            }
        }
        return result;
    }

    /**
     * Text that Double.valueOf cannot parse is returned unchanged, so "abc" stays "abc", while
     * "2500" with withUnit set gives "2,500 VND" in an English locale.
     */
    public static String formatCurrency(final String inputCurrency, boolean withUnit) {
        String result = inputCurrency;
        try {
            result = formatCurrency(Double.valueOf(inputCurrency), withUnit);
        } catch (NumberFormatException e) {
            if (CommonDebugUtils.isDebug()) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String formatCurrency(final String inputCurrency) {
        return formatCurrency(inputCurrency, true);
    }

    /**
     * Returns the value unless it is null or an empty string, otherwise the default value.
     */
    public static <T> T valueOrDefault(final T value, final T defaultValue) {
        // The text check goes through isNullOrEmpty, so the literal string "null" also yields
        // defaultValue; non-String values fall back only when they are null.
        if ((value instanceof String && isNullOrEmpty((String) value))
                || value == null) {
            return defaultValue;
        }
        return value;
    }

    /**
     * Check whether a text is null, empty or the literal "null".
     */
    public static boolean isNullOrEmpty(CharSequence obj) {
        // The comparisons use String.equals, which matches only String instances, so a non-String
        // CharSequence such as an empty StringBuilder does not count as empty.
        return obj == null || "".equals(obj) || "null".equals(obj);
    }

    /**
     * Input must be dd/MM/yyyy. It is read as a GMT+7 date, and the weekday from a GMT+7 calendar.
     */
    public static String getDayOfWeek(Context con, String dataString) {
        // "dd/MM/yyyy"
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+7"));
        Date mdate = null;
        String thu = "";
        try {
            mdate = sdf.parse(dataString);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
        calendar.setTime(mdate);
        // Each of the seven DAY_OF_WEEK constants has its own case, so a successfully parsed date
        // always yields a resource string; Sunday maps to title_CN.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                thu = con.getResources().getString(R.string.title_t2);
                break;
            case Calendar.TUESDAY:
                thu = con.getResources().getString(R.string.title_t3);
                break;
            case Calendar.WEDNESDAY:
                thu = con.getResources().getString(R.string.title_t4);
                break;
            case Calendar.THURSDAY:
                thu = con.getResources().getString(R.string.title_t5);
                break;
            case Calendar.FRIDAY:
                thu = con.getResources().getString(R.string.title_t6);
                break;
            case Calendar.SATURDAY:
                thu = con.getResources().getString(R.string.title_t7);
                break;
            case Calendar.SUNDAY:
                thu = con.getResources().getString(R.string.title_CN);
                break;
        }
        return thu;
    }

    /**
     * Digests the text's bytes in the platform default charset and writes each digest byte as two
     * lowercase hex digits, giving a 32-character string.
     */
    public static String hashMD5(String text) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        md.update(text.getBytes());
        byte byteData[] = md.digest();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < byteData.length; i++) {
            // Adding 0x100 forces three hex digits so that substring(1) keeps a leading zero: byte
            // 0x0a becomes 266, then "10a", then "0a".
            sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }

    /**
     * Reads the text as epoch milliseconds in the default time zone and formats it with a new
     * formatter built from dateFormat; text that is not a long throws NumberFormatException.
     */
    public static String convertMilliSecondsToFormattedDate(String milliSeconds, String dateFormat, SimpleDateFormat simpleDateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(milliSeconds));
        return formatter.format(calendar.getTime());
    }

    public static void callPhone(Context con, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:".concat(phone)));
        con.startActivity(intent);
    }

    public static int getHeightOfView(View view) {
        // Measuring with UNSPECIFIED in both directions lets the view report its natural size, and
        // it overwrites any measured size from an earlier layout pass.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        return view.getMeasuredHeight();
    }

    public static int[] getSizeImage(Context con, int image) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outHeight and outWidth without allocating pixels; the
        // returned array puts the height first, then the width.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(con.getResources(), image, options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        int arr[] = {imageHeight, imageWidth};
        return arr;
    }

    public static String encodeBase64(final String input) {
        // NO_PADDING drops the trailing '=' characters, so "ab" encodes to "YWI"; without NO_WRAP
        // the encoder can insert line breaks, and the replaceAll calls below strip them.
        final String encodedString = Base64.encodeToString(input.getBytes(), Base64.NO_PADDING);
        String output = "";
        if (CommonUtils.isNullOrEmpty(encodedString)) {
            return output;
        }

        try {
            output = encodedString.replaceAll("[\r\n]+", "").replaceAll("\\s+", "");
        } catch (Exception ex) {
            output = encodedString;
        }
        return output;
    }

    public static Feeling getFeeling(Context context, int number) {
        Feeling feeling = new Feeling();
        String[] feeling_name = context.getResources().getStringArray(R.array.feeling);
        // Both arrays are read at the same index, so number 9 pairs R.drawable.hanhphuc with the
        // tenth entry of R.array.feeling.
        int[] feeling_icon = {R.drawable.anlanh, R.drawable.buon, R.drawable.channan, R.drawable.choangvang, R.drawable.codon,
                R.drawable.dangyeu, R.drawable.daudon, R.drawable.dien, R.drawable.duocyeu, R.drawable.hanhphuc,
                R.drawable.hoamat, R.drawable.khonghungthu, R.drawable.kichthich, R.drawable.kietsuc, R.drawable.kinhngac,
                R.drawable.lolang, R.drawable.mayman, R.drawable.metmoi, R.drawable.ngau, R.drawable.omyeu,
                R.drawable.sansang, R.drawable.say, R.drawable.sohai, R.drawable.tannatcoilong, R.drawable.taolao, R.drawable.thattuyetvoi,
                R.drawable.thugian, R.drawable.tucgian, R.drawable.tuyetvoi, R.drawable.vuive, R.drawable.xuongtinhthan, R.drawable.yeuthuong};
        // The bound 32 equals the icon count. Any other number returns the empty Feeling built
        // above, and the string array needs at least number + 1 entries for the lookup to succeed.
        if (number >= 0 && number < 32) {
            feeling = new Feeling(number, feeling_icon[number], feeling_name[number]);
        }
        return feeling;
    }
}
