/*
 * Runs when the sticker notification's action is broadcast: it removes that notification, then
 * starts the image editor.
 */
package ajl.com.bible.ui.fcm

import ajl.com.bible.photoeditor.ui.EditImageActivity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The sticker notification's "Open" action: dismisses the notification and opens the image
 * editor, where the stickers are used.
 */
class NotificationStickerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Id 121 matches the one MyFirebaseMessagingService posts under.
        notificationManager.cancel(121)
        val editIntent = Intent(context, EditImageActivity::class.java)
        // A receiver's Context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK. No EXTRA_TEXT is set, so the editor opens with no text.
        editIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(editIntent)
    }
}
