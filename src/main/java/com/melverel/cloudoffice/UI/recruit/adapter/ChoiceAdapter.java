package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryModel;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * Single-choice list of job categories, drawn like SingleSelectAdapter, that can also clear
 * selected child items by code.
 */
public class ChoiceAdapter extends com.melverel.cloudoffice.Base.BaseListAdapter<JobCategoryModel.JobCategoryItem> {

    /**
     * The first row starts selected.
     */
    private int selectedPosition = 0; // 默认选择第一项

    public ChoiceAdapter(Context context) {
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
        final JobCategoryModel.JobCategoryItem item = items.get(position);

        final TextView titleView = (TextView) viewHolder.findView(R.id.tv_title);
        final RelativeLayout layout = (RelativeLayout) viewHolder.findView(R.id.item_view);

        boolean isSelected = selectedPosition == position;
        layout.setBackgroundColor(isSelected ? ThemeDrawableUtils.themePrimaryColor(context) : context.getResources().getColor(R.color.hx));
        titleView.setSelected(isSelected);

        if (titleView != null) {
            titleView.setText(item.getName());
        }

        return convertView;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Clears the selected flag on every child whose key equals the code, in all top-level items,
     * then redraws the list. The top-level items' own flags are left as they are.
     */
    public void deselectByCode(String code) {
        Stream.of(items)
                .forEach(item -> {
                    deselectMatching(code, item);
                });

        notifyDataSetChanged();
    }

    private static void deselectMatching(String code, JobCategoryModel.JobCategoryItem item) {
        Stream.of(item.getChildren())
                .filter((Predicate<JobCategoryModel.JobCategoryItem>) child -> {
                    return matchesCode(code, child);
                })
                .forEach(child -> {
                    deselect(child);
                });
    }

    private static boolean matchesCode(String code, JobCategoryModel.JobCategoryItem child) {
        // The child's key is the receiver, so a null code gives no match, while a null key would
        // throw.
        return child.getKey().equals(code);
    }

    private static void deselect(JobCategoryModel.JobCategoryItem child) {
        child.setSelected(false);
    }
}
