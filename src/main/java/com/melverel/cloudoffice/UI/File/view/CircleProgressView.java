package com.melverel.cloudoffice.UI.File.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Circular percentage indicator: a faint full ring, a brighter arc sweeping clockwise from twelve
 * o'clock, and the percent text centred inside.
 */
public class CircleProgressView extends View {
    private float outerStrokeWidth;
    private float progressStrokeWidth;
    private Paint trackPaint;
    private Paint progressPaint;
    private Paint textPaint;
    private RectF arcBounds = new RectF();
    private int percent = 0;
    private String percentText = "0%";
    private Rect textBounds = new Rect();
    public CircleProgressView(Context context) {
        this(context, null);
    }
    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(50535);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        outerStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
        progressStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics);
        float smallTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, metrics);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(0xB2FFFFFF);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(outerStrokeWidth);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(0xFFFFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(smallTextSize);
        textPaint.setColor(0xFFFFFFFF);
        MethodBeat.o(50535);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(50536);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize( widthMeasureSpec );
        int height = MeasureSpec.getSize( heightMeasureSpec );
        // Insetting by the progress stroke width keeps the 2dp arc stroke, which is centred on the
        // oval edge, inside the view bounds.
        arcBounds.set( progressStrokeWidth, progressStrokeWidth, width - progressStrokeWidth, height - progressStrokeWidth );
        MethodBeat.o(50536);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(50537);
        super.onDraw( canvas );
        int w = getWidth();
        int h = getHeight();
        // Radius comes from width only, so the ring assumes a square view; a taller view still
        // gets a circle sized by its width.
        canvas.drawCircle( w/2, h/2, w/2 - outerStrokeWidth, trackPaint );
        // Integer arithmetic before the float conversion: 33% gives 360*33/100 = 118, not 118.8,
        // so the arc moves in whole degrees.
        float sweepAngle = 360 * percent / 100;
        canvas.drawArc( arcBounds, -90, sweepAngle, false, progressPaint );
        textPaint.getTextBounds( percentText, 0, percentText.length(), textBounds );
        // Equal space above and below the text box; the baseline goes at h minus that gap, e.g.
        // h=40, text height 10 gives a baseline at 25.
        float virtualInterval = (h - textBounds.height())/2f;
        float y = h - virtualInterval;
        float x = (w - textBounds.width())/2f;
        canvas.drawText( percentText, x, y, textPaint );
        MethodBeat.o(50537);
    }
    public void setPercent(int percent){
        MethodBeat.i(50538);
        // Clamps to 0..100 so the sweep never goes past a full circle or backwards.
        if (percent < 0) {
            percent = 0;
        } else if (percent > 100) {
            percent = 100;
        }
        this.percent = percent;
        this.percentText = this.percent + "%";
        this.invalidate();
        MethodBeat.o(50538);
    }
}
