// Stand-in for a Google Play services internal helper (null check F1, remote-error log G3); named only by BuilderUtils' uncalled remoteException/put/putString.
package k.d.b.b.d.r;

import android.util.Log;

public final class e {
    public static void F1(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void G3(String message, Throwable cause) {
        Log.e("RemoteException", message, cause);
    }
}
