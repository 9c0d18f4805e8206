package com.melverel.cloudoffice.UI.Search.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * RecyclerView adapter for the search history list; tapping a row runs a search listener, and the
 * remove icon deletes that entry.
 */
public class SearchFragmentAdapterV2 extends RecyclerView.Adapter<SearchFragmentAdapterV2.ViewHolder> {

    /**
     * Never null; getHistories hands out this same list, so outside edits change the rows without
     * any notify call.
     */
    private List<SearchHistory> histories;

    private OnHistoryItemClickListener itemClickListener;
    private OnHistoryChangedListener historyChangedListener;

    public SearchFragmentAdapterV2() {
        MethodBeat.i(70490);
        histories = new ArrayList<>();
        MethodBeat.o(70490);
    }

    public void setItemClickListener(OnHistoryItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setHistoryChangedListener(OnHistoryChangedListener historyChangedListener) {
        this.historyChangedListener = historyChangedListener;
    }

    public List<SearchHistory> getHistories() {
        return histories;
    }

    /**
     * Pass false when more changes follow, so the list is redrawn once rather than twice.
     */
    public void clearHistories(boolean notifyChanged) {
        MethodBeat.i(70491);
        histories.clear();
        if (notifyChanged) {
            notifyDataSetChanged();
        }
        MethodBeat.o(70491);
    }

    public void addHistories(List<SearchHistory> histories) {
        MethodBeat.i(70492);
        this.histories.addAll(histories);
        notifyDataSetChanged();
        MethodBeat.o(70492);
    }

    /**
     * Clears without notifying and lets addHistories send the single refresh.
     */
    public void replaceHistories(List<SearchHistory> histories) {
        MethodBeat.i(70493);
        clearHistories(false);
        addHistories(histories);
        MethodBeat.o(70493);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(70494);
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ajc, parent, false));
        MethodBeat.o(70494);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MethodBeat.i(70495);
        SearchHistory history = histories.get(position);

        holder.tv_keyword_history.setText(history.getSearchHistoryText());

        // clicks are throttled to one per 800 ms
        com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(unit -> dispatchItemClick(history, unit));

        com.jakewharton.rxbinding.view.RxView.clicks(holder.iv_remove)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(unit -> removeHistory(history, unit));
        MethodBeat.o(70495);
    }

    private void dispatchItemClick(SearchHistory history, Void unit) {
        MethodBeat.i(70500);
        // Does nothing when no item click listener has been set.
        Optional.ofNullable(itemClickListener)
                .ifPresent(listener -> notifyItemClick(history, listener));
        MethodBeat.o(70500);
    }

    private static void notifyItemClick(SearchHistory history, OnHistoryItemClickListener listener) {
        MethodBeat.i(70501);
        listener.onItemClick(history);
        MethodBeat.o(70501);
    }

    /**
     * Removes by equality from the list, then deletes the stored entry, and only then tells the
     * listener so it sees the new state.
     */
    private void removeHistory(SearchHistory history, Void unit) {
        MethodBeat.i(70499);
        histories.remove(history);

        history.delete();
        notifyDataSetChanged();
        // The listener is optional.
        if (historyChangedListener != null) {
            historyChangedListener.onHistoryChanged();
        }
        MethodBeat.o(70499);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(70496);
        int size = histories.size();
        MethodBeat.o(70496);
        return size;
    }

    public interface OnHistoryChangedListener {
        void onHistoryChanged();
    }

    public interface OnHistoryItemClickListener {
        void onItemClick(SearchHistory history);
    }

    /**
     * Binds its views in the constructor, so each holder is ready once it is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tag)
        ImageView iv_tag;
        @BindView(R.id.tv_keyword_history)
        TextView tv_keyword_history;
        @BindView(R.id.iv_remove)
        ImageView iv_remove;

        public ViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(70513);
            ButterKnife.bind(this, itemView);
            MethodBeat.o(70513);
        }
    }
}
