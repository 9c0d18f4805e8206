package com.melverel.cloudoffice.View.voiceline;

public class VoiceLineView extends android.view.View {
    public VoiceLineView(android.content.Context c) { super(c); }
    public VoiceLineView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public VoiceLineView(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
