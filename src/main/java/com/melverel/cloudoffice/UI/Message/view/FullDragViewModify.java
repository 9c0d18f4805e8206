package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.View.voiceline.VoiceLineView;

/**
 * Full-screen press-and-drag overlay for voice recording: a drag that starts on the state icon
 * shows the record panel, and lifting the finger reports send, or cancel when it was dragged up
 * far enough.
 */
public class FullDragViewModify extends FullDragView {
    private static final String TAG = "FullDragView";

    public interface DragListener {
        public void onDragStart();

        public void onDragTap();

        public void onRevokeChanged(boolean showRed);

        public void onDragCancel();
    }

    private int mode = 1;

    private FullDragViewModify.DragListener dragListener;
    private int dragThreshold;
    private long touchDownTime;
    private VelocityTracker velocityTracker;

    private int maxFlingVelocity;

    private int minFlingVelocity;

    boolean armed = true;
    private int touchSlop;
    private float initialMotionX;
    private float initialMotionY;
    private float lastMotionX;
    private float lastMotionY;
    private float lastRotationY;
    private TextView tipText;
    private RelativeLayout mainLayout;
    private RelativeLayout revokeLayout;
    private TextView timeText;
    private VoiceLineView voiceLineView;
    private TextView dragTipText;
    private ImageView stateImage;

    private boolean revoking;
    private ImageView closeImage;

    private SendOrCancelListener sendOrCancelListener;

    public FullDragViewModify(Context context) {
        super(context);
        init(context);
    }

    public FullDragViewModify(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FullDragViewModify(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (isInEditMode()) {
            return;
        }

        // 50dp of upward travel from initialMotionY switches the overlay into the red cancel
        // state; touchSlop (10dp) is set but never read.
        dragThreshold = DisplayUtil.dp2px(context, 50);

        touchSlop = DisplayUtil.dp2px(context, 10);

        maxFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
        // Only computed here; the move handling passes maxFlingVelocity to the tracker and never
        // reads this value.
        minFlingVelocity = maxFlingVelocity * 2 / 3;

        inflateViews(context);
    }

    private void inflateViews(Context context) {
        // Inflated with a null parent, so the layout root's own params are dropped; the
        // MATCH_PARENT params given to addView below apply instead.
        View v = LayoutInflater.from(context).inflate(getModeLayout(), null);
        timeText = (TextView) v.findViewById(R.id.full_record_time);
        voiceLineView = (VoiceLineView) v.findViewById(R.id.full_record_voice);
        dragTipText = (TextView) v.findViewById(R.id.full_record_drag_tip);
        stateImage = (ImageView) v.findViewById(R.id.fixation_record_state);
        mainLayout = (RelativeLayout) v.findViewById(R.id.full_record_main_layout);
        revokeLayout = (RelativeLayout) v.findViewById(R.id.full_record_revoke_layout);
        closeImage = (ImageView) v.findViewById(R.id.image_close);
        tipText = (TextView) v.findViewById(R.id.txt_tip);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
        addView(v, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams
                .MATCH_PARENT));
        setAlpha(0.97f);
        // lastRotationY is written here and on every touch but never read.
        lastRotationY = voiceLineView.getRotationY();
        mainLayout.setVisibility(View.GONE);
        dragTipText.setVisibility(View.GONE);
    }

    /**
     * Returns the same layout whatever mode is, so setMode only rebuilds the views.
     */
    private int getModeLayout() {
        Logger.log(TAG, "getModeLayout() -->  mode=" + mode);
        return R.layout.wm;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleTouch(event, this, true);
        return true;
    }

    private void scheduleFinish() {
        // The 50ms delay lets the current touch event finish before sendOrCancel reports and hides
        // the overlay.
        postDelayed(() -> sendOrCancel(), 50);
    }

    private void sendOrCancel() {
        if (sendOrCancelListener != null) {
            // Not revoking means send: the listener gets true to send and false to cancel.
            sendOrCancelListener.onSendOrCancel(!revoking);
        }
        reset();
    }

