package com.melverel.cloudoffice.View;

public class ScrollGridView extends android.widget.GridView {
    public ScrollGridView(android.content.Context c) { super(c); }
    public ScrollGridView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public ScrollGridView(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
