/*
 * Converts between date text and Unix timestamps, shifts times by fractional hours, and reports
 * today's day boundaries, weekdays and date parts. Methods that parse text return milliseconds.
 * The timeStamp* and get* readers take seconds as text and append three zeros before formatting.
 * The add and reduce methods connect the two: they divide parsed milliseconds by 1000 and pass the
 * seconds to a formatter. Each formatter is created inside the method that uses it, in the default
 * locale and time zone, so calls share no formatter state.
 */
package com.brilario.zeersheng_t.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Holds only static methods and no fields; each call works from its arguments and the system
 * clock.
 */
public class MyDataFormatUtil {

    /**
     * 将字符串日期按给定格式转毫秒时间戳
     */
    public static String dateToStamp(String user_time, String regtype) {
        DebugLog.e("timechuos===" + user_time);
        // The result is milliseconds as text, not seconds, so it cannot go straight into the
        // timeStamp* methods. Any failure, including a bad pattern, returns "".
        String re_time = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(regtype);
            Date d;
            d = sdf.parse(user_time);
            long l = d.getTime();
            re_time = String.valueOf(l);
        } catch (Exception e) {
            return re_time;
        }
        return re_time;
    }

    /**
     * Same parse as dateToStamp, but the milliseconds come back as a long, with 0 standing for any
     * failure.
     */
    public static long dateToStampInt(String user_time, String regtype) {
        String re_time = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(regtype);
            Date d;
            d = sdf.parse(user_time);
            long l = d.getTime();
            re_time = String.valueOf(l);
        } catch (Exception e) {
            return 0;
        }
        if (re_time.length() > 0) {
            return Long.valueOf(re_time);
        }
        return 0;
    }

    // 给HH:mm格式的时间加上指定小时数
    public static String baseTimeAdd2(String dataTime, Double afterEnd) {
        // Hours become whole seconds truncated toward zero: 1.5 gives 5400, 0.0001 gives 0. A null
        // afterEnd throws NullPointerException on unboxing, before the try.
        long after = Double.valueOf(3600 * afterEnd).longValue();
        SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm");
        String re_time = "";
        try {
            // HH:mm text parses to that clock time on the epoch day. timeStamphour then drops the
            // day, so "23:30" plus 1.0 comes out as "00:30".
            Date d = mFormat.parse(dataTime);
            long l = d.getTime() / 1000 + after;

            re_time = timeStamphour(String.valueOf(l));
        } catch (Exception e) {
            return re_time;
        }
        return re_time;
    }

    /**
     * Subtracting mirror of baseTimeAdd2; going below midnight also wraps, so "00:30" minus 1.0
     * gives "23:30".
     */
    public static String baseTimereduce2(String dataTime, Double afterEnd) {
        long after = Double.valueOf(3600 * afterEnd).longValue();
        SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm");
        String re_time = "";
        try {
            Date d = mFormat.parse(dataTime);
            long l = d.getTime() / 1000 - after;

            re_time = timeStamphour(String.valueOf(l));
        } catch (Exception e) {
            return re_time;
        }
        return re_time;
    }

    /**
     * Because the date is parsed as well, the shift carries across days: 23:30 plus 1.0 hour
     * becomes 00:30 on the next date.
     */
    public static String baseTimeAdd5(String dataTime, Double afterEnd) {
        long after = Double.valueOf(3600 * afterEnd).longValue();
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String re_time = "";
        try {
            Date d = mFormat.parse(dataTime);
            long l = d.getTime() / 1000 + after;

            re_time = timeStamp3Date(String.valueOf(l));

        } catch (Exception e) {
            return re_time;
        }
        return re_time;
    }

    /**
     * Subtracting counterpart of baseTimeAdd5; text not matching yyyy-MM-dd HH:mm returns "".
     */
    public static String baseTimereduce5(String dataTime, Double afterEnd) {
        long after = Double.valueOf(3600 * afterEnd).longValue();
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String re_time = "";
        try {
            Date d = mFormat.parse(dataTime);
            long l = d.getTime() / 1000 - after;

            re_time = timeStamp3Date(String.valueOf(l));

        } catch (Exception e) {
            return re_time;
        }
        return re_time;
    }

    // 把时间戳转为字符串显示的日期
    public static String timeStampDate(String timeStamp, String pattern) {
        // Null, empty or literal "null" input yields "" before any parsing. Other non-numeric text
        // makes Long.valueOf throw NumberFormatException to the caller.
        if (timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("null")) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // The input is seconds; appending "000" makes it milliseconds without arithmetic, so "90"
        // becomes 90000 ms.
        long time = Long.valueOf(timeStamp + "000");
        return format.format(new Date(time));
    }

    // 把时间戳转为字符串显示的日期
    public static String timeStamp2Date(String timeStamp) {
        if (timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("null")) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long time = Long.valueOf(timeStamp + "000");
        return format.format(new Date(time));
    }

    // 把时间戳转为字符串显示的日期
    public static String timeStampYearMonthDate(String timeStamp) {
        if (timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("null")) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        long time = Long.valueOf(timeStamp + "000");
        return format.format(new Date(time));
    }

    /**
     * Produces the same yyyy-MM-dd HH:mm text as timeStamp3Date.
     */
    public static String timeStamp5Date(String timeStamp) {
        if (timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("null")) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long time = Long.valueOf(timeStamp + "000");
        return format.format(new Date(time));
    }

    /**
     * 比较日期大小“yyyy-MM-dd HH:mm”
     */
    public static long compare(String date1, String date2) {
        // Returns date1 minus date2 in seconds, so a positive result means date1 is later: 10:05
        // against 10:00 on the same day gives 300.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long d1 = 0;
        long d2 = 0;
        // If date1 fails to parse, both values stay 0 and 0 is returned. If only date2 fails, the
        // result is date1's seconds minus 0.
        try {
            d1 = sdf.parse(date1).getTime() / 1000;
            d2 = sdf.parse(date2).getTime() / 1000;
        } catch (Exception e) {
        }
        return d1 - d2;
    }


    // 把时间戳转为字符串显示的日期
    public static String timeStamp3Date(String timeStamp) {
        if (timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("null")) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long time = Long.valueOf(timeStamp + "000");
        return format.format(new Date(time));
    }

    /**
     * Keeps only the clock part, which baseTimeAdd2 and baseTimereduce2 use to drop the epoch-day
     * date.
     */
    public static String timeStamphour(String timeStamp) {
        if (timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("null")) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        long time = Long.valueOf(timeStamp + "000");
        return format.format(new Date(time));
    }

    /**
     * 根据时间戳获取年
     */
    public static String getYear(String timeStamp) {
        if (timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("null")) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        long time = Long.valueOf(timeStamp + "000");
        return formatter.format(new Date(time));
    }

    /**
     * 根据时间戳获取月
     */
    public static String getMonth(String timeStamp) {
        if (timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("null")) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("MM");
        long time = Long.valueOf(timeStamp + "000");
        String d = formatter.format(new Date(time));
        // Integer.valueOf strips the leading zero, so "03" is returned as "3"; getDay does the
        // same for the day.
        return String.valueOf(Integer.valueOf(d));
    }

    /**
     * 根据时间戳获取日
     */
    public static String getDay(String timeStamp) {
        if (timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("null")) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        long time = Long.valueOf(timeStamp + "000");
        String d = formatter.format(new Date(time));
        return String.valueOf(Integer.valueOf(d));
    }

    /**
     * 得到一周后的那天
     */
    public static String getSevendate(String eformat) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(eformat);
        Calendar rightNow = Calendar.getInstance();
        Date parse = null;
        try {
            // Today's yyyy-MM-dd text from getTimes is parsed with the caller's pattern, which
            // sets the calendar to today's midnight. If the pattern cannot read that text, the
            // error is only printed and the calendar keeps the current moment.
            parse = dateFormat.parse(MyDataFormatUtil.getTimes());
            rightNow.setTime(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        rightNow.add(Calendar.DAY_OF_MONTH, 7);// 日期加7天
        System.out.println(dateFormat.format(rightNow.getTime()));
        DebugLog.e("timesub===" + dateFormat.format(rightNow.getTime()));
        return dateFormat.format(rightNow.getTime());
    }

    public static String getFourteenDaysLaterAtTen(String eformat) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(eformat);
        Calendar rightNow = Calendar.getInstance();
        Date parse = null;
        try {
            parse = dateFormat.parse(MyDataFormatUtil.getTimes());
            rightNow.setTime(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Milliseconds are not reset, so the result keeps the current milliseconds.
        rightNow.add(Calendar.DAY_OF_MONTH, 14);// 日期加14天
        // After the 14 days are added, the clock is set to 10:00:00. How much of that shows
        // depends on eformat; with yyyy-MM-dd only the date appears.
        rightNow.set(Calendar.HOUR_OF_DAY, 10);// 设置小时
        rightNow.set(Calendar.MINUTE, 0);// 设置分钟
        rightNow.set(Calendar.SECOND, 0);// 设置秒

        System.out.println(dateFormat.format(rightNow.getTime()));
        return dateFormat.format(rightNow.getTime());
    }

    /**
     * Seconds at today's local midnight, the start of the current day.
     */
    public static long getTimesmorning() {
        Calendar rightNow = Calendar.getInstance();

        rightNow.set(Calendar.HOUR_OF_DAY, 0);// 设置小时
        rightNow.set(Calendar.MINUTE, 0);// 设置分钟
        rightNow.set(Calendar.SECOND, 0);// 设置秒
        rightNow.set(Calendar.MILLISECOND, 0);// 设置毫秒

        return rightNow.getTimeInMillis() / 1000;
    }

    public static long getTimesnight() {
        Calendar rightNow = Calendar.getInstance();

        // Hour 24 is accepted because Calendar is lenient by default and rolls over to 00:00 of
        // the next day. The result is 86400 seconds after getTimesmorning, except across a
        // daylight-saving change.
        rightNow.set(Calendar.HOUR_OF_DAY, 24);// 设置小时
        rightNow.set(Calendar.MINUTE, 0);// 设置分钟
        rightNow.set(Calendar.SECOND, 0);// 设置秒
        rightNow.set(Calendar.MILLISECOND, 0);// 设置毫秒

        return rightNow.getTimeInMillis() / 1000;
    }

    /**
     * Seconds at 10:00 today, whether or not that moment has already passed.
     */
    public static long getTimes10() {
        Calendar rightNow = Calendar.getInstance();
        rightNow.set(Calendar.HOUR_OF_DAY, 10);// 设置小时
        rightNow.set(Calendar.MINUTE, 0);// 设置分钟
        rightNow.set(Calendar.SECOND, 0);// 设置秒
        rightNow.set(Calendar.MILLISECOND, 0);// 设置毫秒

        return rightNow.getTimeInMillis() / 1000;
    }

    /**
     * Current time in whole seconds, the unit the timeStamp* methods expect.
     */
    public static long getNowTime() {
        Calendar rightNow = Calendar.getInstance();
        return rightNow.getTimeInMillis() / 1000;
    }

    /**
     * Today's date as yyyy-MM-dd. getSevendate and getFourteenDaysLaterAtTen parse this text as
     * their starting point.
     */
    public static String getTimes() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 时间戳转星期(秒)
     */
    public static String timestampToWeek(String timestamp) {
        String res = "";
        if (!TextUtils.isEmpty(timestamp)) {
            // The seconds are rendered as yyyy-MM-dd and parsed back, so the weekday belongs to
            // the local date in the default time zone. Non-numeric text other than "null" throws
            // NumberFormatException here.
            String date = timeStampDate(timestamp, "yyyy-MM-dd");

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String[] weekDays = {" 星期日", " 星期一", " 星期二", " 星期三", " 星期四", " 星期五", " 星期六"};

            Calendar calendar = Calendar.getInstance();
            try {
                // If parsing fails, as for the text "null", there is no weekday and "" is returned.
                calendar.setTime(simpleDateFormat.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
                return res;
            }

            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
            // weekDays directly: Wednesday, 4, gives index 3. Each name carries a leading space.
            int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (w < 0) {
                w = 0;
            }
            res = weekDays[w];
        }
        return res;
    }

    /**
     * 日期转星期(yyyy-MM-dd)
     */
    public static String dateToWeek(String datetime) {
        String res = "";
        if (!TextUtils.isEmpty(datetime)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String[] weekDays = {" 星期日", " 星期一", " 星期二", " 星期三", " 星期四", " 星期五", " 星期六"};

            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(simpleDateFormat.parse(datetime));
            } catch (ParseException e) {
                return res;
            }

            int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (w < 0) {
                w = 0;
            }
            res = weekDays[w];
        }
        return res;
    }

}
