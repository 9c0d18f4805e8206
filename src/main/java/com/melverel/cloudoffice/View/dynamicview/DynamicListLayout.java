/*
 * Lets its scrolling child be pulled down when that child reports it is at its top, and reports
 * the pull through DynamicListCallback. onInterceptTouchEvent watches for a downward move past the
 * touch slop and then claims the gesture; onTouchEvent turns each later move into an offset that
 * translates the child and drives the header, and release ends the pull, springs back to zero and
 * asks for a load when the offset reached sensitivity. dispatchTouchEvent lets two outside
 * listeners see every touch around this handling. setOffset and changeState report only real
 * changes.
 */
package com.melverel.cloudoffice.View.dynamicview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.melverel.cloudoffice.UI.Message.view.OnTouchCallback;

/**
 * Holds a list (a DynamicItem child) and lets it be pulled down when it is at its top. A pull
 * past the sensitivity that is released asks the listener to load (onLayoutTopLoad with TOP and
 * ON); the content then springs back. A child that is a LoadHeader is told the pulled offset.
 */
public class DynamicListLayout extends FrameLayout {

    public enum Direction {
        TOP, BOTTOM, UP, DOWN
    }

    public enum State {
        IDLE, START, ON, END
    }

    public enum PullingMode {
        NONE, TOP, BOTTOM
    }

    public enum PullingStatus {
        IDLE, PULLING, READY, LOADING
    }

    public enum ScrollDirection {
        NONE, UP, DOWN
    }

    /**
     * One drag of the content: where it began and how far it went.
     */
    public static class DragSession {
        public float startY;
        public int offset;
    }

    /**
     * Where a drag was released: the edge and whether it passed the sensitivity.
     */
    public static class DropTarget {
        public Direction direction;
        public boolean reached;
    }

    /**
     * A child slot of the layout.
     */
    public static class ItemSlot {
        public View view;
        public int position;
    }

    private DynamicListCallback listener;
    private View.OnTouchListener listTouchListener;
    private OnTouchCallback deliverTouchListener;
    private DynamicItem item;
    private View itemView;
    private LoadHeader header;
    /**
     * Pull offset in pixels that counts as far enough; 60 dp by default, converted with the screen
     * density in the constructor.
     */
    private int sensitivity;
    private final int touchSlop;
    private float lastY;
    private float downY;
    private boolean pulling;
    /**
     * Current translation of the child in pixels, never negative.
     */
    private int offset;
    private State state = State.IDLE;
    /**
     * Last reported finger direction; null after each ACTION_DOWN so the first move of a pixel or
     * more in a gesture is reported.
     */
    private Direction scrollDirection;
    private int touchState;

    public DynamicListLayout(Context context) {
        this(context, null);
    }

    public DynamicListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        sensitivity = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only the first DynamicItem child and the first LoadHeader child are used; a child
            // that is both counts only as the item.
            if (child instanceof DynamicItem && item == null) {
                item = (DynamicItem) child;
                itemView = child;
            } else if (child instanceof LoadHeader && header == null) {
                header = (LoadHeader) child;
            }
        }
    }

    public void setListener(DynamicListCallback listener) {
        this.listener = listener;
    }

    /**
     * Sees every touch on the list before the layout handles it.
     */
    public void setOnListTouchListener(View.OnTouchListener listener) {
        this.listTouchListener = listener;
    }

    /**
     * Gets every touch too, with whether the layout took it for a pull.
     */
    public void setDeliverTouchListener(OnTouchCallback listener) {
        this.deliverTouchListener = listener;
    }

    /**
     * The pull distance, in pixels, that loads.
     */
    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public void setmTouchState(int percent) {
        this.touchState = percent;
    }

    /**
     * Springs the content back and ends the pull.
     */
    public void resetState() {
        pulling = false;
        setOffset(0);
        changeState(State.IDLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (listTouchListener != null) {
            listTouchListener.onTouch(this, ev);
        }
        // listTouchListener sees the event first and its result is ignored; deliverTouchListener
        // runs after normal dispatch, so the pulling flag it gets already reflects this event.
        boolean handled = super.dispatchTouchEvent(ev);
        if (deliverTouchListener != null) {
            deliverTouchListener.onTouch(ev, this, pulling);
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                scrollDirection = null;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the ACTION_DOWN point, so a pull starts only once the finger has
                // gone further down than the touch slop overall and the child is at its top.
                float dy = ev.getY() - downY;
                trackDirection(ev.getY());
                if (!pulling && dy > touchSlop && item != null && item.isAtTop()) {
                    startPull(ev.getY());
                    // Returning true takes the rest of the gesture from the list, which then gets
                    // ACTION_CANCEL.
                    return true;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return pulling;
            case MotionEvent.ACTION_MOVE:
                trackDirection(ev.getY());
                if (pulling) {
                    // Half the finger travel since the pull began, floored at 0 so moving above
                    // the start point cannot push the content up. Example: with sensitivity 120 px
                    // (60 dp at density 2), a finger 260 px below gives offset 130 and state ON.
                    setOffset(Math.max(0, (int) ((ev.getY() - downY) / 2)));
                    changeState(offset >= sensitivity ? State.ON : State.START);
                }
                return pulling;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    finishPull();
                    return true;
                }
                return false;
            default:
                return pulling;
        }
    }

    private void startPull(float y) {
        pulling = true;
        // Measurement restarts at the point the pull began, so the slop already travelled is not
        // added to the offset.
        downY = y;
        changeState(State.START);
        if (listener != null) {
            listener.onLayoutBottomLoad(this, header, State.START, Direction.TOP);
        }
    }

    private void finishPull() {
        // Read before setOffset(0) clears offset; listeners then hear END before the load request.
        boolean reached = offset >= sensitivity;
        pulling = false;
        setOffset(0);
        changeState(State.END);
        if (listener != null) {
            listener.onLayoutBottomLoad(this, header, State.END, Direction.TOP);
            if (reached) {
                listener.onLayoutTopLoad(this, header, Direction.TOP, State.ON);
            }
        }
    }

    private void trackDirection(float y) {
        float dy = y - lastY;
        lastY = y;
        // Moves under one pixel are ignored, though lastY still moves to the new point.
        if (Math.abs(dy) < 1) {
            return;
        }
        Direction direction = dy > 0 ? Direction.DOWN : Direction.UP;
        if (direction != scrollDirection) {
            scrollDirection = direction;
            if (listener != null) {
                listener.onScrollDirectionChanged(this, item, direction, true);
            }
        }
    }

    private void setOffset(int newOffset) {
        // Equal offsets are skipped, so the child, the header and the listener see only changes.
        if (newOffset == offset) {
            return;
        }
        offset = newOffset;
        if (itemView != null) {
            // Translation moves the drawn child without a new layout pass.
            itemView.setTranslationY(offset);
        }
        if (header != null) {
            header.onPull(offset, sensitivity);
        }
        if (listener != null) {
            listener.onScrollOffsetChanged(this, offset);
        }
    }

    private void changeState(State newState) {
        // Repeated states are dropped, so onStateChanged fires once per transition even though
        // every move calls here.
        if (newState == state) {
            return;
        }
        state = newState;
        if (listener != null) {
            listener.onStateChanged(this, item, newState);
        }
    }
}
