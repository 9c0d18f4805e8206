package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.GroupItem;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * 圈子通用adater
 */
public class CircleItemAdapter extends BaseListAdapter<GroupItem> {

    /**
     * Keeps its own inflater as well as the one the base class is given.
     */
    public CircleItemAdapter(Context context) {
        super(context);
        MethodBeat.i(86710);
        inflater = LayoutInflater.from(context);
        MethodBeat.o(86710);
    }

    protected boolean hideDivider;

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(86711);
        CircleImageView imgAvatar = (CircleImageView) convertView.findViewById(R.id.avatar);
        TextView tvName = (TextView) convertView.findViewById(R.id.name);
        TextView tvDesc = (TextView) convertView.findViewById(R.id.tv_follow_circle_desc);
        View divider = convertView.findViewById(R.id.divider);

        // The click listener below is set even when the item is null, so onItemClick can receive
        // null.
        GroupItem item = items.get(position);
        if (null != item) {
            ImageLoader.loadImage(context, item.getAvatar(), imgAvatar);
            tvName.setText(item.getName());
            tvDesc.setText(item.getDesc());
        }
        convertView.setOnClickListener(v -> CircleItemAdapter.this.onItemClicked(item, v));
        // The divider is only touched when hideDivider is false. The last row hides it so no line
        // trails the list.
        if (!hideDivider) {
            if (position == (items.size() - 1))
                divider.setVisibility(View.GONE);
            else
                divider.setVisibility(View.VISIBLE);
        }

        MethodBeat.o(86711);
        return convertView;

    }

    /**
     * Does nothing until a listener has been set.
     */
    private void onItemClicked(GroupItem groupItem, View view) {
        MethodBeat.i(86712);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(groupItem);
        }
        MethodBeat.o(86712);
    }

    LayoutInflater inflater;
    private CircleItemAdapter.OnItemClickListener itemClickListener;


    public void setOnItemClickListener(CircleItemAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setHideDivider(boolean hideDivider) {
        this.hideDivider = hideDivider;
    }

    public interface OnItemClickListener {
        void onItemClick(GroupItem groupItem);
    }


    @Override
    public int getLayoutId() {
        return R.layout.a1a;
    }

}
