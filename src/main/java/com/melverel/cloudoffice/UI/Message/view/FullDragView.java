package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.utils.ReadFloatWindowUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.View.voiceline.VoiceLineView;

/**
 * Full-screen overlay shown while recording. Dragging upward far enough switches it to cancel, and
 * releasing then sends or cancels.
 */
public class FullDragView extends RelativeLayout implements OnTouchCallback {

    private TextView timeText;
    private VoiceLineView voiceLine;
    private TextView dragTipText;
    private ImageView stateIcon;

    private float initialMotionX, lastMotionX;
    private float initialMotionY, lastMotionY;
    private int thresholdDistance;
    private boolean showRedCancel;

    private VelocityTracker velocityTracker;
    private int touchSlopPx;
    private int maxFlingVelocity;
    private int minFlingVelocity;

    private float rotationY;
    private boolean finishScheduled;

    protected FullDragViewModify.DragListener listener;
    private ImageView fixedStateIcon;
    private RelativeLayout mainLayout;
    private RelativeLayout revokeLayout;

    private SendOrCancelListener sendOrCancelListener;
    /**
     * Holds the hashCode of the view that owns the current gesture, so touches from other views
     * are ignored until UP or CANCEL clears it.
     */
    public int touchTarget; // 0 if no touch

    // 1: send mode, anything else: modify mode
    private int mode = 1;

    public interface SendOrCancelListener {
        void onSendOrCancel(boolean send);
    }


    public FullDragView(Context context) {
        super(context);
        MethodBeat.i(61535);
        init(context);
        MethodBeat.o(61535);
    }

