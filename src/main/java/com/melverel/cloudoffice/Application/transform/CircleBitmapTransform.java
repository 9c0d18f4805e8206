package com.melverel.cloudoffice.Application.transform;

import android.content.Context;

import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;

/**
 * Rounds the corners of a chat picture by radius pixels, inset by margin pixels.
 */
public class CircleBitmapTransform extends RoundedCornersTransform {

    public CircleBitmapTransform(Context context, int radius, int margin) {
        super(context, radius, margin);
    }
}
