/*
 * Inflates the viewer layout and sets its image view to the bitmap the photo service loads for the
 * address in the launching intent.
 */
package ajl.com.bible.wallpaper.presentation;

import ajl.com.afrikaans.R;
import ajl.com.bible.wallpaper.service.UnsplashService;

import android.os.Bundle;
import android.widget.ImageView;

import app.bible.ui.base.BaseActivity;

/** Shows the one photo whose address WallpaperFragment passes under EXTRA_URL. */
public final class WallpaperViewActivity extends BaseActivity {
    public static final String EXTRA_URL = "EXTRA_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_view);
        ImageView imageView = findViewById(R.id.image_show_view);
        // A missing extra makes getStringExtra return null, which is handed to loadImage as is.
        imageView.setImageBitmap(UnsplashService.loadImage(getIntent().getStringExtra(EXTRA_URL)));
    }
}
