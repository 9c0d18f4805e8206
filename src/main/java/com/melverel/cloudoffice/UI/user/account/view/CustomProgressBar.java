package com.melverel.cloudoffice.UI.user.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress of a secret key request: a spinner while loading, a check mark once done, each with an
 * optional label beside it.
 */
public class CustomProgressBar extends LinearLayout {
    private final ProgressBar spinner;
    private final TextView doneMark;
    private final TextView label;

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        spinner = new ProgressBar(context);
        doneMark = new TextView(context);
        doneMark.setText("\u2713");
        label = new TextView(context);
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        addView(spinner, new LayoutParams(size, size));
        addView(doneMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setIsLoading(true);
    }

    /**
     * Loading shows the spinner, otherwise the check mark; the label is cleared.
     */
    public void setIsLoading(boolean loading) {
        setLoading(loading, null);
    }

    public void setLoading(boolean loading, String text) {
        spinner.setVisibility(loading ? VISIBLE : GONE);
        doneMark.setVisibility(loading ? GONE : VISIBLE);
        label.setText(text);
        label.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }
}
