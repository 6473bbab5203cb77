package ajl.com.bible.photoeditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ajl.com.bible.photoeditor.core.PhotoEditorView;
import ajl.com.bible.ui.daily_verse.NotificationShareReceiver;
import app.bible.ui.editor.photo.CustomEffect;
import app.bible.ui.editor.photo.PhotoFilter;
import app.ids.ViewIds;
import app.textdialog.AddTextDialog;
import com.apandroid.colorwheel.ColorWheel;

@RunWith(RobolectricTestRunner.class)
public class EditImageActivityTest {
    private static final String VERSE = "In die begin was die Woord.";

    /** Opens the editor the way the daily-verse notification's Edit action does. */
    private EditImageActivity openFromNotification() {
        Application app = RuntimeEnvironment.getApplication();
        new NotificationShareReceiver().onReceive(app,
                new Intent().putExtra("verse", VERSE).putExtra("type", "edit"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(EditImageActivity.class, started).setup().get();
    }

    private static List<TextView> texts(EditImageActivity activity) {
        List<TextView> found = new ArrayList<>();
        collect(activity.photoEditorView, found);
        return found;
    }

    private static void collect(View view, List<TextView> found) {
        if (view instanceof TextView) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** Taps the given view and returns the add-text dialog's view once it is shown. */
    private static View openDialog(EditImageActivity activity, View tapped) {
        tapped.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddTextDialog dialog = (AddTextDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(AddTextDialog.Companion.getTAG());
        return dialog.requireView();
    }

    private static void done(View dialogView) {
        dialogView.findViewById(ViewIds.add_text_done_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openedWithAVerse_showsItInWhite() {
        EditImageActivity activity = openFromNotification();
        List<TextView> texts = texts(activity);
        assertEquals(1, texts.size());
        assertEquals(VERSE, texts.get(0).getText().toString());
        assertEquals(Color.WHITE, texts.get(0).getCurrentTextColor());
    }

    @Test
    public void paletteColour_DonePutsTheTextOnTheImage() {
        EditImageActivity activity = openFromNotification();
        View dialogView = openDialog(activity, activity.findViewById(ViewIds.imgText));
        ((EditText) dialogView.findViewById(ViewIds.add_text_edit_text)).setText("Amen");
        RecyclerView palette = dialogView.findViewById(ViewIds.add_text_color_picker_recycler_view);
        palette.getChildAt(2).performClick();
        done(dialogView);

        List<TextView> texts = texts(activity);
        assertEquals(2, texts.size());
        assertEquals("Amen", texts.get(1).getText().toString());
        assertEquals(Color.RED, texts.get(1).getCurrentTextColor());
    }

    @Test
    public void wheelColour_isTheColourUnderTheTouch() {
        EditImageActivity activity = openFromNotification();
        View dialogView = openDialog(activity, activity.findViewById(ViewIds.imgText));
        ((EditText) dialogView.findViewById(ViewIds.add_text_edit_text)).setText("Amen");
        ColorWheel wheel = dialogView.findViewById(ViewIds.colorWheel);
        // Straight below the centre, on the rim: hue 90, full saturation.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight();
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        done(dialogView);

        int expected = Color.HSVToColor(new float[]{90f, 1f, 1f});
        assertEquals(expected, wheel.getRgb());
        assertEquals(expected, texts(activity).get(1).getCurrentTextColor());
    }

    @Test
    public void doneWithNoText_addsNothing() {
        EditImageActivity activity = openFromNotification();
        done(openDialog(activity, activity.findViewById(ViewIds.imgText)));
        assertEquals(1, texts(activity).size());
    }

    @Test
    public void tappingAText_reopensItForEditing() {
        EditImageActivity activity = openFromNotification();
        TextView verse = texts(activity).get(0);
        View dialogView = openDialog(activity, verse);
        EditText editText = dialogView.findViewById(ViewIds.add_text_edit_text);
        assertEquals(VERSE, editText.getText().toString());
        editText.setText("Amen");
        done(dialogView);

        assertEquals(1, texts(activity).size());
        assertEquals("Amen", verse.getText().toString());
    }

    @Test
    public void filterSetOnTheView_reachesTheFilterView() {
        PhotoEditorView editor = openFromNotification().photoEditorView;
        editor.setFilterEffect(new CustomEffect("grain"));
        editor.setFilterEffect(PhotoFilter.BLACK_WHITE);

        assertEquals(View.VISIBLE, editor.filterView.getVisibility());
        assertEquals(PhotoFilter.BLACK_WHITE, editor.filterView.photoFilter);
        assertNull(editor.filterView.customEffect);
        Bitmap shown = ((BitmapDrawable) editor.filterView.getDrawable()).getBitmap();
        assertEquals(editor.source.getBitmap().getWidth(), shown.getWidth());
    }
}
