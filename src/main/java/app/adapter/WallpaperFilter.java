/*
 * Filters a WallpaperAdapter by search text. performFiltering collects matching items from the
 * full list on a worker thread, and publishResults makes them the shown list and redraws. An empty
 * query hands back the full list itself rather than a copy.
 */
package app.adapter;

import android.widget.Filter;

import app.model.WallpaperItem;

import java.util.ArrayList;
import java.util.List;

public class WallpaperFilter extends Filter {

    public final WallpaperAdapter adapter;

    public WallpaperFilter(WallpaperAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        String filterPattern = charSequence.toString();
        // This runs on a worker thread, so the adapter's shown list is left to publishResults.
        List<WallpaperItem> result;
        if (filterPattern.isEmpty()) {
            result = adapter.allWallpapers;
        } else {
            List<WallpaperItem> filteredList = new ArrayList<>();
            for (WallpaperItem wallpaper : adapter.allWallpapers) {
                // Case-insensitive substring test on prname, then category. The else-if stops an
                // item that matches both from being added twice, e.g. "city" against prname "City
                // Lights" in category "city".
                if (wallpaper.prname.toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(wallpaper);
                } else if (wallpaper.category.toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(wallpaper);
                }
            }
            result = filteredList;
        }

        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.wallpapers = (ArrayList<WallpaperItem>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
