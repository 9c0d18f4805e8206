package com.melverel.cloudoffice.Application.transform;

import android.content.Context;

import com.melverel.cloudoffice.Application.imagetransform.CropTransformation;

/**
 * Crops a picture to width x height, keeping the part cropType names (TOP, CENTER, BOTTOM).
 */
public class CropBitmapTransform extends CropTransformation {

    public CropBitmapTransform(Context context, int width, int height, CropType cropType) {
        super(context, width, height, cropType);
    }
}
