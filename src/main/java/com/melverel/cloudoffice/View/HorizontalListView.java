package com.melverel.cloudoffice.View;

public class HorizontalListView extends android.widget.AdapterView<android.widget.ListAdapter> {
    public HorizontalListView(android.content.Context c) { super(c); }
    public HorizontalListView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public HorizontalListView(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
    public android.widget.ListAdapter getAdapter() { return null; }
    public void setAdapter(android.widget.ListAdapter a) { }
    public android.view.View getSelectedView() { return null; }
    public void setSelection(int p) { }
}
