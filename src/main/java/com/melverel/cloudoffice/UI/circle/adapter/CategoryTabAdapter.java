package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.Category;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.AutofitCheckedTextView;

/**
 * 分类选择Tab栏
 */
public class CategoryTabAdapter extends BaseListAdapter<Category> {

    Category selectedItem;

    public CategoryTabAdapter(Context context, Category selectedItem) {
        super(context);
        this.selectedItem = selectedItem;
    }

    /**
     * Redraws every row, because any of them may gain or lose the checked look.
     */
    public void setSelectedItem(Category selectedItem) {
        MethodBeat.i(86554);
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
        MethodBeat.o(86554);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(86555);
        AutofitCheckedTextView titleView = (AutofitCheckedTextView) holder.findView(R.id.tv_category_title);
        Category category = getItem(position);
        // Reset first so a recycled view does not keep an earlier checked state.
        titleView.setChecked(false);
        titleView.setText(category.getName());
        // A match needs type, id and name to be equal, so a different instance with the same
        // values still counts as selected.
        if (selectedItem != null && category != null && selectedItem.getType() == category.getType()
                && selectedItem.getId() == category.getId() && TextUtils.equals(selectedItem.getName(), category.getName())) {
            titleView.setChecked(true);
        }

        // Id 0 gets a plain white background and a fixed text colour with no state list, so it
        // never looks checked or pressed.
        if (category.getId() == 0) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.n4));
            GradientDrawable drawableNormal = ThemeDrawableUtils.createRoundedDrawable(context, Color.WHITE, 5, 0, Color.WHITE);
            ThemeDrawableUtils.setViewBackground(titleView, drawableNormal);
        } else {
            int colorPrimary = ThemeDrawableUtils.themePrimaryColor(context);
            // The state and colour arrays are matched by index, and the first matching state wins.
            // The empty state must stay last as the fallback.
            final int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_checked},
                    new int[]{android.R.attr.state_selected},
                    new int[]{}
            };
            final int[] colors = new int[]{
                    Color.WHITE,
                    Color.WHITE,
                    Color.WHITE,
                    ContextCompat.getColor(context, R.color.ap)
            };
            final ColorStateList csl = new ColorStateList(states, colors);
            titleView.setTextColor(csl);

            GradientDrawable drawableSelected = ThemeDrawableUtils.createRoundedDrawable(context, colorPrimary, 5, 0, colorPrimary);
            GradientDrawable drawableNormal = ThemeDrawableUtils.createRoundedDrawable(context, Color.WHITE, 5, 0, Color.WHITE);

            // Same order rule as the colours: pressed, checked and selected share the primary
            // fill, and anything else falls through to white.
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, drawableSelected);
            stateListDrawable.addState(new int[]{android.R.attr.state_checked}, drawableSelected);
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawableSelected);
            stateListDrawable.addState(new int[]{}, drawableNormal);
            ThemeDrawableUtils.setViewBackground(titleView, stateListDrawable);
        }

        MethodBeat.o(86555);
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a3f;
    }

}
