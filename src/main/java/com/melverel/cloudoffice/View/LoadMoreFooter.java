/*
 * Tracks whether the footer is loading by setting a flag in the showLoading and showNormal
 * overrides. start, stop, hide and release are short names that go through those calls or through
 * hideFooter.
 */
package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The "load more" footer of CommonFooterView with the start/stop names of the lists that use it.
 */
public class LoadMoreFooter extends CommonFooterView {
    /**
     * Changed only by the methods of this class.
     */
    private boolean loading;

    public LoadMoreFooter(Context context) {
        super(context);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void showLoading() {
        loading = true;
        super.showLoading();
    }

    @Override
    public void showNormal() {
        loading = false;
        super.showNormal();
    }

    public void start() {
        showLoading();
    }

    public void stop() {
        showNormal();
    }

    public void hide() {
        loading = false;
        hideFooter();
    }

    public void release() {
        hide();
        // Also drops any click listener, so the footer no longer reacts to taps.
        setOnClickListener(null);
    }

    public boolean isLoading() {
        return loading;
    }
}
