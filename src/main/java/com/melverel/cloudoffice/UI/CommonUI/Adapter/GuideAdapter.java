package com.melverel.cloudoffice.UI.CommonUI.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.GuideItem;

/**
 * Shows guide rows, each with one text resource and one image resource.
 */
public class GuideAdapter extends BaseListAdapter<GuideItem> {

    private Context context ;
    public GuideAdapter(Context context) {
        super(context);
        this.context = context ;
    }

    @Override
    public int getLayoutId() {
        return R.layout.acp;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        GuideItem item = getItem(position);
        // Views are looked up directly on convertView rather than through the holder, so the ids
        // must exist in this layout.
        TextView detail = convertView.findViewById(R.id.tv_item_manager_guide_detail);
        detail.setText(item.getTextRes());
        ImageView image = convertView.findViewById(R.id.iv_item_manager_guide_image);
        image.setImageResource(item.getImageRes());

        return convertView;
    }
}
