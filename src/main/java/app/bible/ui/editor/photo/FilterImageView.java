/*
 * Image view that holds the editor's source image. It reports every new drawable to
 * sourceImageListener as a bitmap. getBitmap returns a BitmapDrawable's own bitmap, and any other
 * drawable is first drawn onto a new bitmap of its intrinsic size.
 */
package app.bible.ui.editor.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** The editor's source image; tells sourceImageListener when the image changes. */
public class FilterImageView extends ImageView {
    public SourceImageListener sourceImageListener;

    public FilterImageView(Context context) {
        super(context);
    }

    /**
     * The listener is told after super has stored the drawable, so getBitmap already sees the new
     * image. A null listener skips the notice.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (sourceImageListener != null) {
            sourceImageListener.onBitmapLoaded(getBitmap());
        }
    }

    /** The current image as a bitmap, or null when there is none. */
    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Each side is clamped to at least 1, because a drawable with no intrinsic size reports -1
        // and createBitmap rejects sizes below 1. For example, a colour drawable of width -1
        // becomes a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
