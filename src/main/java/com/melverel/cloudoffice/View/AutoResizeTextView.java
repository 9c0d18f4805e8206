package com.melverel.cloudoffice.View;

public class AutoResizeTextView extends android.widget.TextView {
    public AutoResizeTextView(android.content.Context c) { super(c); }
    public AutoResizeTextView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public AutoResizeTextView(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
