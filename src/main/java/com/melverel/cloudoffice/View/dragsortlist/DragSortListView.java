package com.melverel.cloudoffice.View.dragsortlist;

public class DragSortListView extends android.widget.ListView {
    public DragSortListView(android.content.Context c) { super(c); }
    public DragSortListView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public DragSortListView(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
