/*
 * A stateless dialog button handler that closes the dialog whichever button was pressed.
 */
package app.wallpaper.ui;

import android.content.DialogInterface;

import com.solvivex.latestdps.Activity.MainActivity;
import com.solvivex.latestdps.database.FavoriteDatabase;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * A single shared instance is enough because the listener keeps no per-dialog state.
     */
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FavoriteDatabase database = MainActivity.favoriteDatabase;
        dialogInterface.dismiss();
    }
}
