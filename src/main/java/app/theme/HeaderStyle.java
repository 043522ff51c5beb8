package app.theme;

import androidx.appcompat.widget.Toolbar;

import com.solvivex.latestdps.R;
import com.solvivex.latestdps.Utils.StatusBarView;

/**
 * The header styles chosen in settings: 1 to 5 colour the status bar view and the toolbar, 0 keeps
 * the theme's colour.
 */
public class HeaderStyle {
    public static final int[] COLORS = {R.color.header_1, R.color.header_2, R.color.header_3, R.color.header_4, R.color.header_5};

    public static void apply(int style, StatusBarView statusBar, Toolbar toolbar) {
        if (style < 1 || style > COLORS.length) {
            return;
        }
        int color = toolbar.getContext().getColor(COLORS[style - 1]);
        toolbar.setBackgroundColor(color);
        if (statusBar != null) {
            statusBar.setBackgroundColor(color);
        }
    }
}
