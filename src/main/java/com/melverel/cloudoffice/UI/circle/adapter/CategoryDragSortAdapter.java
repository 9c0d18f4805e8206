package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.circle.model.Category;
import com.melverel.cloudoffice.View.dragsortlist.DragSortAdapter;

/**
 * Drag-sort list labelled with each Category's name; binding is left to the base class.
 */
public class CategoryDragSortAdapter extends DragSortAdapter<Category> {
    public CategoryDragSortAdapter(Context context) {
        super(context);
    }

    @Override
    public String getTitle(int position) {
        MethodBeat.i(86708);
        Category category = getItem(position);
        String s = category.getName();
        MethodBeat.o(86708);
        return s;
    }

    @Override
    protected void onItemBound(int position, View dragHandle) {
        MethodBeat.i(86709);
        // Only the base binding applies; the override adds no behaviour of its own.
        super.onItemBound(position, dragHandle);
        MethodBeat.o(86709);
    }
}
