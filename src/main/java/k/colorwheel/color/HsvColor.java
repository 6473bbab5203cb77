package k.colorwheel.color;

import android.graphics.Color;

import app.ids.core.util.CursorUtil;

public final class HsvColor {
  /**
   * Shared array that setHsv overwrites in place, so toColor reflects the latest values.
   */
  public final float[] hsv;

  /**
   * Mask 5 zeros hue and value and keeps saturation. Masking happens before normalisation.
   */
  public HsvColor(float hue, float saturation, float value, int mask) {
    // Each set bit in mask replaces the matching component with 0.
    float resolvedHue = (mask & 1) != 0 ? 0f : hue;
    float resolvedSaturation = (mask & 2) != 0 ? 0f : saturation;
    float resolvedValue = (mask & 4) != 0 ? 0f : value;
    hsv = new float[]{CursorUtil.normalizeHue(resolvedHue), CursorUtil.normalizeSaturation(resolvedSaturation), CursorUtil.normalizeValue(resolvedValue)};
  }

  public final int toColor() {
    // Color.HSVToColor returns an opaque colour with alpha 255.
    return Color.HSVToColor(this.hsv);
  }

  public final void setHsv(float hue, float saturation, float value) {
    hsv[0] = CursorUtil.normalizeHue(hue);
    hsv[1] = CursorUtil.normalizeSaturation(saturation);
    hsv[2] = CursorUtil.normalizeValue(value);
  }
}
