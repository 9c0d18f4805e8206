package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.app.model.AppModel;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 后台服务项目adapter
 */

public class ServiceBackstageRecyclerAdapter extends RecyclerView.Adapter<ServiceBackstageRecyclerAdapter.ViewHolder> {

    /**
     * Owned by the adapter; setItems copies elements in rather than keeping the caller's list.
     */
    private List<AppModel> items;
    private Context context;
    private OnItemClickListener listener;

    /**
     * nil is the unused value emitted by the click stream. listener is non-null here because
     * bindItem only subscribes when it is set.
     */
    private void notifyItemClicked(ViewHolder holder, int pos, Void nil) {
        MethodBeat.i(81239);
        listener.onItemClick(holder.itemView, pos);
        MethodBeat.o(81239);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView title;
        @BindView(R.id.iv_logo)
        ImageView iv_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(81116);
            ButterKnife.bind(this, itemView);
            MethodBeat.o(81116);
        }
    }

    /**
     * Clearing without notify lets addItems refresh the list once instead of twice.
     */
    public void setItems(List<AppModel> items) {
        MethodBeat.i(81229);
        clearItems(false);
        addItems(items);
        MethodBeat.o(81229);
    }

    public void clearItems(boolean notify) {
        MethodBeat.i(81230);
        items.clear();
        if (notify) {
            notifyDataSetChanged();
        }
        MethodBeat.o(81230);
    }

    public void addItems(List<AppModel> items) {
        MethodBeat.i(81231);
        this.items.addAll(items);
        notifyDataSetChanged();
        MethodBeat.o(81231);
    }

    public ServiceBackstageRecyclerAdapter(Context context) {
        MethodBeat.i(81232);
        this.context = context;
        this.items = new ArrayList<>();
        MethodBeat.o(81232);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodBeat.i(81233);
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ajl, parent, false));
        MethodBeat.o(81233);
        return viewHolder;
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        MethodBeat.i(81234);
        AppModel item = items.get(position);
        holder.title.setText(item.getAppName());
        // -1 means no local resource, and a local icon wins over a URL. With neither, the
        // recycled view is cleared and left without an image.
        GlideApp.with(context).clear(holder.iv_icon);
        if (item.getIconResource() != -1) {
            int iconResoure = item.getIconResource();
            holder.iv_icon.setImageResource(iconResoure);
        } else if (!TextUtils.isEmpty(item.getIcon())) {
            // Type 21 icons get 30dp rounded corners and a placeholder; other types load plainly.
            if (item.getType() == 21) {
                GlideApp.with(context).asDrawable()
                        .load((Object) ImageUrlHelper.getInstance().getGlideUrl(item.getIcon()))
                        .transform(new RoundedCornersTransform(context, DisplayUtil.dp2px(context, 30.0F), 0))
                        .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(item.getIcon())))
                        .placeholder(R.drawable.a08)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(holder.iv_icon);

            } else {
                GlideApp.with(context).asDrawable()
                        .load((Object) ImageUrlHelper.getInstance().getGlideUrl(item.getIcon()))
                        .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(item.getIcon())))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(holder.iv_icon);
            }
        }
        // The subscription uses a 2000 ms window and captures the bind-time position. A listener
        // set after binding only takes effect on the next bind.
        if (listener != null) {
            com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView)
                    .throttleFirst(2000L, TimeUnit.MILLISECONDS)
                    .subscribe(nil -> notifyItemClicked(holder, position, nil));
        }
        MethodBeat.o(81234);

    }

    @Override
    public int getItemCount() {
        MethodBeat.i(81235);
        int size = items.size();
        MethodBeat.o(81235);
        return size;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public AppModel getItem(int position) {
        MethodBeat.i(81236);
        // Returns null for an out-of-range position rather than throwing.
        AppModel item = (position >= 0 && position < items.size()) ? items.get(position) : null;
        MethodBeat.o(81236);
        return item;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MethodBeat.i(81238);
        ViewHolder holder = inflateViewHolder(viewGroup, i);
        MethodBeat.o(81238);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        MethodBeat.i(81237);
        bindItem(viewHolder, i);
        MethodBeat.o(81237);
    }
}
