package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.Logger;

/**
 * ImageView that draws its normal content with corners rounded by a 20-pixel radius.
 */
public class CropRoundImageView extends ImageView {
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private Paint paint = new Paint();

    public CropRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(92739);
        MethodBeat.o(92739);
    }

    private Bitmap getOrCreateOriginalBitmap() {
        MethodBeat.i(92740);
        if (getDrawable() != null) {
            try {
                // Renders the ImageView's normal output into an offscreen bitmap of the view's
                // size; creation fails on a zero width or height, which falls back to plain
                // drawing.
                Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);

                Canvas fakeCanvas = new Canvas(bitmap);
                super.onDraw(fakeCanvas);
                MethodBeat.o(92740);
                return bitmap;
            } catch (Exception e) {
                MethodBeat.o(92740);
                return null;
            }
        }
        MethodBeat.o(92740);
        return null;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        MethodBeat.i(92741);
        super.setImageDrawable(drawable);
        invalidate();
        MethodBeat.o(92741);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        MethodBeat.i(92742);
        super.setImageBitmap(bm);
        invalidate();
        MethodBeat.o(92742);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(92743);
        Logger.debug("crop onDraw");

        Bitmap originalImage = getOrCreateOriginalBitmap();
        if (originalImage == null) {
            super.onDraw(canvas);
            MethodBeat.o(92743);
            return;
        }

        // ARGB_8888 keeps the transparent corners and full color for the final image, unlike the
        // lower-depth source.
        Bitmap bitmap = Bitmap.createBitmap(originalImage.getWidth(), originalImage.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas fakeCanvas = new Canvas(bitmap);

        final Rect imageRect = new Rect(0, 0, originalImage.getWidth(), originalImage.getHeight());
        final RectF rectF = new RectF(imageRect);

        paint.setAntiAlias(true);
        fakeCanvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        fakeCanvas.drawRoundRect(rectF, 20, 20, paint);
        // SRC_IN keeps image pixels only where the rounded rectangle was drawn, cutting the
        // corners.
        paint.setXfermode(xfermode);
        fakeCanvas.drawBitmap(originalImage, imageRect, imageRect, paint);
        // Cleared before the final draw so the result is drawn normally onto the real canvas.
        paint.setXfermode(null);

        canvas.drawBitmap(bitmap, 0, 0, paint);
        MethodBeat.o(92743);
    }
}
