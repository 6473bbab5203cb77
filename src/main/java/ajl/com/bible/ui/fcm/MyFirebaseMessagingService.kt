/*
 * Handles incoming Firebase Cloud Messaging pushes and stores refreshed registration tokens in
 * Firestore. onMessageReceived routes each data message by its "tag" value: it either shows a
 * notification or schedules the daily alarm for the next morning. For text it reads the saved
 * Bible language preference to choose between the "_ml" keys and the plain title/message keys. It
 * then passes the title and text to showNotification, which calls createNotificationChannel on
 * Android O and later before posting. Both notification kinds use id 121, so a new notification
 * replaces the one already shown.
 */
package ajl.com.bible.ui.fcm

import ajl.com.afrikaans.R
import ajl.com.bible.ui.intro.SplashActivity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.alarm.DailyAlarmScheduler
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Calendar

class MyFirebaseMessagingService : FirebaseMessagingService() {

    val LOG_TAG = "MyFirebaseMessaging"
    /**
     * Assigned in showNotification just before each post; reading it before any notification is
     * built throws UninitializedPropertyAccessException.
     */
    lateinit var mNotification: Notification

    /**
     * Branch order matters: "message" and "alarm" are matched first, and any other tag except
     * "default" falls into the third branch. A payload without a "tag" key gives null, which is
     * not "default", so it reaches the third branch and does nothing there unless it is "sticker"
     * or "feast".
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(LOG_TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(LOG_TAG, "Message data payload: " + remoteMessage.data)
            val sharedPreference = getSharedPreferences("HOLY_BIBLE_PREFERENCE", Context.MODE_PRIVATE)
            // Defaults to "English" when nothing is saved. The check below uses contains, so any
            // stored value containing "Afrikaans" selects the "_ml" keys.
            val appLanguage = sharedPreference!!.getString("PREFERENCE_BIBLE_LANGUAGE", "English")
            when {
                remoteMessage.data["tag"] == "message" -> {
                    val msgData:String?
                    if(appLanguage!!.contains("Afrikaans")){
                        // If the payload lacks the chosen title or message key, the !! throws
                        // NullPointerException and no notification is posted.
                        msgData = remoteMessage.data["title_ml"]
                        showNotification("message",msgData!!,remoteMessage.data["message_ml"]!!)
                    }else {
                        msgData = remoteMessage.data["title"]
                        showNotification("message", msgData!!, remoteMessage.data["message"]!!)
                    }
                }
                remoteMessage.data["tag"] == "alarm" -> {
                    // Next day at 8 o'clock; the daily alarm is scheduled from then
                    val calendar: Calendar = Calendar.getInstance()
                    // Example: a push received at 22:30 on the 10th yields 08:00:00.000 on the
                    // 11th. A push at 07:00 also yields the next day, not the same morning.
                    // Calendar.add rolls month and year ends over correctly.
                    calendar.timeInMillis = System.currentTimeMillis()
                    calendar.set(Calendar.HOUR_OF_DAY, 8)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    calendar.add(Calendar.DATE,1)
                    DailyAlarmScheduler.scheduleDailyAlarm(calendar.timeInMillis, this)
                }
                remoteMessage.data["tag"] != "default" -> {
                    if(remoteMessage.data["tag"]=="sticker") {
                        val msgData = remoteMessage.data["title"]!!
                        showNotification("sticker", msgData, remoteMessage.data["message"]!!)
                    }else if(remoteMessage.data["tag"]=="feast"){
                        // Defaults to true, so feast notifications are shown unless the preference
                        // was explicitly stored as false.
                        val isAlarmSet = sharedPreference.getBoolean("PREFERENCE_ALARM_SET", true)
                        if (isAlarmSet) {
                            val msgData:String?
                            if(appLanguage!!.contains("Afrikaans")){
                                msgData = remoteMessage.data["title_ml"]
                                showNotification("feast",msgData!!,remoteMessage.data["message_ml"]!!)
                            }else {
                                msgData = remoteMessage.data["title"]
                                showNotification("feast", msgData!!, remoteMessage.data["message"]!!)
                            }
                        }
                    }
                }
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            // The notification payload is only logged here; this code posts nothing for it.
            Log.d(LOG_TAG, "Message Notification Body: ${remoteMessage.notification!!.body}")
        }
    }

    /**
     * Each refresh adds a document with a generated id, so earlier tokens from the same install
     * stay in "fcm_tokens" and are not replaced. The write runs asynchronously, and its listeners
     * only log the outcome.
     */
    override fun onNewToken(token: String) {
        Log.d(LOG_TAG, "Refreshed token: $token")

        // Store the token in a new document with a generated id
        val firestore = FirebaseFirestore.getInstance()
        firestore.collection("fcm_tokens")
            .document().apply {
                set(hashMapOf(
                    "fcm_token" to token,
                    "timestamp" to System.currentTimeMillis()
                ))
                    .addOnSuccessListener { Log.d(LOG_TAG, "Token saved") }
                    .addOnFailureListener { e -> Log.w(LOG_TAG, "Error saving token", e) }
            }
    }

