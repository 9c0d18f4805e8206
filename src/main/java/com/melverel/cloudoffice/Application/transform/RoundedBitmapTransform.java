package com.melverel.cloudoffice.Application.transform;

import android.content.Context;

import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;

/**
 * Rounds the corners of a picture by radius pixels, inset by margin pixels.
 */
public class RoundedBitmapTransform extends RoundedCornersTransform {

    public RoundedBitmapTransform(Context context, int radius, int margin) {
        super(context, radius, margin);
    }
}
