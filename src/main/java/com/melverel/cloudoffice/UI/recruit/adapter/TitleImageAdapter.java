package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LocationList.LocationItem;

/**
 * Lists location items; a marker image is shown only next to the default location.
 */
public class TitleImageAdapter extends com.melverel.cloudoffice.Base.BaseListAdapter<LocationItem> {

    public TitleImageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a2a;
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
        final LocationItem item = getItem(position);

        TextView titleView = (TextView) viewHolder.findView(R.id.tv_title);
        ImageView imageView = (ImageView) viewHolder.findView(R.id.iv_image);

        if (titleView != null) {
            titleView.setText(item.getAddressText());
        }

        // INVISIBLE rather than GONE keeps the image's space, so titles stay aligned whether the
        // marker shows or not.
        if (item.isDefault()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