    fun showNotification(tag:String,title:String,text:String){
        // Tapping either kind of notification opens SplashActivity. CLEAR_TOP removes activities
        // above an existing instance of it.
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_ONE_SHOT means this pending intent can be sent only once.
        val pendingIntent = PendingIntent.getActivity(this, 0 , intent, PendingIntent.FLAG_ONE_SHOT)
        val notificationManager = (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
        val res = resources
        // Stickers differ from all other tags only by their own channel and an extra "Open"
        // action.
        if(tag == "sticker") {
            // Add as notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists leaves its settings as they are, so
                // calling this on every post is harmless.
                createNotificationChannel("ajl.com.bible.sticker")
            }
            // Add as notification
            val openIntent = Intent(this, NotificationStickerReceiver::class.java)
            // Broadcasts to NotificationStickerReceiver when the "Open" action is tapped. It uses
            // request code 0 and no flags.
            val pOpenIntent = PendingIntent
                .getBroadcast(this, 0, openIntent, 0)
            val action = NotificationCompat.Action(
                R.drawable.ic_stickers,"Open",pOpenIntent)
            // This channel id must match the one created above, or Android O and later will not
            // show the notification.
            val builder = NotificationCompat.Builder(this, "ajl.com.bible.sticker")
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.ic_notification_bible)
                    .setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.ic_notification_large))
                    .setAutoCancel(true)
                    .setOngoing(true)
                    .setColor(ContextCompat.getColor(this,R.color.primaryColor))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentTitle(title)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                    .setContentText(text)
                    .addAction(action)
            mNotification = builder.build()
            // The fixed id 121 is shared with the other branch, so a sticker notification replaces
            // a message or feast one and vice versa.
            notificationManager.notify(121,mNotification)
        }else{
            // Add as notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel("ajl.com.bible.CHANNEL_ID")
            }
            // Message and feast notifications share this channel, and the builder otherwise
            // matches the sticker one.
            val builder = NotificationCompat.Builder(this, "ajl.com.bible.CHANNEL_ID")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_notification_bible)
                .setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.ic_notification_large))
                .setAutoCancel(true)
                .setOngoing(true)
                .setColor(ContextCompat.getColor(this,R.color.primaryColor))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setContentText(text)
            mNotification = builder.build()
            notificationManager.notify(121,mNotification)
        }
    }

    /**
     * Builds a high-importance channel with vibration, badge, lights and public lock-screen
     * visibility. Both channel ids get the same user-visible name. showNotification calls this
     * only when the SDK is O or later, so the inner O branch is the one taken.
     */
    fun createNotificationChannel(CHANNEL_ID:String) {
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel = NotificationChannel(CHANNEL_ID, "Verse Notification", importance)
                notificationChannel.enableVibration(true)
                notificationChannel.setShowBadge(true)
                notificationChannel.enableLights(true)
                // The light colour is parsed from a hex string into an ARGB int.
                notificationChannel.lightColor = Color.parseColor("#e8334a")

                // The description shown in system settings comes from string resources, so it
                // follows the device locale.
                notificationChannel.description = getString(R.string.notification_channel_description)
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationManager.createNotificationChannel(notificationChannel)
            } else {
                TODO("VERSION.SDK_INT < O")
            }
        } else {
            TODO("VERSION.SDK_INT < N")
        }
    }

}
