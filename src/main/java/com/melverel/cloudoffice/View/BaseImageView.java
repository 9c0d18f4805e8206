package com.melverel.cloudoffice.View;

public class BaseImageView extends android.widget.ImageView {
    public BaseImageView(android.content.Context c) { super(c); }
    public BaseImageView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public BaseImageView(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
