package com.melverel.cloudoffice.UI.News.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for existing topic tags, with an optional delete button on each row.
 */
public class NewsTopicExistListAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private final List<TopicTag> items;
    private TopicExistListener listener;
    private boolean showDelete;

    public NewsTopicExistListAdapter(Context context, boolean showDelete) {
        MethodBeat.i(71950);
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        this.showDelete = showDelete;
        MethodBeat.o(71950);
    }

    public void setListener(TopicExistListener listener) {
        this.listener = listener;
    }


    /**
     * A null list empties the adapter. The caller's list is copied, so later changes to it are not
     * seen here.
     */
    public void setItems(List<TopicTag> items) {
        MethodBeat.i(71951);
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
        MethodBeat.o(71951);
    }

    /**
     * Positions out of range are ignored. Only a removal event is sent, so other rows keep their
     * old divider state until they are bound again.
     */
    public void removeItem(int position) {
        MethodBeat.i(71952);
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
        MethodBeat.o(71952);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(71957);
        ExistTopicViewHolder holder = inflateHolder(parent, viewType);
        MethodBeat.o(71957);
        return holder;
    }

    public ExistTopicViewHolder inflateHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(71953);
        View view = inflater.inflate(R.layout.item_news_topic_exist, parent, false);
        ExistTopicViewHolder holder = new ExistTopicViewHolder(view);
        MethodBeat.o(71953);
        return holder;
    }

    public void bindHolder(ExistTopicViewHolder holder, int position) {
        MethodBeat.i(71954);
        final TopicTag tag = items.get(position);
        holder.setDeleteVisible(showDelete);
        holder.setTitle(tag.getName());
        // The divider is hidden on the last row only; it is computed at bind time, so it can go
        // stale after removeItem.
        holder.setDividerVisible(position < getItemCount() - 1);
        // The click handlers capture the tag at bind time, but read the position live from
        // getAdapterPosition, which can be NO_POSITION while the layout is updating.
        holder.setDeleteClickListener(view -> onDeleteClick(tag, holder, view));
        holder.setItemClickListener(view -> onItemClick(tag, holder, view));
        MethodBeat.o(71954);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(71956);
        bindHolder((ExistTopicViewHolder) holder, position);
        MethodBeat.o(71956);
    }

    private void onDeleteClick(TopicTag tag, ExistTopicViewHolder holder, View view) {
        MethodBeat.i(71959);
        if (listener != null) {
            listener.onDelete(tag, holder.getAdapterPosition(), this);
        }
        MethodBeat.o(71959);
    }

    private void onItemClick(TopicTag tag, ExistTopicViewHolder holder, View view) {
        MethodBeat.i(71958);
        if (listener!=null)listener.onItemClick(tag,holder,holder.getAdapterPosition());
        MethodBeat.o(71958);
    }


    @Override
    public int getItemCount() {
        MethodBeat.i(71955);
        int ret=items.size();
        MethodBeat.o(71955);
        return ret;
    }

    public interface TopicExistListener {
        void onDelete(TopicTag tag, int position, NewsTopicExistListAdapter adapter);
	    void onItemClick(TopicTag tag, ExistTopicViewHolder holder,int position);
    }

    public static class ExistTopicViewHolder extends RecyclerView.ViewHolder {
        private View deleteButton;
        private TextView titleView;
        private View divider;

        public ExistTopicViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(72069);
            deleteButton = itemView.findViewById(R.id.delete_btn);
            titleView = itemView.findViewById(android.R.id.title);
            divider = itemView.findViewById(R.id.divider);
            MethodBeat.o(72069);
        }

        public void setTitle(String title) {
            MethodBeat.i(72070);
            titleView.setText(title);
            MethodBeat.o(72070);
        }

        /**
         * When the delete button is gone, a 16dp left padding keeps the title off the edge; when
         * it is shown, the padding is 0 and the button takes that space.
         */
        public void setDeleteVisible(boolean show) {
            MethodBeat.i(72071);
            if (show) {
                deleteButton.setVisibility(View.VISIBLE);
                titleView.setPadding(0, titleView.getPaddingTop(), titleView.getPaddingRight(), titleView.getPaddingBottom());
            } else {
                deleteButton.setVisibility(View.GONE);
                titleView.setPadding(DisplayUtil.dp2px(itemView.getContext(), 16.0F), titleView.getPaddingTop(), titleView.getPaddingRight(), titleView.getPaddingBottom());
            }
            MethodBeat.o(72071);
        }

        public void setDeleteClickListener(View.OnClickListener listener) {
            MethodBeat.i(72072);
            deleteButton.setOnClickListener(listener);
            MethodBeat.o(72072);
        }

        public void setItemClickListener(View.OnClickListener listener) {
            MethodBeat.i(72073);
            itemView.setOnClickListener(listener);
            MethodBeat.o(72073);
        }

        public void setDividerVisible(boolean visible) {
            MethodBeat.i(72074);
            divider.setVisibility(visible ? View.VISIBLE : View.GONE);
            MethodBeat.o(72074);
        }
    }
}
