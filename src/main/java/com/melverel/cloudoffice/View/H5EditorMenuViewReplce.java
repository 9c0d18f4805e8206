package com.melverel.cloudoffice.View;

public class H5EditorMenuViewReplce extends android.widget.FrameLayout {
    public H5EditorMenuViewReplce(android.content.Context c) { super(c); }
    public H5EditorMenuViewReplce(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public H5EditorMenuViewReplce(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
