package com.melverel.cloudoffice.View.autolabel;

public class AutoLabelUI extends android.view.ViewGroup {
    public AutoLabelUI(android.content.Context c) { super(c); }
    public AutoLabelUI(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public AutoLabelUI(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
