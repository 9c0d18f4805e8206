package com.melverel.cloudoffice.UI.recruit.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseRecycleViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Channel;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the editable channel list. Each row has a title, and a delete icon that is hidden
 * for channel id 0.
 */
public class RecruitChannelAdapter extends RecyclerView.Adapter<RecruitChannelAdapter.ItemViewHolder> {
    private List<Channel> channels;
    private OnChannelActionListener listener;

    public RecruitChannelAdapter() {
        MethodBeat.i(39304);
        // The starting capacity of 20 only presizes the list; it does not cap the number of
        // channels.
        channels = new ArrayList<>(20);
        MethodBeat.o(39304);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(39313);
        ItemViewHolder holder = inflateViewHolder(parent, viewType);
        MethodBeat.o(39313);
        return holder;
    }

    public ItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(39305);
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.aji, parent, false);
        ItemViewHolder holder = new ItemViewHolder(itemView);
        MethodBeat.o(39305);
        return holder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        MethodBeat.i(39312);
        bindItem(holder, position);
        MethodBeat.o(39312);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindItem(ItemViewHolder holder, int position) {
        MethodBeat.i(39306);
        // Guards an empty list, although getItemCount already returns 0 in that case.
        if (channels == null || channels.size() <= 0) {
            MethodBeat.o(39306);
            return;
        }
        final Channel channel = channels.get(position);
        holder.tvTitle.setText(channel.getChannelName());

        // The position is captured at bind time. Callers depend on notifyDataSetChanged after
        // every mutation so that this stays current.
        holder.ivDelete.setOnClickListener(v -> onDeleteClick(channel, position, v));
        holder.itemView.setOnClickListener(v -> onItemClick(channel, position, v));

        // Channel id 0 cannot be deleted. INVISIBLE rather than GONE keeps the row layout the same
        // width.
        if (channel.getChannelId() == 0) {
            holder.ivDelete.setVisibility(View.INVISIBLE);
        } else {
            holder.ivDelete.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(39306);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(39307);
        int count = channels.size();
        MethodBeat.o(39307);
        return count;
    }

    /**
     * A null argument just empties the list.
     */
    public void replaceItems(List<Channel> newChannels) {
        MethodBeat.i(39308);
        channels.clear();
        if (newChannels != null) {
            channels.addAll(newChannels);
        }
        notifyDataSetChanged();
        MethodBeat.o(39308);
    }

    /**
     * Out-of-range positions are ignored silently instead of throwing.
     */
    public void removeItem(int position) {
        MethodBeat.i(39309);
        if (position < 0 || position >= channels.size()) {
            MethodBeat.o(39309);
            return;
        }
        channels.remove(position);
        notifyDataSetChanged();
        MethodBeat.o(39309);
    }

    /**
     * The upper bound uses >, so inserting at size() appends, including into an empty list.
     */
    public void insertItem(int position, Channel channel) {
        MethodBeat.i(39310);
        if (channels == null || position < 0 || position > channels.size()) {
            MethodBeat.o(39310);
            return;
        }
        channels.add(position, channel);
        notifyDataSetChanged();
        MethodBeat.o(39310);
    }

    public void setListener(OnChannelActionListener listener) {
        this.listener = listener;
    }

    /**
     * Clicks within 1000 ms of the previous one are dropped. This is a separate throttle from the
     * RxView-style one used in the other adapters.
     */
    private void onItemClick(Channel channel, int position, View v) {
        MethodBeat.i(39314);
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(39314);
            return;
        }
        if (listener != null) {
            listener.onSelect(channel, position);
        }
        MethodBeat.o(39314);
    }

    private void onDeleteClick(Channel channel, int position, View v) {
        MethodBeat.i(39315);
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(39315);
            return;
        }
        if (listener != null) {
            listener.onDelete(channel, position);
        }
        MethodBeat.o(39315);
    }

    /**
     * Replaces the channel in place. An index outside [0, size) is ignored.
     */
    public void updateItem(int position, Channel channel) {
        MethodBeat.i(39311);
        if (position < 0 || position >= channels.size()) {
            MethodBeat.o(39311);
            return;
        }
        channels.set(position, channel);
        notifyDataSetChanged();
        MethodBeat.o(39311);
    }

    public static class ItemViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.iv_drag)
        ImageView ivDrag;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

    }

    public interface OnChannelActionListener {
        void onSelect(Channel channel, int position);

        void onDelete(Channel channel, int position);
    }

}
