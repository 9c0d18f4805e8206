package com.melverel.cloudoffice.UI.Calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * Draws a right-pointing chevron: two 1 dp stroked lines from the top-left and bottom-left corners
 * meeting at the middle of the right edge.
 */
public class TriangleIndicator extends View {
    private Paint paint;

    public TriangleIndicator(Context context) {
        this(context, null);
    }

    public TriangleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(45620);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ThemeDrawableUtils.themePrimaryColor(context));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));
        MethodBeat.o(45620);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(45621);
        super.onDraw(canvas);
        // For a 20 x 30 px view the lines run (0,0)->(20,15) and (20,15)->(0,30).
        canvas.drawLine(0, 0, getWidth(), getHeight() / 2f, paint);
        canvas.drawLine(getWidth(), getHeight() / 2f, 0, getHeight(), paint);
        MethodBeat.o(45621);
    }
}
