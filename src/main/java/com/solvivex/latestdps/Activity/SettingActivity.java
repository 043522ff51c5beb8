/*
 * Shows the header setting. The row's text names the stored style, and tapping the row opens a
 * single-choice dialog whose picks go to SettingHeaderClickListener along with this activity.
 * onResume colours both the status bar view and the toolbar from the stored "HEADER" value.
 */
package com.solvivex.latestdps.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.statusbar.StatusBarHelper;
import app.theme.HeaderStyle;
import app.wallpaper.ui.SettingHeaderClickListener;

import com.solvivex.latestdps.R;
import com.solvivex.latestdps.Utils.StatusBarView;

/**
 * Settings: the header style, one of five, stored under "HEADER".
 */
public class SettingActivity extends AppCompatActivity {
    public StatusBarHelper preferences;
    public AlertDialog headerDialog;
    public StatusBarView statusBar;
    public Toolbar toolbar;
    public TextView headerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        preferences = new StatusBarHelper(this);
        toolbar = findViewById(R.id.toolbar);
        setTitle(R.string.menu_settings);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        preferences.applyTransparentStatusBar(getWindow());
        statusBar = findViewById(R.id.statusBar);
        headerView = findViewById(R.id.tvHeader);
        findViewById(R.id.llHeader).setOnClickListener(view -> {
            // A stored value is one above its index in header_styles: style 3 checks the third
            // item, and the default 0 gives -1, which checks none.
            headerDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.header)
                    .setSingleChoiceItems(R.array.header_styles, preferences.preferences.getInt("HEADER", 0) - 1,
                            new SettingHeaderClickListener(this))
                    .show();
        });
        updateHeader();
    }

    /** Shows the chosen style's name on the Header entry. */
    public void updateHeader() {
        int header = preferences.preferences.getInt("HEADER", 0);
        // 0 shows the default name; any other value n shows header_styles entry n - 1, so 2 shows
        // the second name.
        headerView.setText(header == 0 ? getString(R.string.header_default) : getResources().getStringArray(R.array.header_styles)[header - 1]);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike MainActivity, this passes the status bar view too, so both views are coloured. It
        // runs on every resume, not only in onCreate.
        HeaderStyle.apply(preferences.preferences.getInt("HEADER", 0), statusBar, toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
