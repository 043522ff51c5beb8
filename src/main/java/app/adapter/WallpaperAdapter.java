/*
 * Shows wallpaper images in a RecyclerView and opens the detail screen on tap. Binding loads each
 * image through Glide with a placeholder and disk caching, and sets the click listener to an
 * AdapterRef around this adapter. A holder's tap then reports its position to that listener. The
 * full list and the shown list start as the same object, and WallpaperFilter later replaces only
 * the shown one.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solvivex.latestdps.R;

import app.listener.WallpaperClickListener;
import app.model.WallpaperItem;

import java.util.List;

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperHolder> implements Filterable {

    public Context context;
    public List<WallpaperItem> allWallpapers;
    public List<WallpaperItem> wallpapers;
    public WallpaperClickListener listener;

    public WallpaperAdapter(Context context, List<WallpaperItem> allWallpaper) {
        this.context = context;
        this.allWallpapers = allWallpaper;
        this.wallpapers = allWallpaper;
    }

    @Override
    public Filter getFilter() {
        return new WallpaperFilter(this);
    }

    @Override
    public WallpaperHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wallpaper_big,
                viewGroup, false);
        return new WallpaperHolder(view);
    }

    @Override
    public void onBindViewHolder(WallpaperHolder wallpaperHolder, int i) {
        //get the current wallpaper
        WallpaperItem wallpaper = wallpapers.get(i);
        Glide.with(context)
                .load(wallpaper.image)
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(wallpaperHolder.imageView);
        // The click listener is assigned here rather than in the constructor, and is replaced with
        // a new AdapterRef for this same adapter on every bind.
        listener = new AdapterRef(this);
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    public class WallpaperHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imageView;

        /**
          Constructor for each row in the list.
          Takes widgets from the row to code
         */
        public WallpaperHolder(View itemView) {
            super(itemView);

            // get the widget from the row
            imageView = itemView.findViewById(R.id.ivWallpaper);

            //this class implements onClik so we tell Java that this is the listener
            itemView.setOnClickListener(this);
        }

        /**
         * The position is passed as given; AdapterRef reads it against the shown list, so it
         * follows the filtered order.
         */
        @Override
        public void onClick(View view) {
            //obtain the position of the click
            listener.wallpaperOnClick(getAdapterPosition());
        }
    }
}
