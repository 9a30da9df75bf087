package com.solnevex.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting with the app's fixed patterns.
 */
public class DateUtil {

    /** Display format of date and time (inspection and car-pass times). */
    public static final String PATTERN = "yyyy-MM-dd HH:mm";
    /** The server's date-time format (licence, expiry and inspection times). */
    public static final String PATTERN_S = "yyyy-MM-dd HH:mm:ss";
    /** Date only: year-month-day. */
    public static final String PATTERN_Y = "yyyy-MM-dd";
    /** Date, hour and minute, dropping the seconds. */
    public static final String PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";
    /** Date, hour, minute and second. */
    public static final String PATTERN_YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    private DateUtil() {
    }

    /**
     * Re-formats a date string from one pattern to another. Returns "" for a null, empty or
     * unparsable value.
     */
    public static String formatString(String value, String fromPattern, String toPattern) {
        if (value == null || value.trim().isEmpty()) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(value.trim());
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Parses a date string with the given pattern.
     */
    public static Date format(String value, String pattern) {
        // An empty value (e.g. no start date entered) means "no bound": the epoch, so an end date never falls before it.
        if (value == null || value.trim().isEmpty()) {
            return new Date(0);
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(value.trim());
        } catch (ParseException e) {
            throw new IllegalArgumentException("Date \"" + value + "\" does not match " + pattern, e);
        }
    }

    /**
     * Formats a date with the given pattern. Returns "" for a null date.
     */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
