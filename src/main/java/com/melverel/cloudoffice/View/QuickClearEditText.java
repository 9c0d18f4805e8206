package com.melverel.cloudoffice.View;

public class QuickClearEditText extends android.widget.EditText {
    public QuickClearEditText(android.content.Context c) { super(c); }
    public QuickClearEditText(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public QuickClearEditText(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
