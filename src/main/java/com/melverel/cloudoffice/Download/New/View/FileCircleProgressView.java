package com.melverel.cloudoffice.Download.New.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melverel.cloudoffice.StyleableAttrs;

/**
 * @ClassName:    FileCircleProgressView
 * @Description:  文件下载控件
 *
 */
public class FileCircleProgressView extends RelativeLayout {

    private final String tag = "CircleProgressView";

    /**
     * StateType has no icon, so setState records it but leaves the icon and visibility unchanged.
     */
    public enum ProgressState{
    	    pause,start,StateType,wait;
    };


    private Paint backgroundPaint;
    private Paint progressPaint;
    private int iconSize = 28;

    private float strokeWidth;

    private int startResId;
    private int pauseResId;
    private int waitResId;
    private ProgressState currentState;
    private OnClickListener clickListener;
    private ImageView stateView;
    private Drawable iconDrawable;
    private int backgroundColor;
    private int progressColor;
    private RectF arcBounds;
    private int progress;
    private float radius;
    private float center;

    public FileCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The index arguments below are positions in StyleableAttrs.CircleProgressButton, so they
        // must follow that array's order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.CircleProgressButton);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        backgroundColor = typedArray.getColor(1, Color.RED);
        progressColor = typedArray.getColor(2, Color.GREEN);
        strokeWidth = typedArray.getDimension(3, 2);
        startResId = typedArray.getResourceId(4, 0);
        pauseResId = typedArray.getResourceId(0, 0);
        waitResId = typedArray.getResourceId(5, 0);

        float defTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, dm);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(defTextSize);
        textPaint.setColor(progressColor);

        //warn : icon drawable size need the greater.
        if(typedArray.hasValue(4)){
            // iconSize ends up as the largest intrinsic side among the start, pause and wait
            // drawables. The default 28 survives only when the start drawable is absent, and
            // iconDrawable is the last one present.
            iconDrawable = typedArray.getDrawable(4);
            iconSize = Math.max(iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
        }
        if(typedArray.hasValue(0)){
            iconDrawable = typedArray.getDrawable(0);
            iconSize = Math.max(Math.max(iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight()), iconSize);
        }

        if (typedArray.hasValue(5)) {
            iconDrawable = typedArray.getDrawable(5);
            iconSize = Math.max(Math.max(iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight()), iconSize);
        }
        typedArray.recycle();

        init();
    }

    /**
     * The listener is also kept so that clicks on the child icon, which consume the touch, are
     * forwarded with this view as the source.
     */
    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;

        //super
        super.setOnClickListener(clickListener);
    }

    private void init() {
        //state view
        stateView = new ImageView(getContext());

        // stateView must exist before this call, since setState sets its background.
        setState(ProgressState.start);

        addView(stateView);

        stateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null)
                {
                    clickListener.onClick(FileCircleProgressView.this);
                }
            }
        });

        int p = (int) strokeWidth;
        // Padding by the stroke width keeps the child icon inside the ring's stroke.
        setPadding(p, p, p, p);
        // A ViewGroup skips onDraw until it has a background, so a transparent one lets the ring
        // be drawn without painting anything else.
        setBackgroundColor(0x00000000);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);


        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAlpha(0xFF);

        // This uses integer math. For example, iconSize 28 and stroke 2 give center 16, radius 14
        // and arc bounds from 2 to 30.
        center = (int) (iconSize / 2 + strokeWidth);
        radius = (int) (center - strokeWidth);
        arcBounds = new RectF(center - radius, center - radius, center + radius, center + radius);
    }

    /**
     * Besides changing the icon, start, pause and wait always make the view visible.
     */
    public void setState(ProgressState type) {
        currentState = type;

        if(ProgressState.start ==type){
            stateView.setBackgroundResource(startResId);
            this.setVisibility(VISIBLE);
        }
        else if(ProgressState.pause==type){
            stateView.setBackgroundResource(pauseResId);
            this.setVisibility(VISIBLE);
        }
        else if(ProgressState.wait==type)
        {
            stateView.setBackgroundResource(waitResId);
            this.setVisibility(VISIBLE);
        }
        else{
            System.out.println("CircleProgressView not support this type!");
        }
    }

    public ProgressState getCurrentState() {
        return currentState;
    }



    //↓for progress === ↓

    private String progressText = "0%";
    private Paint textPaint;
    private Rect textBounds = new Rect();

    /**
     * Values are clamped to 0..100. postInvalidate lets this be called from threads other than the
     * UI thread.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if(progress < 0) {
            this.progress = 0;
        }
        if(progress > 100) {
            this.progress = 100;
        }
        progressText = this.progress + "%";
        postInvalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        if(ProgressState.wait != currentState) {
            // The sweep starts at twelve o'clock and uses integer math, so 33 gives 118 degrees.
            // No arc is drawn in the wait state.
            canvas.drawArc(arcBounds, -90, progress * 360 / 100, false, progressPaint);
        }

        // The percentage text appears only while paused.
        if(ProgressState.pause==currentState) {
            textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);

            float textX = (width - textBounds.width()) / 2.0F;
            // This baseline vertically centers the text bounds. For example, height 32 and text
            // height 10 give 21.
            float textY = height - (height - textBounds.height()) / 2.0F;

            canvas.drawText(progressText, textX, textY, textPaint);
        }

    }
    //↑for progress===↑


}
