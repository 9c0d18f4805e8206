package com.melverel.cloudoffice.UI.Task.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A row of the task filter that is either checked or not; the checked state is shown through
 * the selected state of the row and its children.
 */
public class CheckedLayout extends LinearLayout implements Checkable {
    private boolean checked;

    public CheckedLayout(Context context) {
        super(context);
    }

    public CheckedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        applySelected(this, checked);
    }

    private static void applySelected(View view, boolean selected) {
        view.setSelected(selected);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySelected(group.getChildAt(i), selected);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
