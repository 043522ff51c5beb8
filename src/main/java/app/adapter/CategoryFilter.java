/*
 * Filters the categories of a CategoryAdapter by search text. performFiltering builds the matching
 * list on a worker thread, and publishResults swaps it into the adapter's shown list and redraws.
 * This class only reads the adapter's full list, so clearing the query brings the whole list back.
 */
package app.adapter;

import android.widget.Filter;

import app.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilter extends Filter {

    public final CategoryAdapter adapter;

    public CategoryFilter(CategoryAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        String filterPattern = charSequence.toString();
        // This runs on a worker thread, so the adapter's shown list is left to publishResults.
        List<Category> result;
        if (filterPattern.isEmpty()) {
            result = adapter.allCategories;
        } else {
            List<Category> filteredList = new ArrayList<>();
            for (Category category : adapter.allCategories) {
                // Case-insensitive substring match on name or desc; for example the query "Sea"
                // keeps a category named "seascape".
                if (category.name.toLowerCase().contains(filterPattern.toLowerCase()) ||
                        category.desc.toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(category);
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
        adapter.categories = (ArrayList<Category>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
