package com.melverel.cloudoffice.View;

public class PagerSlidingIndicator extends android.widget.HorizontalScrollView {
    public PagerSlidingIndicator(android.content.Context c) { super(c); }
    public PagerSlidingIndicator(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public PagerSlidingIndicator(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
