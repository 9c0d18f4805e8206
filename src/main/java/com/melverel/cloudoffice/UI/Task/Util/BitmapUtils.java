package com.melverel.cloudoffice.UI.Task.Util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.melverel.cloudoffice.Util.Utils;

public class BitmapUtils {

    /**
     * 获取图片的实际大小
     *
     * @return int 0:宽 1:高
     */
    public static int[] getImageDimensions(String imagePath) {
        // Index 0 holds the width and index 1 the height; both stay 0 for an empty path.
        int[] imgWidthAndHeight = new int[2];
        if (!TextUtils.isEmpty(imagePath)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decode: the decoder fills outWidth and outHeight without allocating
            // pixels, so large images stay cheap to measure.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            imgWidthAndHeight[0] = options.outWidth;
            imgWidthAndHeight[1] = options.outHeight;
        }
        return imgWidthAndHeight;
    }

    /**
     * Thumbnail target is one third of the screen in each dimension, e.g. a 1080x1920 screen gives
     * 360x640, with integer division rounding down.
     */
    public static ImageSize getThumbnailSize(Context mContext) {
        int screenWidth = Utils.getScreenWidth(mContext);
        int screenHeight = Utils.getScreenHeight(mContext);
        return new ImageSize(screenWidth / 3, screenHeight / 3);
    }
}
