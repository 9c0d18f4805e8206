package com.melverel.cloudoffice.View;

public class LinearListView extends android.widget.LinearLayout {
    public LinearListView(android.content.Context c) { super(c); }
    public LinearListView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public LinearListView(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
