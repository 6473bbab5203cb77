// Stand-in for the image editor's GL filter renderer: no GL here, it shows the source bitmap through a colour matrix.
package app.bible.ui.editor.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public class ImageFilterView extends ImageView {
    public PhotoFilter photoFilter = PhotoFilter.NONE;
    public CustomEffect customEffect;
    private Bitmap sourceBitmap;

    public ImageFilterView(Context context) {
        super(context);
    }

    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    /** Draws the source with the current filter; a custom effect is shown as the plain source. */
    public void requestRender() {
        setImageBitmap(sourceBitmap);
        ColorMatrix matrix = new ColorMatrix();
        // In this stub only BLACK_WHITE changes the picture; every other filter shows the source
        // unchanged instead of rendering the filter's effect.
        if (customEffect == null && photoFilter == PhotoFilter.BLACK_WHITE) {
            matrix.setSaturation(0f);
        }
        setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
