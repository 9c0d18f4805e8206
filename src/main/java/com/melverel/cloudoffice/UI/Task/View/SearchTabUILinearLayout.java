package com.melverel.cloudoffice.UI.Task.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.display.DensityUtil;

public class SearchTabUILinearLayout extends LinearLayout {
    private int margin;        //边距
    private int borderColor;
    private float cornerRadius;//圆角半径
    private Paint borderPaint;

    public SearchTabUILinearLayout(Context context) {
        super(context);
        MethodBeat.i(83949);
        initDefaults(context);
        MethodBeat.o(83949);
    }

    public SearchTabUILinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(83950);
        initDefaults(context);
        MethodBeat.o(83950);
    }

    public SearchTabUILinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(83951);
        initDefaults(context);
        MethodBeat.o(83951);
    }

    /**
     * All sizes are converted from dp, so the tab looks the same on any screen density.
     */
    private void initDefaults(Context context) {
        MethodBeat.i(83952);
        margin = DensityUtil.dp2px(context, 5.0f);
        borderColor = context.getResources().getColor(R.color.fm);
        cornerRadius = DensityUtil.dp2px(context, 4.0f);
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(DensityUtil.dp2px(context, 0.5f));
        borderPaint.setStyle(Paint.Style.STROKE);
        MethodBeat.o(83952);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        MethodBeat.i(83953);
        // The border is drawn after the children so it lies on top of them.
        super.dispatchDraw(canvas);
        // Selected: a tab outline with rounded top corners, inset by margin, joined to the bottom
        // line at both ends. Not selected: only a full-width bottom line. With margin 5dp and
        // radius 4dp, the top-left arc spans margin to margin plus 8dp.
        if (isSelected()) {
            canvas.drawLine(0, getHeight(), margin, getHeight(), borderPaint);
            canvas.drawLine(margin, getHeight(), margin, margin + cornerRadius, borderPaint);
            // Drawing from 180 to 270 degrees gives the top-left quarter circle; the next arc,
            // from 270 to 360, gives the top-right one.
            canvas.drawArc(new RectF(margin, margin, margin + 2 * cornerRadius, margin + 2 * cornerRadius),
                180, 90, false, borderPaint);

            canvas.drawLine(margin + cornerRadius, margin, getWidth() - margin - cornerRadius, margin, borderPaint);
            canvas.drawArc(new RectF(getWidth() - margin - 2 * cornerRadius, margin, getWidth() - margin, margin + 2 * cornerRadius),
                270, 90, false, borderPaint);

            canvas.drawLine(getWidth() - margin, margin + cornerRadius, getWidth() - margin, getHeight(), borderPaint);
            canvas.drawLine(getWidth() - margin, getHeight(), getWidth(), getHeight(), borderPaint);
        } else {
            // Both branches draw the line at y = getHeight(), so only the upper half of the 0.5dp
            // stroke lands inside the view.
            canvas.drawLine(0, getHeight(), getWidth(), getHeight(), borderPaint);
        }
        MethodBeat.o(83953);
    }
}
