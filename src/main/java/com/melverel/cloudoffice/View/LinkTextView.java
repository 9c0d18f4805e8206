package com.melverel.cloudoffice.View;

public class LinkTextView extends android.widget.TextView {
    public LinkTextView(android.content.Context c) { super(c); }
    public LinkTextView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public LinkTextView(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
