/*
 * Static helpers that format millisecond times and Dates as fixed-pattern strings in the default
 * time zone, find this week's Monday and Sunday, test whether a date lies in a range, and turn
 * seconds into mm:ss. getDayOfWeek is the only helper that fixes its own zone.
 */
package com.ralveno.ringshow.utils;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    public static String formatSecond(long time) {
		// Gives only the seconds field of the clock time, so 125000 ms yields "05", not 125.
		return (String) DateFormat.format("ss", time);
	}
	public static String formatMinute(long time) {
		// Formats a clock time in the default zone, so the hour includes the zone offset: 65000 ms
		// at GMT+8 gives "08:01:05".
		return (String) DateFormat.format("HH:mm:ss", time);
	}

	public static String formatDate(Date time) {
		//yyyy 表示年份
		//MM表示月份
		//dd表示天
		//kk表示小时
		//mm 表示分钟
		return (String) DateFormat.format("yyyyMMddkkmm", time);
	}


	public static String formatDateYMD(Date time){
		return (String) DateFormat.format("yyyy-MM-dd", time);
	}

	public static long formatDateMMdd(String time){
		// The string must hold decimal millis, or parsing throws NumberFormatException. Turning
		// "MMdd" back into a number drops the leading zero: a 5 March time gives "0305", then 305.
		return Long.parseLong((String) DateFormat.format("MMdd", Long.parseLong(time)));
	}

	public static long getTomorrowDate(){
		Date date = new Date();
		GregorianCalendar gc=new GregorianCalendar();
		gc.setTime(date);
		// The result is the current time of day, one calendar day ahead, in millis.
		gc.add(Calendar.DATE, 1);
		Date d1=gc.getTime();
		// Returns the current time of day one calendar day ahead, in millis.
		return d1.getTime();
	}


	public static long formatDateMMdd(long time){
		return Long.parseLong((String) DateFormat.format("MMdd", time));
	}


    public static String forDate(long time) {
		return (String) DateFormat.format("yyyy/MM/dd HH:mm:ss", time);
    }

	public static String formatDateyyMMdd(long time) {
		return (String) DateFormat.format("yyyy/MM/dd", time);
	}

	public static String getMonday() {
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		// Calendar numbers Sunday 1 to Saturday 7. Subtracting 1 and mapping Sunday's 0 to 7 gives
		// Monday 1 to Sunday 7. On a Wednesday, 4 - 1 = 3 and the offset is -2; on a Sunday the
		// offset is -6.
		int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
		int offset = 1 - (dayOfWeek == 0 ? 7 : dayOfWeek);
		c.add(Calendar.DATE, offset);
		c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
		return sdf.format(c.getTime());
	}

	public static String getSunday() {
		Calendar c = Calendar.getInstance();
		int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
		// On a Monday the offset is 7 - 1 = 6; on a Sunday it is 0, so the day itself is returned.
		int offset = 7 - (dayOfWeek == 0 ? 7 : dayOfWeek);
		c.add(Calendar.DATE, offset);
		c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
		return sdf.format(c.getTime());
	}


	public static Date getDate(String dateStr) throws ParseException {
		// Reads only a time of day. The resulting Date falls on 1 January 1970 in the default
		// zone, and input that does not match throws ParseException.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		return sdf.parse(dateStr);
	}

    public static String getDateMMYY(){
		return new SimpleDateFormat("MM.yyyy", Locale.ENGLISH).format(new Date());
	}

	public static String getDateDay(){
		// Day of month with no leading zero, from "1" to "31".
		return new SimpleDateFormat("d", Locale.ENGLISH).format(new Date());
	}


	public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
		// Exact matches with either end count as inside the range; otherwise nowTime must lie
		// strictly after startTime and strictly before endTime. If startTime is after endTime,
		// only an exact match returns true.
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


	public static String TimeCode(String duration) {
		String minute = "";
		String second = "";

		// The input is whole seconds, for example "125" gives 2 and 5, then "02:05". Minutes are
		// not wrapped into hours, so "3700" gives "61:40". Non-numeric input throws
		// NumberFormatException.
		long minutes = Long.parseLong(duration) / 60;
		long seconds = Long.parseLong(duration) % 60;

		minute = minutes + "";
		second = seconds + "";
		if (minute.length() < 2) {
			minute = "0" + minute;
		}
		if (second.length() < 2) {
			second = "0" + second;
		}

		return minute + ":" + second;
	}

	public static String getDayOfWeek(){
		Calendar instance = Calendar.getInstance();
		// The weekday is read in GMT+8 whatever the device zone is. Values 1 (Sunday) through 7
		// (Saturday) each map to one character appended after "星期".
		instance.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		String dayName = String.valueOf(instance.get(Calendar.DAY_OF_WEEK));
		if ("1".equals(dayName)) {
			dayName = "天";
		} else if ("2".equals(dayName)) {
			dayName = "一";
		} else if ("3".equals(dayName)) {
			dayName = "二";
		} else if ("4".equals(dayName)) {
			dayName = "三";
		} else if ("5".equals(dayName)) {
			dayName = "四";
		} else if ("6".equals(dayName)) {
			dayName = "五";
		} else if ("7".equals(dayName)) {
			dayName = "六";
		}

		return "星期" + dayName;
	}
}
