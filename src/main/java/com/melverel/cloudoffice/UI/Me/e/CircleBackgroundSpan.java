package com.melverel.cloudoffice.UI.Me.e;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * 日期选择器小圈
 */
public class CircleBackgroundSpan implements LineBackgroundSpan {

    private final Context context;
    private final float backgroundSize;
    private final float radius;

    public CircleBackgroundSpan(Context context) {
        MethodBeat.i(78149);
        this.context = context;
        // Read but not used when drawing.
        backgroundSize = context.getResources().getDimension(R.dimen.bg);
        radius = context.getResources().getDimension(R.dimen.kh);
        MethodBeat.o(78149);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence charSequence,
                               int start, int end, int lineNum) {
        MethodBeat.i(78150);
        int oldColor = paint.getColor();

        paint.setColor(context.getResources().getColor(R.color.ft));
        // The circle's top edge touches the line bottom, so it sits just under the text. With left
        // 0, right 40 and radius 3, the centre is (20, bottom + 3). The integer division drops the
        // half pixel.
        canvas.drawCircle((left + right) / 2,
                bottom + radius,
                radius, paint);
        // The paint is shared with the text drawing, so its color is put back to keep the text
        // color unchanged.
        paint.setColor(oldColor);
        MethodBeat.o(78150);
    }
}
