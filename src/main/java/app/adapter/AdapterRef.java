/*
 * Turns a tap on a wallpaper tile into the start of ViewPagerWallpaper. It passes the tapped
 * position and the adapter's currently shown list, so after a search the position indexes the
 * filtered list, not the full one.
 */
package app.adapter;

import android.content.Intent;

import com.solvivex.latestdps.Activity.ViewPagerWallpaper;

import app.listener.WallpaperClickListener;

import java.io.Serializable;

public class AdapterRef implements WallpaperClickListener {
    public final WallpaperAdapter adapter;

    public AdapterRef(WallpaperAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void wallpaperOnClick(int position) {
        // intent
        Intent intent = new Intent(adapter.context, ViewPagerWallpaper.class);

        //Put info
        intent.putExtra("POSITION", position);
        //Put array
        intent.putExtra("array", (Serializable) adapter.wallpapers);
        adapter.context.startActivity(intent);
    }

}
