package com.melverel.calendar.library.week;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.melverel.calendar.library.R;

import java.util.ArrayList;

/**
 * Draws a day's events as single clipped lines, swapping the last line that fits for a "more" note
 * when they overflow.
 */
public class WeekModeItemContentView extends View {

    private final int textSizeSp = 13;
    private final int paddingDp = 10;

    private TextPaint textPaint;
    private int textHeight;
    private float lineSpacing;
    private ArrayList<DayEvent.Event> events;

    public WeekModeItemContentView(Context context) {
        this(context, null, 0);
    }

    public WeekModeItemContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, metrics);
        lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, metrics);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(0xFF2196F3);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // measure a sample line to get the line height
        Rect bounds = new Rect();
        // Mixes a CJK glyph with ascenders and descenders so the height covers every line this
        // paint draws.
        String testChar = "中agNy";
        textPaint.getTextBounds(testChar, 0, testChar.length(), bounds);
        textHeight = bounds.height();
    }

    public WeekModeItemContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawEvents(canvas);
    }

    /**
     * Stores the list without copying it; call invalidate afterwards to redraw.
     */
    public void setEvents(ArrayList<DayEvent.Event> events) {
        this.events = events;
    }

    private void drawEvents(Canvas canvas) {
        if (events != null && events.size() > 0) {
            int startY = getPaddingTop();
            int startX = getPaddingLeft();
            int validHeight = getHeight() - startY - getPaddingBottom();
            int validWidth = getWidth() - startX - getPaddingRight();
            // n lines need n*h + (n-1)*s pixels, so adding one spacing before dividing gives the
            // count. With h=20, s=10 and height 80: (80+10)/30 = 3 lines.
            int maxCount = (int) ((validHeight + lineSpacing) / (textHeight + lineSpacing));

            float textXPos = startX;
            int eCount = events.size();
            for (int i = 0; i < eCount; i++) {
                textPaint.setColor(events.get(i).color);

                float textYPos = startY + i * (textHeight + lineSpacing) + textHeight;

                // When the events overflow, line maxCount shows how many are left, counting
                // itself: 5 events with room for 3 show two events then "3 more". If maxCount is
                // 0, this never fires and every line is drawn past the bottom.
                if (eCount > maxCount) {
                    if (maxCount == (i + 1)) {
                        textPaint.setColor(0xFF999999);
                        canvas.drawText(getResources().getString(R.string.calendar_event_remain_text_week, eCount - maxCount + 1), textXPos, textYPos, textPaint);
                        break;
                    }
                }
                canvas.drawText(fitText(events.get(i).text, validWidth), textXPos, textYPos, textPaint);
            }
        }
    }

    private String fitText(String text, float width) {
        // Cuts the text at the last character that fits the width, without adding an ellipsis.
        int count = textPaint.breakText(text, true, width, null);
        return (count < text.length()) ? text.substring(0, count) : text;
    }
}
