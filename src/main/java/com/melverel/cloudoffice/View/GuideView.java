package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlay view. It fills an offscreen bitmap with a translucent mask, cuts the highlight shapes
 * out, draws the guide items on top, then copies the result to screen.
 */
public class GuideView extends View {
    public abstract static class Highlight {
        public abstract void draw(Canvas canvas, Paint paint);
    }

    public abstract static class GuideItem {
        public abstract void draw(Canvas canvas, Paint paint);
    }

    public static class CircleHighlight extends Highlight {
        private float centerX, centerY, radius;

        public CircleHighlight(View viewToAnchor) {
            MethodBeat.i(92714);
            int[] viewToAnchorLocation = new int[2];
            viewToAnchor.getLocationInWindow(viewToAnchorLocation);
            // Half the larger side, so the circle covers the whole view. Integer division rounds
            // down, so an 81×40 view gives radius 40 and a centre 40 px right of its left edge.
            radius = Math.max(viewToAnchor.getWidth(), viewToAnchor.getHeight()) / 2;
            centerX = viewToAnchorLocation[0] + viewToAnchor.getWidth() / 2;
            // Window coordinates minus the status bar height. The circle lines up only when this
            // overlay's top sits right below the status bar.
            centerY = viewToAnchorLocation[1] - DisplayUtil.getStatusBarHeight(viewToAnchor.getContext()) + viewToAnchor.getHeight() / 2;
            MethodBeat.o(92714);
        }

        public float getRadius() {
            return radius;
        }

        public float getCenterX() {
            return centerX;
        }

        public float getCenterY() {
            return centerY;
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            MethodBeat.i(92715);
            canvas.drawCircle(centerX, centerY, radius, paint);
            MethodBeat.o(92715);
        }
    }

    public static class DrawableGuideItem extends GuideItem {
        private Drawable drawable;

        public DrawableGuideItem(Drawable drawable, Rect area) {
            MethodBeat.i(94267);
            this.drawable = drawable;
            // The position is fixed here; draw uses these bounds.
            this.drawable.setBounds(area);
            MethodBeat.o(94267);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            MethodBeat.i(94268);
            drawable.draw(canvas);
            MethodBeat.o(94268);
        }
    }

    public static class TextGuideItem extends GuideItem {
        /**
         * 绘制内容
         */
        private String text;

        /**
         * 绘制内容的颜色
         */
        private int textColor;

        /**
         * 绘制内容的字体大小
         */
        private float textSize;

        /**
         * 绘制内容的X坐标
         */
        private float x;

        /**
         * 绘制内容的Y坐标
         */
        private float y;

        /**
         * 绘制内容的对齐方式(居中/居左/居右)
         */
        private Paint.Align align;

        /**
         * 是否在y坐标绘制时减去文字的descent
         */
        private boolean useDescent;

        public TextGuideItem(String text, int textColor, float textSize, float x, float y, Paint.Align align, boolean useDescent) {
            this.text = text;
            this.textColor = textColor;
            this.textSize = textSize;
            this.x = x;
            this.y = y;
            this.align = align;
            this.useDescent = useDescent;
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            MethodBeat.i(95075);
            // itemPaint is shared by all items, so colour and size are restored afterwards.
            // Alignment is not restored, so every text item sets its own.
            int prevColor = paint.getColor();
            float prevTextSize = paint.getTextSize();
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTextAlign(align);
            // With useDescent, y marks the bottom of the descenders rather than the baseline.
            canvas.drawText(text, x, y - (useDescent ? paint.getFontMetrics().descent : 0), paint);
            paint.setColor(prevColor);
            paint.setTextSize(prevTextSize);
            MethodBeat.o(95075);
        }
    }

    private int maskColor = Color.parseColor("#bb000000");

    /**
     * 用于高亮指定区域
     */
    private List<Highlight> highlights = new ArrayList<>();

    /**
     * 描述内容，例如文字或图片
     */
    private List<GuideItem> items = new ArrayList<>();

    private Canvas cacheCanvas;
    private Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG), clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private Bitmap cacheBitmap;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(95069);
        MethodBeat.o(95069);
    }

    public void addHighlight(Highlight highlight) {
        MethodBeat.i(95070);
        // Null is ignored, so onDraw never meets a null highlight.
        if (highlight != null) {
            highlights.add(highlight);
        }
        MethodBeat.o(95070);
    }

    public void addItem(GuideItem item) {
        MethodBeat.i(95071);
        if (item != null) {
            items.add(item);
        }
        MethodBeat.o(95071);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        MethodBeat.i(95072);
        super.onSizeChanged(w, h, oldw, oldh);
        if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
            cacheBitmap.recycle();
        }
        // Rebuilt on every size change, and onDraw relies on it already existing. ARGB_4444 keeps
        // an alpha channel, so cleared holes stay transparent.
        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        cacheCanvas = new Canvas(cacheBitmap);
        MethodBeat.o(95072);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(95073);
        super.onDraw(canvas);
        // Erased first because the mask is translucent; drawing it over the last frame would add
        // opacity and fill the old holes.
        if (cacheBitmap.isRecycled()) {
            cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
            cacheCanvas = new Canvas(cacheBitmap);
        }
        cacheBitmap.eraseColor(Color.TRANSPARENT);
        cacheCanvas.drawColor(maskColor);
        // CLEAR zeroes every pixel a highlight covers, whatever the paint colour, which punches
        // holes through the mask.
        clearPaint.setXfermode(clearMode);
        clearPaint.setColor(Color.BLACK);
        for (Highlight highlight : highlights) {
            highlight.draw(cacheCanvas, clearPaint);
        }
        clearPaint.setXfermode(null);
        for (GuideItem item : items) {
            item.draw(cacheCanvas, itemPaint);
        }
        // Copied with no paint, so the holes show whatever lies beneath this view.
        canvas.drawBitmap(cacheBitmap, 0, 0, null);
        MethodBeat.o(95073);
    }

    @Override
    protected void onDetachedFromWindow() {
        MethodBeat.i(95074);
        super.onDetachedFromWindow();
        if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
            cacheBitmap.recycle();
        }
        // Highlights are dropped on detach, while items are kept.
        highlights.clear();
        MethodBeat.o(95074);
    }
}
