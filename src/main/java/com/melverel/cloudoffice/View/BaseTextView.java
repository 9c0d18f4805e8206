package com.melverel.cloudoffice.View;

public class BaseTextView extends android.widget.TextView {
    public BaseTextView(android.content.Context c) { super(c); }
    public BaseTextView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public BaseTextView(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
