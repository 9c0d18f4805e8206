package com.melverel.cloudoffice.View;

public class StickyGridHeadersGridView extends android.widget.GridView {
    public StickyGridHeadersGridView(android.content.Context c) { super(c); }
    public StickyGridHeadersGridView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public StickyGridHeadersGridView(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
