/*
 * Turns an opening-hours string such as "10:00-14:00,17:00-21:00" into delivery times that can be
 * picked, at quarter-hour steps. The times go into the static lists dateLong (milliseconds) and
 * dateName (HH:mm text). getTime rebuilds both lists on each call, so callers read them only after
 * it returns.
 */
package com.nornelio.app.home.util;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectDate {
	//日期名称
	public static List<String> dateName;

	//日期long型
	public static List<Long> dateLong;

	private static final long ONE_MINUTE = 60 * 1000;

	private static final long ONE_DAY = 24 * 60 * 60 * 1000;


	/**
	 * 获取时间
	 */
	public static void getTime(String openHours, boolean isToday) {
		dateLong = new ArrayList<>();
		String[] timeSplit = openHours.split(",");
		for (String time : timeSplit) {
			generateTimeLong(time, isToday);
		}
		//long转化成string
		dateName = new ArrayList<>();
		Format format = new SimpleDateFormat("HH:mm");
		for (Long s : dateLong) {
			String dateString = format.format(s);
			dateName.add(dateString);
		}
	}

	/**
	 * 生成对应的时间
	 */
	private static void generateTimeLong(String str, boolean isToday) {
		if (str == null || str.length() == 0) {
			return;
		}
		//String转化成int
		String[] timeSplit  = str.split("-");
		if (timeSplit.length == 2) {
			long begin = transferStr2Long(timeSplit[0], isToday);
			long end = transferStr2Long(timeSplit[1], isToday);
			judgeToAddTime(isToday, begin, end);
		}
	}

	/**
	 * 如果今天，则选订单生成时刻进行判断
	 * 如果明天，则以00:00作为最大可选择时间点
	 */
	private static void judgeToAddTime(boolean isToday, long begin, long end) {
		// Example for today, range 10:00-14:00, called at 11:07: overflow is min(23:59, 15:00) =
		// 15:00 and the start is max(11:52, 10:00) = 11:52. That rounds up to 12:00, giving slots
		// 12:00 through 15:00.
		long now = System.currentTimeMillis() / 1000 * 1000;
		Date midNight = new Date(begin);
		midNight.setHours(0);
		midNight.setMinutes(0);
		midNight.setSeconds(0);
		// This is the midnight that ends the day of begin, so for tomorrow's ranges the cap is
		// 23:59 tomorrow.
		midNight.setTime((midNight.getTime() + ONE_DAY) / 1000 * 1000);
		//最晚时间：午夜前一分钟与结束后一小时中较早者
		long overflow = Math.min(midNight.getTime() - ONE_MINUTE, end + 1 * 60 * 60 * 1000);
		if (isToday) {
			// Once the current time has passed the cap, this range adds no slots.
			if (now <= overflow) {
				addTimeToList(Math.max(now + 45 * ONE_MINUTE, begin),overflow);
			}
		}else {
			addTimeToList(begin,overflow);
		}
	}

	private static void addTimeToList(long begin, long end) {
		Date date = new Date(begin);
		int minutes = date.getMinutes();
		if ((minutes % 15) != 0) {
			// Rounds up to the next quarter hour; 52 becomes 60, which Date rolls into the next
			// hour.
			minutes = (minutes / 15 + 1) * 15;
		}
		date.setMinutes(minutes);
		long realDB = date.getTime();
		long lastDate;
		long emptyDataTag = 0;
		// Zero lets the first range add all its slots. Later ranges skip times at or before the
		// last kept slot, so the list stays ascending and has no duplicates.
		if (dateLong.size() == 0) {
			lastDate = emptyDataTag;
		}else {
			lastDate = dateLong.get(dateLong.size() - 1);
		}
		// The extra minute makes the cap itself a slot when it falls on a quarter hour.
		for (;realDB < (end + ONE_MINUTE);) {
			if (realDB > lastDate) {
				dateLong.add(realDB);
			}
			//一刻钟钟
			realDB += 15 * 60 * 1000;
		}
	}

	private static long transferStr2Long(String str, boolean isToday) {
		String[] time = str.split(":");
		int hour = Integer.parseInt(time[0]);
		int minute = Integer.parseInt(time[1]);
		Date calendar = new Date();
		calendar.setHours(hour);
		calendar.setMinutes(minute);
		calendar.setSeconds(0);
		// Tomorrow's ranges use the same clock times moved forward by one day.
		if (!isToday) {
			calendar.setTime(calendar.getTime() + ONE_DAY);
		}
		// 截断到秒
		return (calendar.getTime() / 1000) * 1000;
	}
}
