package com.melverel.cloudoffice.View;

public class AutoScrollBottomLayout extends android.widget.FrameLayout {
    public AutoScrollBottomLayout(android.content.Context c) { super(c); }
    public AutoScrollBottomLayout(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public AutoScrollBottomLayout(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
