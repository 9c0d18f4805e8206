package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.CategoryItem;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * Single-choice category list; the selected row gets the theme's primary color as background, and
 * the other rows get a fixed color.
 */
public class SingleSelectAdapter extends com.melverel.cloudoffice.Base.BaseListAdapter<CategoryItem> {

    /**
     * The first row starts selected.
     */
    private int selectedPosition = 0; // 默认选择第一项

    public SingleSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a29;
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getItemView(final int position, View convertView, BaseListAdapter.ViewHolder viewHolder) {
        final CategoryItem item = items.get(position);

        final TextView titleView = (TextView) viewHolder.findView(R.id.tv_title);
        final RelativeLayout layout = (RelativeLayout) viewHolder.findView(R.id.item_view);

        boolean isSelected = selectedPosition == position;
        layout.setBackgroundColor(isSelected ? ThemeDrawableUtils.themePrimaryColor(context) : context.getResources().getColor(R.color.hx));
        // Setting the selected state on the title lets its selector drawables follow the row's
        // selection.
        titleView.setSelected(isSelected);

        if (titleView != null) {
            titleView.setText(item.getLabel());
        }

        return convertView;
    }

    /**
     * Redraws every row so the old selection loses its highlight.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
