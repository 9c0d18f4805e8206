package com.melverel.cloudoffice.UI.user.contact.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Spaces grid items so outer edges get the full spacing and inner gaps are split into halves.
 * Example: spacing 20 and spanCount 3 give 20|10, 10|10, 10|20.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Not read by the decoration itself.
     */
    private int lastPosition = -1;

    private int spacing;

    private int spanCount;

    public SpacesItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int spanIndex;
        int spanSize;
        MethodBeat.i(66147);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int viewPosition = layoutParams.getViewPosition();
        if (layoutParams instanceof GridLayoutManager.LayoutParams) {
            spanIndex = ((GridLayoutManager.LayoutParams) layoutParams).getSpanIndex();
            spanSize = ((GridLayoutManager.LayoutParams) layoutParams).getSpanSize();
        } else {
            // Without a grid layout manager the column comes from the position, which holds only
            // when every item spans one column.
            spanIndex = viewPosition % this.spanCount;
            spanSize = 1;
        }
        // Skips items whose span data is not yet valid, leaving their offsets unchanged.
        if (spanSize >= 1 && spanIndex >= 0) {
            // A full-width item gets the whole spacing on both sides
            if (spanSize == this.spanCount) {
                rect.left = this.spacing;
                rect.right = this.spacing;
                MethodBeat.o(66147);
                return;
            }
            if (spanIndex == 0) {
                rect.left = this.spacing;
            }
            if (spanIndex == this.spanCount - 1) {
                rect.right = this.spacing;
            }
            // Only sides still at zero get the half spacing; the edge sides set above keep the
            // full value. Odd spacing loses a pixel to integer division, e.g. 5 gives 2.
            if (rect.left == 0) {
                rect.left = this.spacing / 2;
            }
            if (rect.right == 0) {
                rect.right = this.spacing / 2;
            }
        }
        MethodBeat.o(66147);
    }
}
