package com.melverel.cloudoffice.UI.Note.Adapter;

import android.content.Context;
import android.view.View;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.Stream;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Note.Model.NotePadCategory;
import com.melverel.cloudoffice.View.dragsortlist.DragSortAdapter;

import java.util.List;

/**
 * Drag-sort list of categories where only ids above zero are user categories that can be moved or
 * acted on.
 */
public class NotepadCategoryDragAdapter extends DragSortAdapter<NotePadCategory> {

    private boolean hasMultipleUserCategories = true;

    public NotepadCategoryDragAdapter(Context context) {
        super(context);
    }

    public boolean hasMultipleUserCategories() {
        return hasMultipleUserCategories;
    }

    @Override
    public String getTitle(int position) {
        return getItem(position).getCname();
    }

    @Override
    public void setItems(List<NotePadCategory> items) {
        // For null or empty input the flag keeps its previous value.
        if (items != null && !items.isEmpty()) {
            // True only when more than one user category exists, e.g. ids [-1, 5, 8] gives true,
            // [-1, 5] gives false.
            hasMultipleUserCategories = Stream.of(items)
                    .filter((Predicate<NotePadCategory>) NotepadCategoryDragAdapter::isUserCategory)
                    .count() > 1;
        }
        super.setItems(items);
    }

    private static boolean isUserCategory(NotePadCategory category) {
        return category.getCid() > 0;
    }

    @Override
    protected void onItemBound(int position, View customLeftButton) {
        int categoryId = getItem(position).getCid();
        // The left button shows only for a user category in a list of more than three items that
        // has at least two user categories.
        if (categoryId <= 0) {
            customLeftButton.setVisibility(View.GONE);
        } else if (items.size() <= 3) {
            customLeftButton.setVisibility(View.GONE);
        } else if (!hasMultipleUserCategories) {
            customLeftButton.setVisibility(View.GONE);
        } else {
            customLeftButton.setVisibility(getCount() > 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void bindDeleteButton(int position, View convertView, ViewHolder holder, boolean isLastPosition) {
        // Non-user categories hide both the drag handle and the action button, so they cannot be
        // reordered or acted on.
        if (getItem(position).getCid() <= 0) {
            convertView.findViewById(R.id.drag_handle).setVisibility(View.GONE);
            holder.getDeleteButton().setVisibility(View.GONE);
        } else {
            super.bindDeleteButton(position, convertView, holder, isLastPosition);
            holder.getDeleteButton().setVisibility(View.VISIBLE);
        }
    }
}
