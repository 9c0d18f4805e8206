package com.melverel.cloudoffice.View;

public class PrefixedEditText extends android.widget.EditText {
    public PrefixedEditText(android.content.Context c) { super(c); }
    public PrefixedEditText(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public PrefixedEditText(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
