package com.melverel.cloudoffice.View;

public class PinnedSectionListView extends android.widget.ListView {
    public PinnedSectionListView(android.content.Context c) { super(c); }
    public PinnedSectionListView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public PinnedSectionListView(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
