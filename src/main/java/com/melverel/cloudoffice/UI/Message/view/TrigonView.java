package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The small triangle of a popup that points at its anchor: ABOVE sits on top of the popup and
 * points up, BELOW sits under it and points down. Its tip is placed over the anchor's center.
 */
public class TrigonView extends View {

    public enum Direction {
        ABOVE, BELOW
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Direction direction = Direction.ABOVE;
    private float tipX = -1;

    public TrigonView(Context context) {
        this(context, null);
    }

    public TrigonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4c4c4c"));
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
        invalidate();
    }

    /**
     * Puts the tip over the anchor's center: anchorX and popupX are screen positions, the tip is
     * kept inside the popup's width.
     */
    public void setArrowPosition(int anchorWidth, int anchorX, int popupWidth, int popupX, boolean showInRight) {
        float x = anchorX + anchorWidth / 2f - popupX;
        float half = getHalfWidth();
        if (x < half) {
            x = half;
        } else if (popupWidth > 0 && x > popupWidth - half) {
            x = popupWidth - half;
        }
        tipX = x;
        invalidate();
    }

    /**
     * Puts the tip back to the middle of the view.
     */
    public void reset() {
        tipX = -1;
        invalidate();
    }

    private float getHalfWidth() {
        int h = getHeight() > 0 ? getHeight() : (int) (8 * getResources().getDisplayMetrics().density);
        return h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        if (h <= 0) {
            return;
        }
        float x = tipX >= 0 ? tipX : getWidth() / 2f;
        float half = getHalfWidth();
        path.reset();
        if (direction == Direction.ABOVE) {
            path.moveTo(x, 0);
            path.lineTo(x - half, h);
            path.lineTo(x + half, h);
        } else {
            path.moveTo(x, h);
            path.lineTo(x - half, 0);
            path.lineTo(x + half, 0);
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
