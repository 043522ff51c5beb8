/*
 * Handles a pick in the header dialog by saving the chosen header as a numbered HEADER setting,
 * refreshing the settings screen, and then closing the dialog.
 */
package app.wallpaper.ui;

import android.content.DialogInterface;

import com.solvivex.latestdps.Activity.SettingActivity;

public class SettingHeaderClickListener implements DialogInterface.OnClickListener {

    public final SettingActivity activity;

    public SettingHeaderClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // List position i is stored as i + 1, so the stored range is 1 to 5; for example, tapping
        // the third item (i = 2) stores 3. Any position outside 0 to 4 stores nothing, but the
        // dialog is still closed.
        switch (i) {
            case 0:
                activity.preferences.editor.putInt("HEADER", 1);
                // commit writes synchronously, so the new value is saved before onResume and
                // updateHeader run.
                activity.preferences.editor.commit();
                activity.onResume();
                activity.updateHeader();
                break;
            case 1:
                activity.preferences.editor.putInt("HEADER", 2);
                activity.preferences.editor.commit();
                activity.onResume();
                activity.updateHeader();
                break;
            case 2:
                activity.preferences.editor.putInt("HEADER", 3);
                activity.preferences.editor.commit();
                activity.onResume();
                activity.updateHeader();
                break;
            case 3:
                activity.preferences.editor.putInt("HEADER", 4);
                activity.preferences.editor.commit();
                activity.onResume();
                activity.updateHeader();
                break;
            case 4:
                activity.preferences.editor.putInt("HEADER", 5);
                activity.preferences.editor.commit();
                activity.onResume();
                activity.updateHeader();
                break;
        }
        // Runs after every branch, including unmatched positions, so the dialog never stays open.
        activity.headerDialog.dismiss();
    }
}
