package com.melverel.cloudoffice.View;

public class BaseGifImageView extends pl.droidsonroids.gif.GifImageView {
    public BaseGifImageView(android.content.Context c) { super(c); }
    public BaseGifImageView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public BaseGifImageView(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
