package com.melverel.cloudoffice.View;

public class MaterialRippleItem extends android.widget.FrameLayout {
    public MaterialRippleItem(android.content.Context c) { super(c); }
    public MaterialRippleItem(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public MaterialRippleItem(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
