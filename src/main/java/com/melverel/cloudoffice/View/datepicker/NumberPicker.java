package com.melverel.cloudoffice.View.datepicker;

public class NumberPicker extends android.widget.LinearLayout {
    public NumberPicker(android.content.Context c) { super(c); }
    public NumberPicker(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public NumberPicker(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
