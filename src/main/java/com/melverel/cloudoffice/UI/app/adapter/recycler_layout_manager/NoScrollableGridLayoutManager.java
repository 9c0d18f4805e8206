package com.melverel.cloudoffice.UI.app.adapter.recycler_layout_manager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tencent.matrix.trace.core.MethodBeat;

public class NoScrollableGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public NoScrollableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        MethodBeat.i(45820);
        // Vertical scrolling happens only when the flag is on and the grid itself allows it;
        // turning the flag off blocks user drag scrolling.
        boolean can = scrollEnabled && super.canScrollVertically();
        MethodBeat.o(45820);
        return can;
    }
}
