package com.melverel.cloudoffice.View;

public class LoadMoreFooter extends android.widget.LinearLayout {
    public LoadMoreFooter(android.content.Context c) { super(c); }
    public LoadMoreFooter(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public LoadMoreFooter(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
