/*
 * Opens the private "status_app" preferences and an editor for them, and makes a window lay out
 * under a transparent status bar.
 */
package app.statusbar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class StatusBarHelper {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public StatusBarHelper(Context context) {
        preferences = context.getSharedPreferences("status_app", context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * LAYOUT_FULLSCREEN with LAYOUT_STABLE extends content behind the status bar, and the
     * transparent colour lets that content show through.
     */
    public void applyTransparentStatusBar(Window window) {
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
