package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;

/**
 * Image span placed upright and centered on the text line.
 */
public class CenteredImageSpan extends ImageSpan {
    int sizePx;

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
        MethodBeat.i(61568);
        // The layout height is fixed at 16 dp, whatever the drawable's size.
        sizePx = DensityUtil.dp2px(context, 16.0F);
        MethodBeat.o(61568);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        MethodBeat.i(61569);
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // The span's top and bottom are set around the drawable's midline, raised by a quarter
            // of the font height. For example, a 40 px drawable with a 48 px font gives top -32
            // and bottom 8.
            int centerY = drHeight / 2;
            int fontCenterY = fontHeight / 4;

            int top = -(centerY + fontCenterY);
            int bottom = centerY - fontCenterY;

            fm.top = top;
            fm.ascent = top;
            fm.bottom = bottom;
            fm.descent = bottom;
        }

        MethodBeat.o(61569);
        // The span's width is the right edge of the drawable's bounds.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, final CharSequence text,
                     final int start, final int end, final float x,
                     final int top, final int y, final int bottom, @NonNull final Paint paint) {
        MethodBeat.i(61570);
        Drawable b = getDrawable();
        canvas.save();
        // Places the drawable in a 16 dp box that sits on the line bottom and centers it in that
        // box.
        int transY = (bottom - sizePx) + (sizePx - b.getBounds().bottom) / 2;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
        MethodBeat.o(61570);
    }

}
