package com.melverel.cloudoffice.UI.recruit.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseRecycleViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ManageList;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class RecruitSettingManageAdapter extends RecyclerView.Adapter<RecruitSettingManageAdapter.ItemViewHolder> {

    private List<ManageList.ManageItem> items;
    private Context context;

    public RecruitSettingManageAdapter(Context context) {
        MethodBeat.i(39584);
        // 20 is only the starting capacity. The list grows beyond it as needed.
        items = new ArrayList<>(20);
        this.context = context;
        MethodBeat.o(39584);
    }

    @NonNull
    @Override
    public RecruitSettingManageAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MethodBeat.i(39585);
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ajj, viewGroup, false);
        ItemViewHolder viewHolder = new ItemViewHolder(v);
        MethodBeat.o(39585);
        return viewHolder;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(@NonNull RecruitSettingManageAdapter.ItemViewHolder viewHolder, int i) {
        MethodBeat.i(39586);
        // Rows are bound only while the list has items. A null entry returns early and leaves the
        // holder's views as they were.
        if (items != null && items.size() > 0) {
            ManageList.ManageItem detail = items.get(i);

            if (detail == null) {
                MethodBeat.o(39586);
                return;
            }

            // A corner radius of 500dp is larger than any avatar view, so the image comes out
            // fully round. The signature is keyed on the resolved URL, so a new avatar URL gets a
            // new cache entry.
            GlideApp.with(context)
                    .asBitmap()
                    .load(ImageUrlHelper.getInstance().resolve(detail.getAvatarUrl()))
                    .placeholder(R.drawable.a08)
                    .transform(new RoundedCornersTransform(context, DisplayUtil.dpToPx(context, 500.0F), 0))
                    .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(detail.getAvatarUrl())))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .into(viewHolder.avatarView);

            viewHolder.nameView.setText(detail.getName());
        }
        MethodBeat.o(39586);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(39587);
        int size = items.size();
        MethodBeat.o(39587);
        return size;
    }

    /**
     * A null list keeps the current items but still refreshes. A non-null list replaces them
     * completely.
     */
    public void setItems(List<ManageList.ManageItem> list) {
        MethodBeat.i(39588);
        if (list != null) {
            items.clear();
            items.addAll(list);
        }
        notifyDataSetChanged();
        MethodBeat.o(39588);
    }

    public static class ItemViewHolder extends BaseRecycleViewHolder {

        ImageView avatarView;
        TextView nameView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            MethodBeat.i(39441);
            avatarView = itemView.findViewById(R.id.face);
            nameView = itemView.findViewById(R.id.name);
            MethodBeat.o(39441);
        }
    }
}
