/*
 * One day cell of the clock-in month. It shows the day number at the top, a filled circle behind
 * it when the day is selected or a style gives it a background, and one or two dots below it for
 * clock-in records. The text colour is chosen in this order: white when selected, grey when not
 * selectable, then the style's colour, then the cell's own. refreshState applies that colour, and
 * dispatchDraw paints the circle and dots around the child text. setupSelection decides whether
 * the cell is visible and selectable.
 */
package com.melverel.calendar.library.month_dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.format.DayTextFormatter;

/**
 * 打卡月历中的一天：日期数字，选中时画圆形背景，有打卡记录时在下方画圆点（多条时画两点）。
 */
@SuppressLint("ViewConstructor")
class DayView extends FrameLayout {

    private static final int COLOR_TEXT_NORMAL = 0xFF333333;
    private static final int COLOR_TEXT_DISABLED = 0xFFDDDDDD;

    private final TextView dayText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CalendarDay date;
    private DayTextFormatter formatter = DayTextFormatter.DEFAULT_FORMATTER;
    private boolean showOtherMonths;
    private boolean daySelected;
    private boolean inMonth = true;
    private boolean inRange = true;
    private int eventCount;
    private int backgroundColor = Color.GRAY;
    private int textColor = COLOR_TEXT_NORMAL;
    private int indicatorColor = Color.GRAY;
    private DayStyle style = new DayStyle();

    /** Whether a tap may select the day: it lies in the month (or other months are shown) and in range. */
    boolean selectable = true;

    DayView(Context context, CalendarDay date, boolean showOtherMonths) {
        super(context);
        setWillNotDraw(false);
        this.showOtherMonths = showOtherMonths;
        dayText = new TextView(context);
        dayText.setGravity(Gravity.CENTER);
        dayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(dayText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setDate(date);
    }

    /** Natural height of the day number, below which the event rows start. */
    int getDayTextHeight() {
        // Measuring with 0, 0 (UNSPECIFIED in both directions) gives the text's natural height,
        // whatever the current layout.
        dayText.measure(0, 0);
        return dayText.getMeasuredHeight();
    }

    CalendarDay getDate() {
        return date;
    }

    void setDate(CalendarDay date) {
        this.date = date;
        dayText.setText(formatter.formatText(date));
        refreshState();
    }

    void setDayFormatter(DayTextFormatter formatter) {
        // A null formatter restores the default one.
        this.formatter = formatter == null ? DayTextFormatter.DEFAULT_FORMATTER : formatter;
        dayText.setText(this.formatter.formatText(date));
    }

    void setDaySelected(boolean selected) {
        // Only the flag is stored; the text colour follows after refreshState, and the circle on
        // the next draw.
        this.daySelected = selected;
    }

    void setEventCount(int count) {
        this.eventCount = count;
        invalidate();
    }

    void setDayBackgroundColor(int color) {
        this.backgroundColor = color;
        invalidate();
    }

    void setDayTextColor(int color) {
        this.textColor = color;
        refreshState();
    }

    void setIndicatorColor(int color) {
        this.indicatorColor = color;
        invalidate();
    }

    void setupSelection(boolean showOtherMonths, boolean inRange, boolean inMonth) {
        this.showOtherMonths = showOtherMonths;
        this.inRange = inRange;
        this.inMonth = inMonth;
        // A day outside the month, with other months hidden, is neither selectable nor visible;
        // INVISIBLE keeps its place in the grid.
        selectable = inRange && (inMonth || showOtherMonths);
        setVisibility(inMonth || showOtherMonths ? VISIBLE : INVISIBLE);
    }

    void applyStyle(DayStyle style) {
        // Starting from a fresh style drops the colours of any earlier style, because applyTo
        // copies only the non-zero colours.
        this.style = new DayStyle();
        style.applyTo(this.style);
        refreshState();
    }

    /** Applies the selection, range and style to the colours shown. */
    void refreshState() {
        int color;
        // White text is shown only for a selected day that can also be selected, to match the
        // circle drawn in dispatchDraw.
        if (daySelected && selectable) {
            color = Color.WHITE;
        } else if (!selectable) {
            color = COLOR_TEXT_DISABLED;
        } else if (style.getTextColor() != 0) {
            color = style.getTextColor();
        } else {
            color = textColor;
        }
        dayText.setTextColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = dayText.getTop() + dayText.getHeight() / 2f;
        // The radius is half of the smaller of width and text height, so the circle fits inside
        // the cell.
        float radius = Math.min(getWidth(), dayText.getHeight()) / 2f;
        if (daySelected && selectable) {
            paint.setColor(backgroundColor);
            canvas.drawCircle(cx, cy, radius, paint);
        } else if (style.getBackgroundColor() != 0) {
            paint.setColor(style.getBackgroundColor());
            canvas.drawCircle(cx, cy, radius, paint);
        }
        // The circle is drawn before the children so the number appears on top, and the dots after
        // them.
        super.dispatchDraw(canvas);
        if (eventCount > 0 && selectable) {
            // The dot radius is 2 dp, and the dots sit 4 dp below the text. Two dots are centred 4
            // dp left and right of the middle, which leaves a 4 dp gap between them.
            float dot = 2 * getResources().getDisplayMetrics().density;
            float y = dayText.getBottom() + dot * 2;
            paint.setColor(indicatorColor);
            if (eventCount > 1) {
                canvas.drawCircle(cx - dot * 2, y, dot, paint);
                canvas.drawCircle(cx + dot * 2, y, dot, paint);
            } else {
                canvas.drawCircle(cx, y, dot, paint);
            }
        }
    }
}
