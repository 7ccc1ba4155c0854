/*
 * Runs the start protocol of a long-lived service, with subclasses supplying the decisions.
 * onStartCommand asks shouldStopService, then either stops the work and cancels the alarm, or
 * starts the work when isWorkRunning does not report true and arms a repeating wake-up alarm. The
 * alarm's PendingIntent and an application context live in static fields shared by all subclasses.
 * cancelJobAlarmSub can therefore be called without an instance.
 */
package com.ralveno.ringshow.keeplive;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

/**
 * Base of a kept-alive work service. Each start asks the subclass whether to stop; if not, it starts
 * the work unless it already runs, and a repeating alarm starts the service again after it is killed.
 */
public abstract class AbsWorkService extends Service {

    /** 唤醒间隔 */
    public static final long WAKE_UP_INTERVAL = 6 * 60 * 1000;

    private static Context sContext;
    private static PendingIntent sWakeUpIntent;

    /** 取消 Job / Alarm / Subscription */
    public static void cancelJobAlarmSub() {
        // Cancelling needs both a context captured by an earlier start and an armed alarm.
        // Otherwise the call only clears the field.
        if (sContext != null && sWakeUpIntent != null) {
            ((AlarmManager) sContext.getSystemService(ALARM_SERVICE)).cancel(sWakeUpIntent);
        }
        sWakeUpIntent = null;
    }

    public abstract Boolean shouldStopService(Intent intent, int flags, int startId);

    public abstract void startWork(Intent intent, int flags, int startId);

    public abstract void stopWork(Intent intent, int flags, int startId);

    public abstract Boolean isWorkRunning(Intent intent, int flags, int startId);

    public abstract IBinder onBind(Intent intent, Void alwaysNull);

    public abstract void onServiceKilled(Intent rootIntent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sContext = getApplicationContext();
        Boolean shouldStop = shouldStopService(intent, flags, startId);
        // A null answer skips both branches: nothing is started or stopped, no alarm is armed, and
        // START_STICKY is still returned.
        if (shouldStop != null) {
            if (shouldStop) {
                stopWork(intent, flags, startId);
                cancelJobAlarmSub();
                stopSelf();
                return START_NOT_STICKY;
            }
            Boolean running = isWorkRunning(intent, flags, startId);
            // A null running state counts as not running, so the work is started.
            if (running == null || !running) {
                startWork(intent, flags, startId);
            }
            scheduleWakeUp();
        }
        return START_STICKY;
    }

    private void scheduleWakeUp() {
        // Only the first arming creates the alarm. Later starts reuse it until cancelJobAlarmSub
        // clears the field.
        if (sWakeUpIntent != null) {
            return;
        }
        // Creates an inexact repeating alarm on elapsed real time. It first fires one interval (6
        // minutes) from now and delivers a start to this same subclass each time.
        sWakeUpIntent = PendingIntent.getService(this, 0, new Intent(this, getClass()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + WAKE_UP_INTERVAL, WAKE_UP_INTERVAL, sWakeUpIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return onBind(intent, null);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        onServiceKilled(rootIntent);
    }

    @Override
    public void onDestroy() {
        // The same hook serves both task removal and destruction; a null rootIntent tells
        // destruction apart.
        onServiceKilled(null);
        super.onDestroy();
    }
}
