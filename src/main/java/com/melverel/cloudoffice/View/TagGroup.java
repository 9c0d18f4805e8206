package com.melverel.cloudoffice.View;

public class TagGroup extends android.view.ViewGroup {
    public TagGroup(android.content.Context c) { super(c); }
    public TagGroup(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public TagGroup(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
