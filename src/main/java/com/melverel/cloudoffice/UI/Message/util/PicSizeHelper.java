package com.melverel.cloudoffice.UI.Message.util;

import android.content.Context;
import android.view.View;

import com.melverel.cloudoffice.UI.Message.entity.MsgPic;
import com.melverel.cloudoffice.UI.Message.notify.PicSizeCalculator;

/**
 * The pic size helper of the chat part: the bubble size of a picture message, by the rules of
 * PicSizeCalculator.
 */
public class PicSizeHelper extends PicSizeCalculator {

    public PicSizeHelper(Context context) {
        super(context);
    }

    /**
     * The laid-out size of a picture in pixels.
     */
    public static class Size extends PicRect {
        public Size(float width, float height) {
            super(width, height);
        }
    }

    public Size calculateSize(int width, int height) {
        PicRect rect = computePicRect(width, height);
        return new Size(rect.getWidth(), rect.getHeight());
    }

    /**
     * A missing picture gets the default square.
     */
    public Size getDisplaySize(MsgPic pic) {
        return pic == null ? calculateSize(0, 0) : calculateSize(pic.getWidth(), pic.getHeight());
    }

    public void applySize(View view, Size size) {
        applyRoundPicRect(view, size);
    }
}
