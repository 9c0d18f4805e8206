package com.melverel.cloudoffice.plugin.emotion.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * recycelview网格布局设置间隔
 */

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int itemCount;
    private int spanCount;

    /**
     * itemCount is fixed at construction, so the first-row and last-row checks go stale if the
     * adapter size changes.
     */
    public SpacesItemDecoration(int space, int itemCount, int spanCount) {
        this.space = space;
        this.itemCount = itemCount;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        MethodBeat.i(91319);
        // Every item gets a left and bottom gap by default; top and right start at 0.
        outRect.left = space;
        outRect.right = 0;
        outRect.bottom = space;
        outRect.top = 0;
        //相当于Y方向
        for (int i = 0; i < spanCount; i++) {
            if (parent.getChildLayoutPosition(view) == i) {
                outRect.top = space;
            }
        }

        // The last spanCount positions get a bottom gap, which the default already gives; a
        // partial last row still counts by position.
        for (int i = 0; i < spanCount; i++) {
            if (parent.getChildLayoutPosition(view) == itemCount - 1 - i) {
                outRect.bottom = space;
            }
        }
        //相当于X方向
        for (int m = 0; m < itemCount; m++) {
            if (parent.getChildLayoutPosition(view) % spanCount == 0) {
                outRect.left = space;
            }
        }

        for (int j = 0; j < itemCount; j++) {
            if (parent.getChildLayoutPosition(view) % spanCount == spanCount - 1) {
                outRect.right = space;
            }
        }
        MethodBeat.o(91319);
    }
}
