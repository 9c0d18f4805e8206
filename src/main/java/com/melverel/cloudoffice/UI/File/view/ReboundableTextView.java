package com.melverel.cloudoffice.UI.File.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * TextView version of ReboundableRelativeLayout, with the same press handling.
 */
public class ReboundableTextView extends TextView {
    private PressScaleTouchHandler touchHelper;

    public ReboundableTextView(Context context) {
        super(context);
        MethodBeat.i(50436);
        touchHelper = new PressScaleTouchHandler(this);
        MethodBeat.o(50436);
    }

    public ReboundableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(50437);
        touchHelper = new PressScaleTouchHandler(this);
        MethodBeat.o(50437);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodBeat.i(50438);
        boolean handled = touchHelper.onTouch(event) || super.onTouchEvent(event);
        MethodBeat.o(50438);
        return handled;
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        MethodBeat.i(50439);
        // Unlike the layout version, null is ignored, and the previously set click listener stays
        // in place.
        if (listener != null) {
            touchHelper.setClickListener(v -> dispatchClick(listener, v));
        }
        MethodBeat.o(50439);
    }

    private void dispatchClick(OnClickListener listener, View v) {
        MethodBeat.i(50440);
        // Always reports this view as the source, whatever view the handler passes in.
        listener.onClick(ReboundableTextView.this);
        MethodBeat.o(50440);
    }
}
