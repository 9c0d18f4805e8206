package com.melverel.calendar.library.meeting;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws the hour labels beside a day grid: an all-day header, then one label per hourHeight step.
 */
public class MeetingTimeView extends View {


    Rect textBounds = new Rect();

    Paint titlePaint;
    Paint backgroundPaint;

    float hourHeight;
    float headerHeight;

    /**
     * Constructor for creating the view in code; it sets up the paints like the others.
     */
    public MeetingTimeView(Context context) {
        super(context);
        initPaints(context);
    }

    public MeetingTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeetingTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        hourHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, displayMetrics);
        headerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, displayMetrics);

        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, displayMetrics);

        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(0xff999999);
        titlePaint.setTextSize(textSize);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xfff3f3f3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.out.println("=====meeting2====onDraw...");
        int h = getHeight();

        int w = getWidth();

        // Truncates hourHeight to int before dividing; a partial last hour gets no label.
        int hours = h / (int) hourHeight;

        canvas.drawRect(0, 0, w, headerHeight, backgroundPaint);

        titlePaint.getTextBounds("全天", 0, "全天".length(), textBounds);
        // Text baseline equals top plus text height, so adding half the remaining space centres
        // the label vertically within the header.
        canvas.drawText("全天", (w - textBounds.width()) / 2f, textBounds.height() + (headerHeight - textBounds.height()) / 2f, titlePaint);

        // Starts at 1 because hour 0 sits under the header; labels are centred on each hour line.
        for (int h2 = 1; h2 < hours; h2++) {

            String time = String.format("%02d:00", h2);
            titlePaint.getTextBounds(time, 0, time.length(), textBounds);

            // The label is centred on the line at hourHeight * h2, so half the text sits above it.
            canvas.drawText(time, (w - textBounds.width()) / 2f, hourHeight * h2 + textBounds.height() / 2f, titlePaint);
        }

    }

}
