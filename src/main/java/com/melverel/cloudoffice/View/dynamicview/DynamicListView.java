package com.melverel.cloudoffice.View.dynamicview;

public class DynamicListView extends android.widget.ListView {
    public DynamicListView(android.content.Context c) { super(c); }
    public DynamicListView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public DynamicListView(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
