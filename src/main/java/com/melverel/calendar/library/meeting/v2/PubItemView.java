/*
 * Draws one column of the meeting-room usage chart and turns taps into booking callbacks. The
 * view's height is split into 24 equal hour rows, and bindData supplies the column's bookings and
 * the number of columns. onDraw paints the hour dividers and then a coloured block for each
 * booking, with its label at the top. On a finger lift, onTouchEvent maps the y position to an
 * hour, findEvent picks the booking that covers it, and the listener gets either an all-day or a
 * timed callback.
 */
package com.melverel.calendar.library.meeting.v2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 会议室占用图的一列：24 个小时格，每个预订画成从开始小时到结束小时的色块，点击色块回调。
 */
public class PubItemView extends View {

    /** Told about a tap on a booking (or on an empty hour, with a null booking). */
    public interface PubClickListener {
        void onTimeItemClick(View view, String dateField, String mDate, int startHour, int startMinute,
                             int endHour, int endMinute, boolean isDoubleLigne, PubItemEvent event);

        void onAllDayItemClick(View view, String dateField, String mDate, boolean isDoubleLigne, PubItemEvent event);
    }

    private static final int[] COLORS = {0xFFD3EAFD, 0xFFFDE3D3, 0xFFD8F5DE, 0xFFEDE1FA, 0xFFFFF2C7};

    private final Paint blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private PubItemData data;
    private PubDisplayConfig config;
    private int itemCount;
    private PubClickListener listener;

    public PubItemView(Context context) {
        this(context, null);
    }

    public PubItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dividerPaint.setColor(0xFFE5E5E5);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, getResources().getDisplayMetrics()));
    }

    public void bindData(PubItemData data, PubDisplayConfig config, int itemCount) {
        this.data = data;
        this.config = config;
        this.itemCount = itemCount;
        invalidate();
    }

    public void setPubOnClickListener(PubClickListener listener) {
        this.listener = listener;
    }

    /**
     * Row height comes from the current view height, so 480 px gives 480 / 24 = 20 px per hour;
     * before layout it is 0.
     */
    private float hourHeight() {
        return getHeight() / (float) PubDisplayConfig.HOURS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float hourHeight = hourHeight();
        // Starting at 1 skips the top edge, so 23 lines separate the 24 rows.
        for (int hour = 1; hour < PubDisplayConfig.HOURS; hour++) {
            canvas.drawLine(0, hour * hourHeight, getWidth(), hour * hourHeight, dividerPaint);
        }
        if (data == null || data.getEvents() == null) {
            return;
        }
        for (PubItemEvent event : data.getEvents()) {
            // All-day bookings fill rows 0 to 24; timed ones run from the start hour to the end
            // slot, so start 9 with end slot 11 covers y from 9 to 11 row heights.
            int start = event.isAllDay() ? 0 : event.getStartHour();
            int end = event.isAllDay() ? PubDisplayConfig.HOURS : event.getEndSlot();
            rect.set(0, start * hourHeight, getWidth(), end * hourHeight);
            // Math.abs keeps a negative index in range: -7 becomes 7, and 7 % 5 gives colour 2.
            blockPaint.setColor(COLORS[Math.abs(event.getColorIndex()) % COLORS.length]);
            canvas.drawRect(rect, blockPaint);
            String label = event.getStartLabel();
            if (label != null) {
                // The baseline is the block top minus the (negative) ascent, so the glyph tops sit
                // on the block's top edge.
                canvas.drawText(label, 4, rect.top - textPaint.ascent(), textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The getHeight() > 0 check keeps the row height used below from being zero.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && data != null && getHeight() > 0) {
            // The row is clamped to 23 so a tap on the bottom edge still maps to the last hour;
            // with 20 px rows, y = 470 gives 23.
            int hour = Math.min(PubDisplayConfig.HOURS - 1, (int) (event.getY() / hourHeight()));
            PubItemEvent hit = findEvent(hour);
            // doubleLine tells the listener that the chart has more than one column.
            boolean doubleLine = itemCount > 1;
            if (hit != null && hit.isAllDay()) {
                listener.onAllDayItemClick(this, data.getDateText(), data.getTypeId(), doubleLine, hit);
            } else {
                // A tap on an empty hour reports a one-hour slot, hour to hour + 1, with both
                // minutes 0.
                int endHour = hit != null ? hit.getEndSlot() : hour + 1;
                int startHour = hit != null ? hit.getStartHour() : hour;
                listener.onTimeItemClick(this, data.getDateText(), data.getTypeId(), startHour, 0, endHour, 0, doubleLine, hit);
            }
            return true;
        }
        // Claiming ACTION_DOWN makes the view receive the matching ACTION_UP.
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    private PubItemEvent findEvent(int hour) {
        ArrayList<? extends PubItemEvent> events = data.getEvents();
        if (events == null) {
            return null;
        }
        for (PubItemEvent event : events) {
            // The first booking in list order wins, and an all-day booking matches every hour, so
            // it shadows any later booking that overlaps it.
            if (event.isAllDay() || (hour >= event.getStartHour() && hour < event.getEndSlot())) {
                return event;
            }
        }
        return null;
    }
}
