package com.melverel.cloudoffice.UI.clock_in.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMemberList;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;

import java.util.Collection;
import java.util.List;

public class ManageMemberAdapter extends BaseListAdapter<ClockMemberList.ClockMemberItem> {

    public ManageMemberAdapter(Context context) {
        super(context);
    }


    @Override
    public int getViewTypeCount() {
        MethodBeat.i(84406);
        int viewTypeCount = super.getViewTypeCount();
        MethodBeat.o(84406);
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(84407);
        int itemViewType = super.getItemViewType(position);
        MethodBeat.o(84407);
        return itemViewType;
    }

    /**
     * Returns the view passed in; the ViewHolder supplies its child views.
     */
    @Override
    public View getItemView(int i, View view, ViewHolder viewHolder) {
        MethodBeat.i(84408);
        ClockMemberList.ClockMemberItem item = getItem(i);

        TextView tv_manage_name = viewHolder.findView(R.id.tv_manage_name);
        TextView tv_manage_position = viewHolder.findView(R.id.tv_manage_position);
        TextView tv_manage_bg = viewHolder.findView(R.id.tv_info);
        CircleImageView iv_face = viewHolder.findView(R.id.iv_face);

        // The avatar is loaded by shift id, with a placeholder and corners of 10dp converted to
        // pixels; a key built from the resolved URL is applied as well.
        GlideApp.with(context).asBitmap()
                .load(ImageUrlHelper.getInstance().getImageUrl(item.getShiftId()))
                .placeholder(R.drawable.a08)
                .transform(new RoundedCornersTransform(context, DisplayUtil.dp2px(context, 10.0F), 0))
                .signature(new  ObjectKey(UrlUtils.resolveUrl(item.getShiftId())))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(iv_face);

        // The name and position views are null-checked because a layout may leave them out.
        if (tv_manage_name != null) {
            tv_manage_name.setText(item.getShiftName());
        }
        if (tv_manage_position != null) {
            tv_manage_position.setText(item.getResult());
        }
        // tv_info is not null-checked, so the layout must contain it or this line throws.
        tv_manage_bg.setText(item.getUserName());

        MethodBeat.o(84408);
        return view;
    }


    /**
     * Replaces the whole list rather than appending to it; if items is null nothing changes and no
     * refresh happens.
     */
    @Override
    public void addAll(Collection<? extends ClockMemberList.ClockMemberItem> shiftInfoList) {
        MethodBeat.i(84409);
        if (items != null) {
            items.clear();
            items.addAll(shiftInfoList);
            notifyDataSetChanged();
        }
        MethodBeat.o(84409);
    }


    @Override
    public int getLayoutId() {
        return R.layout.a0_;
    }
}
