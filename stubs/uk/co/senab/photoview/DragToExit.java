// Stand-in: the drag-to-exit gesture of the app's picture views (their PhotoView and SubsamplingScaleImageView
// builds carried it; the served libraries don't). At the view's minimum scale a vertical one-finger drag moves the
// view; released past a quarter of its height it asks to exit, else it springs back.
package uk.co.senab.photoview;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DragToExit {
    private final View view;
    private final int touchSlop;
    private float downX, downY;
    private boolean moving;
    public boolean enabled;
    public Runnable onMoveStart, onMoveEnd, onExit;

    public DragToExit(View view) {
        this.view = view;
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    /** Returns true when the drag consumed the event. */
    public boolean onTouchEvent(MotionEvent event, boolean atMinScale) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                if (!moving && enabled && atMinScale && event.getPointerCount() == 1
                        && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(event.getRawX() - downX)) {
                    moving = true;
                    if (onMoveStart != null) onMoveStart.run();
                }
                if (moving) {
                    view.setTranslationY(dy);
                    float scale = 1f - Math.min(Math.abs(dy) / Math.max(view.getHeight(), 1), 0.5f);
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
                return moving;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!moving) return false;
                moving = false;
                boolean exit = Math.abs(view.getTranslationY()) > view.getHeight() / 4f;
                if (!exit || onExit == null) {
                    view.animate().translationY(0).scaleX(1).scaleY(1).start();
                }
                if (onMoveEnd != null) onMoveEnd.run();
                if (exit && onExit != null) onExit.run();
                return true;
            default:
                return moving;
        }
    }
}
