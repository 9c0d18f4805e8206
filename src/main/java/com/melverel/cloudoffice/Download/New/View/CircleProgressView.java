package com.melverel.cloudoffice.Download.New.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melverel.cloudoffice.ResourceIds;

/**
 * 播放下载 播放  暫停界面
 */
public class CircleProgressView extends RelativeLayout {

    private final String tag = "CircleProgressView";
    private ImageView stateView;
    private float centerPosition;
    private float radius;
    private RectF arcBounds;
    private Paint trackPaint;
    private Paint progressPaint;
    private float strokeWidth;
    private int trackColor;
    private int progressColor;
    private int progress;
    private int size = 30;
    private int startDrawableRes;
    private int pauseDrawableRes;
    private int waitDrawableRes;
    private Drawable drawable;
    private OnClickListener clickListener;

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is kept so clicks on the inner icon are forwarded with this view as the
        // source.
        clickListener = l;
        super.setOnClickListener(l);
    }

    public enum PlayState {
        pause, start, StateType, wait
    }

    private PlayState state;

    /**
     * Reads attribute indices 0–5 of the styleable in order: track color, progress color, stroke
     * width, then start, pause and wait drawables; unset colors fall back to red and green, width
     * to 5.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.CircleProgressButton);
        trackColor = attributes.getColor(0, Color.RED);
        progressColor = attributes.getColor(1, Color.GREEN);
        strokeWidth = attributes.getDimension(2, 5.0f);
        startDrawableRes = attributes.getResourceId(3, 0);
        pauseDrawableRes = attributes.getResourceId(4, 0);
        waitDrawableRes = attributes.getResourceId(5, 0);

        // size becomes the largest intrinsic edge among the declared drawables, so the circle fits
        // the biggest icon; with none declared it stays 30.
        if (attributes.hasValue(3)) {
            drawable = attributes.getDrawable(3);
            size = Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        if (attributes.hasValue(4)) {
            drawable = attributes.getDrawable(4);
            size = Math.max(Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()), size);
        }
        if (attributes.hasValue(5)) {
            drawable = attributes.getDrawable(5);
            size = Math.max(Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()), size);
        }
        attributes.recycle();

        initView();
    }

    private void initView() {
        stateView = new ImageView(getContext());
        setState(PlayState.start);
        addView(stateView);

        stateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(CircleProgressView.this);
                }
            }
        });

        // Padding by the stroke width keeps the child icon inside the ring instead of under it.
        setPadding((int) strokeWidth, (int) strokeWidth, (int) strokeWidth, (int) strokeWidth);
        // A background, even transparent, lets the layout draw; a ViewGroup without one skips
        // onDraw.
        setBackgroundColor(Color.TRANSPARENT);
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);

        // Both values are truncated to whole pixels; for example size 30 and stroke 5 give center
        // 20 and radius 15, bounds 5..35.
        centerPosition = (int) (size / 2 + strokeWidth);
        radius = (int) (centerPosition - strokeWidth);
        arcBounds = new RectF(centerPosition - radius, centerPosition - radius, centerPosition + radius, centerPosition + radius);
    }

    /**
     * 设置progressbar的状态
     *
     * @param state
     */
    public void setState(PlayState state) {
        this.state = state;
        // StateType has no drawable; it is stored as the state but leaves the old background and
        // only prints a message.
        if (PlayState.start == state) {
            stateView.setBackgroundResource(startDrawableRes);
        } else if (PlayState.pause == state) {
            stateView.setBackgroundResource(pauseDrawableRes);
        } else if (PlayState.wait == state) {
            stateView.setBackgroundResource(waitDrawableRes);
        } else {
            System.out.println("CircleProgressView not support this type!");
        }
    }

    public PlayState getCurrentState() {
        return state;
    }

    /**
     * Values are clamped to 0–100; postInvalidate lets this be called from a non-UI thread.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (progress < 0) {
            this.progress = 0;
        }

        if (progress > 100) {
            this.progress = 100;
        }

        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerPosition, centerPosition, radius, trackPaint);
        // Starts at -90 degrees so the arc grows from twelve o'clock; the sweep uses integer math,
        // e.g. 37 gives 133 degrees.
        canvas.drawArc(arcBounds, -90, 360 * progress / 100, false, progressPaint);
    }
}
