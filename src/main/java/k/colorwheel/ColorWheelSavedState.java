/*
 * Carries a color wheel view's thumb state, touch-interception flag and RGB value through view
 * state saving. The three-argument constructor captures them from a live view. writeToParcel
 * writes the super state, thumb state, flag and rgb in that order. CREATOR rebuilds the object
 * through the Parcel constructor, which must read them back in the same order.
 */
package k.colorwheel;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.apandroid.colorwheel.ColorWheel;

import k.colorwheel.thumb.ThumbState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ColorWheelSavedState extends View.BaseSavedState {
  /**
   * Parcel looks up this public static CREATOR field to rebuild the saved state.
   */
  public static final SavedStateCreator CREATOR = new SavedStateCreator(null);

  public final ThumbState thumbState;

  public final boolean interceptTouchEvent;

  public final int rgb;


  public static final class SavedStateCreator implements Parcelable.Creator {
    public SavedStateCreator(DefaultConstructorMarker marker) {
    }

    @Override
    public Object createFromParcel(Parcel source) {
      Intrinsics.checkNotNullParameter(source, "source");
      return new ColorWheelSavedState(source);
    }

    @Override
    public Object[] newArray(int size) {
      return new ColorWheelSavedState[size];
    }
  }


  public ColorWheelSavedState(Parcel source) {
    super(source);
    ThumbState state = source.readParcelable(ThumbState.class.getClassLoader());
    // A missing thumb state falls back to ThumbState.DEFAULT, so thumbState is never null after
    // this constructor.
    this.thumbState = state == null ? ThumbState.DEFAULT : state;
    // Parcel.readBoolean exists only from API 29; older versions store the flag as an int.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      this.interceptTouchEvent = source.readBoolean();
    } else {
      this.interceptTouchEvent = source.readInt() == 1;
    }
    this.rgb = source.readInt();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");

    super.writeToParcel(out, flags);
    out.writeParcelable(this.thumbState, flags);
    // Must use the same encoding the Parcel constructor picks, or the flag and the rgb that
    // follows it would be misread.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      out.writeBoolean(this.interceptTouchEvent);
    } else {
      out.writeInt(this.interceptTouchEvent ? 1 : 0);
    }
    out.writeInt(this.rgb);
  }

  public ColorWheelSavedState(Parcelable superState, ColorWheel view, ThumbState thumbState) {
    super(superState);
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(thumbState, "thumbState");

    this.thumbState = thumbState;
    // The flag and rgb are read from the view at save time, while thumbState comes from the
    // caller.
    this.interceptTouchEvent = view.getInterceptTouchEvent();
    this.rgb = view.getRgb();
  }
}
