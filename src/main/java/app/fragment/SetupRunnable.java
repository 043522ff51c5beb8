/*
 * Defers a call to setupViews with the given root view, so the call can be posted to a Handler.
 */
package app.fragment;

import android.view.View;

public class SetupRunnable implements Runnable {
    public final HomeFragment fragment;
    public final View view;

    public SetupRunnable(HomeFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        fragment.setupViews(view);
    }
}
