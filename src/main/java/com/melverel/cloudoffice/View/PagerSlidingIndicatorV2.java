package com.melverel.cloudoffice.View;

public class PagerSlidingIndicatorV2 extends android.widget.HorizontalScrollView {
    public PagerSlidingIndicatorV2(android.content.Context c) { super(c); }
    public PagerSlidingIndicatorV2(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public PagerSlidingIndicatorV2(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
