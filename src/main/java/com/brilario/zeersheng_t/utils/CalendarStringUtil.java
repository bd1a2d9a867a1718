/*
 * Converts between Calendar, Date and formatted strings. Each call builds a new SimpleDateFormat
 * from the caller's pattern, using the default locale and time zone. The parsing methods return
 * null instead of throwing when the text does not match.
 */
package com.brilario.zeersheng_t.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarStringUtil {

    /*日历转string*/
    public String calendarToString(Calendar calendar, String format) {
        // A null calendar means the current time.
        Calendar cd = calendar != null ? calendar : Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(cd.getTime());
    }

    /*string转日历*/
    public Calendar stringToCalendar(String data, String format) {
        DebugLog.e("123===" + data);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date=null;
        try {
            date = sdf.parse(data);
            DebugLog.e("123===" + date);
        } catch (ParseException e) {
            try {
                // Retries with " 00:00" appended. This lets a date-only string parse against a
                // pattern that also expects hours and minutes, giving midnight of that day.
                date = sdf.parse(data+" 00:00");
            } catch (ParseException parseException) {
                parseException.printStackTrace();
            }
            e.printStackTrace();
        }
        // If both parses fail there is no calendar, and null is returned, as stringToDate does.
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    //date转string 默认格式
    public String dateToString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        return sdf.format(date);
    }

    /*string转日期*/
    public Date stringToDate(String data, String format) {
        // Unlike stringToCalendar there is no midnight retry, so an unparseable string yields
        // null.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = sdf.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    //date转日历-当前时间
    public Calendar dateToCalendar() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    //calendar转Date
    public Date calendarToDate(Calendar calendar) {

        // A null calendar throws NullPointerException here, unlike calendarToString, which falls
        // back to the current time.
        return calendar.getTime();
    }
}
