/*
 * Formats and parses dates with SimpleDateFormat. Format instances are cached per pattern and
 * reused by every call on this object, and failures are logged and return null.
 */
package com.ixvoro.android.kit.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Time fast integrated functions
 *
 */
public class TimeKit extends BestKit {

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";
    /**
     * One shared formatter per pattern string, using the default locale at the time of first use.
     */
    private final HashMap<String, SimpleDateFormat> dateFormats = new HashMap<>();

    TimeKit() {
    }

    public String format(Date d) {
        return format(d, DATE_PATTERN);
    }

    public String format(Date d, String pattern) {
        try {
            // Catches any Exception, so a null date or an invalid pattern yields null.
            return newDataFormat(pattern).format(d);
        } catch (Exception e) {
            log(e, pattern, d);
            return null;
        }
    }

    public Date parse(String str) {
        return parse(str, DATE_PATTERN);
    }

    public Date parse(String str, String pattern) {
        try {
            return newDataFormat(pattern).parse(str);
        } catch (ParseException e) {
            log(e, str);
            return null;
        }
    }

    public SimpleDateFormat newDataFormat(String pattern) {
        SimpleDateFormat dateFormat = dateFormats.get(pattern);
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            dateFormats.put(pattern, dateFormat);
        }
        return dateFormat;
    }
}
