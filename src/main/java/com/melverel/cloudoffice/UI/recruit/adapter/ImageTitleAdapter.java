package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CategoryList.CategoryItem;

/**
 * Category list that shows a check image next to each item whose selected flag is set.
 */
public class ImageTitleAdapter extends com.melverel.cloudoffice.Base.BaseListAdapter<CategoryItem> {

    public ImageTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a2_;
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
        final CategoryItem item = getItem(position);

        ImageView imageView = (ImageView) viewHolder.findView(R.id.iv_image);
        TextView titileView = (TextView) viewHolder.findView(R.id.tv_title);

        if (titileView != null) {
            titileView.setText(item.getCateName());
        }

        if (item.isSelected()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the image's space so the title does not shift when the selection
            // changes.
            imageView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
