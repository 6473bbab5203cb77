/*
 * Static helpers that join strings, numbers and objects, either with + or through a StringBuilder
 * sized to a caller-given capacity. A few wrap Android calls: inflating a layout after a null
 * check, reading a binder from a Parcel, logging, and filling a LinkedHashMap after checks. The
 * methods share no state. Those handed a StringBuilder append to the caller's builder and return
 * its whole text, not just the appended part.
 */
package k.util.text;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.material.textview.MaterialTextView;

import java.util.LinkedHashMap;

import k.d.b.b.d.r.e;
import k.d.b.b.g.a.m52;
import k.d.b.b.g.a.xi1;
import k.d.d.n.e.b_2;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;

public class BuilderUtils {
    /**
     * Joins deviceName and message with no separator, hands the result to b on callback and
     * returns nothing.
     */
    public static void getRemoteDevices(String deviceName, String message, b_2 callback) {
        final String id = deviceName + message;
        callback.b(id);
    }

    public static void setFragmentResultListener(StringBuilder builder, Fragment fragment, String tag) {
        // Any text already in builder is logged too, and the builder still holds all of it
        // afterward.
        builder.append(fragment);
        Log.d(tag, builder.toString());
    }

    public static View inflate(ViewGroup parent, String parameterName, int layoutId, ViewGroup root, boolean attachToRoot) {
        // parameterName is only the name reported if parent is null.
        Intrinsics.checkNotNullParameter(parent, parameterName);
        // The context comes from parent, but when root is non-null and attachToRoot is true this
        // returns root, not the inflated view.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static IObjectWrapper getDefaultInstance(Parcel parcel) {
        final IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The binder must be read before recycle hands the parcel back to the pool; callers must
        // not touch parcel after this call.
        parcel.recycle();
        return wrapper;
    }
    public static String sizedIntConcat(int capacity, String text, int number) {
        // capacity only presizes the builder and never caps the output, so sizedIntConcat(4,
        // "id=", 42) still returns "id=42".
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(text);
        builder.append(number);
        return builder.toString();
    }
    public static String sizedIntPairConcat(int capacity, String first, int firstNumber, String second, int secondNumber) {
        // Example: (16, "x=", 1, ", y=", 2) gives "x=1, y=2".
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(first);
        builder.append(firstNumber);
        builder.append(second);
        builder.append(secondNumber);
        return builder.toString();
    }
    public static String sizedConcat(int capacity, String first, String second) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
    public static String sizedTripleConcat(int capacity, String first, String second, String third) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        // Example: value 5, origin 2, scale 3 and offset 10 give 10 + (5 - 2) * 3 = 19.
        return offset+(value-origin)*scale;
    }

    public static int mulDivAdd(int value, int multiplier, int divisor, int offset) {
        // Multiplying before the truncating integer division keeps precision: 7 * 3 / 2 + 1 = 11,
        // where 7 / 2 * 3 + 1 would be 10. The product wraps if it exceeds the int range.
        return offset+value*multiplier/divisor;
    }
    public static String sizedQuadConcat(int capacity, String first, String second, String third, String fourth) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    public static String appendRecyclerInfo(RecyclerView view, final StringBuilder builder) {
        // A null adapter or layout manager is appended as the text null.
        builder.append(" ").append(view).append(", adapter:").append(view.getAdapter()).append(", layout:").append(view.getLayoutManager()).append(", context:").append(view.getContext());
        return builder.toString();
    }
    public static String appendDetails(k.d.f.a.a item, final StringBuilder builder) {
        builder.append(item.W());
        builder.append(item.C());
        return builder.toString();
    }

    public static String concatInt(String text, int number) {
        // A null text becomes "null", so concatInt(null, 3) returns "null3".
        return text+number;
    }

    public static String concatLong(String text, long number) {
        return text+number;
    }

    public static String concatUri(String text, Uri uri) {
        return text+uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix+fragment+suffix;
    }

    public static String concatObject(String text, Object value) {
        return text+value;
    }
    public static String concat(String first, String second) {

        return first+second;
    }
    public static String concatThree(String first, String second, String third) {
        return first+second+third;
    }

    public static int length(String text, int extra) {

        // String.valueOf turns null into "null", so length(null, 1) returns 5 rather than throwing
        // a NullPointerException.
        return String.valueOf(text).length()+extra;
    }

    public static String appendIntAndText(final StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }
    public static String appendTwo(final StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
    public static String getPositionDescription(XmlPullParser parser, final StringBuilder builder, String suffix) {
        // getPositionDescription describes where the parser currently is, so the result reflects
        // the position at call time.
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder sizedBuilderWithInts(int supportedStates, String first, int firstNumber, String second, int last) {
        // supportedStates is only the initial capacity; the builder itself is returned so callers
        // can keep appending.
        final StringBuilder stringBuilder = new StringBuilder(supportedStates);
        stringBuilder.append(first);
        stringBuilder.append(firstNumber);
        stringBuilder.append(second);
        stringBuilder.append(last);
        return stringBuilder;
    }
    public static StringBuilder sizedBuilder(int supportedStates, String first, String second, String third, String fourth) {
        final StringBuilder stringBuilder = new StringBuilder(supportedStates);
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        stringBuilder.append(fourth);
        return stringBuilder;
    }
    public static StringBuilder checkedStringBuilder(MaterialTextView supportedStates, String expression) {
        // Only null-checks supportedStates, reporting expression if the check fails, then returns
        // a new empty builder unrelated to it.
        Intrinsics.checkNotNullExpressionValue(supportedStates, expression);
        return new StringBuilder();
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder builderWithInt(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    public static StringBuilder builderOfTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder builderOfThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }


    public static RemoteException remoteException(String message, Throwable cause) {
        // The returned RemoteException carries neither message nor cause, which go only to e.G3;
        // the caller decides whether to throw it.
        e.G3(message, cause);
        return new RemoteException();
    }

    public static void put(xi1 checkedKey, String variableName, m52 checkedEntry, String variableValue, LinkedHashMap mutableLiveData, xi1 value, m52 formattedAmount) {
        // The checked objects and the stored key and value are separate parameters. LinkedHashMap
        // keeps first-insertion order and replaces the value of a repeated key in place.
        e.F1(checkedKey,variableName);
        e.F1(checkedEntry,variableValue);
        mutableLiveData.put(value,formattedAmount);
    }

    public static void putString(String checkedKey, String variableName, m52 checkedEntry, String variableValue, LinkedHashMap mutableLiveData, String value, m52 formattedAmount) {
        // Same as put, but with a String key.
        e.F1(checkedKey,variableName);
        e.F1(checkedEntry,variableValue);
        mutableLiveData.put(value,formattedAmount);
    }
}
