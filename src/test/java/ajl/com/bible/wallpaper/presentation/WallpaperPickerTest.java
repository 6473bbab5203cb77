/*
 * Drives the wallpaper picker under Robolectric, opening it from the Home activity kept by
 * ListScreenTestBase and reading the picker's views from the navigation host. Before each test,
 * the Arch task executor is swapped out so that every disk-IO task the picker starts, such as a
 * photo page load, sits in background until finishLoading runs it. This lets each test see the
 * picker both while it is loading and after it has loaded. The static UnsplashService.reachable
 * flag is shared with the service class, so restore resets it together with the executor after
 * every test.
 */
package ajl.com.bible.wallpaper.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ajl.com.bible.ui.ListScreenTestBase;
import ajl.com.bible.wallpaper.service.UnsplashService;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ids.ViewIds;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The wallpaper picker opened from Home, on the photo service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPickerTest extends ListScreenTestBase {
    /** Background work (the photo pages) waits here until the test lets it run. */
    private final List<Runnable> background = new ArrayList<>();
    /**
     * The root view of the picker fragment, looked up once in openPicker and used by every helper.
     */
    private View screen;

    /**
     * The delegate has to be installed before the click, so that the page loads the picker starts
     * on opening are queued in background rather than run at once.
     */
    @Before
    public void openPicker() throws Exception {
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                background.add(runnable);
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                // Main-thread work is posted to the main looper, so it runs only when a test idles
                // that looper.
                new Handler(Looper.getMainLooper()).post(runnable);
            }

            @Override
            public boolean isMainThread() {
                // This is true on the test thread but false on the worker threads that
                // finishLoading starts.
                return Looper.getMainLooper().isCurrentThread();
            }
        });
        // Clicking the wallpapers layout on Home navigates to the picker; idling the looper lets
        // the navigation and fragment transactions finish before the view is read.
        home.findViewById(ViewIds.layoutWallpapers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is the primary navigation fragment of the host's child manager, so its view
        // is only present after the idle above.
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment);
        screen = host.getChildFragmentManager().getPrimaryNavigationFragment().getView();
    }

    @After
    public void restore() {
        // A null delegate sends ArchTaskExecutor back to its default executor, so later tests do
        // not queue into this instance's list.
        ArchTaskExecutor.getInstance().setDelegate(null);
        // reachable is static and outlives the test instance, so a test that turned it off would
        // otherwise break the next one.
        UnsplashService.reachable = true;
    }

    /**
     * Runs the queued tasks one at a time, each on its own thread, waiting for each to end; the
     * loop checks the list again because a task may queue more work.
     */
    private void finishLoading() throws InterruptedException {
        while (!background.isEmpty()) {
            Thread worker = new Thread(background.remove(0));
            worker.start();
            worker.join();
        }
        // The adapter compares a new page list with the old one on its own threads.
        for (int i = 0; i < 10; i++) {
            // Ten rounds of idling with a 30 ms sleep give the diff about 300 ms to finish and
            // post its result back to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    /**
     * Measures the grid 1000 px wide with an unspecified height, then lays it out 20000 px tall,
     * so every item gets a view holder; findViewHolderForAdapterPosition gives null for items that
     * are not laid out.
     */
    private RecyclerView grid() {
        RecyclerView grid = screen.findViewById(ViewIds.unsplash_picker_recycler_view);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        grid.layout(0, 0, 1000, 20000);
        return grid;
    }

    /**
     * Calls grid() on every pass, so the layout is refreshed before each holder is read; the texts
     * come back in adapter order.
     */
    private List<String> descriptions() {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid().getAdapter().getItemCount(); i++) {
            shown.add(((TextView) grid().findViewHolderForAdapterPosition(i).itemView.findViewById(ViewIds.item_unsplash_photo_text_view)).getText().toString());
        }
        return shown;
    }

    private int progress() {
        return screen.findViewById(ViewIds.unsplash_picker_progress_bar_layout).getVisibility();
    }

    @Test
    public void gridShowsThePhotosAfterLoadingInTwoColumnsUprightAndThreeOnItsSide() throws Exception {
        // Before finishLoading runs the queued page load, the progress layout shows and the
        // adapter holds no items.
        assertEquals(View.VISIBLE, progress());
        assertEquals(0, grid().getAdapter().getItemCount());
        finishLoading();
        assertEquals(View.GONE, progress());
        // A blank query keeps every photo: "".trim().split("\\s+") gives one empty word, and every
        // description contains "", so all 8 are shown.
        assertEquals(8, descriptions().size());
        StaggeredGridLayoutManager layout = (StaggeredGridLayoutManager) grid().getLayoutManager();
        assertEquals(2, layout.getSpanCount());

        // Copies the current configuration with only the orientation changed and hands it to the
        // running activity, which is not recreated, so the same layout manager must switch from 2
        // columns to 3.
        Configuration turned = new Configuration(home.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        home.onConfigurationChanged(turned);
        assertEquals(3, layout.getSpanCount());
    }

    @Test
    public void typingLeavesOnlyTheMatchingPhotos() throws Exception {
        finishLoading();
        ((EditText) screen.findViewById(ViewIds.unsplash_picker_edit_text)).setText("Mountains");
        // Idling lets the text change start a new search, which the progress layout shows while
        // the search waits in background.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, progress());
        finishLoading();
        List<String> shown = descriptions();
        // The word "mountains" matches photos 1 and 7 only, and they keep their list order.
        assertEquals(2, shown.size());
        assertEquals("Sunrise over the mountains", shown.get(0));
        assertEquals("Snow on the mountains", shown.get(1));
    }

    @Test
    public void aFailingServiceShowsItsMessage() throws Exception {
        finishLoading();
        // The flag is turned off only after the first load, so only the "sea" search fails;
        // searchPhotos throws an IOException whose message must reach the toast.
        UnsplashService.reachable = false;
        ((EditText) screen.findViewById(ViewIds.unsplash_picker_edit_text)).setText("sea");
        finishLoading();
        assertEquals("The photo service could not be reached", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress());
        assertEquals(0, grid().getAdapter().getItemCount());
    }

    @Test
    public void longPressOpensTheViewerWithThatPhoto() throws Exception {
        finishLoading();
        // Position 1 holds photo "2", so the viewer's URL extra must be that photo's URL.
        grid().findViewHolderForAdapterPosition(1).itemView.performLongClick();
        // The viewer is started from the Home activity, so the started intent is read from Home's
        // shadow.
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(WallpaperViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("unsplash-standin://photos/2", viewer.getStringExtra(WallpaperViewActivity.EXTRA_URL));
        // The intent is replayed into a real viewer activity; the pixel check passes only if the
        // image shown is photo 2's bitmap, filled entirely with its colour.
        WallpaperViewActivity activity = Robolectric.buildActivity(WallpaperViewActivity.class, viewer).setup().get();
        ImageView image = activity.findViewById(ViewIds.image_show_view);
        assertEquals(Color.parseColor("#1E88E5"), ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
    }
}
