package com.melverel.cloudoffice.Application.imagetransform;

import android.content.Context;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 类描述: 将图片裁剪为圆角，radius 为圆角半径，margin 为四周留白（像素）
 */
public class RoundedCornersTransform extends RoundedCornersTransformation {

    public RoundedCornersTransform(Context context, int radius, int margin) {
        super(radius, margin);
    }

    public RoundedCornersTransform(Context context, int radius, int margin, CornerType cornerType) {
        super(radius, margin, cornerType);
    }
}
