package com.melverel.cloudoffice.UI.Attend.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;

/**
 * Keeps a separate empty view in step with the adapter's item count. The empty view is inflated
 * here but never added to the layout; the caller must place it.
 */
public class AttendEmptyRecycleView extends RecyclerView
{
    private RecyclerView.AdapterDataObserver dataObserver;
    private View emptyView;

    public AttendEmptyRecycleView(Context context) {
        super(context);
        MethodBeat.i(70023);
        // This constructor inflates no empty view, so nothing is toggled until
        // setCheckingEmptyView is called.
        this.dataObserver = new RecyclerView.AdapterDataObserver() {
            // Inserts are observed as well, so an empty view shown earlier is hidden once items are
            // added.
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                AttendEmptyRecycleView.this.updateEmptyVisibility();
            }
            @Override
            public void onChanged() {
                MethodBeat.i(70020);
                super.onChanged();
                AttendEmptyRecycleView.this.updateEmptyVisibility();
                MethodBeat.o(70020);
            }
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                MethodBeat.i(70021);
                super.onItemRangeChanged(positionStart, itemCount);
                AttendEmptyRecycleView.this.updateEmptyVisibility();
                MethodBeat.o(70021);
            }
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                MethodBeat.i(70022);
                super.onItemRangeRemoved(positionStart, itemCount);
                AttendEmptyRecycleView.this.updateEmptyVisibility();
                MethodBeat.o(70022);
            }
        };
        MethodBeat.o(70023);
    }
    public AttendEmptyRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(70024);
        this.dataObserver = new AdapterDataObserver() {
            @Override public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                AttendEmptyRecycleView.this.updateEmptyVisibility();
            }
            @Override public void onChanged() {
                MethodBeat.i(70020);
                super.onChanged();
                AttendEmptyRecycleView.this.updateEmptyVisibility();
                MethodBeat.o(70020);
            }
            @Override public void onItemRangeChanged(int positionStart, int itemCount) {
                MethodBeat.i(70021);
                super.onItemRangeChanged(positionStart, itemCount);
                AttendEmptyRecycleView.this.updateEmptyVisibility();
                MethodBeat.o(70021);
            }
            @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
                MethodBeat.i(70022);
                super.onItemRangeRemoved(positionStart, itemCount);
                AttendEmptyRecycleView.this.updateEmptyVisibility();
                MethodBeat.o(70022);
            }
        };
        inflateEmptyView(context, attrs);
        MethodBeat.o(70024);
    }

    public AttendEmptyRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(70025);
        this.dataObserver = new AdapterDataObserver() {
            @Override public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                AttendEmptyRecycleView.this.updateEmptyVisibility();
            }
            @Override public void onChanged() {
                MethodBeat.i(70020);
                super.onChanged();
                AttendEmptyRecycleView.this.updateEmptyVisibility();
                MethodBeat.o(70020);
            }
            @Override public void onItemRangeChanged(int positionStart, int itemCount) {
                MethodBeat.i(70021);
                super.onItemRangeChanged(positionStart, itemCount);
                AttendEmptyRecycleView.this.updateEmptyVisibility();
                MethodBeat.o(70021);
            }
            @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
                MethodBeat.i(70022);
                super.onItemRangeRemoved(positionStart, itemCount);
                AttendEmptyRecycleView.this.updateEmptyVisibility();
                MethodBeat.o(70022);
            }
        };
        inflateEmptyView(context, attrs);
        MethodBeat.o(70025);
    }
    private void inflateEmptyView(Context context, AttributeSet attrs) {
        MethodBeat.i(70026);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.AttendEmptyRecycleView);
        // Index 0 is the first attribute of the styleable group. Without the attribute, layout xs
        // is used.
        int emptyViewLayout = typedArray.getResourceId(0, R.layout.xs);
        // Inflated with no parent, so layout params from the root of that layout are dropped.
        this.emptyView = LayoutInflater.from(getContext()).inflate(emptyViewLayout, null, false);
        MethodBeat.o(70026);

    }

    private void updateEmptyVisibility() {
        MethodBeat.i(70027);
        // Nothing changes while this list is not VISIBLE, so a hidden list leaves the empty view
        // as it was.
        if (emptyView != null && (getAdapter() != null && getVisibility() == VISIBLE)) {
            boolean isDataSetEmpty = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(isDataSetEmpty ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(70027);
    }
    /**
     * Replaces any empty view inflated from attributes, and applies the current count right away.
     */
    public void setCheckingEmptyView(@NonNull View emptyView) {
        MethodBeat.i(70028);
        this.emptyView = emptyView;
        updateEmptyVisibility();
        MethodBeat.o(70028);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        MethodBeat.i(70029);
        Adapter originalAdapter = getAdapter();
        // The observer moves from the old adapter to the new one, so events from a replaced
        // adapter stop reaching this view.
        if (originalAdapter != null) {
            originalAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // Forces a check right away, since setting an adapter sends no change event to the
        // observer.
        dataObserver.onChanged();
        MethodBeat.o(70029);
    }
}
