package com.melverel.calendar.library.meeting.v2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

/**
 * 显示全天事件的块
 */
public class PubItemAllDayView extends View {

    Paint dividerPaint;
    Paint backgroundPaint;
    Paint highlightPaint;
    Paint textPaint;
    float dividerWidth;
    int textHeight;
    float textPadding;
    float labelWidth;
    OnPubItemClickListener listener;

    //当前Item的所有事件
    private PubItemData events;

    public PubItemAllDayView(Context context) {
        this(context, null, 0);
    }

    public PubItemAllDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PubItemAllDayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks before setEvents, or after setEvents(null), are ignored.
                if (listener != null && events != null) {
                    listener.onPubItemClick(v, events.getDateText(), events.getTimeText(), events.isAllDay(), getEvent());
                }
            }
        });
    }

    private void initPaints(Context context) {
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        dividerWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5F, metrics);

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(0xFFE5E5E5);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(dividerWidth);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xFFF7F7F7);

        highlightPaint = new Paint();
        highlightPaint.setColor(0xFFD3EAFD);

        labelWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics);
        textPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics);

        // Text size is given in dp, not sp, so this label does not follow the system font scale.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, metrics);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFF2196F3);
        textPaint.setTextSize(textSize);
        Rect bounds = new Rect();
        // textHeight comes from digits plus CJK glyphs, matching the typical label content.
        textPaint.getTextBounds("55占用", 0, "55占用".length(), bounds);
        textHeight = bounds.height();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // An all-day item shows its first event and assumes getEvents() is not empty. Otherwise
        // only the plain background is drawn.
        if (events != null && events.isAllDay()) {
            drawEvent(canvas, events.getEvents().get(0));
        } else {
            drawBackground(canvas);
        }
        // The top divider is drawn last, so it stays on top of the event block.
        canvas.drawLine(0, 0, getWidth(), dividerWidth, dividerPaint);
    }

    protected void drawBackground(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
    }

    protected void drawEvent(Canvas canvas, PubItemEvent event) {
        float endY = getHeight();
        float top = 0;
        // Puts the baseline at the vertical centre of the view, plus half the text height. For
        // example, 40px tall with 14px text gives 14 + 13 = 27.
        float mid = top + textHeight + (endY - top - textHeight) / 2;
        drawEventBlock(canvas, event.getStartLabel(), event.getEndLabel(), top, endY, mid);
    }

    private void drawEventBlock(Canvas canvas, String startLabel, String endLabel, float top, float bottom, float textPosition) {
        // The fill colour is reset every time, because the accent strip below leaves the paint
        // blue.
        highlightPaint.setColor(0xFFD3EAFD);
        canvas.drawRect(0, top, getWidth(), bottom, highlightPaint);
        highlightPaint.setColor(0xFF2196F3);
        canvas.drawRect(0, top, labelWidth, bottom, highlightPaint);
        // Only the start label is drawn; endLabel is not used.
        canvas.drawText(startLabel, labelWidth + textPadding, textPosition, textPaint);
    }

    public void setEvents(PubItemData item) {
        this.events = item;
        this.refresh();
    }

    private void refresh() {
        // requestLayout is needed as well as a redraw, because new data may change the measured
        // size.
        requestLayout();
        postInvalidate();
    }

    public void setPubOnClickListener(OnPubItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null when there is no data or no events, so callers and the click listener must
     * handle null.
     */
    public PubItemEvent getEvent() {
        ArrayList<? extends PubItemEvent> items;
        if (events == null || (items = events.getEvents()) == null || items.isEmpty()) {
            return null;
        }
        return items.get(0);
    }

    public interface OnPubItemClickListener {
        void onPubItemClick(View view, String dateText, String timeText, boolean isAllDay, PubItemEvent event);
    }

}
