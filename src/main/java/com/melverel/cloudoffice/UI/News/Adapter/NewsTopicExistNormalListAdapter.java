package com.melverel.cloudoffice.UI.News.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Widget.CommonTypeViewHolder;
import com.melverel.cloudoffice.UI.News.model.TopicTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of topic tags, each bound to a text view; items whose type is 2 get view type 1,
 * all others 0.
 */
public class NewsTopicExistNormalListAdapter extends RecyclerView.Adapter<NewsTopicExistNormalListAdapter.ExistTopicViewHolder>
{
    private final List<TopicTag> topics;
    private LayoutInflater inflater;
    private OnExistTopicClickListener listener;
    private Context context;

    public NewsTopicExistNormalListAdapter(Context context)
    {
        MethodBeat.i(71988);
        this.context = context;
        inflater = LayoutInflater.from(context);
        topics = new ArrayList<>();
        MethodBeat.o(71988);
    }

    public void setListener(OnExistTopicClickListener listener)
    {
        this.listener = listener;
    }

    /**
     * Replaces the whole list; null clears it. The given list is copied into the adapter's own
     * list, so later changes to it are not seen until this is called again.
     */
    public void setTopics(List<TopicTag> topics)
    {
        MethodBeat.i(71989);
        this.topics.clear();
        if (topics != null) {
            this.topics.addAll(topics);
        }
        notifyDataSetChanged();
        MethodBeat.o(71989);
    }

    @Override
    public ExistTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        MethodBeat.i(71990);
        View view = inflater.inflate(R.layout.ae6, parent, false);
        ExistTopicViewHolder holder = new ExistTopicViewHolder(view,viewType);
        MethodBeat.o(71990);
        return holder;
    }

    @Override
    public void onBindViewHolder(ExistTopicViewHolder holder, int position)
    {
        MethodBeat.i(71991);
        final TopicTag topic = topics.get(position);
        holder.textView.setText(topic.getName());
        // Selection state is reset on every bind, because recycled holders may still carry it from
        // an earlier item.
        holder.textView.setSelected(false);
        // The position is captured at bind time, so after inserts or removals without a rebind it
        // can differ from the item's current place.
        holder.textView.setOnClickListener(view -> onItemClicked(topic, holder, position, view));
        MethodBeat.o(71991);
    }

    private void onItemClicked(TopicTag topic, ExistTopicViewHolder holder, int position, View view)
    {
        MethodBeat.i(71996);
        if (listener != null) {
            listener.onTopicSelected(topic, holder, position);
        }
        MethodBeat.o(71996);
    }

    @Override
    public int getItemViewType(int position)
    {
        MethodBeat.i(71992);
        TopicTag topic = topics.get(position);
        // Example: type 2 gives view type 1; types 0, 1 or 3 give 0. The view type is passed on to
        // the holder.
        int viewType = topic.getType() == 2 ? 1 : 0;
        MethodBeat.o(71992);
        return viewType;
    }

    @Override
    public int getItemCount()
    {
        MethodBeat.i(71993);
        int count = topics.size();
        MethodBeat.o(71993);
        return count;
    }

    public static class ExistTopicViewHolder extends CommonTypeViewHolder
    {

        public ExistTopicViewHolder(View view,int viewType)
        {
            super(view,viewType);
        }
    }

    public interface OnExistTopicClickListener
    {
        void onTopicSelected(TopicTag topic, ExistTopicViewHolder holder, int position);
    }
}
