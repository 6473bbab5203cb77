/*
 * Robolectric tests of the image editor as it is opened by the daily-verse notification's edit
 * action. Each test starts from openFromNotification, collects the TextViews inside
 * photoEditorView and drives the add-text dialog or the filter menu through real clicks, idling
 * the main looper after each so posted work has run. They check that the verse starts as one white
 * text, that palette and wheel colours and edits reach the texts, that Done with no text adds
 * nothing, and that a chosen filter reaches the filter view. Pixel checks run only under native
 * graphics mode.
 */
package ajl.com.bible.photoeditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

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
    /**
     * The texts are compared against this exactly.
     */
    private static final String VERSE = "In die begin was die Woord.";

    /** Opens the editor the way the daily-verse notification's Edit action does. */
    private EditImageActivity openFromNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // The receiver is called directly with the verse and type extras; the activity it starts
        // is then read back from the shadow application.
        new NotificationShareReceiver().onReceive(app,
                new Intent().putExtra("verse", VERSE).putExtra("type", "edit"));
        Intent started = shadowOf(app).getNextStartedActivity();
        // Fails fast if the receiver started anything other than the editor.
        assertEquals(EditImageActivity.class.getName(), started.getComponent().getClassName());
        // Built from the started intent so that the editor receives the verse extra.
        return Robolectric.buildActivity(EditImageActivity.class, started).setup().get();
    }

    /**
     * Depth-first in child order, so index 0 is the verse placed at start and texts added later
     * follow it.
     */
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
        // Idling runs the posted fragment transaction, so the dialog exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // If no dialog with this tag is shown, dialog is null and requireView below throws.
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
        // Exactly one text means the verse is the only text on the image at start.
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
        // Taps the third laid-out swatch; the assertion below expects it to be red.
        palette.getChildAt(2).performClick();
        done(dialogView);

        List<TextView> texts = texts(activity);
        // Two texts: the verse and the new one after it.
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
        // A down and an up at the same point and time make a single tap, with meta state 0.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        done(dialogView);

        // Saturation and value of 1 give the fully saturated colour at hue 90.
        int expected = Color.HSVToColor(new float[]{90f, 1f, 1f});
        // The wheel's own reading and the new text's colour must both equal it.
        assertEquals(expected, wheel.getRgb());
        assertEquals(expected, texts(activity).get(1).getCurrentTextColor());
    }

    @Test
    public void doneWithNoText_addsNothing() {
        EditImageActivity activity = openFromNotification();
        // Done is pressed with the edit text left empty.
        done(openDialog(activity, activity.findViewById(ViewIds.imgText)));
        assertEquals(1, texts(activity).size());
    }

    @Test
    public void tappingAText_reopensItForEditing() {
        EditImageActivity activity = openFromNotification();
        // Keeping this reference lets the last assertion prove that the same TextView was changed
        // rather than replaced.
        TextView verse = texts(activity).get(0);
        View dialogView = openDialog(activity, verse);
        EditText editText = dialogView.findViewById(ViewIds.add_text_edit_text);
        // The dialog opens prefilled with the tapped text.
        assertEquals(VERSE, editText.getText().toString());
        editText.setText("Amen");
        done(dialogView);

        // The count stays 1 because editing changes the text in place.
        assertEquals(1, texts(activity).size());
        assertEquals("Amen", verse.getText().toString());
    }

    /** Taps the action bar's Filter item and picks the filter by its name in the list it shows. */
    private static void pickFilter(EditImageActivity activity, PhotoFilter filter) {
        // Idling first runs pending work, such as building the menu, before the window is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        List<TextView> bar = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), bar);
        for (TextView view : bar) {
            // Every TextView in the whole window that reads exactly "Filter" is clicked.
            if (view.getText().toString().equals("Filter")) view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is cast to an AppCompat AlertDialog with a list; any other kind fails
        // the cast.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // Items are matched by the enum constant's name, so the list must show names spelt as
            // in PhotoFilter. The item view passed is null.
            if (list.getItemAtPosition(i).toString().equals(filter.name())) list.performItemClick(null, i, i);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filterPickedFromTheFilterItem_reachesTheFilterView() throws Exception {
        EditImageActivity activity = openFromNotification();
        PhotoEditorView editor = activity.photoEditorView;
        // A custom effect is set first so the test can check that picking a filter clears it.
        editor.setFilterEffect(new CustomEffect("grain"));
        pickFilter(activity, PhotoFilter.BLACK_WHITE);

        assertEquals(View.VISIBLE, editor.filterView.getVisibility());
        assertEquals(PhotoFilter.BLACK_WHITE, editor.filterView.photoFilter);
        assertNull(editor.filterView.customEffect);
        Bitmap shown = ((BitmapDrawable) editor.filterView.getDrawable()).getBitmap();
        // Only the width is compared: the shown bitmap has the source's size, not the view's.
        assertEquals(editor.source.getBitmap().getWidth(), shown.getWidth());
        // The verse is drawn after the filter view, so it stays on top of the filtered image.
        View verse = (View) texts(activity).get(0).getParent();
        assertTrue(editor.indexOfChild(verse) > editor.indexOfChild(editor.filterView));

        // Sampled at (5, 5) of the unfiltered source, the same point that pixel reads from the
        // filter view.
        int sourceColour = editor.source.getBitmap().getPixel(5, 5);
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            // Equal red, green and blue mean the drawn pixel is grey, and it must differ from the
            // source, which shows the filter was applied.
            int grey = pixel(editor.filterView);
            assertNotEquals(sourceColour, grey);
            assertEquals(Color.red(grey), Color.green(grey));
            assertEquals(Color.green(grey), Color.blue(grey));
        }

        // Picking NONE afterwards must bring the drawn pixel back to the source colour.
        pickFilter(activity, PhotoFilter.NONE);
        assertEquals(PhotoFilter.NONE, editor.filterView.photoFilter);
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            assertEquals(sourceColour, pixel(editor.filterView));
        }
    }

    /** A pixel near the top left corner of the view as it draws. */
    private static int pixel(View view) {
        // The bitmap has the view's own size, so a view with zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(5, 5);
    }
}
