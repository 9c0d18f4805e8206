package com.melverel.cloudoffice.UI.Me.e;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * 日历选择器的点
 */
public class DotSpan implements LineBackgroundSpan {

    private final float radius;

    private final Context context;

    public DotSpan(Context context) {
        MethodBeat.i(78154);
        this.context = context;
        radius = context.getResources().getDimension(R.dimen.kh);
        MethodBeat.o(78154);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence charSequence,
                               int start, int end, int lineNum) {
        // Same placement as CircleBackgroundSpan: the centre sits radius below the line bottom, so
        // the dot hangs just under the text.
        MethodBeat.i(78155);
        int oldColor = paint.getColor();

        paint.setColor(context.getResources().getColor(R.color.d8));
        canvas.drawCircle((left + right) / 2,
                bottom + radius,
                radius, paint);
        // Puts back the shared paint's color so the day text keeps its own color.
        paint.setColor(oldColor);
        MethodBeat.o(78155);
    }
}
