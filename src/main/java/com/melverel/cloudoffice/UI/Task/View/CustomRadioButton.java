package com.melverel.cloudoffice.UI.Task.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioButton;

import com.melverel.cloudoffice.Util.Utils;

/**
 * Radio button that can draw a small marker dot near its left or right edge on top of the normal
 * drawing.
 */
public class CustomRadioButton extends RadioButton {
    public enum CircleType {NONE, LEFT_CIRCLE, RIGHT_CIRCLE}

    Paint fillPaint;
    Paint strokePaint;
    float leftOffset;
    float centerY;
    float radius;
    CircleType circleType = CircleType.NONE;

    public CustomRadioButton(Context context) {
        super(context);
        initPaints();
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setColor(getResources().getColor(2131558460));
        fillPaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setColor(getResources().getColor(android.R.color.white));
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(Utils.dp2px(getContext(), 1.f));

        // The dot's centre sits 10dp from the top and 14dp in from the chosen edge, with a 4dp
        // radius; on a density of 2.0 that is 20px, 28px and 8px.
        centerY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        leftOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dot is drawn after the superclass so it sits above the text and button.
        super.onDraw(canvas);
        float centerX = 0;
        if (circleType == CircleType.LEFT_CIRCLE) {
            centerX = leftOffset;
        } else if (circleType == CircleType.RIGHT_CIRCLE) {
            // Mirrors the left offset from the measured width, so a 200px-wide button at 28px
            // offset puts the dot at x=172.
            centerX = getMeasuredWidth() - leftOffset;
        }
        if (circleType != CircleType.NONE) {
            canvas.drawCircle(centerX, centerY, radius, fillPaint);
            // The white outline is drawn after the fill so it stays visible around the dot.
            canvas.drawCircle(centerX, centerY, radius, strokePaint);
        }
    }

    public void setCircleType(CircleType circleType) {
        this.circleType = circleType;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }
}
