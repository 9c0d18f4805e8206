package com.melverel.cloudoffice.UI.Note.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Widget.CommonTypeViewHolder;
import com.melverel.cloudoffice.UI.Note.Model.NotePadCategory;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Category chips with a selected state keyed by category id; id -1 gets its own view type and
 * styling.
 */
public class NotepadCategoryAdapter extends RecyclerView.Adapter<NotepadCategoryAdapter.CategoryHolder> {
    private List<NotePadCategory> categories;
    private LayoutInflater inflater;
    private OnCategoryClickListener listener;
    private Context context;
    private int selectedId;

    public interface OnCategoryClickListener {
        void onCategoryClick(CategoryHolder holder, NotePadCategory category);
    }

    public NotepadCategoryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        categories = new ArrayList<>();
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list do
     * not show until this is called again.
     */
    public void setCategories(List<NotePadCategory> list, int selectid) {
        categories.clear();
        selectedId = selectid;
        categories.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        NotePadCategory category = categories.get(position);
        // Id -1 is view type 1, everything else type 0; type 2 is never produced here.
        int type = category.getCid() == -1 ? 1 : 0;
        return type;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CategoryHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.ae7, parent, false);
        return new CategoryHolder(view, viewType);
    }


    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(CategoryHolder holder, int position) {
        final NotePadCategory category = categories.get(position);
        String name;
        // Names longer than five characters show their first five plus "...", e.g. "Meetings2024"
        // becomes "Meeti...".
        if (category.getCname().length() > 5) {
            name = category.getCname().substring(0, 5);
            holder.textView.setText(name + "...");
        } else {
            holder.textView.setText(category.getCname());
        }
        // Selection is by id, so the highlight follows the category even if its position changes.
        holder.textView.setSelected(category.getCid() == selectedId);
        holder.itemView.setOnClickListener(v -> onCategoryClicked(holder, category, v));
    }

    private void onCategoryClicked(CategoryHolder holder, NotePadCategory category, View v) {
        if (listener != null) {
            listener.onCategoryClick(holder, category);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryHolder extends CommonTypeViewHolder {
        public CategoryHolder(View itemView, int type) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
            if (type == 1) {
                textView.setTextColor(createColorStateList(ThemeDrawableUtils.themePrimaryColor(textView.getContext()), Color.WHITE, Color.WHITE));
                ThemeDrawableUtils.setViewBackground(textView, ThemeDrawableUtils.createAlphaStateDrawable(textView.getContext()));
                // Background drawable is mutated before fading to alpha 25 of 255 so the shared
                // drawable state of other views is not changed.
                textView.getBackground().mutate().setAlpha(25);
            } else if (type == 0) {
                textView.setTextColor(createColorStateList(textView.getResources().getColor(R.color.cz), Color.WHITE, Color.WHITE));
                ThemeDrawableUtils.setViewBackground(textView, ThemeDrawableUtils.createPressedStateDrawableSmall(textView.getContext()));
            } else if (type == 2) {
                textView.setTextColor(createColorStateList(textView.getResources().getColor(R.color.cz), Color.WHITE, Color.WHITE));
                ThemeDrawableUtils.setViewBackground(textView, ThemeDrawableUtils.createImageStateDrawable(textView.getContext()));
            }
        }
    }
}
