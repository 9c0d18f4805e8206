/*
 * Shows AppItem covers in a RecyclerView whose cells are built in code rather than inflated. Each
 * cell is a 100dp-high frame holding a center-cropped image, a white name at the bottom start and
 * a check icon at the top end. setItems replaces the list and redraws every cell. Binding resolves
 * each cover URL through ImageUrlHelper, loads it with GlideApp, shows the check from isChecked,
 * and wires a click that reports the bound item. The listener is read at click time, so it can be
 * set after binding.
 */
package com.melverel.cloudoffice.UI.app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.UI.app.model.AppItem;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 网盘封面列表：每格一张封面图和名称，选中的封面带勾选标记，点击交给 ItemClickListener
 */
public class DiskCoverAdapter extends RecyclerView.Adapter<DiskCoverAdapter.CoverHolder> {

    public interface ItemClickListener {
        void onItemClick(AppItem item);
    }

    private final Context context;
    private final List<AppItem> items = new ArrayList<>();
    /**
     * May be null; clicks are then ignored.
     */
    private ItemClickListener itemClickListener;

    public DiskCoverAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Copies the entries, so later changes to the caller's list are not seen until the next call;
     * null empties the grid.
     */
    public void setItems(List<AppItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CoverHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One value used for both the cell margins and the name padding.
        int margin = DisplayUtil.dip2px(context, 4);
        FrameLayout root = new FrameLayout(context);
        // Width fills the column and height is fixed at 100dp.
        RecyclerView.LayoutParams rootParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 100));
        rootParams.setMargins(margin, margin, margin, margin);
        root.setLayoutParams(rootParams);

        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView name = new TextView(context);
        // Opaque white in ARGB.
        name.setTextColor(0xffffffff);
        name.setPadding(margin, margin, margin, margin);
        // A FrameLayout draws later children on top, so the name and the check overlay the cover.
        root.addView(name, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));

        ImageView check = new ImageView(context);
        check.setImageResource(android.R.drawable.checkbox_on_background);
        root.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The views are handed over so that binding needs no findViewById.
        return new CoverHolder(root, cover, name, check);
    }

    @Override
    public void onBindViewHolder(@NonNull CoverHolder holder, int position) {
        AppItem item = items.get(position);
        holder.name.setText(item.getName());
        // GONE, so an unchecked cover shows no mark and takes no space.
        holder.check.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        // A new Glide load into the same ImageView replaces the request left from a recycled cell.
        GlideApp.with(context).load(ImageUrlHelper.getInstance().resolve(item.getUrl())).into(holder.cover);
        // The lambda captures the item bound at this position.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CoverHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final ImageView check;

        CoverHolder(View itemView, ImageView cover, TextView name, ImageView check) {
            super(itemView);
            this.cover = cover;
            this.name = name;
            this.check = check;
        }
    }
}
