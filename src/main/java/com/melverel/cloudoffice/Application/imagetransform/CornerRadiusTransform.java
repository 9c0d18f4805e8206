package com.melverel.cloudoffice.Application.imagetransform;

/**
 * Glide transformation that rounds the corners of a picture by radius pixels, inset by margin
 * pixels (glide-transformations' RoundedCornersTransformation).
 */
public class CornerRadiusTransform extends jp.wasabeef.glide.transformations.RoundedCornersTransformation {

    public CornerRadiusTransform(int radius, int margin) {
        super(radius, margin);
    }
}