    @Override
    public void reset() {
        // reset puts the view back in its idle state: time at 00:00, voice line cleared, red
        // cancel off, velocity tracker released, view hidden and not focusable.
        setTimeText("00:00");
        voiceLineView.reset();
        setShowRedCancel(false);
        showStateIcon();
        setVisibility(View.GONE);
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    @Override
    public void setTimeText(String text) {
        timeText.setText(text);
    }

    @Override
    public void setVolume(int volume) {
        voiceLineView.setVolume(volume);
    }

    private void setShowRedCancel(boolean showRedCancel) {
        revoking = showRedCancel;
        setDragTip(revoking);
        if (showRedCancel) {
            mainLayout.setVisibility(View.INVISIBLE);
            revokeLayout.setVisibility(View.VISIBLE);
            stateImage.setImageResource(R.mipmap.gy);

        } else {
            mainLayout.setVisibility(View.VISIBLE);
            revokeLayout.setVisibility(View.INVISIBLE);
            stateImage.setImageResource(R.mipmap.gz);
        }
    }

    private void setDragTip(boolean showRedCancel) {
        dragTipText.setText(showRedCancel ? getResources().getString(R.string.b__) : getResources().getString(R
                .string.b_9));
    }

    private void positionStateIcon(float x, float y) {
        // Centres the icon horizontally on the finger and places it 70% of its height above the
        // touch point, so the finger does not cover it. Example: a 100px tall drawable at y=500
        // gives top 430.
        stateImage.setX(
                x - (stateImage.getDrawable().getIntrinsicWidth() / 2));
        stateImage
                .setY((float) (y - (stateImage.getDrawable().getIntrinsicHeight() * 0.7)));
    }

    private void handleTouch(MotionEvent event, View touchView, boolean isTouchView) {
        final int action = event.getAction();

        trackVelocity(event);

        VelocityTracker tracker = velocityTracker;

        lastRotationY = voiceLineView.getRotationY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Bounds use the icon's on-screen location, which includes any translation, so they
                // match the raw screen coordinates of the touch.
                int[] iconLocation = new int[2];
                stateImage.getLocationOnScreen(iconLocation);
                int x = iconLocation[0];
                int y = iconLocation[1];
                int width = stateImage.getDrawable().getIntrinsicWidth();
                int height = stateImage.getDrawable().getIntrinsicHeight();
                float cx = event.getRawX();
                float cy = event.getRawY();

                // Only a touch on the state icon starts a drag
                if (cx < x || cx > (x + width) || (cy < y && cx > x && cx < (x + width)) || (cy > (y + height) && cx >
                        x &&
                        cx < (x + width))) {
                    armed = false;
                    break;
                }

                armed = true;
                // dragListener has no null check here or at onDragTap, so setListener must be
                // called before any touch reaches this view.
                dragListener.onDragStart();
                touchDownTime = System.currentTimeMillis();
                initialMotionX = cx;
                lastMotionX = cx;
                initialMotionY = cy;
                lastMotionY = cy;
                positionStateIcon(cx, cy);

                Logger.log(TAG, "ACTION_DOWN -->  mInitialMotionX=" + initialMotionX + ",mInitialMotionY=" +
                        initialMotionY);
                mainLayout.setVisibility(View.VISIBLE);
                dragTipText.setVisibility(View.VISIBLE);
                tipText.setVisibility(View.GONE);
                break;

            case MotionEvent.ACTION_MOVE:
                if (armed) {

                    event.getPointerId(0);


                    float cx1 = event.getRawX();
                    float cy1 = event.getRawY();

                    tracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float previousY = lastMotionY;
                    lastMotionY = cy1;
                    // Moving down more than 20px between two events pulls the baseline down to the
                    // finger. The cancel distance is then measured from the lowest point reached,
                    // so the user does not have to climb back over the old start point.
                    if (lastMotionY > (previousY + 20) && 1 == mode) {
                        //向下移动的时候 初始的Y值随着移动而变化
                        initialMotionY = lastMotionY;
                    }

                    positionStateIcon(cx1,
                            cy1);
                    boolean showRedCancel = false;
                    // Y grows downward, so a positive initialMotionY - cy1 means the finger has
                    // moved up.
                    if (initialMotionY - cy1 >= dragThreshold) {
                        showRedCancel = true;
                    }

                    Logger.log(TAG, "ACTION_MOVE -->  mode=" + mode + ",showRedCancel=" + showRedCancel +
                            ",mInitialMotionY=" +
                            "" + initialMotionY + ",y=" + cy1 + ",thresholdDistance=" + dragThreshold);

                    setShowRedCancel(showRedCancel);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                Logger.log(TAG, "ACTION_CANCEL -->  mInitialMotionX=" + initialMotionX + ",mInitialMotionY=" +
                        initialMotionY);
                if (isTouchView) {
                    // A cancelled gesture still finishes through sendOrCancel, even when the touch
                    // was never armed, and always reports cancel.
                    revoking = true;
                    scheduleFinish();
                }
                resetVelocityTracker();
                break;

            case MotionEvent.ACTION_UP:
                Logger.log(TAG, "ACTION_UP -->  mInitialMotionX=" + initialMotionX + ",mInitialMotionY=" +
                        initialMotionY);
                // Lifting within 250ms of the press counts as a tap; touchDownTime is only set on
                // an armed press.
                if (System.currentTimeMillis() - touchDownTime < 250) {
                    if (isEnabled()) {
                        dragListener.onDragTap();
                    }
                } else {
                    // Only long presses go through resetVelocityTracker, which just tells the
                    // listener onDragCancel; the tracker itself is released in showStateIcon.
                    resetVelocityTracker();
                }
                dragListener.onRevokeChanged(false);
                if (armed && isTouchView) {
                    scheduleFinish();
                }
                break;

        }
    }

    private void resetVelocityTracker() {
        if (dragListener != null) {
            dragListener.onDragCancel();
        }
    }

    @Override
    public void show() {
        if (mode == 1) {

            // Returns the icon to where the last drag started 100ms after showing, once the view
            // has had time to lay out.
            postDelayed(() -> finishDrag(), 100);
        }

        setVisibility(View.VISIBLE);

        Logger.log(TAG, "update -->  mode=" + mode + ",mInitialMotionX=" + initialMotionX + ",mInitialMotionY=" +
                initialMotionY);
    }

    private void finishDrag() {
        stateImage.setVisibility(View.VISIBLE);
        if (touchDownTime != 0) {
            positionStateIcon(initialMotionX, initialMotionY);
        }
    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            // The tracker is cleared before every event, so it only ever holds one movement;
            // computeCurrentVelocity therefore has nothing earlier to compare against.
            velocityTracker.clear();
        }
        velocityTracker.addMovement(event);
    }

    private void showStateIcon() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void onTouch(MotionEvent event, View touchView, boolean isTouchView) {
    }

    @Override
    public void setSendOrCancleListener(SendOrCancelListener sendOrCancleListener) {
        sendOrCancelListener = sendOrCancleListener;
    }

    @Override
    public void setMode(int mode) {
        Logger.log(TAG, "setMode() --> this.mode=" + this.mode + " mode=" + mode);
        // Replaces the whole inflated layout, so every view reference is rebound and earlier
        // visibility and text states are lost.
        removeAllViews();
        this.mode = mode;
        inflateViews(getContext());
        setVisibility(View.VISIBLE);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    @Override
    public void setListener(FullDragViewModify.DragListener listener) {
        dragListener = listener;
    }
}
