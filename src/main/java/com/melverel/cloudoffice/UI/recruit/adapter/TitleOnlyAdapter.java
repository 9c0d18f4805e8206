package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryModel.JobCategoryItem;

/**
 * Shows only the name of each job category item.
 */
public class TitleOnlyAdapter extends com.melverel.cloudoffice.Base.BaseListAdapter<JobCategoryItem> {

    public TitleOnlyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a2b;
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
        final JobCategoryItem item = getItem(position);

        TextView titileView = (TextView) viewHolder.findView(R.id.tv_title);

        // The title view may be absent from the row layout, so text is set only when it is found.
        if (titileView != null) {
            titileView.setText(item.getName());
        }

        return convertView;
    }
}
