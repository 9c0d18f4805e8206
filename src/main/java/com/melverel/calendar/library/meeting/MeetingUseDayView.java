package com.melverel.calendar.library.meeting;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import com.melverel.calendar.library.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Day timeline of meetings. Each hour row grows to count rows when count meetings overlap in it,
 * and rowTops maps hours 0 to 24 to their y positions.
 */
public class MeetingUseDayView extends View {


    Rect textBounds = new Rect();

    /**
     * Keyed by "h-(h+1)", e.g. "9-10", counting the meetings that touch that hour.
     */
    HashMap<String, Integer> slotCounts = new HashMap<>();
    /**
     * Holds 25 entries after getDefaultHeight runs; index 24 is the bottom edge.
     */
    HashMap<Integer, Float> rowTops = new HashMap<>();
    private ArrayList<MeetingEvent> items = new ArrayList<>();
    private String date;
    private boolean allDay;

    Paint hourTextPaint;
    Paint gridPaint;

    Paint backgroundPaint;

    Paint itemPaint;
    Paint itemTextPaint;

    // px
    float hourRowHeight;
    float timeColumnWidth;
    float topOffset;
    float bottomOffset;
    float padding;
    float barWidth;
    float gap;
    int textHeight;

    RectF selectionRect = new RectF();
    RectF selectionEdge = new RectF();

    int selectedStartHour;
    int selectedStartMinute;
    int selectedEndHour;
    int selectedEndMinute;

    float touchX;
    float touchY;
    OnMeetingClickListener listener;

    /**
     * This constructor also runs initPaints, so paints and sizes are set.
     */
    public MeetingUseDayView(Context context) {
        super(context);
        initPaints(context);
    }

