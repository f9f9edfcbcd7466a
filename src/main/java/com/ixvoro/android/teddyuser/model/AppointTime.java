/*
 * Represents a whole-hour pickup window on today or tomorrow, chosen from a wheel picker. The
 * picker shows only the hours, while each getter rebuilds a real date on every call. It does this
 * by taking the current clock time, setting the hour field, zeroing the minutes, and adding one
 * day when the type is TOMORROW. The String getters format that date in the default time zone as
 * month-day hour:minute, and the DateTime getters convert the same instant to UTC.
 */
package com.ixvoro.android.teddyuser.model;

import com.ixvoro.android.teddyuser.view.widget.wheel.interfaces.IPickerViewData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class AppointTime implements IPickerViewData {
    private String timeformat = "MM-dd HH:mm";
    private String timeDesFomart = "%d:00-%d:00";
    public static final int TODAY = 0;
    public static final int TOMORROW = 1;
    public int mType;
    public int startTime;
    public int endTime;

    public AppointTime(int type, int startTime, int endTime) {
        this.mType = type;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Only hour and minute are reset, so seconds and milliseconds keep whatever the clock
        // showed at the moment of the call.
        calendar.set(Calendar.HOUR_OF_DAY, startTime);
        calendar.set(Calendar.MINUTE, 0);
        // Any type other than TOMORROW, including TODAY, stays on the current date.
        if (mType == TOMORROW) {
            calendar.add(Calendar.DATE, 1);
        }
        SimpleDateFormat formatter = new SimpleDateFormat(timeformat);
        return formatter.format(calendar.getTime());
    }

    public DateTime getStartTimeFormart() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, startTime);
        calendar.set(Calendar.MINUTE, 0);
        if (mType == TOMORROW) {
            calendar.add(Calendar.DATE, 1);
        }
        // The UTC conversion keeps the instant and changes only the zone it is shown in, e.g.
        // 09:00 at UTC+8 becomes 01:00Z.
        return new DateTime(calendar.getTimeInMillis()).toDateTime(DateTimeZone.UTC);
    }

    public DateTime getEndTimeFormat() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, endTime);
        calendar.set(Calendar.MINUTE, 0);
        if (mType == TOMORROW) {
            calendar.add(Calendar.DATE, 1);
        }
        return new DateTime(calendar.getTimeInMillis()).toDateTime(DateTimeZone.UTC);
    }

    public String getEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, endTime);
        calendar.set(Calendar.MINUTE, 0);
        if (mType == TOMORROW) {
            calendar.add(Calendar.DATE, 1);
        }
        SimpleDateFormat formatter = new SimpleDateFormat(timeformat);
        return formatter.format(calendar.getTime());
    }

    @Override
    public String getPickerViewText() {
        // For startTime 9 and endTime 12 this yields "9:00-12:00"; hours are not zero-padded.
        return String.format(timeDesFomart, startTime, endTime);
    }
}
