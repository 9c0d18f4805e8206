package com.melverel.cloudoffice.UI.Note.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Widget.CommonTypeViewHolder;
import com.melverel.cloudoffice.UI.Note.Model.NoteCategory;

import java.util.List;

/**
 * String-id variant of the category adapter; selection compares ids with equals, so a null
 * selectedId just selects nothing.
 */
public class NotepadCategoryAdapterV2 extends RecyclerView.Adapter<NotepadCategoryAdapterV2.CategoryHolder> {
    private List<NoteCategory> categories;
    private LayoutInflater inflater;
    private OnCategoryV2ClickListener listener;
    /**
     * inflater, listener and selectedId are never set in this class, so createHolder needs
     * inflater assigned before any view is created.
     */
    private String selectedId;

    public interface OnCategoryV2ClickListener {
        void onCategoryClick(CategoryHolder holder, NoteCategory category);
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CategoryHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.ae6, parent, false);
        return new CategoryHolder(view, viewType);
    }


    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(CategoryHolder holder, int position) {
        final NoteCategory category = categories.get(position);
        holder.textView.setText(category.getCategoryName());
        holder.textView.setSelected(category.getCategoryId().equals(selectedId));
        holder.itemView.setOnClickListener(v -> onCategoryClicked(holder, category, v));
    }

    private void onCategoryClicked(CategoryHolder holder, NoteCategory category, View v) {
        if (listener != null) {
            listener.onCategoryClick(holder, category);
        }
    }

    @Override
    public int getItemViewType(int position) {
        NoteCategory category = categories.get(position);
        // Ids "-1" and "-2" both map to view type 1, though the holder here styles every type the
        // same way.
        int type = category.getCategoryId().equals("-1") || category.getCategoryId().equals("-2") ? 1 : 0;
        return type;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryHolder extends CommonTypeViewHolder {
        public CategoryHolder(View itemView, int type) {
            super(itemView);
        }
    }
}
