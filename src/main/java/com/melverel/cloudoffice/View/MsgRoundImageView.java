package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.StyleableAttrs;

/**
 * Draws a resource bitmap over the image in a bottom corner, but only while it is a gif that is
 * not running.
 */
public class MsgRoundImageView extends RoundCircleGifImageView {
    private static final ImageView.ScaleType defaultScaleType = ImageView.ScaleType.CENTER_CROP;
    private int resourceId;
    protected float roundRadius;
    private int strokeColor;
    private int imageSize;
    private Bitmap cachedBitmap;
    protected final Paint paint = new Paint();
    protected boolean gif = false;
    protected boolean gifRunning = false;
    private int margin;
    private boolean rightAligned;

    public MsgRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgRoundImageView(Context context) {
        super(context);
        this.strokeColor = -65536;
        this.imageSize = 200;
    }

    public MsgRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.strokeColor = -65536;
        this.imageSize = 200;
        // Attribute reading and the scale type are skipped in the layout preview, so there the
        // fields keep the defaults set just above.
        if (!this.isInEditMode()) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.MsgRoundCircleImageView, defStyleAttr, 0);
            this.imageSize = a.getDimensionPixelSize(1, 200);
            this.strokeColor = a.getColor(0, -65536);
            this.roundRadius =  a.getDimensionPixelSize(3, DisplayUtil.dp2px(context, 8.0F));
            // A margin of 0 dp always comes out as 0 px, so the bitmap sits flush against the
            // bottom corner.
            this.margin = DisplayUtil.dp2px(context, 0.0F);

            a.recycle();
            this.setScaleType(defaultScaleType);
        }
    }

    public void setGif(boolean gif) {
        this.gif = gif;
    }

    public void setGifRunning(boolean gifRunning) {
        this.gifRunning = gifRunning;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGifFrame(canvas);
    }

    private void drawGifFrame(Canvas canvas) {
        if (isInEditMode()) {
            return;
        }

        if (gif && !gifRunning) {
            Bitmap loadBitmap = loadBitmap();
            if (loadBitmap != null) {
                int left = 0;
                int top = 0;

                if (!rightAligned) {
                    left = margin;
                    // The bitmap's bottom edge sits margin pixels above the view's bottom; a
                    // bitmap taller than the view gets a negative top.
                    top = getHeight() - loadBitmap.getHeight() - margin;
                } else {
                    left = getWidth() - loadBitmap.getWidth() - margin;
                    top = getHeight() - loadBitmap.getHeight() - margin;
                }
                canvas.drawBitmap(loadBitmap, left, top, paint);
            }
        }
    }

    /**
     * Drops the cached bitmap so the next draw decodes the new resource instead of showing the old
     * one.
     */
    public void setBitmapResource(int resId, boolean rightAligned) {
        resourceId = resId;
        this.rightAligned = rightAligned;
        recycleBitmap(cachedBitmap);
        cachedBitmap = null;
    }

    /**
     * Decodes lazily on the first draw that needs it. If decoding fails the cache stays null, so
     * the next draw tries again.
     */
    private Bitmap loadBitmap() {
        if (cachedBitmap == null) {
            cachedBitmap = BitmapFactory.decodeResource(this.getResources(), resourceId);
        }
        return cachedBitmap;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The cache is cleared after recycling, so a view that is attached again decodes the
        // bitmap afresh on its next draw.
        recycleBitmap(cachedBitmap);
        cachedBitmap = null;
    }

    private void recycleBitmap(Bitmap bitmap) {
        // Skips the bitmap when it is null or already recycled, so calling this twice on the same
        // bitmap does nothing.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public float getRoundRadius() {

        return  roundRadius;
    }
}
