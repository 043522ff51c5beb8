/*
 * Shows a swipeable pager over the wallpaper list from the intent, with one Glide-loaded ImageView
 * per page, opened at "POSITION". The favourite box, the share button and the set button all act
 * on the current page, read through current(). The favourite box is loaded from the database on
 * opening and on every page change. A tap inserts or deletes the row, so the table follows the
 * box.
 */
package com.solvivex.latestdps.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.favorites.FavoriteDao;
import app.model.WallpaperItem;
import app.wallpaper.ui.WallpaperShareTarget;

import com.bumptech.glide.Glide;
import com.solvivex.latestdps.R;

import java.util.List;

/**
 * One page per wallpaper of the list passed under "array", opened at "POSITION", with share,
 * favourite and set-as-wallpaper controls for the current one.
 */
public class ViewPagerWallpaper extends AppCompatActivity {
    public List<WallpaperItem> wallpapers;
    public ViewPager viewPager;
    public CheckBox favoriteBox;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        // The list arrives as a Serializable extra, which WallpaperItem supports; the cast to a
        // typed list is unchecked.
        wallpapers = (List<WallpaperItem>) getIntent().getSerializableExtra("array");
        Toolbar toolbar = findViewById(R.id.toolbar);
        // An empty title leaves the toolbar without a name.
        setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return wallpapers.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page's key, so a page
                // matches its view only by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ViewPagerWallpaper.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(ViewPagerWallpaper.this).load(wallpapers.get(position).image).placeholder(R.drawable.placeholder).into(imageView);
                // The page is added to the container before it is returned; otherwise the pager
                // would have no view to show for it.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        favoriteBox = findViewById(R.id.cbFavorite);
        // Set after the adapter, so the position falls within its pages; false jumps straight
        // there without a scroll.
        viewPager.setCurrentItem(getIntent().getIntExtra("POSITION", 0), false);
        // The page listener is added only below, so this direct call sets the favourite state of
        // the opening page.
        showFavorite();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showFavorite();
            }
        });
        favoriteBox.setOnClickListener(view -> {
            FavoriteDao dao = MainActivity.favoriteDatabase.getFavoriteDao();
            // By the time the click listener runs, the box has already toggled, so a checked box
            // means the wallpaper was just marked and its row must be inserted.
            if (favoriteBox.isChecked()) {
                dao.insertFavorite(current());
            } else {
                dao.deleteFavorite(current());
            }
        });
        findViewById(R.id.btnShare).setOnClickListener(view ->
                Glide.with(this).asBitmap().load(current().image).into(new WallpaperShareTarget(this)));
        findViewById(R.id.btnSet).setOnClickListener(view ->
                startActivity(new Intent(this, ActivitySetAsWallpaper.class).putExtra("WALLPAPER_IMAGE_URL", current().image)));
    }

    public WallpaperItem current() {
        return wallpapers.get(viewPager.getCurrentItem());
    }

    public void showFavorite() {
        // isFavorite gives 1 for a stored id and 0 otherwise, so the check follows the table. The
        // read runs on the main thread, which the database builder in MainActivity allows.
        favoriteBox.setChecked(MainActivity.favoriteDatabase.getFavoriteDao().isFavorite(current().id) == 1);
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
