/*
 * Mutable settings for drawing a thumb, sharing one anti-aliased Paint with stroke width 1;
 * setFraction clamps, so setFraction(1.5f) stores 1.
 */
package k.colorwheel.thumb;

import android.graphics.Paint;

import kotlin.ranges.RangesKt;

public final class ThumbDrawState {
  public int thumbColor;

  public float thumbRadius;

  public int thumbStrokeColor;

  public float colorCircleScale;

  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public int startColor;

  public int endColor;

  public float fraction;

  {
    paint.setStrokeWidth(1f);
  }

  public final void setFraction(float fraction) {
    this.fraction = RangesKt.coerceIn(fraction, 0f, 1f);
  }
}
