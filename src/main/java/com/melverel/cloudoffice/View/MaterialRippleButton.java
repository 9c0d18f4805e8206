package com.melverel.cloudoffice.View;

public class MaterialRippleButton extends android.widget.FrameLayout {
    public MaterialRippleButton(android.content.Context c) { super(c); }
    public MaterialRippleButton(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public MaterialRippleButton(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
