// Stand-in: the app's DragPhotoView (not part of PhotoView 1.2.4): a PhotoView with drag-to-exit (DragToExit).
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DragPhotoView extends PhotoView {
    /** Moving state: onMoveStart() when a drag starts, onMoveEnd() when it ends. */
    public interface MovingStateListener {
        void onMoveStart();

        void onMoveEnd();
    }

    public interface Move2ExitListener {
        void onExit();
    }

    private final DragToExit drag = new DragToExit(this);

    public DragPhotoView(Context context) {
        super(context);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsMove2ExitEnable(boolean enable) {
        drag.enabled = enable;
    }

    public void setMove2ExitListener(Move2ExitListener listener) {
        drag.onExit = listener == null ? null : listener::onExit;
    }

    public void setMovingStateListener(MovingStateListener listener) {
        drag.onMoveStart = listener == null ? null : listener::onMoveStart;
        drag.onMoveEnd = listener == null ? null : listener::onMoveEnd;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return drag.onTouchEvent(event, getScale() <= getMinimumScale()) || super.dispatchTouchEvent(event);
    }
}
