package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.display.DensityUtil;

/**
 * Adds optional overlays on top of MsgRoundImageView's drawing. All three flags start true.
 */
public class MsgLocationRoundImageView extends MsgRoundImageView {
    private boolean showBottomBlackBackground = true;
    private boolean showStroke = true;
    private boolean showTopWhiteBackground = true;
    private int strokeColor;

    public MsgLocationRoundImageView(Context context) {
        super(context);
        MethodBeat.i(92452);
        initStrokeColor(context);
        MethodBeat.o(92452);

    }

    public MsgLocationRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(92451);
        initStrokeColor(context);
        MethodBeat.o(92451);

    }

    public MsgLocationRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(92453);
        initStrokeColor(context);
        MethodBeat.o(92453);

    }

    private void initStrokeColor(Context context) {
        MethodBeat.i(92454);
        strokeColor = context.getResources().getColor(R.color.di);
        MethodBeat.o(92454);
    }

    /**
     * These setters only store the flag. They do not invalidate, so a change shows on the next
     * draw.
     */
    public void setShowBottomBlackBackground(boolean showBottomBlackBackground) {
        this.showBottomBlackBackground = showBottomBlackBackground;
    }

    public void setShowStroke(boolean showStroke) {
        this.showStroke = showStroke;
    }

    public void setShowTopWhiteBackground(boolean showTopWhiteBackground) {
        this.showTopWhiteBackground = showTopWhiteBackground;
    }

    @Override
    protected void drawOverlay(Canvas canvas, Paint paint) {
        MethodBeat.i(92455);
        if (showBottomBlackBackground) {
            // The band reaches 55dp down from the top.
            int mBottomSpace = DisplayUtil.dp2px(getContext(), 55);

            // This recolours the caller's paint to white, and the colour stays changed after the
            // method returns.
            paint.setColor(Color.WHITE);
            Path round = new Path();
            round.moveTo(0, mBottomSpace);
            round.lineTo(getWidth(), mBottomSpace);
            round.lineTo(getWidth(), roundRadius);
            round.arcTo(new RectF(getWidth() - roundRadius * 2, 0, getWidth(), roundRadius * 2), 0, -90f);

            round.moveTo(0, mBottomSpace);
            round.lineTo(getWidth() - roundRadius, 0);
            round.lineTo(roundRadius, 0);
            round.arcTo(new RectF(0, 0, roundRadius * 2, roundRadius * 2), 270f, -90);

            canvas.drawPath(round, paint);
        }

        if (showTopWhiteBackground) {
            paint.setColor(Color.WHITE);
            // Fills a white strip across the top, roundRadius tall.
            canvas.drawRect(new RectF(0, 0, getWidth(), roundRadius), paint);
        }

        if (showStroke) {
            // A new Paint and Path are allocated on every draw.
            Paint strokePaint = new Paint();
            Path roundPath = new Path();
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(strokeColor);
            strokePaint.setAntiAlias(true);
            // The stroke is 1dp wide and inset by 0.4dp and 0.2dp so that most of it stays inside
            // the view's bounds.
            strokePaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1));
            float second = DensityUtil.dip2px(getContext(), 0.4f);
            float third = DensityUtil.dip2px(getContext(), 0.2f);

            // The path runs down the left edge, around the bottom-left arc, along the bottom,
            // around the bottom-right arc and up the right edge. It is left open at the top.
            roundPath.moveTo(second, 0);
            roundPath.lineTo(second, getHeight() - roundRadius);

            roundPath.arcTo(new RectF(0f + third, getHeight() - roundRadius * 2, roundRadius * 2, getHeight()
                    - third), 180f, -90f);
            roundPath.lineTo(roundRadius, getHeight() - second);

            roundPath.lineTo(getWidth() - roundRadius, getHeight() - second);
            roundPath.arcTo(new RectF(getWidth() - roundRadius * 2, getHeight() - roundRadius * 2, getWidth()
                    - third, getHeight() - third), 90, -90f);
            roundPath.lineTo(getWidth() - second, getHeight() - roundRadius);
            roundPath.lineTo(getWidth() - second, 0);
            canvas.drawPath(roundPath, strokePaint);

        }
        MethodBeat.o(92455);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(92456);
        super.onDraw(canvas);
        // MethodBeat.o must run on every exit, including this early return.
        if (showStroke) {
            MethodBeat.o(92456);
            return;
        }
        MethodBeat.o(92456);

    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }
}
