/*
 * Sets an inexact daily repeating wake-up alarm that broadcasts to AlarmReceiver, then logs the
 * trigger time and records an "alarm" analytics event carrying it. scheduleDailyAlarm gets its
 * PendingIntent from createAlarmIntent, so both paths share the same request code and extra key.
 */
package app.alarm

import ajl.com.bible.ui.daily_verse.AlarmReceiver
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Schedules the daily verse alarm and reports it to Firebase Analytics
 */
object DailyAlarmScheduler {
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @JvmStatic
    fun scheduleDailyAlarm(triggerTime: Long, context: Context) {
        // The analytics instance is fetched on every call, so the lateinit field is always set
        // before logEvent reads it below.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Inexact repeating lets the system batch delivery, so firing can drift from triggerTime.
        // RTC_WAKEUP uses wall-clock time and wakes the device.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            triggerTime,
            AlarmManager.INTERVAL_DAY,
            createAlarmIntent(triggerTime, context)
        )
        Log.e("alarm", "initiated - $triggerTime")
        val bundle = Bundle()
        bundle.putLong("alarm_time", triggerTime)
        firebaseAnalytics.logEvent("alarm", bundle)
    }
    @JvmStatic
    fun createAlarmIntent(triggerTime: Long, context: Context): PendingIntent {
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra("KEY_TRIGGER_TIME",triggerTime)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a later schedule
        // replaces the earlier alarm and its extra instead of adding another.
        return PendingIntent.getBroadcast(context,0,intent,PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
