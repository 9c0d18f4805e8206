package com.melverel.cloudoffice.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.display.DensityUtil;

/**
 * When selected, draws a tab outline: a bottom line for the tail, up the left side, two rounded
 * top corners, down the right side, then a bottom line to the right edge. When not selected, it
 * draws only a full-width bottom line.
 */
@SuppressLint("AppCompatCustomView")
public class MessageTabTextView extends TextView {
    private Paint paint;
    private int lineColor;
    private int tailWidth;
    private float cornerRadius;

    public MessageTabTextView(Context context) {
        super(context);
        MethodBeat.i(94785);
        init(context);
        MethodBeat.o(94785);

    }

    public MessageTabTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(94786);
        init(context);
        MethodBeat.o(94786);

    }

    public MessageTabTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(94787);
        init(context);
        MethodBeat.o(94787);
    }

    private void init(Context context) {
        MethodBeat.i(94788);
        // Each tail is 13dp wide and each corner radius is 4dp. The top line is drawn forwards
        // only when the width is at least 2 × (13 + 4) = 34dp.
        tailWidth = DensityUtil.dip2px(context, 13f);
        lineColor = context.getResources().getColor(R.color.fm);
        cornerRadius = DensityUtil.dip2px(context, 4f);
        paint = new Paint();
        paint.setColor(lineColor);
        paint.setStrokeWidth(DensityUtil.dip2px(context, 0.5f));
        paint.setStyle(Paint.Style.STROKE);
        MethodBeat.o(94788);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(94789);
        super.onDraw(canvas);
        // This branch depends on isSelected, so redraws follow calls to setSelected.
        if (isSelected()) {
            canvas.drawLine(0, getHeight(), tailWidth, getHeight(), paint);

            canvas.drawLine(tailWidth, getHeight(), tailWidth, cornerRadius, paint);
            // The arc's bounding square is 2 × cornerRadius wide and starts at the tail. It sweeps
            // 90° from 180°, joining the left side to the top line.
            canvas.drawArc(new RectF(tailWidth, 0, tailWidth + cornerRadius * 2, cornerRadius * 2), 180, 90, false, paint);
            canvas.drawLine(tailWidth + cornerRadius, 0, getWidth() - tailWidth - cornerRadius, 0, paint);
            canvas.drawArc(new RectF(getWidth() - tailWidth - cornerRadius * 2, 0, getWidth() - tailWidth, cornerRadius * 2), 270,
                    90, false, paint);
            canvas.drawLine(getWidth() - tailWidth, cornerRadius, getWidth() - tailWidth, getHeight(), paint);

            canvas.drawLine(getWidth() - tailWidth, getHeight(), getWidth(), getHeight(), paint);
        } else {
            canvas.drawLine(0, getHeight(), getWidth(), getHeight(), paint);
        }
        MethodBeat.o(94789);

    }


}
