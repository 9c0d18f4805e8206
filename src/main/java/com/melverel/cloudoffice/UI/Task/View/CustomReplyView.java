package com.melverel.cloudoffice.UI.Task.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Reply bar at the bottom of the detail screens: a hint field that opens the reply editor, the
 * number of replies, a favourite star and a more button, each reported to a ReplyClickListener.
 */
public class CustomReplyView extends LinearLayout {
    private TextView mSendEditText;
    private TextView mCountView;
    private ImageView mFavorView;
    private ImageView mMoreBtn;
    private int replyCount;
    private ReplyClickListener replyClickListener;

    public CustomReplyView(Context context) {
        this(context, null);
    }

    public CustomReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mSendEditText = new TextView(context);
        mSendEditText.setSingleLine(true);
        addView(mSendEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mCountView = new TextView(context);
        addView(mCountView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mFavorView = new ImageView(context);
        mFavorView.setImageResource(android.R.drawable.btn_star);
        addView(mFavorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mMoreBtn = new ImageView(context);
        mMoreBtn.setImageResource(android.R.drawable.ic_menu_more);
        addView(mMoreBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mSendEditText.setOnClickListener(v -> {
            if (replyClickListener != null) replyClickListener.onReplyClick();
        });
        mCountView.setOnClickListener(v -> {
            if (replyClickListener != null) {
                replyClickListener.onMessageNumClick();
                replyClickListener.onLocateClick();
            }
        });
        mFavorView.setOnClickListener(v -> {
            if (replyClickListener != null) replyClickListener.onFavorClick();
        });
        mMoreBtn.setOnClickListener(v -> {
            if (replyClickListener != null) replyClickListener.onMoreClick();
        });
        setReplyCount(0);
    }

    public void setOnReplyClickListener(ReplyClickListener listener) {
        this.replyClickListener = listener;
    }

    public void setReplyHint(String hint) {
        mSendEditText.setHint(hint);
    }

    public TextView getSendEditText() {
        return mSendEditText;
    }

    public View getMoreBtn() {
        return mMoreBtn;
    }

    public void setMoreBtnVisiable(boolean visible) {
        mMoreBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    /** A favoured item shows the star selected. */
    public void setFavorStart(boolean favored) {
        mFavorView.setSelected(favored);
        mFavorView.setImageResource(favored ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star);
    }

    public void setStartVisible(boolean visible) {
        mFavorView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMessageCount(int count) {
        setReplyCount(count);
    }

    /**
     * A count of 0 or below hides the number.
     */
    public void setReplyCount(int count) {
        replyCount = Math.max(count, 0);
        mCountView.setText(replyCount > 0 ? String.valueOf(replyCount) : "");
        mCountView.setVisibility(replyCount > 0 ? VISIBLE : GONE);
    }

    /**
     * Clicks on the bar. A screen answers the count click either as a message-number click or as
     * a locate click; remark and extra buttons belong to screens that add them.
     */
    public interface ReplyClickListener {
        void onReplyClick();

        void onMoreClick();

        void onFavorClick();

        default void onMessageNumClick() {
        }

        default void onLocateClick() {
        }

        default void onRemarkClick() {
        }

        default void onExtraClick() {
        }
    }
}
