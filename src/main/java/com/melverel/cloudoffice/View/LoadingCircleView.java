package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.DisplayUtil;

import me.draw.value.DrawValue;
import me.draw.value.DrawValues;

/**
 * Ring, translucent fill and progress arc drawn around the centre of a view assumed square; a
 * negative progress shows textMessage instead of a percentage.
 */
public class LoadingCircleView extends View {


    private int max = 100;
    private int progress = 0;
    private String textMessage = null;

    private String percentText;

    private int ringWidth;
    private int ringColor;
    private int progressColor;
    private int fillColor;
    private int textColor;
    private int textSize;
    private Resources resources; //资源管理器，主要用于读取color


    private final Context context;
    private final Paint paint;
    private DrawValue<Paint> ringPaintRef;
    private DrawValue<Paint> fillPaintRef;

    private DrawValue<Float> innerRadiusRef;
    private DrawValue<Float> outerRadiusRef;


    public LoadingCircleView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        MethodBeat.i(94094);
        this.context = context;
        paint = new Paint();
        resources = context.getResources();

        paint.setAntiAlias(true);
        ringWidth = DisplayUtil.dipToPx(context, 5f);
        ringColor = Color.BLACK;    //默认黑色不透明
        fillColor = Color.parseColor("#66000000");
        progressColor = Color.WHITE;

        textColor = Color.parseColor("#bebebe");
        textSize = DisplayUtil.dipToPx(getContext(), 14);
        MethodBeat.o(94094);
    }

    public LoadingCircleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LoadingCircleView(Context context) {
        this(context, null);
    }

    /**
     * Clamps progress down so onDraw never sweeps past 360 degrees; a max of 0 draws an empty
     * arc.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            max = 0;
        }

        if (progress > max) {
            progress = max;
        }

        this.max = max;
    }

    public synchronized int getMax() {
        return this.max;
    }

    public synchronized void setProgress(int progress) {
        MethodBeat.i(94095);


        // -1 is the only negative accepted and switches the view to text mode; any other
        // out-of-range value is ignored without a redraw.
        if (progress >= 0 && progress <= this.max || progress == -1) {
            this.progress = progress;
            invalidate();
        }
        MethodBeat.o(94095);
    }

    public synchronized int getProgress() {
        return this.progress;
    }

    /**
     * Takes a color resource id, unlike setSimRingColor which takes a packed ARGB value; no setter
     * here triggers a redraw.
     */
    public void setRingColor(int color) {
        MethodBeat.i(94096);

        ringColor = resources.getColor(color);
        MethodBeat.o(94096);
    }


    public void setSimRingColor(int color) {
        ringColor = color;
    }

    public void setProgressColor(int color) {
        MethodBeat.i(94097);

        progressColor = resources.getColor(color);

        MethodBeat.o(94097);
    }

    public void setSimProgressColor(int color) {
        progressColor = color;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setTextColor(int color) {
        MethodBeat.i(94098);

        textColor = resources.getColor(color);

        MethodBeat.o(94098);
    }

    public void setTextSize(int sizeDip) {
        MethodBeat.i(94099);
        textSize = DisplayUtil.dipToPx(context, sizeDip);
        MethodBeat.o(94099);
    }

    public void setTextMsg(String msg) {
        this.textMessage = msg;
    }

    public void setRingWidthDip(int value) {
        MethodBeat.i(94100);

        ringWidth = DisplayUtil.dipToPx(this.context, value);

        MethodBeat.o(94100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(94101);



        int halfWidth = this.getWidth() / 2;
        // Centres the stroke half a ring width inside the edge so the ring is not clipped, e.g.
        // 100px wide with 10px ring gives radius 45.
        int radius = halfWidth - ringWidth / 2;


        outerRadiusRef = DrawValues.ofFloat(canvas, (float) halfWidth, true);

        innerRadiusRef = DrawValues.ofFloat(canvas, radius, true);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ringColor);
        paint.setStrokeWidth(ringWidth);

        ringPaintRef = DrawValues.ofPaint(canvas, paint, true);

        DrawValues.drawCircle(canvas, outerRadiusRef, outerRadiusRef, innerRadiusRef, ringPaintRef);


        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(this.fillColor);
        fillPaint.setStrokeWidth(ringWidth);

        fillPaintRef = DrawValues.ofPaint(canvas, fillPaint, true);

        DrawValues.drawCircle(canvas, outerRadiusRef, outerRadiusRef, innerRadiusRef, fillPaintRef);


        //如果进度大于等于0则绘制 进度弧形
        if (progress >= 0) {
            RectF oval = new RectF(halfWidth - radius, halfWidth - radius, halfWidth + radius, halfWidth + radius);

            paint.setColor(progressColor);
            // Integer sweep starting at 260 degrees, so 33 of 100 gives 118 degrees; 360 *
            // progress can overflow for very large values.
            canvas.drawArc(oval, 260, this.max == 0 ? 0 : 360 * progress / this.max, false, paint);  //根据进度画圆弧
        }

        paint.setColor(textColor);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(this.textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);

        // drawText on a null message throws, so setTextMsg must be called before progress goes
        // negative.
        if (progress < 0) {
            //绘制静态文本
            float textWidth = paint.measureText(this.textMessage);
            canvas.drawText(this.textMessage, (float) halfWidth - textWidth / 2, halfWidth + textSize / 2, paint);
        } else {
            //绘制百分比文本
            int percent2 = (int) (((double) progress) / (10 * (double) this.max) * 1000);
            percentText = percent2 + "%";
            float textWidth = paint.measureText(this.percentText);
            canvas.drawText(this.percentText, (float) halfWidth - textWidth / 2, halfWidth + textSize / 2, paint);
        }


        // The base View draws nothing of its own, so calling it last changes no output.
        super.onDraw(canvas);

        MethodBeat.o(94101);
    }

}
