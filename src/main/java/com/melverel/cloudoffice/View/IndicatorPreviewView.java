package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * 图片预览指示器
 */

public class IndicatorPreviewView extends ImageView {

    private Paint paint;
    private RectF previewRectF;


    public IndicatorPreviewView(Context context) {
        super(context);
        MethodBeat.i(93704);
        initPaint(context);
        MethodBeat.o(93704);
    }

    public IndicatorPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(93705);
        initPaint(context);
        MethodBeat.o(93705);
    }

    /**
     * Outline only, with a 5 px stroke in the theme color.
     */
    private void initPaint(Context context) {
        MethodBeat.i(93706);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(getThemeColor(context));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(5);
        MethodBeat.o(93706);
    }

    public int getThemeColor(Context context) {
        MethodBeat.i(93707);
        TypedValue typedValue = new TypedValue();
        // Attribute gz must resolve to a color resource. A raw color value leaves resourceId at 0,
        // and getColor then throws.
        context.getTheme().resolveAttribute(R.attr.gz, typedValue, true);
        int color = context.getResources().getColor(typedValue.resourceId);
        MethodBeat.o(93707);
        return color;
    }

    /**
     * 根据点初始化预览视图范围
     *
     * @param displayWidth     显示图片宽度
     * @param displayHeight    显示图片高度
     * @param previewTopLeft   预览矩形左上角顶点
     * @param previewBottomRight 预览矩形右下角顶点
     */
    public void setPreviewRectFromPoints(int displayWidth, int displayHeight, PointF previewTopLeft, PointF previewBottomRight) {
        MethodBeat.i(93708);
        // If either point is null, the current rectangle stays unchanged.
        if (previewTopLeft != null && previewBottomRight != null) {
            RectF displayRectF = new RectF(previewTopLeft.x, previewTopLeft.y, previewBottomRight.x, previewBottomRight.y);
            setPreviewRectF(scaleRect(displayWidth, displayHeight, displayRectF));
        }
        MethodBeat.o(93708);
    }

    /**
     * Maps a rect from the displayed image size to this view's size: x by getWidth()/displayWidth
     * and y by getHeight()/displayHeight. For example, with a view 200 wide and an image 400 wide,
     * left 100 becomes 50. The passed rect is modified and returned. Before layout, or with a zero
     * display size, the factors are 0, infinite or NaN.
     */
    public RectF scaleRect(int displayWidth, int displayHeight, RectF displayRectF) {
        MethodBeat.i(93709);
        float heightRate = getWidth() / (float) displayWidth;
        float widthRate = getHeight() / (float) displayHeight;

        displayRectF.left *= heightRate;
        displayRectF.right *= heightRate;
        displayRectF.top *= widthRate;
        displayRectF.bottom *= widthRate;

        MethodBeat.o(93709);
        return displayRectF;
    }

    public void setPreviewRectF(RectF displayRectF) {
        MethodBeat.i(93710);
        // Redraws only when the rect differs. The rect is kept by reference, so a caller's later
        // edits to the same object are not detected.
        if (this.previewRectF == null || !this.previewRectF.equals(displayRectF)) {
            this.previewRectF = displayRectF;
            invalidate();
        }
        MethodBeat.o(93710);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(93711);
        super.onDraw(canvas);
        // A null or empty rect draws just the image.
        if (previewRectF != null && !previewRectF.isEmpty()) {
            canvas.drawRect(previewRectF, paint);
        }
        MethodBeat.o(93711);
    }
}
