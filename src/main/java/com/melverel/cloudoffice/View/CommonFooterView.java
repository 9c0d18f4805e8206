/*
 * Builds its spinner and text in code and keeps one of three states. Normal shows the text,
 * loading shows the spinner, and hidden collapses the whole footer. canLoadMore reads that state.
 * A load therefore goes showLoading, then showNormal or hideFooter when it ends.
 */
package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "load more" footer of the lists: a text that can be clicked to load the next page, a
 * spinner while loading, or nothing once all is loaded.
 */
public class CommonFooterView extends LinearLayout {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_HIDDEN = 2;

    private final ProgressBar progressBar;
    private final TextView textView;
    private int state = STATE_NORMAL;

    public CommonFooterView(Context context) {
        this(context, null);
    }

    public CommonFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12dp of padding in pixels. The text gets half of it as a gap after the spinner.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(padding / 2, 0, 0, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts in the normal state, so a new footer shows its text, which is empty until
        // setTextViewText is called.
        showNormal();
    }

    /** Ready to load the next page: the text, no spinner. */
    public void showNormal() {
        state = STATE_NORMAL;
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
    }

    public void showReset() {
        showNormal();
    }

    public void showLoading() {
        state = STATE_LOADING;
        // Makes the footer visible again, since hideFooter may have set it to GONE.
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        textView.setVisibility(GONE);
    }

    public void hideFooter() {
        state = STATE_HIDDEN;
        progressBar.setVisibility(GONE);
        textView.setVisibility(GONE);
        setVisibility(GONE);
    }

    /** True while the footer offers the next page (neither loading nor hidden). */
    public boolean canLoadMore() {
        // Also false while the view is disabled, so setEnabled(false) blocks loading without
        // changing what is shown.
        return state == STATE_NORMAL && isEnabled();
    }

    public boolean isLoadable() {
        return canLoadMore();
    }

    public void setTextViewText(String text) {
        textView.setText(text);
    }

    public void setFooterViewBackground(int color) {
        setBackgroundColor(color);
    }

    public void setFooterViewOnClickListener(OnClickListener listener) {
        // The listener goes on the whole footer and still receives taps while loading, so
        // canLoadMore tells whether a tap should start a load.
        setOnClickListener(listener);
    }
}