    public FullDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(61536);
        init(context);
        MethodBeat.o(61536);
    }

    public FullDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(61537);
        init(context);
        MethodBeat.o(61537);
    }

    private void init(Context context) {
        MethodBeat.i(61538);
        if (isInEditMode()) {
            MethodBeat.o(61538);
            return;
        }
        // The drag must go upward by 50dp before cancel mode is entered.
        thresholdDistance = DisplayUtil.dp2px(context, 50);
        touchSlopPx = DisplayUtil.dp2px(context, 10);

        maxFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
        // Set to two thirds of the maximum, for example 8000 px/s gives 5333.
        minFlingVelocity = maxFlingVelocity * 2 / 3;

        inflateViews(context);
        MethodBeat.o(61538);
    }

    private void inflateViews(Context context) {
        MethodBeat.i(61539);
        View v = LayoutInflater.from(context).inflate(getModeLayout(), null);
        timeText = (TextView) v.findViewById(R.id.full_record_time);
        voiceLine = (VoiceLineView) v.findViewById(R.id.full_record_voice);
        dragTipText = (TextView) v.findViewById(R.id.full_record_drag_tip);
        stateIcon = (ImageView) v.findViewById(R.id.full_record_state);

        fixedStateIcon = (ImageView) v.findViewById(R.id.fixation_record_state);
        mainLayout = (RelativeLayout) v.findViewById(R.id.full_record_main_layout);
        revokeLayout = (RelativeLayout) v.findViewById(R.id.full_record_revoke_layout);

        // Views are added again on each mode change; setMode removes the old ones first.
        addView(v, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setAlpha(0.97f);

        rotationY = voiceLine.getRotationY();
        MethodBeat.o(61539);
    }

    private int getModeLayout() {
        MethodBeat.i(61540);
        Logger.log("FullDragView", "getModeLayout() -->  mode=" + mode);
        int layout = mode == 1 ? R.layout.wl : R.layout.wk;
        MethodBeat.o(61540);
        return layout;
    }

    private void scheduleFinish() {
        MethodBeat.i(61541);
        if (finishScheduled) {
            MethodBeat.o(61541);
            return;
        }
        finishScheduled = true;
        // The 50 ms delay, together with the flag, makes repeated UP or CANCEL events produce only
        // one send or cancel per gesture. ACTION_DOWN clears the flag again.
        postDelayed(this::finishDrag, 50);
        MethodBeat.o(61541);
    }

    private void finishDrag() {
        MethodBeat.i(61557);
        if (sendOrCancelListener != null) {
            // Sends unless the drag ended in cancel mode.
            sendOrCancelListener.onSendOrCancel(!showRedCancel);
        }
        reset();
        MethodBeat.o(61557);
    }

    public void reset() {
        MethodBeat.i(61542);
        setTimeText("00:00");
        voiceLine.reset();
        setShowRedCancel(false);
        resetVelocityTracker();
        // The overlay hides itself once the gesture is finished.
        setVisibility(GONE);
        MethodBeat.o(61542);
    }

    public void setTimeText(String timeText) {
        MethodBeat.i(61543);
        this.timeText.setText(timeText);
        MethodBeat.o(61543);
    }

    public void setVolume(int volume) {
        MethodBeat.i(61544);
        voiceLine.setVolume(volume);
        MethodBeat.o(61544);
    }

    private void setShowRedCancel(boolean showRedCancel) {
        MethodBeat.i(61545);
        this.showRedCancel = showRedCancel;
        setDragTip(this.showRedCancel);
        if (showRedCancel) {
            mainLayout.setVisibility(View.INVISIBLE);
            revokeLayout.setVisibility(View.VISIBLE);
            stateIcon.setImageResource(R.mipmap.gy);
            // The fixed icon may be null (it is absent from a layout); it is updated through a
            // wrapper rather than directly.
            com.annimon.stream.Optional.ofNullable(this.fixedStateIcon).ifPresent(FullDragView::setRevokeIcon);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            revokeLayout.setVisibility(View.INVISIBLE);
            stateIcon.setImageResource(R.mipmap.gz);
            com.annimon.stream.Optional.ofNullable(this.fixedStateIcon).ifPresent(FullDragView::setNormalIcon);
        }
        MethodBeat.o(61545);
    }

    private static void setRevokeIcon(ImageView imageView) {
        MethodBeat.i(61556);
        imageView.setImageResource(R.mipmap.gy);
        MethodBeat.o(61556);
    }

    private static void setNormalIcon(ImageView view) {
        MethodBeat.i(61555);
        view.setImageResource(R.mipmap.gz);
        MethodBeat.o(61555);
    }

    private void setDragTip(boolean showRedCancel) {
        MethodBeat.i(61546);
        dragTipText.setText(showRedCancel ? getResources().getString(R.string.b__) : getResources().getString(R.string.b_9));
        MethodBeat.o(61546);
    }

    private void positionStateIcon(float x, float y) {
        MethodBeat.i(61547);
        // Centers the icon horizontally on the finger and places it 70% of its height above, so it
        // stays visible above the touch.
        stateIcon.setX(x - stateIcon.getDrawable().getIntrinsicWidth() / 2);
        stateIcon.setY((float) (y - stateIcon.getDrawable().getIntrinsicHeight() * 0.7));
        MethodBeat.o(61547);
    }

    @Override
    public void onTouch(MotionEvent event, View target, boolean isRecording) {
        MethodBeat.i(61548);
        handleTouch(event, target, isRecording);
        MethodBeat.o(61548);
    }

    private void handleTouch(MotionEvent event, View target, boolean isRecording) {
        MethodBeat.i(61549);
        Logger.log("FullDragView", "target.hashCode() =" + target.hashCode() + ",hashCode=" + touchTarget);
        // Another view's gesture is already in progress, so this event is dropped.
        if (touchTarget != 0 && target.hashCode() != touchTarget) {
            MethodBeat.o(61549);
            return;
        }
        touchTarget = target.hashCode();
        boolean showRedCancel;
        int action = event.getAction();
        // The tracker is cleared before each event is added, so it only ever holds the latest
        // movement.
        trackVelocity(event);
        VelocityTracker tracker = velocityTracker;
        int pointerId;
        float x;
        float y;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the events come from another view, not
                // from this overlay.
                x = event.getRawX();
                y = event.getRawY();

                initialMotionX = lastMotionX = x;
                initialMotionY = lastMotionY = y;

                ReadFloatWindowUtils.getInstance().hide();
                positionStateIcon(x, y);
                finishScheduled = false;
                Logger.log("FullDragView", "ACTION_DOWN -->  mInitialMotionX=" + initialMotionX + ",mInitialMotionY=" + initialMotionY);
                break;

            case MotionEvent.ACTION_MOVE:
                pointerId = event.getPointerId(0);
                x = event.getRawX();
                y = event.getRawY();

                tracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float tempLy = lastMotionY;
                lastMotionY = y;
                // in send mode, moving back down re-bases the cancel threshold
                if (lastMotionY > tempLy + 20 && 1 == mode) {
                    initialMotionY = lastMotionY;
                }
                positionStateIcon(x, y);
                // Cancel mode is entered once the finger is at least thresholdDistance above the
                // base; for example, with a base of 900 and a threshold of 150px, y ≤ 750.
                showRedCancel = initialMotionY - y >= thresholdDistance;
                Logger.log("FullDragView", "ACTION_MOVE -->  mode=" + mode + ",showRedCancel=" + showRedCancel + ",mInitialMotionY=" + initialMotionY + ",y=" + y + ",thresholdDistance=" + thresholdDistance);
                setShowRedCancel(showRedCancel);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ReadFloatWindowUtils.getInstance().show();
                Logger.log("FullDragView", "ACTION_" + (action == MotionEvent.ACTION_CANCEL ? "CANCEL" : "UP") + " -->  mInitialMotionX=" + initialMotionX + ",mInitialMotionY=" + initialMotionY);

                // A release that happens when no recording is running finishes nothing; it only
                // clears the touch owner.
                if (isRecording) {
                    scheduleFinish();
                }
                touchTarget = 0;
                break;
        }
        MethodBeat.o(61549);
    }

    public void show() {
        MethodBeat.i(61550);
        if (mode == 1) {
            // In send mode the icon appears after 100 ms at the DOWN position; showStateIcon reads
            // initialMotionX and initialMotionY, so the DOWN event must have been handled first.
            postDelayed(this::showStateIcon, 100);
        }
        setVisibility(VISIBLE);
        Logger.log("FullDragView", "update -->  mode=" + mode + ",mInitialMotionX=" + initialMotionX + ",mInitialMotionY=" + initialMotionY);
        MethodBeat.o(61550);
    }

    private void showStateIcon() {
        MethodBeat.i(61554);
        stateIcon.setVisibility(VISIBLE);
        positionStateIcon(initialMotionX, initialMotionY);
        MethodBeat.o(61554);
    }

    private void trackVelocity(MotionEvent event) {
        MethodBeat.i(61551);
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
        velocityTracker.addMovement(event);
        MethodBeat.o(61551);
    }

    private void resetVelocityTracker() {
        MethodBeat.i(61552);
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
        MethodBeat.o(61552);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch so nothing beneath the overlay receives it while it is shown.
        return true;
    }


    public void setSendOrCancleListener(SendOrCancelListener l) {
        this.sendOrCancelListener = l;
    }

    public void setMode(int mode) {
        MethodBeat.i(61553);
        Logger.log("FullDragView", "setMode() --> this.mode=" + this.mode + " mode=" + mode);
        // The layout is only rebuilt when the mode actually changes; the state views are replaced
        // with the new layout's views.
        if (this.mode != mode) {
            removeAllViews();
            this.mode = mode;
            inflateViews(getContext());
        }
        MethodBeat.o(61553);
    }


    public void setListener(FullDragViewModify.DragListener l) {
        this.listener = l;
    }

}
