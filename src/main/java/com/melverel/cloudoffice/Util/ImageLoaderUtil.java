/*
 * Converts the chosen corner's dp radius to pixels and hands Glide the address resolved by
 * ImageUrlHelper, with a CornerRadiusTransform applied.
 */
package com.melverel.cloudoffice.Util;

import android.widget.ImageView;

import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.CornerRadiusTransform;

/**
 * Loads a network picture into an ImageView with rounded corners.
 */
public class ImageLoaderUtil {

    /**
     * Corner radius in dp.
     */
    public enum Corner {
        /**
         * This is the only corner choice; its value is read through getRadiusDp().
         */
        mRoundRadius_50(50);

        private final int radiusDp;

        Corner(int radiusDp) {
            this.radiusDp = radiusDp;
        }

        public int getRadiusDp() {
            return radiusDp;
        }
    }

    public static void load(ImageView imageView, String url, Corner corner) {
        // imageView and corner are dereferenced without checks, so neither may be null.
        int radius = DisplayUtil.dip2px(imageView.getContext(), corner.getRadiusDp());
        GlideApp.with(imageView.getContext())
                .load(ImageUrlHelper.getInstance().resolve(url))
                .transform(new CornerRadiusTransform(radius, 0))
                .into(imageView);
    }
}
