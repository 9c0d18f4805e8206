package com.melverel.cloudoffice.View;

public class RecorderWaveView extends android.view.View {
    public RecorderWaveView(android.content.Context c) { super(c); }
    public RecorderWaveView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public RecorderWaveView(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
