package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 顶部裁切效果的ImageView
 *  */
public class TopCropImageView extends DecoratedImageView {
    /**
     * When false, setFrame leaves the scale type as it is.
     */
    private boolean topCrop = false;

    public TopCropImageView(Context context) {
        super(context);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTopCrop(boolean crop) {
        MethodBeat.i(93851);
        topCrop = crop;
        if (crop) {
            // A new frame is needed before the crop changes anything; turning it off restores no
            // scale type.
            invalidate();
        }
        MethodBeat.o(93851);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        MethodBeat.i(93852);
        boolean frame;
        if (topCrop) {
            Drawable drawable = super.getDrawable();
            if (drawable != null) {
                // 获取视图的宽
                float vWidth = r - l;
                float vHeight = b - t;
                // 获取图片的宽
                float dWidth = drawable.getIntrinsicWidth();
                float dHeight = drawable.getIntrinsicHeight();

                // An intrinsic width of -1 means the drawable has no size, so nothing is scaled.
                if (dWidth != -1) {
                    // Fits the width and anchors at the top, e.g. a 200x400 image in a 100x100
                    // view gives scale 0.5 and height 200, so the bottom is cut off.
                    float scale = vWidth / dWidth;
                    float dh = dHeight * scale;
                    if (dh < vHeight) {
                        // 图片高宽比小于视图高宽比的时候用普通的CENTER
                        setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        setScaleType(ImageView.ScaleType.MATRIX);
                        Matrix matrix = new Matrix();
                        matrix.setScale(scale, scale);
                        setImageMatrix(matrix);
                    }
                }
            }
        }

        frame = super.setFrame(l, t, r, b);
        MethodBeat.o(93852);
        return frame;
    }
}
