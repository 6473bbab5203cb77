/*
 * Keeps one color as a hue, saturation, value array, clamping hue to 0 to 360 and the others to 0
 * to 1 on every write, and converts it with Color.HSVToColor.
 */
package k.colorwheel.color;

import android.graphics.Color;

import kotlin.ranges.RangesKt;

public final class HsvColor {
  public final float[] hsv;

  public HsvColor(float hue, float saturation, float value, int mask) {
    // Each set bit in mask replaces the matching component with 0.
    float resolvedHue = (mask & 1) != 0 ? 0f : hue;
    float resolvedSaturation = (mask & 2) != 0 ? 0f : saturation;
    float resolvedValue = (mask & 4) != 0 ? 0f : value;
    // Example: hue 400 with mask 4 zeroes value, then hue is clamped to 360.
    hsv = new float[]{RangesKt.coerceIn(resolvedHue, 0f, 360f), RangesKt.coerceIn(resolvedSaturation, 0f, 1f), RangesKt.coerceIn(resolvedValue, 0f, 1f)};
  }

  public final int toColor() {
    return Color.HSVToColor(this.hsv);
  }

  public final void setHsv(float hue, float saturation, float value) {
    hsv[0] = RangesKt.coerceIn(hue, 0f, 360f);
    hsv[1] = RangesKt.coerceIn(saturation, 0f, 1f);
    hsv[2] = RangesKt.coerceIn(value, 0f, 1f);
  }
}
