package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;

/**
 * Ring view with three layers, each an arc starting at 12 o'clock (-90°): a background arc, a
 * middle arc drawn counter-clockwise, and a foreground arc drawn clockwise. Values are in units of
 * max.
 */
public class CircularProgressBar extends View {

    private float strokeWidth;
    private float outerStrokeWidth;
    private Paint progressPaint;
    private Paint foregroundPaint;
    private Paint backgroundPaint;
    private Paint middlePaint;
    private int backgroundProgressColor;
    private int middleProgressColor;
    private int foregroundProgressColor;
    private float progressBackground = 0, progress = 0, secondProgress = 0;
    private int min = 0, max = 100;
    private int startAngle = -90;
    private int offset = 0;
    private RectF progressRect;
    private RectF secondaryRect;
    private ObjectAnimator progressAnimator, secondProgressAnimator;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(73760);
        init(context, attrs);
        MethodBeat.o(73760);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * The argument is in dp and is stored in px. backgroundPaint keeps the width it had at init.
     */
    public void setStrokeWidth(float strokeWidth) {
        MethodBeat.i(73761);
        this.strokeWidth = dpToPx(getContext(), strokeWidth);
        progressPaint.setStrokeWidth(this.strokeWidth);
        foregroundPaint.setStrokeWidth(this.strokeWidth);
        middlePaint.setStrokeWidth(this.strokeWidth);
        this.invalidate();
        this.requestLayout();
        MethodBeat.o(73761);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * ObjectAnimator drives "progress" through this setter, so its name and float parameter must
     * stay as they are. It does not notify the listener.
     */
    public void setProgress(float progress) {
        MethodBeat.i(73762);
        this.progress = progress;
        this.invalidate();
        MethodBeat.o(73762);
    }

    /**
     * ObjectAnimator drives "secondProgress" through this setter. It is the only setter that
     * notifies the listener, once per animation frame.
     */
    public void setSecondProgress(float progress) {
        MethodBeat.i(73763);
        this.secondProgress = progress;
        if (progressChangeListener != null) {
            progressChangeListener.onProgressChanged(max, (int) progress, normalizeProgress(progress));
        }
        this.invalidate();
        MethodBeat.o(73763);
    }

    /**
     * ObjectAnimator drives "progressBackground" through this setter, so its name must stay as it
     * is.
     */
    public void setProgressBackground(float progressBackground) {
        MethodBeat.i(73764);
        this.progressBackground = progressBackground;
        this.invalidate();
        MethodBeat.o(73764);
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        MethodBeat.i(73765);
        this.min = min;
        this.invalidate();
        MethodBeat.o(73765);
    }

    public int getMax() {
        return max;
    }

    /**
     * Every arc angle divides by max, so max must not be 0.
     */
    public void setMax(int max) {
        MethodBeat.i(73766);
        this.max = max;
        this.invalidate();
        MethodBeat.o(73766);
    }

    public void setBackgroundProgressColor(int backgroundProgessColor) {
        MethodBeat.i(73767);
        this.backgroundProgressColor = backgroundProgessColor;
        progressPaint.setColor(backgroundProgessColor);
        this.invalidate();
        this.requestLayout();
        MethodBeat.o(73767);
    }

    public void setMiddleProgessColor(int middleProgressColor) {
        MethodBeat.i(73768);
        this.middleProgressColor = middleProgressColor;
        middlePaint.setColor(middleProgressColor);
        this.invalidate();
        this.requestLayout();
        MethodBeat.o(73768);
    }

    public void setForegroundProgessColor(int foregroundProgressColor) {
        MethodBeat.i(73769);
        this.foregroundProgressColor = foregroundProgressColor;
        foregroundPaint.setColor(foregroundProgressColor);
        this.invalidate();
        this.requestLayout();
        MethodBeat.o(73769);
    }

    /**
     * Defaults are 23 dp inner and 32 dp outer. The theme attributes may override strokeWidth, but
     * not outerStrokeWidth.
     */
    private void init(Context context, AttributeSet attrs) {
        MethodBeat.i(73770);
        strokeWidth = dpToPx(context, 23);
        outerStrokeWidth = dpToPx(context, 32);
        progressRect = new RectF();
        secondaryRect = new RectF();

        TypedArray attributes = context
                .getTheme()
                .obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.CircleProgressBar, 0, 0);

        // The indices follow the order of the CircleProgressBar styleable. The finally block
        // recycles the TypedArray even when a read throws.
        try {
            strokeWidth = attributes.getDimension(5, strokeWidth);
            progress = attributes.getFloat(2, progress);
            secondProgress = attributes.getFloat(7, secondProgress);
            foregroundProgressColor = attributes.getInt(6, foregroundProgressColor);
            middleProgressColor = attributes.getInt(8, middleProgressColor);
            backgroundProgressColor = attributes.getInt(4, backgroundProgressColor);
            min = attributes.getInt(1, min);
            max = attributes.getInt(0, max);
        } finally {
            attributes.recycle();
        }
        // The background oval is transparent and has no visible effect.
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.TRANSPARENT);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(backgroundProgressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        // The foreground and middle arcs use the wider outer stroke. The inner arc uses
        // strokeWidth.
        foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        foregroundPaint.setColor(foregroundProgressColor);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(outerStrokeWidth);

        middlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        middlePaint.setColor(middleProgressColor);
        middlePaint.setStyle(Paint.Style.STROKE);
        middlePaint.setStrokeWidth(outerStrokeWidth);
        MethodBeat.o(73770);
    }

