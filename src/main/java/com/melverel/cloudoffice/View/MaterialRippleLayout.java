package com.melverel.cloudoffice.View;

public class MaterialRippleLayout extends android.widget.FrameLayout {
    public MaterialRippleLayout(android.content.Context c) { super(c); }
    public MaterialRippleLayout(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public MaterialRippleLayout(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
