package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.CategoryList3;

/**
 * Single-choice category list; the first item is selected by default.
 */
public class CircleTypeAdapter extends BaseListAdapter<CategoryList3.Category> {

    int selectedIndex = 0;

    public CircleTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.z2;
    }

    @Override
    public View getItemView(int position, View view, ViewHolder holder) {
        MethodBeat.i(86698);
        CheckedTextView textView = (CheckedTextView) holder.findView(R.id.tv_circle_type);
        // Each row is checked only when its index matches selectedIndex, so at most one row is
        // checked.
        textView.setChecked(selectedIndex == position);
        textView.setText(getItem(position).getName());
        MethodBeat.o(86698);
        return view;
    }

    public void setSelectedIndex(int selectedIndex) {

        MethodBeat.i(86699);
        // Skips the redraw when the index is unchanged.
        if (this.selectedIndex == selectedIndex) {
            MethodBeat.o(86699);
            return;
        }

        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
        MethodBeat.o(86699);
    }

    public void selectByName(String name) {
        MethodBeat.i(86700);
        // An empty or null name leaves the current selection as is.
        if (TextUtils.isEmpty(name)) {
            MethodBeat.o(86700);
            return;
        }

        int len = getCount();
        for (int i = 0; i < len; i++) {
            CategoryList3.Category item = getItem(i);
            // Matches on cid ignoring case, not on the display name; with no match the selection
            // stays unchanged.
            if (item != null  && item.getCid().equalsIgnoreCase(name)) {
                selectedIndex = i;
                notifyDataSetChanged();
                break;
            }
        }
        MethodBeat.o(86700);
    }

    public CategoryList3.Category getSelectedItem() {
        MethodBeat.i(86701);
        // Returns null when the list has shrunk below the selected index; a negative index is not
        // checked.
        if (selectedIndex < getCount()) {
            CategoryList3.Category category = getItem(selectedIndex);
            MethodBeat.o(86701);
            return category;

        }else {
            MethodBeat.o(86701);
            return null;
        }

    }
}
