package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Darkens the part of the image that has not uploaded yet, from the top down.
 */
public class MsgUploadRoundImageView extends MsgRoundImageView {

    private int uploadPercent = 100;

    public MsgUploadRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgUploadRoundImageView(Context context) {
        super(context);
    }

    public MsgUploadRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUploadPercent(int uploadPercent) {
        this.uploadPercent = uploadPercent;
    }

    @Override
    protected void drawOverlay(Canvas canvas, Paint paint) {
        // Height of the dark band from the top. For example, at 30% on a 200 px view this is 140;
        // at 100% it is 0 and nothing is drawn.
        int overlayY = (int) (getHeight() * ((100 - uploadPercent) * 1.0f / 100));
        // A gif gets square corners on the overlay; other images follow the rounded outline.
        float round = gif ? 0 : roundRadius;

        if (overlayY > 0 && overlayY <= getHeight()) {
            // The overlay goes on its own layer so that the xfermode clear below only erases the
            // overlay, not the image under it.
            int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            paint.setFilterBitmap(false);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x60000000);
            RectF rect = new RectF(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(rect, round, round, paint);
            paint.setColor(0);
            paint.setXfermode(xfermode);
            // Erases the overlay from overlayY down, which leaves the uploaded part undimmed.
            canvas.drawRect(0, overlayY, getWidth(), getHeight(), paint);
            paint.setXfermode(null);
            canvas.restoreToCount(count);
        }
    }
}
