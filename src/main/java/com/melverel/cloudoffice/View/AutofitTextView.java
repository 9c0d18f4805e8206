package com.melverel.cloudoffice.View;

public class AutofitTextView extends android.widget.TextView {
    public AutofitTextView(android.content.Context c) { super(c); }
    public AutofitTextView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public AutofitTextView(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
