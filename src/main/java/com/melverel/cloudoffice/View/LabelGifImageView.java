package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * GIF image view that draws a badge in the bottom-right corner: a GIF label for animated drawables
 * or a long-picture label for bitmaps.
 */
public class LabelGifImageView extends GifImageView {
    private Paint paint;
    private Bitmap gifBadge, longPicBadge;
    private boolean isGif = false;
    private boolean isMarked = false;
    private boolean isLongPic = false;

    /**
     * mode and state are never read in this class.
     */
    private int mode = -1;
    private int state = -1;

    /**
     * initPaint runs again after the chained constructor already ran it, so the paint is replaced
     * once.
     */
    public LabelGifImageView(Context context) {
        this(context, null);
        MethodBeat.i(94354);
        initPaint();
        MethodBeat.o(94354);
    }

    public LabelGifImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(94355);
        initPaint();
        MethodBeat.o(94355);
    }

    private void initPaint() {
        MethodBeat.i(94356);
        paint = new Paint();
        MethodBeat.o(94356);
    }

    public void setIsGif(boolean isGif) {
        MethodBeat.i(94357);
        this.isGif = isGif;
        invalidate();
        MethodBeat.o(94357);
    }

    public void setIsLongPic(boolean isLongPic) {
        this.isLongPic = isLongPic;
    }

    /**
     * The GIF flag wins: when set, the long-picture badge is never drawn, even if the drawable is
     * not a GifDrawable.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(94358);
        super.onDraw(canvas);
        if (isGif) {
            if (getDrawable() instanceof GifDrawable) {
                Bitmap gifBadge = getGifBadge();
                canvas.drawBitmap(gifBadge, getWidth() - gifBadge.getWidth(), getHeight() - gifBadge.getHeight(), paint);
            }
            MethodBeat.o(94358);
            return;
        } else if (isLongPic && getDrawable() instanceof BitmapDrawable) {
            Bitmap longPicBadge = getLongPicBadge();
            canvas.drawBitmap(longPicBadge, getWidth() - longPicBadge.getWidth(), getHeight() - longPicBadge.getHeight(), paint);
        }
        MethodBeat.o(94358);
    }


    /**
     * Decoded on first use and cached; it is decoded again after being recycled on detach.
     */
    private Bitmap getGifBadge() {
        MethodBeat.i(94359);
        if (gifBadge == null) gifBadge = BitmapFactory.decodeStream(getResources().openRawResource(R.mipmap.ic_label_gif));
        Bitmap bitmap = gifBadge;
        MethodBeat.o(94359);
        return bitmap;
    }

    private Bitmap getLongPicBadge() {
        MethodBeat.i(94360);
        if (longPicBadge == null) {
            longPicBadge = BitmapFactory.decodeStream(getResources().openRawResource(R.mipmap.ic_label_long_pic));
        }
        Bitmap bitmap = longPicBadge;
        MethodBeat.o(94360);
        return bitmap;
    }

    /**
     * The badges are recycled and set to null so the next draw after reattaching decodes fresh
     * copies instead of drawing a recycled bitmap.
     */
    @Override
    protected void onDetachedFromWindow() {
        MethodBeat.i(94361);
        super.onDetachedFromWindow();

        if (longPicBadge != null && !longPicBadge.isRecycled()) {
            longPicBadge.recycle();
            longPicBadge = null;
        }

        if (gifBadge != null && !gifBadge.isRecycled()) {
            gifBadge.recycle();
            gifBadge = null;
        }
        MethodBeat.o(94361);
    }
}
