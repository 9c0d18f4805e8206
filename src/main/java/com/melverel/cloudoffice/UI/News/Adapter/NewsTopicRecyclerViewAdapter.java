package com.melverel.cloudoffice.UI.News.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Widget.CommonTypeViewHolder;
import com.melverel.cloudoffice.UI.News.model.TopicTag;

import java.util.List;

/**
 * Nothing in this class sets the list, inflater or listener, so they must be set before the
 * adapter is attached; otherwise the inflate call or size lookup throws.
 */
public class NewsTopicRecyclerViewAdapter extends RecyclerView.Adapter<NewsTopicRecyclerViewAdapter.NewsTopicViewHolder>
{
    private List<TopicTag> topics;
    private LayoutInflater inflater;
    private OnTopicClickListener listener;

    @Override
    public NewsTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        MethodBeat.i(71977);
        View view = inflater.inflate(R.layout.ae6, parent, false);
        NewsTopicViewHolder holder = new NewsTopicViewHolder(view,viewType);
        MethodBeat.o(71977);
        return holder;
    }

    @Override
    public void onBindViewHolder(final NewsTopicViewHolder holder, final int position)
    {
        MethodBeat.i(71978);
        final TopicTag topic = topics.get(position);
        holder.textView.setText(topic.getName());
        // Unlike the other topic adapter, the click is set on the whole item view, not only on the
        // text.
        holder.itemView.setOnClickListener(view -> onItemClicked(holder, topic, view));
        MethodBeat.o(71978);
    }

    private void onItemClicked(NewsTopicViewHolder holder, TopicTag topic, View view)
    {
        MethodBeat.i(71982);
        if (listener != null) {
            listener.onTopicSelected(holder,topic);
        }
        MethodBeat.o(71982);
    }

    @Override
    public int getItemCount()
    {
        MethodBeat.i(71979);
        int count = topics.size();
        MethodBeat.o(71979);
        return count;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Every item uses view type 1, whatever its data.
        return 1;
    }

    public static class NewsTopicViewHolder extends CommonTypeViewHolder
    {
        public NewsTopicViewHolder(View view,int viewType)
        {
            super(view,viewType);
        }


    }

    public interface OnTopicClickListener
    {
        void onTopicSelected(NewsTopicViewHolder holder, TopicTag topic);
    }
}
