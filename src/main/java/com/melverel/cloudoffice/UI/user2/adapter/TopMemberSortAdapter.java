package com.melverel.cloudoffice.UI.user2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseRecycleViewHolder;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.helper.ItemTouchAdapter;
import com.melverel.cloudoffice.UI.Message.helper.ItemTouchViewHolder;
import com.melverel.cloudoffice.UI.Message.helper.OnStartDragListener;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.Collections;
import java.util.List;

/**
 * 类描述:置顶成员排序的适配器
 */

public class TopMemberSortAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {
    private List<CloudContact> contacts;
    private Context context;

    /**
     * Called on touch-down of the drag handle to hand the row to the drag helper.
     */
    private final OnStartDragListener dragHelper;

    /**
     * Optional; when null, sort changes are not reported.
     */
    private OnSortCompleteListener listener;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(41716);
        bindViewHolder((ItemViewHolder) holder, position);
        MethodBeat.o(41716);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(41717);
        ItemViewHolder holder = createItemViewHolder(parent, viewType);
        MethodBeat.o(41717);
        return holder;
    }

    public interface OnSortCompleteListener {
        void onSortComplete(String sortedIds);
    }

    public TopMemberSortAdapter(Context context, List<CloudContact> contacts,
                                OnStartDragListener listener) {
        this.contacts = contacts;
        dragHelper = listener;
        this.context = context;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(41711);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ajx, parent, false);

        ItemViewHolder holder = new ItemViewHolder(view);
        MethodBeat.o(41711);
        return holder;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindViewHolder(ItemViewHolder holder, int position) {
        MethodBeat.i(41712);
        final CloudContact item = contacts.get(position);
        // Drag starts from the handle only, not from a long press on the whole row.
        holder.ivDrag.setOnTouchListener((v, event) -> onDragTouch(holder, v, event));

        // Pins the member to the top of the list.
        holder.ivTop.setOnClickListener(v -> onTopClicked(holder, v));

        GlideApp.with(context)
                .load(ImageUrlHelper.getInstance().getImageUrl(item.getFullFaceUrl()))
                .placeholder(R.drawable.a08)
                .signature(new com.bumptech.glide.signature.ObjectKey(item.getFullFaceUrl()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCornersTransformation(context.getResources().getDimensionPixelSize(R.dimen.dq), 0))
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        MethodBeat.i(41720);
                        if (resource != null) {
                            // Forbidden members get their avatar dimmed to 51 of 255, about 20%
                            // opacity. Other rows are reset to full opacity because recycled
                            // drawables keep their alpha.
                            if (item.isForbidden()) {
                                resource.setAlpha(51);
                            } else {
                                resource.setAlpha(255);
                            }
                        }
                        MethodBeat.o(41720);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(holder.ivAvatar);
        TextView view = holder.tvName;
        holder.tvDesc.setText(item.getCateName());
        view.setText(item.getUserName());
        // Both branches set the color and drawable, so a recycled row never keeps the forbidden
        // marker.
        if (item.isForbidden()) {
            view.setTextColor(ContextCompat.getColor(context, R.color.f9));
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ay);
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            view.setTextColor(ContextCompat.getColor(context, R.color.nk));
            view.setCompoundDrawables(null, null, null, null);
        }
        MethodBeat.o(41712);
    }

    /**
     * Starts a drag only on ACTION_DOWN when the network is up. Returning false when offline
     * leaves the touch unconsumed; every other event returns true.
     */
    private boolean onDragTouch(ItemViewHolder holder, View v, MotionEvent event) {
        MethodBeat.i(41719);
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
            if (!NetworkChecker.isNetworkAvailable(context)) {
                ToastUtils.showDefaultError(context);
                MethodBeat.o(41719);
                return false;
            }
            // 按下拖拽图标时开始拖动
            dragHelper.onStartDrag(holder);
        }
        MethodBeat.o(41719);
        return true;
    }

    private void onTopClicked(ItemViewHolder holder, View v) {
        MethodBeat.i(41718);
        if (!NetworkChecker.isNetworkAvailable(context)) {
            ToastUtils.showDefaultError(context);
            MethodBeat.o(41718);
            return;
        }

        // The layout position is read at click time, not captured at bind, so it follows earlier
        // moves.
        int pos = holder.getLayoutPosition();
        if (pos == 0) {
            // 如果已经在第一位，直接返回
            MethodBeat.o(41718);
            return;
        }
        CloudContact item = contacts.get(pos);
        // The item is moved to the front rather than swapped, so rows 0 to pos-1 each shift down
        // by one, matching notifyItemMoved.
        contacts.remove(item);
        contacts.add(0, item);
        notifyItemMoved(pos, 0);
        // Reports the new order at once, since no drag gesture will call onDragFinished here.
        onDragFinished();
        MethodBeat.o(41718);
    }


    @Override
    public int getItemCount() {
        MethodBeat.i(41713);
        int size = contacts.size();
        MethodBeat.o(41713);
        return size;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        MethodBeat.i(41714);
        // Called once for each adjacent step while dragging, so neighbour swaps add up to a move;
        // the order is reported only in onDragFinished.
        Collections.swap(contacts, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        MethodBeat.o(41714);
        return true;
    }

    @Override
    public void onDragFinished() {
        MethodBeat.i(41715);
        if (listener != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < contacts.size(); i++) {
                builder.append(contacts.get(i).getUserId());
                if (i < contacts.size() - 1) {
                    builder.append(",");
                }
            }
            listener.onSortComplete(builder.toString());
        }
        MethodBeat.o(41715);
    }

    public void setSortListener(OnSortCompleteListener listener) {
        this.listener = listener;
    }

    static class ItemViewHolder extends BaseRecycleViewHolder implements ItemTouchViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_top)
        ImageView ivTop;
        @BindView(R.id.iv_drag)
        ImageView ivDrag;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onItemSelected() {
            MethodBeat.i(41722);
            // Marks the picked-up row by fading it to half opacity.
            itemView.setAlpha(0.5f);
            MethodBeat.o(41722);
        }

        @Override
        public void onItemClear() {
            MethodBeat.i(41723);
            // Resets the background; the alpha set in onItemSelected is restored by the
            // callback's clearView, which runs just before this.
            itemView.setBackgroundColor(0);
            MethodBeat.o(41723);
        }
    }
}