    /**
     * Rounds to the nearest pixel. For example, 23 dp at density 2.75 is 63.25, plus 0.5 gives 63
     * px.
     */
    private int dpToPx(Context context, float dp) {
        MethodBeat.i(73771);
        float density = context.getResources().getDisplayMetrics().density;
        int roundNum = (int) ((dp * density) + 0.5f);
        MethodBeat.o(73771);
        return roundNum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(73772);
        super.onDraw(canvas);

        canvas.drawOval(progressRect, backgroundPaint);
        // With max 100, a value of 25 gives 90°.
        float angle = 360 * this.progressBackground / this.max;
        float angle2 = 360 * this.progress / this.max;
        float angle3 = 360 * this.secondProgress / this.max;

        // The inner ring runs from -90°, that is, 12 o'clock, clockwise.
        canvas.drawArc(progressRect, startAngle, angle, false, progressPaint);
        // The second progress is drawn counter-clockwise from the start angle
        canvas.drawArc(secondaryRect, startAngle, (-angle3), false, middlePaint);
        // The foreground is drawn last, so it covers the middle arc wherever the two overlap.
        canvas.drawArc(secondaryRect, startAngle, angle2, false, foregroundPaint);

        MethodBeat.o(73772);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(73773);
        // Takes the smaller side so the view is square and the ring stays circular.
        int height = this.getDefaultSize(this.getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = this.getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);
        int min = Math.min(width, height);

        setMeasuredDimension(min, min);

        // Inset the inner ring so it is centred within the wider outer ring
        float highStroke = (outerStrokeWidth - strokeWidth);
        // The inner ring's edge sits half its stroke plus (outer minus inner) in from the edge.
        // For example, at 63 px inner and 88 px outer, the inset is 31.5 + 25 = 56.5 px.
        progressRect.set(0f + strokeWidth / 2f + highStroke, 0f + strokeWidth / 2f + highStroke, min - strokeWidth / 2f - highStroke, min - strokeWidth / 2f - highStroke);
        // The outer arcs are inset half their own stroke, so the stroke touches the view's edge.
        secondaryRect.set(0f + (outerStrokeWidth / 2f), 0f + (outerStrokeWidth / 2f), min - (outerStrokeWidth / 2f), min - (outerStrokeWidth / 2f));
        MethodBeat.o(73773);
    }

    /**
     * Only prepares the animator; it runs when the second-progress animation ends. Calling this
     * again replaces a pending animator.
     */
    public void setProgressWithAnimation(float progress) {
        MethodBeat.i(73774);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", progress);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        progressAnimator = animator;
        MethodBeat.o(73774);
    }

    /**
     * Also only prepares the animator; it runs when the background animation ends. It must be set
     * before that happens, or the whole chain stops.
     */
    public void setSecondProgressWithAnimation(float progress) {
        MethodBeat.i(73775);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "secondProgress", progress);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        secondProgressAnimator = animator;
        secondProgressAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                MethodBeat.i(73751);
                // Starts the progress animation once the second progress has finished
                if (progressAnimator != null) {
                    progressAnimator.start();
                }
                MethodBeat.o(73751);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        MethodBeat.o(73775);
    }

    /**
     * Starts the chain at once: the background runs for 1000 ms, then the second progress for 500
     * ms, then the progress for 500 ms.
     */
    public void setProgressBackgroundWithAnimation(float progressBackground) {
        MethodBeat.i(73776);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progressBackground", progressBackground);
        animator.setDuration(1000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                MethodBeat.i(73750);
                // Starts the second progress animation once the background has finished
                if (secondProgressAnimator != null) {
                    secondProgressAnimator.start();
                }
                MethodBeat.o(73750);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        animator.start();
        MethodBeat.o(73776);
    }

    private ProgressChangeListener progressChangeListener;

    public interface ProgressChangeListener {
        void onProgressChanged(int max, int progress, float normalizedProgress);
    }

    public void setOnProgressChangeListener(ProgressChangeListener progressChangeListener) {
        this.progressChangeListener = progressChangeListener;
    }

    /**
     * The result is a fraction of max, not of max - min. For example, 30 of 120 gives 0.25.
     */
    private float normalizeProgress(float progress) {
        return progress / max;
    }
}
