package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solvivex.latestdps.Activity.WallpaperActivity;
import com.solvivex.latestdps.R;

import app.model.Category;

import java.util.List;

/**
 * Adapter for the category list. categories is what is shown; allCategories is the full set that
 * the filter searches.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> implements Filterable {

    public Context context;
    public List<Category> categories;
    public List<Category> allCategories;

    /**
     * Both lists start as the same object, so until a filter runs, changes made by the caller to
     * its list show up here directly.
     */
    public CategoryAdapter(Context context, List<Category> allCategories) {
        this.context = context;
        this.allCategories = allCategories;
        this.categories = allCategories;
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on every call. It writes adapter.categories itself, so no state is
        // kept in the filter.
        return new CategoryFilter(this);
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category,
                viewGroup, false);
        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryHolder categoryHolder, int i) {
        //get the current category
        Category category = categories.get(i);
        // The row title comes from category.name, the same value that a click passes on as the
        // extra.
        categoryHolder.titleView.setText(category.name);
        // Loads the thumbnail into the row, with the placeholder drawable set on the request.
        Glide.with(context)
                .load(category.thumbnail)
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(categoryHolder.thumbView);
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not allCategories.
        return categories.size();
    }

    /**
     * Row holder for one category. The whole row is the click target.
     */
    public class CategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView thumbView;
        public TextView titleView;

        /**
         * Constructor for each row in the list.
         * Takes widgets from the row to code
         */
        public CategoryHolder(View itemView) {
            super(itemView);

            // get the widget from the row
            titleView = itemView.findViewById(R.id.tvCategory);
            thumbView = itemView.findViewById(R.id.ivCategory);

            //this class implements onClik so we tell Java that this is the listener
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            //obtain the position of the click
            int position = getAdapterPosition();
            // No position is known while the list is being updated; the tap is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            //obtain the category in the position they clicked
            Category category = categories.get(position);

            //Start WallpaperActivity with the category name as extra
            Intent intent = new Intent(context, WallpaperActivity.class);
            // WallpaperActivity reads the category name under this key, so the key string must
            // match on both sides.
            intent.putExtra("G-Devs", category.name);
            context.startActivity(intent);
        }
    }
}
