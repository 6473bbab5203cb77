/*
 * A Robolectric test used as a launcher run. It sets up the splash activity and lets the main
 * looper and background work run. If the language system property is set, it answers the first
 * dialog with it. It then follows each activity start recorded on the application, for up to 20
 * hops. The final screen is the showing dialog if there is one, otherwise the last activity's
 * window; its visible texts are printed, and a picture is written only under native graphics mode.
 * Nothing is asserted, so only exceptions fail it.
 */
package ajl.com.bible;

import static org.robolectric.Shadows.shadowOf;

import ajl.com.bible.ui.intro.SplashActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part for the README's start command: starts the launcher on a fresh install, answers the
 * language question with -Dlanguage as a user would tap it, follows the app to the screen it reaches,
 * prints that screen's texts and, where native graphics run, writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup drives the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        String language = System.getProperty("language");
        // The answer is tried only when both the property and a dialog exist; otherwise startup
        // goes on untouched.
        if (language != null && ShadowDialog.getLatestDialog() != null) {
            answer(ShadowDialog.getLatestDialog(), language);
        }
        // Each pass is one hop: settle, take the next started intent, and build that activity with
        // the intent so its extras arrive. The cap of 20 stops activities that keep starting one
        // another.
        for (int i = 0; i < 20; i++) {
            settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // A class named by the intent that is not an Activity fails at asSubclass.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog is ignored, so a closed language dialog does not hide the activity
        // beneath it.
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        // The " (dialog)" suffix appears only when the dialog's decor view was chosen.
        System.out.println("Screen: " + activity.getClass().getSimpleName() + (screen == activity.getWindow().getDecorView() ? "" : " (dialog)"));
        System.out.println("Title: " + activity.getTitle());
        print(screen);
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            // Math.max(1, …) keeps a zero-width or zero-height view from making createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target folder must already
            // exist.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start.png");
        }
    }

    /** Runs the main looper and lets background work and short delays finish. */
    private static void settle() throws InterruptedException {
        // Fifteen rounds of 500 ms of looper time plus 100 ms of real sleep give about 7.5 s of
        // simulated time and 1.5 s of real time for threads outside the looper.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }

    /** Taps the choice whose text is the language, then the dialog's confirming button if it is still open. */
    private static void answer(Dialog dialog, String language) throws InterruptedException {
        // find trims and ignores case, so a property "abc" matches a row reading " ABC ".
        View choice = find(dialog.getWindow().getDecorView(), language);
        // A list row is clicked through its ListView so the list's item listener fires.
        if (choice != null && choice.getParent() instanceof ListView) {
            ListView list = (ListView) choice.getParent();
            int position = list.getPositionForView(choice);
            list.performItemClick(choice, position, list.getItemIdAtPosition(position));
        } else if (choice != null) {
            // Otherwise this climbs to the nearest clickable ancestor, since the matched text may
            // only be a label inside a clickable row. If none is clickable, the topmost view
            // reached gets the click.
            while (!choice.isClickable() && choice.getParent() instanceof View) {
                choice = (View) choice.getParent();
            }
            choice.performClick();
        }
        settle();
        // Framework and AppCompat dialogs are separate classes, so each is checked on its own.
        if (dialog.isShowing() && dialog instanceof AlertDialog && ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else if (dialog.isShowing() && dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    private static View find(View view, String text) {
        // Depth-first search: the first match in child order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equalsIgnoreCase(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(View view) {
        // Hidden subtrees are skipped whole, so texts under a GONE or INVISIBLE parent are not
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and each printed text is indented by two spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
