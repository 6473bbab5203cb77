/*
 * Names the photo picker's states; IDLE is the only one declared.
 */
package ajl.com.bible.wallpaper.presentation;

/** The picker's state; WallpaperFragment starts in IDLE. */
public enum UnsplashPickerState {
    IDLE
}
