package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicTopicModel;
import com.melverel.cloudoffice.UI.CommonUI.Widget.CommonTypeViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter for topic rows; every row uses the same layout and only the view type differs,
 * so holders can style single-count topics apart.
 */
public class DynamicTopicRecyclerViewAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<DynamicTopicModel> topics;
    private OnTopicClickListener listener;

    public DynamicTopicRecyclerViewAdapter(Context context) {
        MethodBeat.i(51926);
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        topics = new ArrayList<>();
        MethodBeat.o(51926);
    }


    /**
     * Copies into the adapter's own list, so later changes to the caller's list don't show until
     * this is called again; a null argument throws.
     */
    public void setTopics(List<DynamicTopicModel> topics) {
        MethodBeat.i(51927);
        this.topics.clear();
        this.topics.addAll(topics);
        notifyDataSetChanged();
        MethodBeat.o(51927);
    }

    public void setOnTopicClickListener(OnTopicClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(51928);
        int type = 0;
        DynamicTopicModel topic = topics.get(position);
        // Type 1 marks a topic whose count is exactly 1; every other count, zero included, gives
        // type 0.
        if (topic.getCount() == 1) {
            type = 1;
        }
        MethodBeat.o(51928);
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(51933);
        TopicViewHolder holder = createTopicViewHolder(parent, viewType);
        MethodBeat.o(51933);
        return holder;
    }

    public TopicViewHolder createTopicViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(51929);
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.ae6, parent, false);
        TopicViewHolder holder = new TopicViewHolder(view, viewType);
        MethodBeat.o(51929);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(51932);
        bindTopicViewHolder((TopicViewHolder) holder, position);
        MethodBeat.o(51932);
    }

    public void bindTopicViewHolder(TopicViewHolder holder, int position) {
        MethodBeat.i(51930);
        DynamicTopicModel topic = topics.get(position);
        holder.textView.setText(topic.getName());
        // The listener is replaced on every bind, so a recycled row always reports the topic it
        // now shows.
        holder.itemView.setOnClickListener((View view) -> {
            onTopicClicked(holder, topic, view);
        });
        MethodBeat.o(51930);
    }

    private void onTopicClicked(TopicViewHolder holder, DynamicTopicModel topic, View v) {
        MethodBeat.i(51934);
        // Clicks are dropped while no listener is set.
        if (listener != null) {
            listener.onTopicClick(holder, topic);
        }
        MethodBeat.o(51934);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(51931);
        int count = topics.size();
        MethodBeat.o(51931);
        return count;
    }

    public static class TopicViewHolder extends CommonTypeViewHolder {
        public TopicViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    public interface OnTopicClickListener {
        void onTopicClick(TopicViewHolder holder, DynamicTopicModel topic);
    }
}
