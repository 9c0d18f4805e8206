package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * ImageView that clips its image to the shape of its background drawable.
 */
public class BgClipImageView extends ImageView {

    private ColorMatrixColorFilter fadeFilter;
    private PorterDuffXfermode xfermode;
    private Paint paint;

    private WeakReference originalBitmapRef;
    private WeakReference backgroundBitmapRef;

    private Drawable backgroundDrawable;
    private boolean applyFilter;

    public BgClipImageView(Context context) {
        this(context, null);
    }

    public BgClipImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BgClipImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    private void initPaints(Context context) {
        // DST_IN keeps the image only where the background is opaque, scaled by the background's
        // alpha.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        paint = new Paint();

        // darkens the RGB channels to 60% and keeps alpha
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                0.6f, 0f, 0f, 0f, 0f,
                0f, 0.6f, 0f, 0f, 0f,
                0f, 0f, 0.6f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
        });

        fadeFilter = new ColorMatrixColorFilter(colorMatrix);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        this.backgroundDrawable = background;
        this.backgroundBitmapRef = null;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        this.originalBitmapRef = null;
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        this.originalBitmapRef = null;
        super.setImageResource(resId);
    }

    @Override
    public void setImageURI(Uri uri) {
        this.originalBitmapRef = null;
        super.setImageURI(uri);
    }

    private Bitmap getOrCreateBackgroundBitmap() {
        if (backgroundDrawable == null) {
            return null;
        }

        Drawable drawable = backgroundDrawable;
        drawable.setBounds(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // The view must be laid out first: a zero width or height makes createBitmap throw. This
        // bitmap is rebuilt on every draw.
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        drawable.draw(canvas);
        backgroundBitmapRef = new WeakReference(b);

        if (backgroundBitmapRef != null && backgroundBitmapRef.get() != null && !((Bitmap) backgroundBitmapRef.get()).isRecycled()) {
            return (Bitmap) backgroundBitmapRef.get();
        }

        return null;
    }

    private Bitmap getOrCreateOriginalBitmap() {
        if (getDrawable() == null) {
            return null;
        }

        // The rendered image is reused until the image is replaced, the weak reference is cleared,
        // or the bitmap is recycled.
        if (originalBitmapRef == null || originalBitmapRef.get() == null || ((Bitmap) originalBitmapRef.get()).isRecycled()) {
            Bitmap originalBitmap = Bitmap.createBitmap(
                    getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas originalCanvas = new Canvas(originalBitmap);
            // super.onDraw renders the drawable, with its scale type and matrix, into the
            // off-screen bitmap.
            super.onDraw(originalCanvas);
            originalBitmapRef = new WeakReference(originalBitmap);
        }

        if (originalBitmapRef != null && originalBitmapRef.get() != null && !((Bitmap) originalBitmapRef.get()).isRecycled()) {
            return (Bitmap) originalBitmapRef.get();
        }

        return null;
    }

    /**
     * Hook for subclasses to paint over the image before clipping. The paint's alpha and color are
     * restored afterwards, but no other paint state is.
     */
    protected void drawMask(Canvas canvas, Paint mPaint) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap backgroundBitmap = getOrCreateBackgroundBitmap();

        // With no background shape there is nothing to clip against, so the view draws normally.
        if (backgroundBitmap == null) {
            super.onDraw(canvas);
            return;
        }

        Bitmap originalBitmap = getOrCreateOriginalBitmap();

        if (originalBitmap == null) {
            super.onDraw(canvas);
            return;
        }

        Bitmap newImage = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

        Canvas newCanvas = new Canvas(newImage);
        newCanvas.drawBitmap(originalBitmap, 0, 0, paint);

        int originalAlpha = paint.getAlpha();
        int originalColor = paint.getColor();

        drawMask(newCanvas, paint);

        paint.setAlpha(originalAlpha);
        paint.setColor(originalColor);

        Bitmap trimBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

        Canvas trimCanvas = new Canvas(trimBitmap);
        // The first copy uses the plain paint. The xfermode is set only for the mask step and
        // cleared right after, so the shared paint never carries it into another draw.
        trimCanvas.drawBitmap(newImage, 0, 0, paint);

        // keep only the parts of the image covered by the background
        paint.setXfermode(xfermode);
        trimCanvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        paint.setXfermode(null);

        // When set, darkens the clipped result to 60%.
        if (applyFilter) {
            paint.setColorFilter(fadeFilter);
        }

        canvas.drawBitmap(trimBitmap, 0, 0, paint);
        // Reset so the filter does not leak into the next frame.
        paint.setColorFilter(null);
    }
}
