package com.melverel.cloudoffice.UI.Message.notify;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.View.MsgRoundImageView;

/**
 * Works out the size at which a chat picture is laid out: the picture keeps its aspect ratio,
 * its longer side is at most MAX_DP and its shorter side at least MIN_DP (a picture with no known
 * size gets DEFAULT_DP square).
 */
public class PicSizeCalculator {

    private static final int MAX_DP = 140;
    private static final int MIN_DP = 50;
    private static final int DEFAULT_DP = 120;

    private final float density;

    public PicSizeCalculator(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * The laid-out size in pixels.
     */
    public static class PicRect {
        private final float width;
        private final float height;

        public PicRect(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }
    }

    public PicRect computePicRect(int width, int height) {
        float max = MAX_DP * density;
        float min = MIN_DP * density;
        if (width <= 0 || height <= 0) {
            float side = DEFAULT_DP * density;
            return new PicRect(side, side);
        }
        float w;
        float h;
        if (width >= height) {
            w = max;
            h = max * height / width;
            if (h < min) {
                h = min;
            }
        } else {
            h = max;
            w = max * width / height;
            if (w < min) {
                w = min;
            }
        }
        return new PicRect(w, h);
    }

    public PicRect calculateRect(PictureMessage picture) {
        if (picture == null) {
            return computePicRect(0, 0);
        }
        return computePicRect(picture.getWidth(), picture.getHeight());
    }

    /**
     * Sets the view's layout size to the rectangle.
     */
    public void applyPicRect(View view, PicRect rect) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams((int) rect.getWidth(), (int) rect.getHeight());
        } else {
            lp.width = (int) rect.getWidth();
            lp.height = (int) rect.getHeight();
        }
        view.setLayoutParams(lp);
    }

    /**
     * Like applyPicRect, for a rounded picture view: the corners follow the laid-out size.
     */
    public void applyRoundPicRect(View view, PicRect rect) {
        applyPicRect(view, rect);
        if (view instanceof MsgRoundImageView) {
            ((MsgRoundImageView) view).setRoundRadius(8 * density);
        }
    }

    public PicRect calculate(int width, int height) {
        return computePicRect(width, height);
    }

    public PicRect getPicRect(PictureMessage picture) {
        return calculateRect(picture);
    }
}
