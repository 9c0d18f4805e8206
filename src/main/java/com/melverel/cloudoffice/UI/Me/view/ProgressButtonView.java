package com.melverel.cloudoffice.UI.Me.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import androidx.core.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.melverel.cloudoffice.R;

/**
 * Button view that draws one of three drawables over a fixed-size background, chosen by the
 * current State.
 */
public class ProgressButtonView extends View implements CheckmarkDrawable.CheckmarkDrawableListener {


    private static final int TEXT_COLOR = Color.parseColor("#FF4C4C4C");
    private static final int SHADOW_COLOR = Color.parseColor("#33000000");

    public enum State {
        IDLE, LOADING, COMPLETE, ERROR
    }

    private Context context;
    private State state = State.IDLE;
    private String text;

    private int width;
    private int height;
    private int shadowHeight;
    private Paint paint;
    private Drawable background;
    private Drawable idleDrawable;
    private Drawable loadingDrawable;
    private Drawable resultDrawable;


    private OnAnimationEndListener listener;

    public ProgressButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init();
    }

    public ProgressButtonView(Context context) {
        this(context, null);
    }


    public ProgressButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        text = context.getString(R.string.cpi);
        shadowHeight = context.getResources().getDimensionPixelSize(R.dimen.l3);
        background = context.getResources().getDrawable(R.drawable.ix);
        width = background.getIntrinsicWidth();
        height = background.getIntrinsicHeight();
        // Content drawables get the background height minus the shadow band so they stay above the
        // shadow. For example, a 120 px background with a 6 px shadow gives 114 px of content.
        idleDrawable = new TextDrawable(context, width, height - shadowHeight, text, null);
        loadingDrawable = new LoadingDrawable(context, width, height - shadowHeight);
        setBackgroundDrawable(background);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view always takes the background's intrinsic size and ignores the parent's measure
        // specs.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (state == State.IDLE) {
            idleDrawable.draw(canvas);
        } else if (state == State.LOADING) {
            loadingDrawable.draw(canvas);
        } else if (state == State.COMPLETE || state == State.ERROR) {
            if (resultDrawable != null)
                resultDrawable.draw(canvas);
        }

        // Every draw asks for another frame, so the active drawable keeps animating as long as the
        // view is drawn.
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void showIdleText(String text) {
        setState(State.IDLE, text);
    }


    /**
     * COMPLETE and ERROR build a new result drawable with this view as its listener and keep the
     * button disabled until its animation ends. In IDLE, empty text keeps the previous idle
     * drawable.
     */
    public void setState(State state, String text) {
        this.state = state;
        this.text = text;
        if (this.state == State.COMPLETE || this.state == State.ERROR) {
            setEnabled(false);
            resultDrawable = new CheckmarkDrawable(context, width, height - shadowHeight,
                    state == State.COMPLETE ? R.drawable.a1d : R.drawable.a26, this);
        } else if (this.state == State.LOADING) {
            setEnabled(false);
        } else if (this.state == State.IDLE) {
            if (!TextUtils.isEmpty(text))
                idleDrawable = new TextDrawable(context, width, height - shadowHeight, text, null);
            setEnabled(true);
        }
        invalidate();
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        if (state == State.COMPLETE) {
            setEnabled(true);
            if (listener != null) {
                listener.onAnimationEnd(animation);
            }
        } else if (state == State.ERROR) {
            state = State.IDLE;
            setEnabled(true);
        }
    }

    class CompletionListener implements TextDrawable.TextDrawableListener {

        @Override
        public void onAnimationEnd(Animator animation) {
            if (listener != null) {
                listener.onAnimationEnd(animation);
            }
        }
    }


    public interface OnAnimationEndListener {
        void onAnimationEnd(Animator animation);
    }

    /** What a screen implements to hear when the result animation of the button has ended. */
    public interface Listener extends OnAnimationEndListener {
    }

    /** The state names the screens pass; each stands for the State of the same name. */
    public enum ProgressButtonState {
        IDLE, LOADING, COMPLETE, ERROR
    }

    public void setState(ProgressButtonState state, String text) {
        setState(State.valueOf(state.name()), text);
        if (state == ProgressButtonState.LOADING) {
            startLoadingAnimation();
        }
    }

    /** Shows the given text in the idle state. */
    public void setButtonText(String text) {
        showIdleText(text);
    }

    /** Stops the loading animation and drops the listener, for a screen that is going away. */
    public void release() {
        ((LoadingDrawable) loadingDrawable).stopAnimation();
        removeCallbacks(resetRunnable);
        listener = null;
    }

    private void resetToIdle() {
        // Unlike setState, the idle drawable made here reports its own animation end through
        // CompletionListener.
        state = State.IDLE;
        if (!TextUtils.isEmpty(text))
            idleDrawable = new TextDrawable(context, width, height - shadowHeight, text, new CompletionListener());
        postInvalidate();
        setEnabled(true);
    }

    // Returns the button to its idle state.
    private Runnable resetRunnable = () -> resetToIdle();

    public void setListener(OnAnimationEndListener listener) {
        this.listener = listener;
    }

    /**
     * The cast holds because init always assigns a LoadingDrawable.
     */
    public void startLoadingAnimation() {
        ((LoadingDrawable) loadingDrawable).startAnimation();
    }
}
