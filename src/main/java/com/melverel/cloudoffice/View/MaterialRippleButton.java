/*
 * Adds a centred TextView and a small ProgressBar as children of the ripple layout, and setLoading
 * switches between them. setLoading changes the loading flag, the two visibilities and the enabled
 * state together.
 */
package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A ripple button with a centred text; while loading it shows a spinner instead of the text and
 * takes no clicks.
 */
public class MaterialRippleButton extends MaterialRippleLayout {
    private final TextView textView;
    private final ProgressBar progressBar;
    private boolean loading;

    public MaterialRippleButton(Context context) {
        this(context, null);
    }

    public MaterialRippleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRippleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The text fills the button, so its gravity centres it; the spinner wraps its content and
        // sits in the centre.
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the text's space, so the button keeps its size while
        // the spinner shows.
        textView.setVisibility(loading ? INVISIBLE : VISIBLE);
        // Disabling the button is what blocks clicks while it is loading.
        setEnabled(!loading);
    }

    public boolean isLoading() {
        return loading;
    }
}
