/*
 * Sizes an image view from its width alone: the height is the width times aspectRatio, rounded.
 * Setting a new ratio requests a layout so that the height follows.
 */
package ajl.com.bible.wallpaper.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view whose height follows its width by the photo's proportions (height / width). */
public class AspectRatioImageView extends ImageView {
    private float aspectRatio = 1f;

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored. Example: a 1200 by 800 photo gives a ratio of 800/1200 ≈
        // 0.667, so a width of 400 gets a height of 267.
        setMeasuredDimension(width, Math.round(width * aspectRatio));
    }
}
