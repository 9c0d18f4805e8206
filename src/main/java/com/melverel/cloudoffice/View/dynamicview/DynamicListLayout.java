package com.melverel.cloudoffice.View.dynamicview;

public class DynamicListLayout extends android.widget.FrameLayout {
    public DynamicListLayout(android.content.Context c) { super(c); }
    public DynamicListLayout(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public DynamicListLayout(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
