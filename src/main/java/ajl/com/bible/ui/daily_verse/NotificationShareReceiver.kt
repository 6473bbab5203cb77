/*
 * Handles the buttons on the daily verse notification. It first removes that notification, then
 * reads the verse text and an action type from the extras. It either hands the verse to another
 * app with a plain-text send intent or opens EditImageActivity with the verse as EXTRA_TEXT.
 */
package ajl.com.bible.ui.daily_verse

import ajl.com.bible.photoeditor.ui.EditImageActivity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationShareReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notificationManagerFinal = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Id 121 must match the id ShowVerseNotification posts under. That notification is
        // ongoing, so a button press only clears it through this cancel.
        notificationManagerFinal.cancel(121)

        val verse = intent.getStringExtra("verse")
        val type = intent.getStringExtra("type")
        // A missing or unrecognised type does nothing beyond the cancel above.
        type?.let {
            when (type) {
                "share" -> {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_TEXT, verse)
                    shareIntent.type = "text/plain"
                    // NEW_TASK is required because a receiver's context is not an activity.
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    context.startActivity(shareIntent)
                }
                "edit" -> {
                    val intent = Intent(context, EditImageActivity::class.java)
                    intent.putExtra(Intent.EXTRA_TEXT, verse)
                    intent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
        }
    }
}
