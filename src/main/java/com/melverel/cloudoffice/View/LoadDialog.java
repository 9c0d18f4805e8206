/*
 * Builds its content in code when the dialog is first created: a vertical box holding a
 * ProgressBar and a message TextView, on a rounded dark background. The message can be set before
 * or after creation. It is kept in a field, and updateMessage applies it once the TextView exists.
 */
package com.melverel.cloudoffice.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The waiting dialog: a spinner with an optional message on a dark rounded box.
 */
public class LoadDialog extends Dialog {
    private TextView messageView;
    private CharSequence message;

    public LoadDialog(Context context) {
        super(context);
        // Requested in the constructor, before any content is set, because the feature must be
        // requested before content for it to apply.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getContext().getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // Sizes are given in dp and converted to pixels by density; for example, 20 dp at density
        // 2 gives 40 px.
        int padding = (int) (20 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xcc000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        box.addView(new ProgressBar(getContext()));
        messageView = new TextView(getContext());
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, (int) (10 * density), 0, 0);
        box.addView(messageView);
        setContentView(box);
        if (getWindow() != null) {
            // Clears the window's own background so that only the rounded box is visible.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Applies any message that was set before onCreate.
        updateMessage();
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        updateMessage();
    }

    public void setMessage(int resId) {
        setMessage(getContext().getString(resId));
    }

    private void updateMessage() {
        // messageView is null until onCreate, so earlier calls only store the message.
        if (messageView != null) {
            messageView.setText(message);
            // A null or empty message hides the text, leaving only the spinner.
            messageView.setVisibility(TextUtils.isEmpty(message) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
}
