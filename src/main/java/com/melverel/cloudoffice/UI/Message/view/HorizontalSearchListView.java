package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melverel.cloudoffice.View.HorizontalListView;

/**
 * Horizontal strip of the chosen contacts above a search box; refresh rebuilds the strip from
 * its adapter after the chosen list changed.
 */
public class HorizontalSearchListView extends HorizontalListView {

    public HorizontalSearchListView(Context context) {
        super(context);
    }

    public HorizontalSearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalSearchListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Rebuilds the children from the current adapter, scrolled back to the start.
     */
    public void refresh() {
        setAdapter(getAdapter());
    }
}
