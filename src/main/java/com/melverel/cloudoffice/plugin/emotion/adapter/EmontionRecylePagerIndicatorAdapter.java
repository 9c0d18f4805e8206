package com.melverel.cloudoffice.plugin.emotion.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiPack;

import java.util.ArrayList;
import java.util.List;

/**
 * Indicator strip for emoji packs; one row per pack, with the row at selectedPosition drawn in the
 * highlight colour.
 */
public class EmontionRecylePagerIndicatorAdapter extends RecyclerView.Adapter<EmontionRecylePagerIndicatorAdapter.Holder> {

    private int selectedPosition = 0;
    private LayoutInflater inflater;
    private List<EmojiPack> items = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private Context context;

    public EmontionRecylePagerIndicatorAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list are
     * not seen until setItems is called again; a null list throws at the size log.
     */
    public void setItems(List<EmojiPack> items) {
        Logger.debug("EmontionRecylePagerIndicatorAdapter size=" + items.size());
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Shifts every later row down by one; listeners already bound keep their old position until
     * the full rebind from notifyDataSetChanged runs.
     */
    public void removeItem(int position) {
        if (this.items != null && items.get(position) != null) {
            this.items.remove(position);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        bindHolder(holder, position);
    }

    public class Holder extends RecyclerView.ViewHolder {

        /**
         * Not annotated, so the ButterKnife binding never sets it; the constructor's findViewById
         * is what fills all three views.
         */
        TextView tvName;
        @BindView(R.id.iv_icon)
        ImageView ivCon;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        public Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_name);
            ivCon = itemView.findViewById(R.id.iv_icon);
            rlMain = itemView.findViewById(R.id.rl_main);
        }
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.oj, parent, false));
    }

    public void bindHolder(Holder holder, final int position) {
        final EmontionRecylePagerIndicatorAdapter.Holder entity = holder;
        EmojiPack item = items.get(position);
        // Recycled holders are reset both ways, otherwise a row that was once selected would keep
        // the highlight.
        if (selectedPosition == position) {
             entity.rlMain.setBackgroundResource(R.color.hl);
        } else {
            entity.rlMain.setBackgroundResource(R.color.i1);
        }

        //show title
        entity.tvName.setText(item.getTitle());

        //show icon
        Log.e("PicUrl",item.getIcon());
        // The two named icon keys get their own placeholder image; any other key falls back to the
        // shared image for both placeholder and error.
        if(item.getIcon().equals("xiaowu")){
            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().getImageUrl(item.getIcon()))
                    .placeholder(R.mipmap.a14)
                    .into(entity.ivCon);
        }else if(item.getIcon().equals("faceCustom")){
            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().getImageUrl(item.getIcon()))
                    .placeholder(R.mipmap.s2)
                    .into(entity.ivCon);
        }else{
        GlideApp.with(context)
                .load(ImageUrlHelper.getInstance().getImageUrl(item.getIcon()))
                .placeholder(R.mipmap.cx)
                .error(R.mipmap.cx)
                .into(entity.ivCon);
        }
        // Captures the bind-time position; the listener must be set before a row is tapped or the
        // click throws.
        entity.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position);
            }
        });
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Does not refresh any rows; callers must notify the adapter for the highlight to move.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

}
