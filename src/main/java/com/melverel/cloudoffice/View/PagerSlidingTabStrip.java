package com.melverel.cloudoffice.View;

public class PagerSlidingTabStrip extends android.widget.HorizontalScrollView {
    public PagerSlidingTabStrip(android.content.Context c) { super(c); }
    public PagerSlidingTabStrip(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public PagerSlidingTabStrip(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