    public MeetingUseDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeetingUseDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        hourRowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, displayMetrics);
        timeColumnWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34, displayMetrics);

        bottomOffset = 0;
        topOffset = 0;

        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, displayMetrics);

        hourTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hourTextPaint.setColor(0xff999999);
        hourTextPaint.setTextSize(textSize);

        float stroked = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, displayMetrics);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(0xffe5e5e5);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(stroked);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xfff3f3f3);


        itemPaint = new Paint();
        itemPaint.setColor(0xffd3eafd);
        barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics);

        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics);
        gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics);

        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, displayMetrics);
        itemTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        itemTextPaint.setColor(0xff2196f3);
        itemTextPaint.setTextSize(textSize);

        Rect textBounds = new Rect();
        // A sample string gives a fixed text height used to place the title in tall blocks.
        itemTextPaint.getTextBounds("55占用", 0, "55占用".length(), textBounds);
        textHeight = textBounds.height();


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);

        // Height ignores the spec and comes from the hour rows, so the parent must allow
        // scrolling.
        int expectedH = getDefaultHeight();

        setMeasuredDimension(w, expectedH);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Also rebuilds rowTops as a side effect, so layoutItems calls it before positionItem reads
     * rowTops.
     */
    private int getDefaultHeight() {
        float step = topOffset;

        for (int i = 0; i < 24; i++) {

            rowTops.put(i, step);
            Integer count = slotCounts.get(slotKey(i));
            // An hour with 3 overlapping meetings becomes 3 * hourRowHeight tall; a single meeting
            // keeps one row.
            if (count != null && count >= 2) {
                step += count * hourRowHeight;
            } else {
                step += hourRowHeight;
            }
        }
        rowTops.put(24, step);
        return (int) (step + bottomOffset);
    }

    private String slotKey(int hour) {
        return hour + "-" + (hour + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (allDay) {
            drawAllDay(canvas);
        } else {
            drawHours(canvas);

            // Only a non-empty selection from ACTION_DOWN is painted; the paint colour is restored
            // before the edge bar.
            if (selectionRect.width() > 0 && selectionRect.height() > 0) {
                backgroundPaint.setColor(0xfff3f3f3);
                canvas.drawRect(selectionRect, backgroundPaint);
                backgroundPaint.setColor(0xff4f74aa);
                canvas.drawRect(selectionEdge, backgroundPaint);
            }
        }

        drawItems(canvas);

    }

    private void drawHours(Canvas canvas) {
        int h = getHeight();
        int w = getWidth();

        canvas.drawLine(timeColumnWidth, 0, timeColumnWidth, h, gridPaint);

        // rowTops holds 25 entries, giving 24 hours; labels start at 1 so midnight is not drawn at
        // the top edge.
        int hours = rowTops.size() - 1;

        for (int h2 = 1; h2 < hours; h2++) {
            float top = rowTops.get(h2);
            canvas.drawLine(timeColumnWidth, top, w, top, gridPaint);

            String time = h2 < 10 ? "0" + h2 + ":00" : h2 + ":00";

            hourTextPaint.getTextBounds(time, 0, time.length(), textBounds);
            canvas.drawText(time, (timeColumnWidth - textBounds.width()) / 2f, top + textBounds.height() / 2f, hourTextPaint);
        }
    }

    private void drawItems(Canvas canvas) {
        for (MeetingEvent item : items) {
            drawItem(canvas, item);
        }
    }

    /**
     * 由子类实现自定义item样式
     *
     * @param canvas
     * @param item
     */
    protected void drawItem(Canvas canvas, MeetingEvent item) {
        float top = item.getTopOffset();
        float bottom = item.getBottomOffset();

        float height = bottom - top;

        float cy;

        // Tall blocks put the text near the top; short ones centre it vertically.
        if (height > hourRowHeight) {
            cy = top + textHeight + padding;

        } else {
            cy = top + height / 2f;
        }

        drawItemBlock(canvas, item.getTitle(), item.getTag(), top, bottom, cy);
    }

    private void drawItemBlock(Canvas canvas, String title, String tag, float top, float bottom, float cy) {
        int color = getPrimaryColor();

        itemPaint.setColor(color);
        // The alpha is set after the colour so it stays low for the tinted fill; the following
        // setColor restores full opacity for the bar.
        itemPaint.setAlpha(13);
        canvas.drawRect(timeColumnWidth, top, getWidth(), bottom, itemPaint);
        itemPaint.setColor(color);
        canvas.drawRect(timeColumnWidth, top, timeColumnWidth + barWidth, bottom, itemPaint);


        itemTextPaint.setColor(color);
        canvas.drawText(title, timeColumnWidth + barWidth + padding, cy, itemTextPaint);
        canvas.drawText(tag, timeColumnWidth + barWidth + padding, cy + itemTextPaint.getTextSize(), itemTextPaint);
    }

    public int getPrimaryColor() {
        int color;
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        color = typedValue.data;
        return color;
    }

    private void drawAllDay(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), hourRowHeight, backgroundPaint);
        hourTextPaint.getTextBounds("全天", 0, "全天".length(), textBounds);
        canvas.drawText("全天", (timeColumnWidth - textBounds.width()) / 2f, textBounds.height() + (hourRowHeight - textBounds.height()) / 2f, hourTextPaint);
    }

    public void setData(String date, ArrayList<MeetingEvent> items) {
        this.date = date;
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        layoutItems();
    }

    private void layoutItems() {
        slotCounts.clear();
        rowTops.clear();

        // Only a single all-day meeting switches to all-day mode; an all-day meeting mixed with
        // others is laid out by hour.
        if (items.size() == 1 && items.get(0).isAllDay()) {
            allDay = true;
            items.get(0).setTopOffset(topOffset);
            items.get(0).setBottomOffset(hourRowHeight);
        } else {
            allDay = false;
            for (MeetingEvent item : items) {
                // Lane equals how many earlier meetings already touch this start hour, so the
                // order of items decides stacking.
                int count = getSlotCount(item.getStartHour());
                item.setLane(count);
                countSlots(item);
            }

            // Called only for its effect of filling rowTops with the new row heights.
            getDefaultHeight();

            for (MeetingEvent item : items) {
                positionItem(item);
            }
        }

        requestLayout();
        postInvalidate();
    }

    private void countSlots(MeetingEvent item) {
        int startHour = item.getStartHour();
        int endHour = item.getEndHour();
        int endMinute = item.getEndMinute();
        if (startHour != endHour) {
            // An end minute above zero counts the end hour too, e.g. 9:00 to 11:30 counts hours 9,
            // 10 and 11.
            while (startHour < endHour || (startHour == endHour && endMinute > 0)) {
                incrementSlot(startHour);
                startHour++;
            }
        } else {
            incrementSlot(item.getStartHour());
        }
    }

    private void incrementSlot(int hour) {
        String slot = slotKey(hour);
        Integer count = slotCounts.get(slot);
        slotCounts.put(slot, count != null ? count + 1 : 1);
    }

    private int getSlotCount(int hour) {
        String slot = slotKey(hour);
        Integer count = slotCounts.get(slot);
        return count != null ? count : 0;
    }

    private void positionItem(MeetingEvent item) {
        int startHour = item.getStartHour();
        int endHour = item.getEndHour();
        int endMinute = item.getEndMinute();

        int lane = item.getColor();

        // Each lane is pushed down one full hour row within the enlarged start row.
        float top = rowTops.get(startHour) + (lane * hourRowHeight);

        // Lanes after the first get a gap so stacked blocks do not touch.
        if (lane > 0) {
            item.setTopOffset(gap + top);
        } else {
            item.setTopOffset(top);
        }

        if (startHour != endHour) {
            // Advances one row per counted hour, matching countSlots, so bottoms line up with the
            // hours counted there.
            while (startHour < endHour || (startHour == endHour && endMinute > 0)) {
                top += hourRowHeight;
                startHour++;
            }
        } else {
            top += hourRowHeight;
        }

        item.setBottomOffset(top);
    }

    private void clearSelection() {
        selectionRect.set(0, 0, 0, 0);
        selectionEdge.set(0, 0, 0, 0);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                // Touches in the time column start no selection and fall through to the default
                // handling.
                if (touchX > timeColumnWidth) {
                    selectRow(touchX, touchY);
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                // A tap counts as a click only when the finger lifts inside the selected row.
                boolean isClick = selectionRect.contains(x, y);
                if (isClick) {
                    playSoundEffect(SoundEffectConstants.CLICK);
                    notifyClick(y);
                }
                clearSelection();
                break;

            case MotionEvent.ACTION_CANCEL:
                clearSelection();
                break;
        }

        return super.onTouchEvent(event);
    }

    protected boolean notifyClick(float y) {

        if (listener != null) {
            // Occupied checks only the start hour slot, or the all-day flag.
            boolean occupied = isOccupied(selectedStartHour, selectedStartMinute, selectedEndHour, selectedEndMinute);

            // Returns the first item whose span contains y; overlapping items are not told apart.
            MeetingEvent item = findItemAt(y);

            listener.onMeetingClick(MeetingUseDayView.this, selectedStartHour, selectedStartMinute, selectedEndHour, selectedEndMinute, occupied, item);
        }

        return false;
    }

    private void selectRow(float touchX, float touchY) {
        // Reads rowTops 0 to 24, which exist only after setData has laid out the rows.
        for (int i = 0; i < 24; i++) {
            float top = rowTops.get(i);
            float bottom = rowTops.get(i + 1);

            // Strict comparisons mean a touch exactly on a row line selects nothing.
            if (touchY > top && touchY < bottom) {
                selectionRect.set(timeColumnWidth, top, getWidth(), bottom);
                selectionEdge.set(timeColumnWidth, top, timeColumnWidth + barWidth, bottom);
                setSelection(i, 0, i + 1, 0);
                return;
            }
        }
    }

    private void setSelection(int startHour, int startMinute, int endHour, int endMinute) {
        selectedStartHour = startHour;
        selectedStartMinute = startMinute;
        selectedEndHour = endHour;
        selectedEndMinute = endMinute;

        // A selection of hour 23 ends at 23:59 instead of 24:00.
        if (selectedEndHour > 23) {
            selectedEndHour = 23;
            selectedEndMinute = 59;
        }
    }

    private boolean isOccupied(int startHour, int startMinute, int endHour, int endMinute) {
        boolean occupied = allDay || getSlotCount(startHour) > 0;
        return occupied;
    }

    private MeetingEvent findItemAt(float y) {
        for (MeetingEvent item : items) {
            if (y >= item.getTopOffset() && y <= item.getBottomOffset()) {
                return item;
            }
        }
        return null;
    }


    public void setMeetingOnClickListener(OnMeetingClickListener listener) {
        this.listener = listener;
    }

    public interface OnMeetingClickListener {
        void onMeetingClick(MeetingUseDayView widget, int startHour, int startMinute, int endHour, int endMinute, boolean occupied, MeetingEvent hit);
    }

}
