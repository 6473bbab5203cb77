// Stand-in for Google Play services' dynamic object wrapper interface and its Stub.asInterface (a_2.V0); named only by the uncalled BuilderUtils.getDefaultInstance.
package k.d.b.b.e;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {
    abstract class a_2 {
        public static a V0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return local instanceof a ? (a) local : () -> binder;
        }
    }
}
