/*
 * The callback through which the photo grid adapter reports a tap by position and a long press
 * with the image view and photo url.
 */
package ajl.com.bible.wallpaper.presentation;

import android.widget.ImageView;

/** What the photo grid reports: a tap on a photo, and a long press that asks to view it. */
public interface OnPhotoSelectedListener {
    void onPhotoSelected(int position);

    void onPhotoLongPress(ImageView imageView, String url);
}
