/*
 * Lets list rows be reordered by a long-press drag. The GestureDetector's long press calls
 * startDrag, which hides the pressed row and gets a float view from floatViewManager; while
 * dragging, onInterceptTouchEvent claims the gesture and onTouchEvent feeds moves to
 * moveFloatView, which records where the float view sits and which row lies under the finger.
 * dispatchDraw paints the float view over the rows, and release or cancel runs stopDrag. Positions
 * kept inside include header rows, but every listener and createFloatView get them with the
 * headers subtracted.
 */
package com.melverel.cloudoffice.View.dragsortlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView whose items can be moved: a long press on an item (while dragging is enabled) lifts
 * it as a floating view that follows the finger; on release the DropListener hears the old and
 * the new position, and the DragListener hears each position the item passes.
 */
public class DragSortListView extends ListView {

    public interface DragListener {
        void drag(int from, int to);
    }

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface StartAndEndDragListener {
        default void onDragStarted() {
        }

        default void onDragStopped() {
        }

        default void onDragPositionChanged(int from, int to) {
        }
    }

    public interface DragStateListener {
        default void onDragStart() {
        }

        default void onDragEnd() {
        }
    }

    /** Makes, moves and removes the view that floats under the finger while dragging. */
    public interface FloatViewManager {
        View createFloatView(int position);

        void dragFloatView(View floatView, Point position, Point touch);

        void destroyFloatView(View floatView);
    }

    private DragListener dragListener;
    private DropListener dropListener;
    private StartAndEndDragListener startAndEndDragListener;
    private DragStateListener dragStateListener;
    private FloatViewManager floatViewManager;
    private boolean dragEnabled = true;
    private boolean dragging;
    private int srcPosition = INVALID_POSITION;
    private int currentPosition = INVALID_POSITION;
    private View floatView;
    private final Point floatLocation = new Point();
    private final Point touchPoint = new Point();
    /**
     * Distance from the pressed row's top to the finger, kept so the float view does not jump to
     * put its top under the finger.
     */
    private int touchOffsetY;
    private final GestureDetector gestureDetector;

    public DragSortListView(Context context) {
        this(context, null);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public DragSortListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        floatViewManager = new ListFloatViewManager(this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                startDrag((int) e.getX(), (int) e.getY());
            }
        });
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setDragListener(DragListener listener) {
        this.dragListener = listener;
    }

    public void setDropListener(DropListener listener) {
        this.dropListener = listener;
    }

    public void setStartAndEndDragListener(StartAndEndDragListener listener) {
        this.startAndEndDragListener = listener;
    }

    private void startDrag(int x, int y) {
        if (!dragEnabled || dragging) {
            return;
        }
        int position = pointToPosition(x, y);
        // Only adapter rows can be dragged: header and footer positions and touches between rows
        // are ignored. Example: with one header and one footer in 10 positions, positions 1 to 8
        // qualify.
        if (position == INVALID_POSITION || position < getHeaderViewsCount() || position >= getCount() - getFooterViewsCount()) {
            return;
        }
        // getChildAt takes an index among the visible children, so the first visible position is
        // subtracted.
        View item = getChildAt(position - getFirstVisiblePosition());
        if (item == null) {
            return;
        }
        floatView = floatViewManager != null ? floatViewManager.createFloatView(position - getHeaderViewsCount()) : null;
        if (floatView != null) {
            // Sized to the list's width and the row's height and laid out at the origin, so it has
            // a size before dispatchDraw draws it.
            floatView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(item.getHeight(), MeasureSpec.EXACTLY));
            floatView.layout(0, 0, floatView.getMeasuredWidth(), floatView.getMeasuredHeight());
        }
        touchOffsetY = y - item.getTop();
        srcPosition = position;
        currentPosition = position;
        dragging = true;
        // The row is hidden so that only the float view shows it; stopDrag makes the children
        // visible again.
        item.setVisibility(INVISIBLE);
        moveFloatView(x, y);
        if (startAndEndDragListener != null) {
            startAndEndDragListener.onDragStarted();
        }
        if (dragStateListener != null) {
            dragStateListener.onDragStart();
        }
    }

    private void moveFloatView(int x, int y) {
        // x stays 0, so the float view moves only vertically. Example: a touch 30 px below a row
        // top of 200 gives touchOffsetY 30; a finger at 400 then puts the float view's top at 370.
        floatLocation.set(0, y - touchOffsetY);
        touchPoint.set(x, y);
        if (floatView != null && floatViewManager != null) {
            floatViewManager.dragFloatView(floatView, floatLocation, touchPoint);
        }
        // The target row is the one under the finger, not under the float view's top; listeners
        // hear only changes, with from being the last row reported.
        int position = positionAt(y);
        if (position != INVALID_POSITION && position >= getHeaderViewsCount() && position < getCount() - getFooterViewsCount()
                && position != currentPosition) {
            if (dragListener != null) {
                dragListener.drag(currentPosition - getHeaderViewsCount(), position - getHeaderViewsCount());
            }
            if (startAndEndDragListener != null) {
                startAndEndDragListener.onDragPositionChanged(currentPosition - getHeaderViewsCount(), position - getHeaderViewsCount());
            }
            currentPosition = position;
        }
        invalidate();
    }

    private int positionAt(int y) {
        // Scans the visible children for the one whose bounds contain y; a y in a gap or outside
        // the list gives INVALID_POSITION, which leaves currentPosition as it was.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (y >= child.getTop() && y < child.getBottom()) {
                return getFirstVisiblePosition() + i;
            }
        }
        return INVALID_POSITION;
    }

    private void stopDrag(boolean drop) {
        // Every visible child is made visible again rather than only the one that was hidden.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
        if (floatView != null && floatViewManager != null) {
            floatViewManager.destroyFloatView(floatView);
        }
        floatView = null;
        dragging = false;
        // The drop is reported only on ACTION_UP, after the drag state is cleared; a cancel only
        // ends the drag. from equals to when the finger ends over the starting row.
        if (drop && dropListener != null && srcPosition != INVALID_POSITION) {
            dropListener.drop(srcPosition - getHeaderViewsCount(), currentPosition - getHeaderViewsCount());
        }
        srcPosition = INVALID_POSITION;
        currentPosition = INVALID_POSITION;
        if (startAndEndDragListener != null) {
            startAndEndDragListener.onDragStopped();
        }
        if (dragStateListener != null) {
            dragStateListener.onDragEnd();
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragEnabled) {
            gestureDetector.onTouchEvent(ev);
        }
        // Feeding the detector here lets a long press be seen even while a child row gets the
        // events; once dragging, returning true takes the rest of the gesture from the children.
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragEnabled) {
            gestureDetector.onTouchEvent(ev);
        }
        // Until a long press starts a drag, the list scrolls and clicks as usual.
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveFloatView((int) ev.getX(), (int) ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                stopDrag(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                stopDrag(false);
                break;
            default:
                break;
        }
        // While dragging every event is consumed, so the list does not scroll under the finger.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the rows so it appears above them, shifted to floatLocation.
        if (dragging && floatView != null) {
            int save = canvas.save();
            canvas.translate(floatLocation.x, floatLocation.y);
            floatView.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
