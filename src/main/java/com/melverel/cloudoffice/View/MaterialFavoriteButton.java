package com.melverel.cloudoffice.View;

public class MaterialFavoriteButton extends android.widget.ImageView {
    public MaterialFavoriteButton(android.content.Context c) { super(c); }
    public MaterialFavoriteButton(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public MaterialFavoriteButton(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
