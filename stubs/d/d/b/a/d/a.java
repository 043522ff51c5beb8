// Stand-in for a Play services binder interface and its binder-to-interface helper.
package d.d.b.a.d;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {
    String DESCRIPTOR = "d.d.b.a.d.a";

    class a_2 {
        /** The binder's local interface where it has one, else the binder wrapped; null for no binder. */
        public static a Q(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof a ? (a) local : () -> binder;
        }
    }
}
