package com.melverel.cloudoffice.UI.File.video.smallwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Reports finger movement as deltas in screen coordinates so the parent can move the window; it
 * does not move itself.
 */
public class VideoSwDragLayout extends FrameLayout {
    private DragListener dragListener;
    private float lastX;
    private float lastY;

    public interface DragListener {
        void onDrag(VideoSwDragLayout videoSwDragLayout, float dx, float dy);

        void onDragStart(VideoSwDragLayout videoSwDragLayout, MotionEvent motionEvent);
    }

    public VideoSwDragLayout(Context context) {
        this(context, null);
    }

    public VideoSwDragLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setCallback(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        MethodBeat.i(46796);
        // Raw coordinates are used because the view itself moves during the drag, which would
        // shift view-relative positions.
        float rawX = motionEvent.getRawX();
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.lastX = motionEvent.getRawX();
                this.lastY = motionEvent.getRawY();
                if (this.dragListener != null) {
                    this.dragListener.onDragStart(this, motionEvent);
                }
                MethodBeat.o(46796);
                // Returning true on down is what lets this view receive the following move and up
                // events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.lastX = 0.0f;
                this.lastY = 0.0f;
                break;
            case MotionEvent.ACTION_MOVE:
                float rawY = motionEvent.getRawY();
                // Deltas since the last event, not since the drag began, so the listener applies
                // them incrementally.
                float dx = rawX - this.lastX;
                float dy = rawY - this.lastY;
                this.lastX = rawX;
                this.lastY = rawY;
                if (this.dragListener != null) {
                    this.dragListener.onDrag(this, dx, dy);
                    break;
                }
                break;
        }
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        MethodBeat.o(46796);
        return onTouchEvent;
    }
}
