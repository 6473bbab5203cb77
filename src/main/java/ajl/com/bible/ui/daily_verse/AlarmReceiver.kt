package ajl.com.bible.ui.daily_verse

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.e("alarm", "onReceive")
        val sharedPreferences = context.getSharedPreferences("HOLY_BIBLE_PREFERENCE", Context.MODE_PRIVATE)
        val isAlarmSet = sharedPreferences.getBoolean("PREFERENCE_ALARM_SET", true)
        // Defaults to true, as for feast notices: the verse shows unless the user has turned the
        // alarm off.
        if (!isAlarmSet) return
        // show() moves the database read to IO itself, so the notification is built on Main.
        GlobalScope.launch(Dispatchers.Main) {
            ShowVerseNotification(context).show()
        }
    }
}
