package com.melverel.cloudoffice.UI.Calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;

import java.util.LinkedList;

/**
 * Hold-to-talk button: an icon centred in the layout with a caption pinned to the bottom. A touch
 * shorter than 300 ms is a click; a longer one fires press after 300 ms and release on lift.
 */
public class TalkButton extends RelativeLayout {

    private ImageView talkImage;
    private LongPressTask longPressTask;
    private LinkedList<TalkClickListener> listeners;
    private long pressTime = 0;
    private boolean pressed = false;

    public TalkButton(Context context) {
        super(context);
        MethodBeat.i(45677);
        init(context, null, 0);
        MethodBeat.o(45677);
    }

    public TalkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(45678);
        init(context, attrs, 0);
        MethodBeat.o(45678);
    }

    public TalkButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(45679);
        init(context, attrs, defStyleAttr);
        MethodBeat.o(45679);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodBeat.i(45680);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        talkImage = new ImageView(context);
        talkImage.setImageResource(R.drawable.aa7);
        addView(talkImage, layoutParams);
        longPressTask = new LongPressTask();
        talkImage.setId(R.id.iv_talk);

        TextView tv = new TextView(context);
        RelativeLayout.LayoutParams tvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvParams.addRule(CENTER_HORIZONTAL);
        tvParams.addRule(ALIGN_PARENT_BOTTOM);
        tvParams.setMargins(0, DensityUtil.dp2px(context, 10.0F), 0, 0);
        tv.setText("核心技术由科大讯飞提供");
        tv.setTextColor(Color.WHITE);
        addView(tv, tvParams);
        MethodBeat.o(45680);
    }

    public void resetImageLater() {
        MethodBeat.i(45681);
        // Posts to the main looper so callers on any thread can restore the idle icon; the view is
        // only touched on the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> resetImage());
        MethodBeat.o(45681);
    }

    private void resetImage() {
        MethodBeat.i(45687);
        // Stops a running frame animation before swapping the image, so the old drawable does not
        // keep animating.
        if (talkImage.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) talkImage.getDrawable()).stop();
        }
        talkImage.setImageResource(R.drawable.aa7);
        MethodBeat.o(45687);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodBeat.i(45682);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressTime = System.currentTimeMillis();
                // Clears any press task still pending from an earlier touch so one gesture cannot
                // trigger two presses.
                removeCallbacks(longPressTask);
                // The same 300 ms threshold is used on ACTION_UP, so press is only delivered for
                // touches that also end in release, not click.
                postDelayed(longPressTask, 300);
                MethodBeat.o(45682);
                return true;
            case MotionEvent.ACTION_UP:
                long diff = System.currentTimeMillis() - pressTime;
                // Under 300 ms the pending press task is removed before it runs, so a quick tap
                // gives only onTalkClick and never onTalkPress.
                if (diff < 300) {
                    removeCallbacks(longPressTask);
                    onTalkClick(this);
                } else {
                    onTalkRelease(this);
                }
                MethodBeat.o(45682);
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressTask);
                if (pressed) {
                    onTalkRelease(this);
                }
                MethodBeat.o(45682);
                return true;
        }

        boolean handled = super.onTouchEvent(event);
        MethodBeat.o(45682);
        return handled;
    }

    private class LongPressTask implements Runnable {

        @Override
        public void run() {
            MethodBeat.i(45622);
            onTalkPress(TalkButton.this);
            MethodBeat.o(45622);
        }
    }

    private void onTalkClick(TalkButton button) {
        MethodBeat.i(45683);
        if (listeners != null && listeners.size() > 0) {
            for (TalkClickListener listener : listeners) {
                listener.onTalkClick(this);
            }
        }
        MethodBeat.o(45683);
    }

    private void onTalkPress(TalkButton button) {
        MethodBeat.i(45684);
        pressed = true;
        if (listeners != null && listeners.size() > 0) {
            for (TalkClickListener listener : listeners) {
                listener.onTalkPress(this);
            }
        }
        MethodBeat.o(45684);
    }

    private void onTalkRelease(TalkButton button) {
        MethodBeat.i(45685);
        pressed = false;
        if (listeners != null && listeners.size() > 0) {
            for (TalkClickListener listener : listeners) {
                listener.onTalkRelease(this);
            }
        }
        MethodBeat.o(45685);
    }

    /**
     * Adds rather than replaces: each call appends a listener, and adding the same one twice makes
     * it receive each event twice.
     */
    public void setOnTalkClickListeners(TalkClickListener listener) {
        MethodBeat.i(45686);
        if (listeners == null) {
            listeners = new LinkedList<>();
        }
        listeners.add(listener);
        MethodBeat.o(45686);
    }

    public interface TalkClickListener {
        void onTalkClick(TalkButton button);

        void onTalkPress(TalkButton button);

        void onTalkRelease(TalkButton button);
    }
}
