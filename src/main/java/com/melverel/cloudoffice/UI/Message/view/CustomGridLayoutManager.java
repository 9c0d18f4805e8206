package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Grid layout manager whose vertical scrolling can be turned off while the orientation stays
 * unchanged.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    private boolean verticalScrollEnabled;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        verticalScrollEnabled = true;
    }

    public CustomGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        verticalScrollEnabled = true;
    }

    public void setVerticalScrollEnabled(boolean enable) {
        this.verticalScrollEnabled = enable;
    }

    @Override
    public boolean canScrollVertically() {
        MethodBeat.i(61478);
        // Both must allow it: a disabled flag blocks scrolling even in a vertical grid.
        boolean canScrollVertically = verticalScrollEnabled && super.canScrollVertically();
        MethodBeat.o(61478);
        return canScrollVertically;
    }
}
