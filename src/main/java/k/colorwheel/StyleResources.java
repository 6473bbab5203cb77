/*
 * Two int style constants; ColorWheelDefaultStyle is assigned at class initialization, so it is
 * not inlined.
 */
package k.colorwheel;

public final class StyleResources {
  public final static int ColorWheelDefaultStyle;

  public final static int GradientSeekBarDefaultStyle = 2131951866;

  static {
    ColorWheelDefaultStyle = 2131951859;
  }
}
