package com.melverel.cloudoffice.UI.File.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.GridView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * GridView that reports taps released on a blank area outside any item.
 */
public class BlankGridView extends GridView {

    private BlankClickListener blankClickListener;

    private float downX;
    private float downY;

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
        boolean blankClick = false;
        if (this.blankClickListener != null) {
            // A value of minus one means the touch point is over no item, i.e. blank space,
            // padding or past the last cell.
            int i = pointToPosition((int) event.getX(), (int) event.getY());
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            }
            // Every event still reaches the grid. A release on blank space counts as a blank click
            // only when the finger stayed within the touch slop, so scrolling is not reported.
            int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if ((i == -1) && (event.getAction() == MotionEvent.ACTION_UP)
                    && Math.abs(event.getX() - downX) < touchSlop
                    && Math.abs(event.getY() - downY) < touchSlop) {
                blankClick = true;
            }
        }

        // Touches on items, and all touches when no listener is set, keep normal grid handling.
        boolean onTouchEvent = super.onTouchEvent(event);
        if (blankClick) {
            blankClickListener.onBlankClick();
        }
        MethodBeat.o(50400);
        return onTouchEvent;
    }


    public interface BlankClickListener {
        void onBlankClick();
    }

}
