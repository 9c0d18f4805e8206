// Stand-in: the app's build of SubsamplingScaleImageView carried drag-to-exit; this subclass of the served view adds it
// (uk.co.senab.photoview.DragToExit).
package com.davemorrissey.labs.subscaleview.ext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import uk.co.senab.photoview.DragToExit;

public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {
    /** Moving state: onMoveStart() when a drag starts, onMoveEnd() when it ends. */
    public interface MovingStateListener {
        void onMoveStart();

        void onMoveEnd();
    }

    public interface OnMove2ExitListener {
        void onExit();
    }

    private final DragToExit drag = new DragToExit(this);
    private MovingStateListener movingStateListener;

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMove2ExitEnable(boolean enable) {
        drag.enabled = enable;
    }

    public void setOnMove2ExitListener(OnMove2ExitListener listener) {
        drag.onExit = listener == null ? null : listener::onExit;
    }

    public void setMovingStateListener(MovingStateListener listener) {
        drag.onMoveStart = listener == null ? null : listener::onMoveStart;
        drag.onMoveEnd = listener == null ? null : listener::onMoveEnd;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return drag.onTouchEvent(event, getScale() <= getMinScale()) || super.onTouchEvent(event);
    }
}
