package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.Category;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.AutofitCheckedTextView;

/**
 * Grid of categories in which the first entry is drawn as a heading instead of a checkable cell.
 */
public class CategoryGridAdapter extends BaseListAdapter<Category> {

    /**
     * Numeric id as text. Empty, zero or negative means nothing is selected.
     */
    private String selectedId;

    public CategoryGridAdapter(Context context, String selectedId) {
        super(context);
        this.selectedId = selectedId;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(86579);
        AutofitCheckedTextView autofitCheckedTextView = (AutofitCheckedTextView) holder.findView(R.id.tv_category);
        CheckedTextView checkedTextView = (CheckedTextView) holder.findView(R.id.tv_category_title);

        Category item = items.get(position);
        autofitCheckedTextView.setText(item.getName());
        // Row 0 shows only the title view. Other rows clear the title text so a recycled view does
        // not keep it.
        if (position == 0) {
            checkedTextView.setVisibility(View.VISIBLE);
            autofitCheckedTextView.setVisibility(View.GONE);
            checkedTextView.setText(item.getName());
        } else {
            checkedTextView.setVisibility(View.GONE);
            autofitCheckedTextView.setVisibility(View.VISIBLE);
            checkedTextView.setText("");
        }
        // selectedId must be numeric text or empty. Other text makes Integer.valueOf throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(selectedId) && (item.getId() == Integer.valueOf(selectedId)) && Integer.valueOf(selectedId) > 0) {
            autofitCheckedTextView.setChecked(true);
        } else {
            autofitCheckedTextView.setChecked(false);
        }

        // Reads the checked state just set, so this must stay after setChecked.
        if (autofitCheckedTextView.isChecked()) {
            ThemeDrawableUtils.setViewBackground(autofitCheckedTextView, ThemeDrawableUtils.createPressedStateDrawableSmall(autofitCheckedTextView.getContext()));
        } else {
            autofitCheckedTextView.setBackgroundResource(R.drawable.s2);
        }

        MethodBeat.o(86579);
        return convertView;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a38;
    }
}
