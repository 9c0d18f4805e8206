package com.melverel.cloudoffice.UI.Task.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Reply bar at the bottom of the task detail screen: a tap opens the reply editor, and the bar
 * shows how many replies the task has.
 */
public class CustomReplyView extends LinearLayout {
    private TextView mCountView;
    private int replyCount;

    public CustomReplyView(Context context) {
        this(context, null);
    }

    public CustomReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mCountView = new TextView(context);
        addView(mCountView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setReplyCount(0);
    }

    /**
     * A count of 0 or below hides the number.
     */
    public void setReplyCount(int count) {
        replyCount = Math.max(count, 0);
        mCountView.setText(replyCount > 0 ? String.valueOf(replyCount) : "");
        mCountView.setVisibility(replyCount > 0 ? VISIBLE : GONE);
    }

    public int getReplyCount() {
        return replyCount;
    }
}
