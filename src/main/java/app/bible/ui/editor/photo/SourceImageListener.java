/*
 * Passes each source bitmap reported by FilterImageView on to the filter view of the
 * PhotoEditorView it was built with.
 */
package app.bible.ui.editor.photo;

import android.graphics.Bitmap;

import ajl.com.bible.photoeditor.core.PhotoEditorView;

/** Hands each new source image of the editor to its filter view. */
public class SourceImageListener {
    private final PhotoEditorView photoEditorView;

    public SourceImageListener(PhotoEditorView photoEditorView) {
        this.photoEditorView = photoEditorView;
    }

    /**
     * The bitmap can be null when the image was cleared, and it is passed on unchanged.
     */
    public void onBitmapLoaded(Bitmap sourceBitmap) {
        photoEditorView.filterView.setSourceBitmap(sourceBitmap);
    }
}
