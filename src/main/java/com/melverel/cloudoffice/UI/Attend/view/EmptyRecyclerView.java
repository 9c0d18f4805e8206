package com.melverel.cloudoffice.UI.Attend.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 用一个空view填充空数据时的状态
 * 定制空view的显示内容
 */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;
    private AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    /**
     * Shows exactly one of the list or the empty view. An empty adapter hides the list itself.
     */
    private void updateEmptyState() {
        MethodBeat.i(70219);
        if (emptyView != null && getAdapter() != null) {
            final int datacount = getAdapter().getItemCount();
            final boolean emptyViewVisible = datacount == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            // Because this hides the list, a check that skipped hidden lists would never show the
            // list again.
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
        MethodBeat.o(70219);
    }

    public void setEmptyView(View emptyView) {
        MethodBeat.i(70220);
        this.emptyView = emptyView;
        updateEmptyState();
        MethodBeat.o(70220);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        MethodBeat.i(70221);
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }

        // Unlike AttendEmptyRecycleView, this view applies the state straight away, not through
        // the observer.
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }

        updateEmptyState();
        MethodBeat.o(70221);
    }

    protected EmptyRecyclerView() {
        super(null);
    }
}
