/*
 * Unzips the database on the IO dispatcher through SplashActivity.unzipDatabase. On success, it
 * opens the home screen 800 ms later and finishes the splash activity.
 */
package app.intro.coroutine

import ajl.com.bible.ui.home.HomeActivity
import ajl.com.bible.ui.intro.SplashActivity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnzipDatabaseContinuation(private val activity: SplashActivity) {
    suspend fun beginDataBaseUnzipping() {
        // Written inside the IO block and read after it resumes. It stays false when unzipping
        // reports failure.
        var complete = false
        withContext(Dispatchers.IO) {
            complete = UnzipDatabaseWorker().unzipDb()
        }
        // Opens the home screen shortly after the database has been unzipped
        if (complete) {
            // Uses the looper of the thread the coroutine resumed on. With no looper, nothing is
            // posted and the home screen never opens.
            val handler = Looper.myLooper()
            if (handler != null) {
                Handler(handler).postDelayed({
                    val intent = Intent(activity, HomeActivity::class.java)
                    // A negative request code means no result comes back, so this acts like
                    // startActivity.
                    activity.startActivityForResult(intent, -1, null)
                    activity.finish()
                }, 800)
            }
        }
    }

    /**
     * Inner so it can hand the enclosing activity to the unzip call.
     */
    inner class UnzipDatabaseWorker {
        fun unzipDb(): Boolean {
            return SplashActivity.unzipDatabase(activity)
        }
    }
}
