package com.melverel.cloudoffice.View;

public class AutofitCheckedTextView extends android.widget.CheckedTextView {
    public AutofitCheckedTextView(android.content.Context c) { super(c); }
    public AutofitCheckedTextView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public AutofitCheckedTextView(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
