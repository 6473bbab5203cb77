/*
 * Groups two int arrays with index constants that name positions in them: the ColorWheel_cw_
 * values 0 to 3 index the four-entry ColorWheel array, and the GradientSeekBar_asb_ values 0 to 9
 * index the ten-entry GradientSeekBar array.
 */
package k.colorwheel;

public final class AttrResources {
  /**
   * These four are assigned in the static block rather than inline, so they are not compile-time
   * constants and other classes read them at run time instead of copying the value.
   */
  public final static int ColorWheel_cw_thumbColor;
  public final static int ColorWheel_cw_thumbColorCircleScale;
  public final static int ColorWheel_cw_thumbRadius;
  public final static int ColorWheel_cw_thumbStrokeColor;
  public final static int[] ColorWheel = new int[]{
      2130968848,
      2130968849,
      2130968850,
      2130968851,
  };

  public final static int GradientSeekBar_asb_barCornersRadius = 0;
  public final static int GradientSeekBar_asb_barSize = 1;
  public final static int GradientSeekBar_asb_endColor = 2;
  public final static int GradientSeekBar_asb_offset = 3;
  public final static int GradientSeekBar_asb_orientation = 4;
  public final static int GradientSeekBar_asb_startColor = 5;
  public final static int GradientSeekBar_asb_thumbColor = 6;
  public final static int GradientSeekBar_asb_thumbColorCircleScale = 7;
  public final static int GradientSeekBar_asb_thumbRadius = 8;
  public final static int GradientSeekBar_asb_thumbStrokeColor = 9;
  public final static int[] GradientSeekBar = new int[]{
      2130968631,
      2130968632,
      2130968633,
      2130968634,
      2130968635,
      2130968636,
      2130968637,
      2130968638,
      2130968639,
      2130968640,
  };

  static {
    ColorWheel_cw_thumbColor = 0;
    ColorWheel_cw_thumbColorCircleScale = 1;
    ColorWheel_cw_thumbRadius = 2;
    ColorWheel_cw_thumbStrokeColor = 3;
  }
}
