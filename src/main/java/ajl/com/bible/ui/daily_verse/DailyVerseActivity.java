/*
 * Forwards a daily verse opened from a notification to the home screen. Half a second after
 * creation, it copies four extras from the launching intent to a new HomeActivity intent, adds a
 * notification flag and closes itself.
 */
package ajl.com.bible.ui.daily_verse;

import ajl.com.bible.ui.home.HomeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

public final class DailyVerseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Looper looper;
        // Looper.myLooper() returns null on a thread without a looper. In that case nothing is
        // scheduled and this activity stays open.
        if ((looper = Looper.myLooper()) != null) {
            // After a short delay, forward the verse extras to the home screen and close.
            new Handler(looper).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (DailyVerseActivity.this.getIntent() != null) {
                        Intent currentIntent = DailyVerseActivity.this.getIntent();
                        // With no intent or no extras the runnable does nothing, so the activity
                        // is neither forwarded nor finished.
                        if (currentIntent.getExtras() != null) {
                            currentIntent = DailyVerseActivity.this.getIntent();
                            Bundle extras = currentIntent.getExtras();
                            String book = extras.getString("book");
                            currentIntent = DailyVerseActivity.this.getIntent();
                            extras = currentIntent.getExtras();
                            // getInt yields 0 for a missing key. getString above yields null, so
                            // absent extras reach HomeActivity as 0 or null.
                            int bookNo = extras.getInt("bookNo");
                            currentIntent = DailyVerseActivity.this.getIntent();
                            extras = currentIntent.getExtras();
                            int verseNo = extras.getInt("verseNo");
                            currentIntent = DailyVerseActivity.this.getIntent();
                            extras = currentIntent.getExtras();
                            int actualChapter = extras.getInt("actualChapter");
                            Intent intent = new Intent(DailyVerseActivity.this.getApplication(), HomeActivity.class);
                            intent.putExtra("book", book);
                            intent.putExtra("bookNo", bookNo);
                            intent.putExtra("verseNo", verseNo);
                            intent.putExtra("actualChapter", actualChapter);
                            // This flag is always set to true on this path.
                            intent.putExtra("notification", true);
                            DailyVerseActivity.this.startActivity(intent);
                            // Finishing after the start removes this activity from the back stack,
                            // so Back from home does not return here.
                            DailyVerseActivity.this.finish();
                        }
                    }
                }
            }, 500L);
        }
    }
}
