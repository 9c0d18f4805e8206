package com.melverel.cloudoffice.UI.File.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * RelativeLayout whose press feedback and clicks go through PressScaleTouchHandler instead of the
 * standard click handling.
 */
public class ReboundableRelativeLayout extends RelativeLayout {
    private PressScaleTouchHandler touchHelper;

    public ReboundableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(50544);
        touchHelper = new PressScaleTouchHandler(this);
        MethodBeat.o(50544);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodBeat.i(50545);
        // The handler gets the event first. The default handling only runs if the handler does not
        // consume it.
        boolean handled = touchHelper.onTouch(event) || super.onTouchEvent(event);
        MethodBeat.o(50545);
        return handled;
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        MethodBeat.i(50546);
        // The listener is never passed to super, so the View's own click mechanism is not used for
        // it. A null listener is wrapped too, and its clicks then do nothing.
        touchHelper.setClickListener(v -> dispatchClick(listener, v));
        MethodBeat.o(50546);
    }

    private void dispatchClick(OnClickListener listener, View v) {
        MethodBeat.i(50547);
        if (listener != null) {
            listener.onClick(ReboundableRelativeLayout.this);
        }
        MethodBeat.o(50547);
    }
}
