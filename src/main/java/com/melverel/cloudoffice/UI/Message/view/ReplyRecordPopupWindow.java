/*
 * The bar is built in code: a pause/continue toggle, a send button, and a tap area over the whole
 * bar. Every action is forwarded to one listener. The paused flag decides what the toggle does
 * next. The textMode flag decides whether updateSendButton may hide the send button. showAtAnchor
 * must run before updateLocation, because the bar's measured height comes from that call.
 */
package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * The bar that floats over the reply box while a voice is recorded: a pause / continue button and
 * a send button. In text mode (speech to text) the send button stays hidden until there is text.
 */
public class ReplyRecordPopupWindow extends PopupWindow {

    public interface ReplyRecordPopupListener {
        void onSendClick();

        void onPauseClick();

        void onContinueClick();

        void onDismiss();

        /** A tap on the bar outside its buttons. */
        void onTap();
    }

    private final ImageView pauseButton;
    private final ImageView sendButton;
    private ReplyRecordPopupListener listener;
    /**
     * When true, the toggle shows the play icon and its next tap continues the recording.
     */
    private boolean paused;
    private boolean textMode;

    public ReplyRecordPopupWindow(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (48 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (8 * density);
        root.setPadding(pad, pad, pad, pad);

        pauseButton = new ImageView(context);
        pauseButton.setImageResource(android.R.drawable.ic_media_pause);
        // The icon and flag switch to the new state before the listener is told, so the bar is
        // already up to date when the listener reacts.
        pauseButton.setOnClickListener(v -> {
            if (paused) {
                showPlayState();
                if (listener != null) {
                    listener.onContinueClick();
                }
            } else {
                showPauseState();
                if (listener != null) {
                    listener.onPauseClick();
                }
            }
        });
        root.addView(pauseButton, new LinearLayout.LayoutParams(size, size));

        sendButton = new ImageView(context);
        sendButton.setImageResource(android.R.drawable.ic_menu_send);
        sendButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSendClick();
            }
        });
        LinearLayout.LayoutParams sendLp = new LinearLayout.LayoutParams(size, size);
        sendLp.leftMargin = (int) (24 * density);
        root.addView(sendButton, sendLp);

        // Taps on the buttons go to the buttons' own handlers. Only taps on the rest of the bar
        // reach this one.
        root.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTap();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
        // A non-focusable popup leaves input focus with the window below it.
        setFocusable(false);
        // Dismissal goes to the listener from here. Calling setOnDismissListener later would
        // replace this forwarding.
        super.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public void setListener(ReplyRecordPopupListener listener) {
        this.listener = listener;
    }

    /**
     * Speech-to-text mode: the send button waits for text (see updateSendButton).
     */
    public void setTextMode(boolean textMode) {
        this.textMode = textMode;
        // Turning text mode on hides send right away, and updateSendButton shows it again later.
        // Turning it off shows send at once.
        sendButton.setVisibility(textMode ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the bar over the anchor (the reply box).
     */
    public void showAtAnchor(View anchor) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // The content is measured so its height is known before it is shown. It is placed so its
        // bottom meets the anchor's top. For example, an anchor top at 1200 with a bar 160 high
        // puts the bar at 1040. A negative result is clamped to 0.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int y = location[1] - getContentView().getMeasuredHeight();
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, Math.max(0, y));
    }

    public void updateLocation(View anchor) {
        if (!isShowing()) {
            return;
        }
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // This reuses the height measured in showAtAnchor. The values -1 keep the current width
        // and height. Nothing happens while the bar is hidden.
        update(0, Math.max(0, location[1] - getContentView().getMeasuredHeight()), -1, -1);
    }

    /**
     * Recording paused: the button offers to continue.
     */
    public void showPauseState() {
        paused = true;
        pauseButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /**
     * Recording: the button offers to pause.
     */
    public void showPlayState() {
        paused = false;
        pauseButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    public void setPauseVisible(boolean visible) {
        pauseButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * In text mode the send button shows once there is something to send.
     */
    public void updateSendButton(boolean show) {
        // Outside text mode, send is always visible whatever show says. In text mode, it follows
        // show.
        sendButton.setVisibility(show || !textMode ? View.VISIBLE : View.GONE);
    }
}
