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

import java.util.ArrayList;

/**
 * 会议室时间段的矩形组件
 */
public class MeetingUseRectView extends View {

    /**
     * Paints and sizes are set by every constructor, through initPaints.
     */
    Paint headerPaint;
    Paint backgroundPaint;
    Paint highlightPaint;
    Paint textPaint;
    float hourHeight;
    float headerHeight;
    int textHeight;
    float textPadding;

    //单个区间标注的宽度
    float labelWidth;

    //被选中元素的开始和结束时间
    int startHour;
    /**
     * Selected range, written by setSelectedTime; an end past 23 is stored as 23:59.
     */
    int startMinute;
    int endHour;
    int endMinute;

    //触碰坐标
    float touchX;
    float touchY;
    /**
     * A null listener means a click still clears the selection but reports nothing.
     */
    OnMeetingClickListener listener;
    private String meetingId;

    /**
     * The view owns this list: setMeetingData copies the caller's items into it, so later changes
     * to the caller's list are not seen.
     */
    private volatile ArrayList<MeetingEvent> meetings = new ArrayList<>();

    //选中的区域
    RectF selectionRect = new RectF();

    /**
     * isOverlap is true when the selected range shares at least one minute with any stored
     * meeting.
     */
    public interface OnMeetingClickListener {
        void onMeetingClick(MeetingUseRectView view, int startHour, int startMinute, int endHour, int endMinute, boolean isOverlap);
    }

    public MeetingUseRectView(Context context) {
        super(context);
        initPaints(context);
    }

