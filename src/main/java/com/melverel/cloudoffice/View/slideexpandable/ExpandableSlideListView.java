package com.melverel.cloudoffice.View.slideexpandable;

public class ExpandableSlideListView extends android.widget.ListView {
    public ExpandableSlideListView(android.content.Context c) { super(c); }
    public ExpandableSlideListView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public ExpandableSlideListView(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
