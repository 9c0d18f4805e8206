package com.melverel.cloudoffice.View.HeaderAndFooterRecyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 自定义的瀑布流管理器，根据不同的item的fullSpan进行不同的横向填充
 *
 */

public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    /**
     * Decides which positions are laid out across the full width. It has to be assigned before the
     * first measure.
     */
    GridLayoutManager.SpanSizeLookup spanSizeLookup;

    protected ExStaggeredGridLayoutManager() {
        super( 0, 0 );
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        MethodBeat.i(94880);
        View child;

        // Before the normal measure, each item with span size above 1 gets its layout params
        // marked full span. If getting a view for a position throws, the error is printed and that
        // item is left as it was.
        for (int i = 0; i < getItemCount(); i++) {
            if (spanSizeLookup.getSpanSize( i ) > 1) {
                try {
                    child = recycler.getViewForPosition( i );
                    if (child != null) {
                        StaggeredGridLayoutManager.LayoutParams      params = (StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams();
                        params.setFullSpan( true );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        // Runs after the loop so the full-span flags are already set when measuring.
        super.onMeasure( recycler, state, widthSpec, heightSpec );
        MethodBeat.o(94880);
    }
}
