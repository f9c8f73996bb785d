/*
 * Schedules one-shot RTC_WAKEUP alarms whose broadcasts come back to this same receiver, carrying
 * a title and message as extras. setAlarm takes the time and a request code from the caller.
 * setTomorrowAlarm uses the fixed request code 100001 and a time two days ahead. onReceive only
 * reads the intent's data and does nothing further with it.
 */
package com.nornelio.common.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Calendar;

public class MyAlarmManager extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getData();

    }

    /**
     * 设置定时.
     * 
     * @param mContext
     * @param data
     * @param message
     * @param time
     * @param index
     */
    public static void setAlarm(Context mContext, Uri data, String message, long time,
            int index) {

        Intent intent = new Intent(mContext, MyAlarmManager.class);

        intent.setAction("Vaccin");
        intent.setType("Vaccin");
        intent.setData(data);
        intent.addCategory("Vaccin");
        intent.putExtra("PARAM_TITLE", "小不点疫苗助手");
        intent.putExtra("PARAM_MESSAGE", message);
        intent.setClass(mContext, MyAlarmManager.class);
        // index is the request code. Another call with the same index and an equal intent reuses
        // this PendingIntent, updates its extras and replaces the earlier alarm; a different index
        // creates a separate alarm.
        PendingIntent sender = PendingIntent.getBroadcast(mContext, index, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, time, sender);
    }
    
    public static void setTomorrowAlarm(Context mContext){
        Intent intent = new Intent(mContext, MyAlarmManager.class);
        intent.setAction("xiaobudian");
        intent.setType("xiaobudian");
        intent.setData(Uri.parse("bmbaby://"));
        intent.addCategory("xiaobudian");
        intent.setClass(mContext, MyAlarmManager.class);
        intent.putExtra("PARAM_TITLE", "小不点育儿");
        intent.putExtra("PARAM_MESSAGE", "您已经有一天没有给你的小不点记录成长了，快来作记录吧！");
        PendingIntent sender = PendingIntent.getBroadcast(mContext, 100001, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // 2*24*60*60*1000 is 172,800,000 ms, which fits in an int. Only the hour is then set to 8,
        // and minutes and seconds are kept, so a call at 15:42:10 fires two days later at
        // 08:42:10.
        long next = System.currentTimeMillis()+2*24*60*60*1000;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(next);
        calendar.set(Calendar.HOUR_OF_DAY,  8);
        
        // Because the request code and intent are fixed, each call moves the single pending
        // reminder rather than adding another.
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
        
    }
}