    public MeetingUseRectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    public MeetingUseRectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initPaints(Context context) {
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // One hour row is 64dp tall; every y coordinate below is hours times this height.
        hourHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, metrics);
        headerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, metrics);

        // 每小时的分隔线颜色
        headerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headerPaint.setColor(0xFFEBEBEB);
        headerPaint.setStyle(Paint.Style.STROKE);
        headerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5F, metrics));

        // 背景颜色
        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xFFF3F3F3);

        highlightPaint = new Paint();
        highlightPaint.setColor(0xFFD3EAFD);

        labelWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics);
        textPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, metrics);

        // 事件中文字的样式
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFF2196F3);
        textPaint.setTextSize(textSize);
        Rect bounds = new Rect();
        // The sample string mixes a CJK glyph with Latin ascender and descender letters, so
        // textHeight covers the full vertical extent of mixed text.
        textPaint.getTextBounds("中ayf", 0, "中ayf".length(), bounds);
        textHeight = bounds.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight();
        float width = getWidth();

        // 绘制头部
        canvas.drawRect(0, 0, width, headerHeight, backgroundPaint);
        // Only whole hour rows get a separator. For example, 200px with 64px rows gives 3 lines,
        // and the 8px remainder has none.
        int hourWidth = (int) hourHeight;
        int hourSize = height / hourWidth;
        for (int i = 0; i < hourSize; i++) {
            canvas.drawLine(0, i * hourHeight + hourHeight, width, i * hourHeight + hourHeight, headerPaint);
        }

        // An empty rectangle means nothing is selected, so the grey selection fill is skipped.
        if (selectionRect.width() > 0 && selectionRect.height() > 0) {
            canvas.drawRect(selectionRect, backgroundPaint);
        }

        // Events are drawn after the selection, so an event block covers the selection where they
        // overlap.
        drawEvents(canvas);
    }

    protected void drawHeaderLabel(Canvas canvas, String label) {
        float endY = headerHeight;
        float top = 0;
        // The text baseline sits textHeight below the top of the gap, centring the text vertically
        // in the header band.
        float mid = 0 + textHeight + (endY - textHeight) / 2;
        drawLabelBlock(canvas, label, top, endY, mid);
    }

    protected void drawEvent(Canvas canvas, int startHour, int startMinute, int endHour, int endMinute, String label) {
        // Pixels per minute. With 64px per hour, 10:30 maps to 10*64 + 30*64/60 = 672.
        float itemHourHeight = hourHeight / 60;
        float top = startHour * hourHeight + startMinute * itemHourHeight;
        float bottom = endHour * hourHeight + endMinute * itemHourHeight;

        // Row 0 starts with the header band, so an event starting in hour 0 is moved down by
        // headerHeight to clear it. Its bottom edge is not moved.
        if (startHour == 0) {
            top = top + headerHeight;// 从0点开始的事件需要下移头部的高度
        }
        float mid = top + textHeight + 0 + textPadding;
        drawLabelBlock(canvas, label, top, bottom, mid);
    }

    private void drawLabelBlock(Canvas canvas, String label, float top, float bottom, float textPosition) {
        // The shared paint is recoloured twice per block: light fill first, then the accent strip
        // on the left edge, so each block starts from the light colour.
        highlightPaint.setColor(0xFFD3EAFD);
        canvas.drawRect(0, top, getWidth(), bottom, highlightPaint);
        highlightPaint.setColor(0xFF2196F3);
        canvas.drawRect(0, top, labelWidth, bottom, highlightPaint);
        canvas.drawText(label, labelWidth + textPadding, textPosition, textPaint);
    }

    private void drawEvents(Canvas canvas) {
        for (MeetingEvent item : meetings) {
            if (item.isAllDay()) {
                // 如果是全天事件
                drawHeaderLabel(canvas, item.getTitle());
                continue;
            }
            drawEvent(canvas, item.getStartHour(), item.getStartMinute(), item.getEndHour(), item.getEndMinute(), item.getTitle());

        }
    }

    /**
     * A null list clears all meetings. postInvalidate allows this to be called from any thread.
     */
    public void setMeetingData(String meetingId, ArrayList<MeetingEvent> meetingLevels) {
        this.meetingId = meetingId;
        ArrayList<MeetingEvent> copy = new ArrayList<>();
        if (meetingLevels != null) {
            copy.addAll(meetingLevels);
        }
        this.meetings = copy;
        postInvalidate();
    }

    private void clearSelection() {
        selectionRect.set(0, 0, 0, 0);
        invalidate();
    }

    /**
     * Tapping the header selects the whole day. A tap in the rest of the first hour row selects
     * 0:00 to 1:00. A tap anywhere else selects the single hour under the finger, e.g. y=150 with
     * 64px rows gives 2:00 to 3:00. x is not used.
     */
    private void updateSelection(float x, float y) {
        if (y <= headerHeight) {
            //全天事件
            selectionRect.set(0, 0, getWidth(), headerHeight);
            setSelectedTime(0, 0, 23, 59);
        } else if (y <= hourHeight) {
            //从0点到1点
            selectionRect.set(0, headerHeight, getWidth(), hourHeight);
            setSelectedTime(0, 0, 1, 0);
        } else {
            //其他时间段
            int hour = (int) (y / hourHeight);
            selectionRect.set(0, hour * hourHeight, getWidth(), (hour + 1) * hourHeight);
            setSelectedTime(hour, 0, hour + 1, 0);
        }
    }

    /**
     * 设置选中元素的开始和结束时间
     */
    private void setSelectedTime(int startHour, int startMinute, int endHour, int endMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        // Keeps the end inside the day. Selecting hour 23 would give 24:00, which is stored as
        // 23:59.
        if ((this.endHour) > 23) {
            this.endHour = 23;
            this.endMinute = 59;
        }
    }

    /**
     * 判断当前区间是否与已有的事件重叠
     */
    private boolean isOverlapping(int itemStartHour, int itemStartMinute, int itemEndHour, int itemEndMinute) {
        // Times are compared as minutes since midnight. Ranges that only touch, such as 9:00 to
        // 10:00 against 10:00 to 11:00, do not overlap because the bounds are strict.
        int start0 = itemStartHour * 60 + itemStartMinute;
        int end0 = itemEndHour * 60 + itemEndMinute;

        // All-day items are compared through their start and end fields like any other meeting.
        for (MeetingEvent item : meetings) {
            int start1 = item.getStartHour() * 60 + item.getStartMinute();
            int end1 = item.getEndHour() * 60 + item.getEndMinute();
            if (start0 < end1 && end0 > start1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                touchX = event.getX();
                touchY = event.getY();
                // Returning true on DOWN is required to receive the later UP and CANCEL events for
                // this gesture.
                updateSelection(touchX, touchY);
                invalidate();
                return true;
            }

            case MotionEvent.ACTION_UP: {
                final float focusX = event.getX();
                final float focusY = event.getY();
                // A click counts only if the finger is lifted inside the rectangle chosen on DOWN.
                // Moving away from it cancels the click.
                if (selectionRect.contains(focusX, focusY)) {
                    playSoundEffect(SoundEffectConstants.CLICK);
                    performMeetingClick();
                }
                // The selection is always cleared on UP, whether or not a click fired.
                clearSelection();
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                clearSelection();
                break;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * The overlap check runs against the meetings at click time, not at touch-down time.
     */
    protected boolean performMeetingClick() {
        if (listener != null) {
            boolean isOverlapping = isOverlapping(startHour, startMinute, endHour, endMinute);
            listener.onMeetingClick(this, startHour, startMinute, endHour, endMinute, isOverlapping);
        }
        return false;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingOnClickListener(OnMeetingClickListener listener) {
        this.listener = listener;
    }
}
