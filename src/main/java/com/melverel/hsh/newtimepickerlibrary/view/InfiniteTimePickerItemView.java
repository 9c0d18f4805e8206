package com.melverel.hsh.newtimepickerlibrary.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A {@link TimePickerItemView} whose wheel can run round: after the last item comes the first.
 */
public class InfiniteTimePickerItemView extends TimePickerItemView {

    public InfiniteTimePickerItemView(Context context) {
        super(context);
        setWrapSelectorWheel(true);
    }

    public InfiniteTimePickerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(true);
    }

    public void setIsInfinite(boolean infinite) {
        setWrapSelectorWheel(infinite);
    }
}
