package com.melverel.cloudoffice.UI.Message.Adapter;

import com.jakewharton.rxbinding.view.RxView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseRecycleViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageListResult;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 常用语
 */

public class PhraseMessageListAdapter extends RecyclerView.Adapter {

    /**
     * Rows are bound by index into this list, so it must not change between getItemCount and a
     * click without a notify call.
     */
    private List<MessageListResult.NestedItem> phrases;

    private PhraseSelectListener listener;

    public PhraseMessageListAdapter(List<MessageListResult.NestedItem> phrases) {
        this.phrases = phrases;
    }


    /**
     * Every row uses the same layout, whether it shows a phrase or the add entry.
     */
    public ItemViewHolder inflateItemHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(58366);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ajf, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        MethodBeat.o(58366);
        return holder;
    }

    /**
     * Each bind first resets all three views, because recycled holders keep the visibility left by
     * their last bind.
     */
    public void bindItemHolder(ItemViewHolder holder, int position) {
        MethodBeat.i(58367);
        holder.ll_add_phrase.setVisibility(View.GONE);
        holder.tvName.setVisibility(View.GONE);
        holder.view.setVisibility(View.VISIBLE);
        // Any position at or past the list size is the trailing add row.
        if (position < phrases.size()) {
            holder.tvName.setVisibility(View.VISIBLE);
            MessageListResult.NestedItem phrase = phrases.get(position);
            holder.tvName.setText(phrase.getName());

            // Clicks within 500 ms of the last one are dropped, so a double tap selects a phrase
            // only once.
            RxView.clicks(holder.itemView)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe((Void v) -> onItemClick(position, v));
        } else {
            holder.view.setVisibility(View.GONE);
            holder.ll_add_phrase.setVisibility(View.VISIBLE);

            // The add row is throttled by the same 500 ms window as phrase rows.
            RxView.clicks(holder.ll_add_phrase)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe((Void v) -> onAddClick(v));

        }
        MethodBeat.o(58367);
    }

    /**
     * Nothing is sent while no listener has been set.
     */
    private void onItemClick(int position, Void v) {
        MethodBeat.i(58373);
        com.annimon.stream.Optional.ofNullable(listener)
                .ifPresent((s) -> dispatchPhrase(position, s));
        MethodBeat.o(58373);
    }

    private void dispatchPhrase(int position, PhraseSelectListener s) {
        MethodBeat.i(58374);
        // The index is checked again at click time, because the list may have shrunk after
        // binding; a stale row then reports id 0 and an empty string.
        if (position < phrases.size()) {
            s.onPhraseSelected(phrases.get(position).getId(), phrases.get(position).getName());
        } else {
            s.onPhraseSelected(0, "");
        }
        MethodBeat.o(58374);
    }

    private void onAddClick(Void v) {
        MethodBeat.i(58371);
        com.annimon.stream.Optional.ofNullable(listener)
                .ifPresent(PhraseMessageListAdapter::sendEmptyPhrase);
        MethodBeat.o(58371);
    }

    /**
     * Id 0 with an empty string is the same signal a stale phrase row sends.
     */
    private static void sendEmptyPhrase(PhraseSelectListener s) {
        MethodBeat.i(58372);
        s.onPhraseSelected(0, "");
        MethodBeat.o(58372);
    }

    public void setListener(PhraseSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(58368);
        // An empty list shows no rows, not even the add row. Below 115 phrases one add row is
        // appended, so 3 phrases give 4 rows; at 115 or more, only the phrases are shown.
        int count = phrases.size() == 0 ? 0 : phrases.size() >= 115? phrases.size() : phrases.size() + 1;
        MethodBeat.o(58368);
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        MethodBeat.i(58370);
        // viewType is ignored, since there is only one row kind.
        ItemViewHolder ItemViewHolder = inflateItemHolder(parent, viewType);
        MethodBeat.o(58370);
        return ItemViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MethodBeat.i(58369);
        bindItemHolder((ItemViewHolder) holder, position);
        MethodBeat.o(58369);
    }

    static class ItemViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.add_phrase)
        TextView add_phrase;
        @BindView(R.id.cut_line_phrase)
        View view;
        @BindView(R.id.ll_add_phrase)
        LinearLayout ll_add_phrase;


        public ItemViewHolder(View view) {
            super(view);
        }
    }

    public interface PhraseSelectListener {
        void onPhraseSelected(int id, String content);
    }
}
