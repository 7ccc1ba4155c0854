/*
 * Static helpers that format epoch-millisecond timestamps and Dates into fixed patterns with
 * android.text.format.DateFormat, compute dates relative to now with Calendar, and parse or
 * range-check times. No method keeps state. Those that use DateFormat, Calendar or
 * SimpleDateFormat without an explicit locale follow the device's default time zone and locale.
 */
package com.ralveno.common.util;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtil {

    /**
     * Gives only the two-digit seconds field of the timestamp, not the elapsed seconds.
     */
    public static String formatSecond(long timeMillis) {
        return (String) DateFormat.format("ss", timeMillis);
    }

    /**
     * Clock time of the timestamp in the local zone, so it cannot format a duration longer than a
     * day.
     */
    public static String formatMinute(long timeMillis) {
        return (String) DateFormat.format("HH:mm:ss", timeMillis);
    }

    public static String formatDate(Date date) {
        return (String) DateFormat.format("yyyyMMddkkmm", date);
    }

    public static String formatDateYMD(Date date) {
        return (String) DateFormat.format("yyyy-MM-dd", date);
    }

    /**
     * Takes epoch milliseconds as a decimal string and returns month and day as a number; a day of
     * March 5 gives "0305", which parses to 305, so the leading zero is lost. A non-numeric string
     * throws NumberFormatException.
     */
    public static long formatDateMMdd(String date) {
        long time = Long.parseLong(date);
        return Long.parseLong((String) DateFormat.format("MMdd", time));
    }

    /**
     * Current moment plus one calendar day, keeping the time of day rather than snapping to
     * midnight.
     */
    public static long getTomorrowDate() {
        Date date = new Date();
        Calendar newDate = new GregorianCalendar();
        newDate.setTime(date);
        newDate.add(Calendar.DATE, 1);// 把日期往后增加一天.整数往后推,负数往前移动
        date = newDate.getTime();
        return date.getTime();
    }

    public static long formatDateMMdd(long date) {
        return Long.parseLong((String) DateFormat.format("MMdd", date));
    }

    public static String forDate(long time) {
        return (String) DateFormat.format("yyyy/MM/dd HH:mm:ss", time);
    }

    //yyyy/MM/dd 年月日
    public static String formatDateyyMMdd(long time) {
        return (String) DateFormat.format("yyyy/MM/dd", time);
    }


    /**
     * 得到本周星期一
     *
     * @return
     */
    public static String getMonday() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());

        // Remaps Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7; on a Wednesday (4) this
        // gives 3, so adding -2 lands on Monday, and on a Sunday it gives 7, so adding -6 goes
        // back to the preceding Monday.
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayofweek == 0)
            dayofweek = 7;

        cal.add(Calendar.DATE, -dayofweek + 1);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return new SimpleDateFormat("MM/dd").format(cal.getTime());
    }

    /**
     * 得到本周星期日
     */
    public static String getSunday() {
        Calendar cal = Calendar.getInstance();

        int dayofweek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayofweek == 0)
            dayofweek = 7;

        // On a Wednesday, dayofweek is 3, so the calendar moves +4 days to the coming Sunday; on a
        // Sunday it moves 0.
        cal.add(Calendar.DATE, -dayofweek + 7);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

        return new SimpleDateFormat("MM/dd").format(cal.getTime());
    }

    /**
     * Only the time is parsed, so the Date falls on the epoch day in the default zone; text not
     * matching HH:mm:ss throws ParseException.
     */
    public static Date getDate(String time) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        return formatter.parse(time);
    }

    public static String getDateMMYY() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM.yyyy", Locale.ENGLISH);
        return simpleDateFormat.format(new Date());
    }

    public static String getDateDay() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d", Locale.ENGLISH);
        return simpleDateFormat.format(new Date());
    }

    /**
     * Inclusive at both ends through the exact-millisecond checks and strictly between otherwise;
     * if startTime is after endTime, only the equality cases return true. A null argument throws
     * NullPointerException.
     */
    public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        if (nowTime.getTime() == startTime.getTime()
                || nowTime.getTime() == endTime.getTime()) {
            return true;
        }

        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Converts whole seconds into "mm:ss" with zero padding, for example "125" gives "02:05";
     * minutes are not capped, so "6000" gives "100:00".
     */
    public static String TimeCode(String time) {
        String minute = "" + Long.parseLong(time) / 60 ;
        String seconds = "" + (Long.parseLong(time) %60) ;

        if (minute.length() < 2) {
            minute = "0"+minute;
        }
        if (seconds.length() < 2) {
            seconds = "0"+seconds;
        }
        return minute+":"+seconds;
    }
}
