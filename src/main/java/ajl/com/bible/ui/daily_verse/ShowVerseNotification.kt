/*
 * Posts the daily verse notification; AlarmReceiver calls show() from a coroutine on the main
 * dispatcher. show() suspends while LoadRandomVerse fetches a random row on the IO dispatcher,
 * then picks the Afrikaans or English text by the stored language. It makes sure the channel
 * exists, then posts under id 121. A tap opens DailyVerseActivity with the verse's location, and
 * the edit and share buttons broadcast the formatted text to NotificationShareReceiver.
 */
package ajl.com.bible.ui.daily_verse

import ajl.com.data.db.AppDatabase
import ajl.com.data.entity.VerseBookEntity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.alarm.NotificationHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ajl.com.afrikaans.R

class ShowVerseNotification(private val context: Context) {

	suspend fun show() {
		// The database query runs on the IO dispatcher, and show() suspends until it finishes, so
		// the caller's thread is not blocked.
		val verseBook = coroutineScope {
			async(Dispatchers.IO) {
				LoadRandomVerse.load(context)
			}.await()
		}
		// A null result means there was no database, no dao or no row, and then nothing is shown.
		if (verseBook == null) return

		val sharedPreferences = context.getSharedPreferences("HOLY_BIBLE_PREFERENCE", Context.MODE_PRIVATE)
		var verseFullName = verseBook.book_mal_name ?: ""
		var verse = verseBook.verse ?: ""
		val language = sharedPreferences.getString("PREFERENCE_BIBLE_LANGUAGE", "")
		// Only the exact value "Afrikaans" keeps the Afrikaans book name and verse text. The
		// default "" or any other value switches both to the English fields.
		if (!language.equals("Afrikaans")) {
			verseFullName = verseBook.book_eng_name ?: ""
			verse = verseBook.verse_en ?: ""
		}

		// Missing numbers become -1 and are passed on as is. A null chapter and verse would render
		// as "(Name - -1:-1)".
		val bookId = verseBook.book_no ?: -1
		val verseNo = verseBook.verse_no ?: -1
		val chapterNo = verseBook.actual_chapter_no ?: -1
		val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		val notificationId = 121

		// Channels only exist from API 26. Creating one with an id that already exists does not
		// add a second channel, so repeating this on every show is allowed.
		if (Build.VERSION.SDK_INT >= 26) {
			val channel = NotificationChannel("ajl.com.bible.CHANNEL_ID", "Verse Notification", NotificationManager.IMPORTANCE_HIGH)
			channel.enableVibration(true)
			channel.setShowBadge(true)
			channel.enableLights(true)
			channel.lightColor = Color.parseColor("#e8334a")
			channel.description = context.getString(R.string.notification_channel_description)
			channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
			notificationManager.createNotificationChannel(channel)
		}

		val verseToAddInNotification = "$verse  ($verseFullName - $chapterNo:$verseNo)"
		if (verseToAddInNotification.isEmpty()) return

		val notificationManagerFinal = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		val notificationIntent = Intent(context, DailyVerseActivity::class.java)
		val message = context.getString(R.string.label_todays_verse)

		notificationIntent.putExtra("book", verseFullName)
		notificationIntent.putExtra("bookNo", bookId)
		notificationIntent.putExtra("verseNo", verseNo)
		notificationIntent.putExtra("actualChapter", chapterNo)
		notificationIntent.putExtra("notification", true)
		// With CLEAR_TOP plus SINGLE_TOP, a DailyVerseActivity already on top receives the new
		// extras through onNewIntent instead of being stacked again.
		notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
		// FLAG_UPDATE_CURRENT with a fixed request code makes each new verse overwrite the extras
		// of the earlier pending intent.
		val notificationPendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)

		// Only the pre-26 branch uses this. On newer versions the channel's importance decides the
		// sound.
		val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

