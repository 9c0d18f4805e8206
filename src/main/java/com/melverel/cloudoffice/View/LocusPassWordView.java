package com.melverel.cloudoffice.View;

public class LocusPassWordView extends android.view.View {
    public LocusPassWordView(android.content.Context c) { super(c); }
    public LocusPassWordView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public LocusPassWordView(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
