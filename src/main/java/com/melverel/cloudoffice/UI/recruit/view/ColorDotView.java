package com.melverel.cloudoffice.UI.recruit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Draws a filled circle whose diameter is the view width, so the view should be laid out square.
 */
public class ColorDotView extends View {
    private Paint paint;
    private float radius;

    public ColorDotView(Context context) {
        this(context, null);
    }

    public ColorDotView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorDotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(41139);
        initPaint();
        MethodBeat.o(41139);
    }

    private void initPaint() {
        MethodBeat.i(41140);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);//充满
        paint.setStrokeWidth(5);
        // The default color applies until setColor gives a non-zero resource.
        paint.setColor(ContextCompat.getColor(getContext(), R.color.r0));
        MethodBeat.o(41140);
    }

    /**
     * color is a color resource id, not an ARGB value. 0 is ignored, so the dot keeps its current
     * color.
     */
    public void setColor(int color) {
        MethodBeat.i(41141);
        if (paint != null && color != 0) {
            paint.setColor(ContextCompat.getColor(getContext(), color));
            invalidate();
        }
        MethodBeat.o(41141);
    }

    @Override
    public void draw(Canvas canvas) {
        MethodBeat.i(41142);
        super.draw(canvas);
        // Integer division: a width of 25 gives radius 12, centered at (12,12).
        radius = getWidth() / 2;
        canvas.drawCircle(radius, radius, radius, paint);
        MethodBeat.o(41142);
    }
}
