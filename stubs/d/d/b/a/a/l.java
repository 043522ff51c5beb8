// Stand-in for the ad service's interstitial ad: it never loads, so it is never shown.
package d.d.b.a.a;

import android.content.Context;

public class l {
    public l(Context context) {
    }

    /** Is an ad loaded: never. */
    public boolean a() {
        return false;
    }

    /** Load an ad: none ever loads. */
    public void b(e_2 request) {
    }

    /** Set the ad listener. */
    public void c(c_2 listener) {
    }

    /** Set the ad unit id. */
    public void d(String adUnitId) {
    }

    /** Show the loaded ad. */
    public void f() {
    }
}
