/*
 * Parcelable value of three int color channels and a float alpha. writeToParcel writes red, green,
 * blue, then alpha, and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package k.colorwheel.thumb;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ThumbState implements Parcelable {
  public static final Parcelable.Creator<ThumbState> CREATOR = new Parcelable.Creator<ThumbState>() {
    @Override
    public ThumbState createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");

      // Java evaluates arguments left to right, so the three reads land in red, green and blue as
      // written.
      return new ThumbState(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readFloat());
    }

    @Override
    public ThumbState[] newArray(int size) {
      return new ThumbState[size];
    }
  };

  public static final Companion companion = new Companion(null);

  /**
   * All-zero fallback that ColorWheelSavedState uses when a parcel holds no thumb state.
   */
  public static final ThumbState DEFAULT = new ThumbState(0, 0, 0, 0f);

  public final int blue;
  public final int green;
  public final float alpha;
  public final int red;

  public ThumbState(int red, int green, int blue, float alpha) {
    this.red = red;
    this.green = green;
    this.blue = blue;
    this.alpha = alpha;
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");

    parcel.writeInt(this.red);
    parcel.writeInt(this.green);
    parcel.writeInt(this.blue);
    parcel.writeFloat(this.alpha);
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