		val actionShareIntent = Intent(context, NotificationShareReceiver::class.java)
		actionShareIntent.putExtra("verse", verseToAddInNotification)
		actionShareIntent.putExtra("type", "share")
		// Request code 0 does not collide with the activity pending intent above, because
		// broadcast and activity pending intents are matched separately.
		val actionSharePendingIntent = PendingIntent.getBroadcast(context, 0, actionShareIntent, PendingIntent.FLAG_UPDATE_CURRENT)
		val shareAction = NotificationCompat.Action(R.drawable.ic_share_red, context.getString(R.string.label_share), actionSharePendingIntent)

		val actionEditIntent = Intent(context, NotificationShareReceiver::class.java)
		actionEditIntent.putExtra("verse", verseToAddInNotification)
		actionEditIntent.putExtra("type", "edit")
		// A distinct request code keeps this PendingIntent from replacing the share one
		val actionEditPendingIntent = PendingIntent.getBroadcast(context, 1, actionEditIntent, PendingIntent.FLAG_UPDATE_CURRENT)
		val editAction = NotificationCompat.Action(R.drawable.ic_mode_edit, context.getString(R.string.edit), actionEditPendingIntent)

		// From API 26 the builder is bound to the channel, which supplies priority and sound.
		// Older versions set both on the builder directly.
		val notification: Notification = if (Build.VERSION.SDK_INT >= 26) {
			val mBuilder = NotificationCompat.Builder(context, "ajl.com.bible.CHANNEL_ID")
			mBuilder.setContentIntent(notificationPendingIntent)
			mBuilder.setSmallIcon(R.drawable.ic_notification_bible)
			mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_large))
			mBuilder.setAutoCancel(true)
			// Ongoing stops a swipe-dismiss. Auto-cancel removes it on a content tap, and the
			// buttons rely on NotificationShareReceiver cancelling id 121.
			mBuilder.setOngoing(true)
			mBuilder.setColor(ContextCompat.getColor(context, R.color.primaryColor))
			mBuilder.setNumber(1)
			mBuilder.setContentTitle(message)
			val bigText = NotificationCompat.BigTextStyle()
			bigText.bigText(verseToAddInNotification)
			mBuilder.setStyle(bigText)
			mBuilder.setContentText(verseToAddInNotification)
			// Buttons appear in the order they are added, edit before share.
			mBuilder.addAction(editAction)
			mBuilder.addAction(shareAction)
			mBuilder.build()
		} else {
			val mBuilder = NotificationCompat.Builder(context)
			mBuilder.setContentIntent(notificationPendingIntent)
			mBuilder.setSmallIcon(R.drawable.ic_notification_bible)
			mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_large))
			mBuilder.setAutoCancel(true)
			mBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
			mBuilder.setContentTitle(message)
			mBuilder.setOngoing(true)
			mBuilder.setColor(ContextCompat.getColor(context, R.color.primaryColor))
			val bigText = NotificationCompat.BigTextStyle()
			bigText.bigText(verseToAddInNotification)
			mBuilder.setStyle(bigText)
			mBuilder.setSound(sound)
			mBuilder.setContentText(verseToAddInNotification)
			mBuilder.addAction(editAction)
			mBuilder.addAction(shareAction)
			mBuilder.build()
		}

		NotificationHolder.notification = notification
		// Reusing id 121 replaces any earlier verse notification instead of adding another.
		notificationManagerFinal.notify(notificationId, notification)
	}

	private object LoadRandomVerse {
		suspend fun load(context: Context): VerseBookEntity? {
			// Lazily create the shared database instance
			var ajlDatabase = AppDatabase.backupInstance
			// This is double-checked creation. The unlocked check skips the lock once an instance
			// exists, and the re-check inside the lock stops two threads from both building a
			// database.
			if (ajlDatabase == null) {
				synchronized(AppDatabase.lock) {
					Log.e("DB", "CREATING ROOM DB")
					ajlDatabase = AppDatabase.backupInstance
					if (ajlDatabase == null) {
						ajlDatabase = AppDatabase.companion.buildDatabase(context)
						AppDatabase.backupInstance = ajlDatabase
					}
				}
			}
			// A null database or dao returns null, which makes show() stop without notifying.
			val dao = ajlDatabase?.verseDao() ?: return null
			return dao.getRandomVerse()
		}
	}
}
