package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.StyleableAttrs;

import pl.droidsonroids.gif.GifImageView;

/**
 * GifImageView whose drawing goes through drawOverlay, so subclasses can paint over each frame.
 */
public class RoundCircleGifImageView extends GifImageView {
    protected PorterDuffXfermode xfermode;
    private Paint paint;

    public RoundCircleGifImageView(Context context) {
        this(context, null);
    }

    public RoundCircleGifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCircleGifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(92563);
        initPaint(context, attrs, defStyleAttr);
        MethodBeat.o(92563);
    }

    private void initPaint(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodBeat.i(92564);
        // In the layout editor, attributes and the paint are skipped, so xfermode and paint stay
        // null.
        if (isInEditMode()) {
            MethodBeat.o(92564);
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.MsgRoundCircleImageView, defStyleAttr, 0);

        // The styled attributes are recycled without reading any value from them.
        a.recycle();

        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        paint = new Paint();
        MethodBeat.o(92564);
    }

    /**
     * Hook for subclasses. It runs after the GIF frame is drawn and does nothing by default. The
     * paint may be null in edit mode.
     */
    protected void drawOverlay(Canvas canvas, Paint paint) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(92565);
        // Any exception while drawing is printed and swallowed, so a bad frame does not crash the
        // view.
        try {
            super.onDraw(canvas);
            drawOverlay(canvas, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(92565);
    }
}
