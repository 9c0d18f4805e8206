/*
 * Crops a picture to the given width and height through glide-transformations' CropTransformation;
 * without a cropType, that library's default decides the kept part.
 */
package com.melverel.cloudoffice.Application.imagetransform;

import android.content.Context;

/**
 * 类描述: 按给定宽高裁剪图片，cropType 决定保留的部位
 */
public class CropTransformation extends jp.wasabeef.glide.transformations.CropTransformation {

    public CropTransformation(Context context, int width, int height) {
        super(width, height);
    }

    public CropTransformation(Context context, int width, int height, CropType cropType) {
        super(width, height, cropType);
    }
}
