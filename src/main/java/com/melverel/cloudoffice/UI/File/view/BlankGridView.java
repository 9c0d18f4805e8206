package com.melverel.cloudoffice.UI.File.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * GridView that reports taps released on a blank area outside any item.
 */
public class BlankGridView extends GridView {

    private BlankClickListener blankClickListener;

    public BlankGridView(Context context) {
        super(context);
    }

    public BlankGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlankGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnClickBlankPositionListener(BlankClickListener blankClickListener) {
        this.blankClickListener = blankClickListener;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodBeat.i(50400);
        if (this.blankClickListener != null) {
            // A value of minus one means the touch point is over no item, i.e. blank space,
            // padding or past the last cell.
            int i = pointToPosition((int) event.getX(), (int) event.getY());
            // Only the release is consumed. Down and move still reach the grid, so scrolling that
            // starts on blank space keeps working.
            if ((i == -1) && (event.getAction() == MotionEvent.ACTION_UP)) {
                blankClickListener.onBlankClick();
                MethodBeat.o(50400);
                return true;
            }
        }

        // Touches on items, and all touches when no listener is set, keep normal grid handling.
        boolean onTouchEvent = super.onTouchEvent(event);
        MethodBeat.o(50400);
        return onTouchEvent;
    }


    public interface BlankClickListener {
        void onBlankClick();
    }

}
