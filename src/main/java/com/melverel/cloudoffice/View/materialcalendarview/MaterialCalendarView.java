package com.melverel.cloudoffice.View.materialcalendarview;

public class MaterialCalendarView extends android.view.ViewGroup {
    public MaterialCalendarView(android.content.Context c) { super(c); }
    public MaterialCalendarView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public MaterialCalendarView(android.content.Context c, android.util.AttributeSet a, int s) { super(c, a, s); }
}
