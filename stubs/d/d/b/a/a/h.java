// Stand-in for the ad service's banner view: an empty view; no ad ever loads.
package d.d.b.a.a;

import android.content.Context;
import android.view.View;

public class h extends View {
    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 adSize) {
    }

    /** Load an ad: none ever loads. */
    public void a(e_2 request) {
    }
}
