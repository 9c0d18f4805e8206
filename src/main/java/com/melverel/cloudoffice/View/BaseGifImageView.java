package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;

import pl.droidsonroids.gif.GifImageView;

/**
 * An image view that plays GIF drawables (android-gif-drawable) and knows whether its content is
 * a GIF, so a badge or a play state can follow it.
 */
public class BaseGifImageView extends GifImageView {
    private boolean isGif;

    public BaseGifImageView(Context context) {
        super(context);
    }

    public BaseGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseGifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIsGif(boolean isGif) {
        this.isGif = isGif;
        invalidate();
    }

    public boolean isGif() {
        return isGif;
    }
}
