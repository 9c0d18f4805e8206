package com.melverel.cloudoffice.UI.Calendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melverel.cloudoffice.StyleableAttrs;

/**
 * Holds a top view and a drag content view. ViewDragHelper moves the content view's top between
 * the collapse offset and the top view height. mTopOffset is that top, and layout places both
 * views from it.
 */
public class CalendarScrollView extends FrameLayout {
    private boolean mTouchMode = true;
    private ViewDragHelper mDragHelper;
    private int mDragRange;
    private float mSlideOffset;
    private float mSlideThreshold = 1.5f;
    private boolean mReverseDrag = true;
    private View mTopView;
    private View mDragContentView;
    private int mTopViewId = -1;
    private int mDragContentViewId = -1;
    private boolean mCaptureTopView = true;
    private int mCollapseOffset;
    private boolean mDownCaptured = false;
    private boolean mHadDispatchDown = false;
    private float mTempDownY = Float.MAX_VALUE; // Y of the synthesized down event sent to the content view
    private State mState = State.EXPANDED;
    private StateListener mStateListener;
    public ScrollListener scrollListener;
    private boolean mHadNotifyExpanded;
    private int mTopOffset;
    private int mTopViewHeight;

    public enum State {
        COLLAPSED(0), EXPANDED(1), SLIDING(2);

        private int value;

        private State(int value) {
            this.value = value;
        }

        /**
         * Values outside 0..2 restore as EXPANDED.
         */
        static State fromValue(int value) {
            switch (value) {
                case 0:
                    return COLLAPSED;
                case 1:
                default:
                    return EXPANDED;
                case 2:
                    return SLIDING;
            }
        }

        public int getValue() {
            return this.value;
        }
    }

    private void bindViews(View containerView) {
        mTopView = containerView.findViewById(mTopViewId);
        mDragContentView = containerView.findViewById(mDragContentViewId);
        if (mTopView == null) {
            throw new IllegalArgumentException("\"dtlTopView\" with id = \"@id/"
                    + getResources().getResourceEntryName(mTopViewId) + "\" has NOT been found. "
                    + "Is a child with that id in this " + this.getClass().getSimpleName() + "?");
        } else if (mDragContentView == null) {
            throw new IllegalArgumentException("\"dtlDragContentView\" with id = \"@id/"
                    + getResources().getResourceEntryName(mDragContentViewId) + "\" has NOT been found. "
                    + "Is a child with that id in this " + this.getClass().getSimpleName() + "?");
        }
    }

    /**
     * setCollapseOffset runs before any children exist. resizeDragContent then does nothing
     * because mDragContentView is still null.
     */
    private void readAttributes(AttributeSet attrs) {
        this.mDragHelper = ViewDragHelper.create(this, 1.0F, this.mDragCallback);
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, StyleableAttrs.DragTopLayout);
        this.setCollapseOffset(a.getDimensionPixelSize(1, this.mCollapseOffset));
        this.mReverseDrag = a.getBoolean(4, this.mReverseDrag);
        this.mDragContentViewId = a.getResourceId(2, -1);
        this.mTopViewId = a.getResourceId(5, -1);
        this.setExpandedState(a.getBoolean(3, true));
        this.mCaptureTopView = a.getBoolean(0, true);
        a.recycle();
    }

    private void setExpandedState(boolean shouldExpand) {
        if (shouldExpand) {
            this.mState = State.EXPANDED;
        } else {
            this.mState = State.COLLAPSED;
        }

    }

    /**
     * Needs at least two children. The two ids must be set together or not at all. Without them,
     * child 0 is the top view and child 1 the drag content.
     */
    public void onFinishInflate() {
        super.onFinishInflate();
        if (this.getChildCount() < 2) {
            throw new RuntimeException("Content view must contains two child views at least.");
        } else if (this.mTopViewId != -1 && this.mDragContentViewId == -1) {
            throw new IllegalArgumentException("You have set \"dtlTopView\" but not \"dtlDragContentView\". Both are required!");
        } else if (this.mDragContentViewId != -1 && this.mTopViewId == -1) {
            throw new IllegalArgumentException("You have set \"dtlDragContentView\" but not \"dtlTopView\". Both are required!");
        } else {
            if (this.mDragContentViewId != -1 && this.mTopViewId != -1) {
                this.bindViews(this);
            } else {
                this.mTopView = this.getChildAt(0);
                this.mDragContentView = this.getChildAt(1);
            }

        }
    }

    /**
     * The content view is placed at the offset read before updateTopHeight, so a new top height
     * reaches it through the posted animation. The top view's bottom sits at mTopOffset. Example:
     * height 300, offset 100 puts it at -200..100.
     */
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        this.mDragRange = this.getHeight();
        int startTop = this.mTopOffset;
        this.updateTopHeight();
        this.resizeDragContent();
        this.mTopView.layout(0, Math.min(this.mTopView.getPaddingTop(), this.mTopOffset - this.mTopViewHeight), r - l, this.mTopOffset);
        this.mDragContentView.layout(0, startTop, r - l, startTop + this.mDragContentView.getHeight());
    }

    /**
     * Runs only when the top view height changes, such as on the first measured layout. EXPANDED
     * snaps to the new height and posts a slide. COLLAPSED uses mCollapseOffset without top
     * padding. SLIDING leaves the offset alone.
     */
    private void updateTopHeight() {
        if (this.mTopViewHeight != this.mTopView.getHeight()) {
            this.mTopViewHeight = this.mTopView.getHeight();
            if (this.mState == State.EXPANDED) {
                this.mTopOffset = this.mTopViewHeight;
                this.animateTopTo(this.mTopViewHeight);
            } else if (this.mState == State.COLLAPSED) {
                this.mTopOffset = this.mCollapseOffset;
            }
        }

    }

    /**
     * Content height is the container height minus the collapse offset. Example: 1000 - 120 = 880,
     * so when collapsed it fills the rest exactly. Skipped until the content view has a measured
     * height.
     */
    private void resizeDragContent() {
        if (this.mDragContentView != null && this.mDragContentView.getHeight() != 0) {
            ViewGroup.LayoutParams lp = this.mDragContentView.getLayoutParams();
            lp.height = this.getHeight() - this.mCollapseOffset;
            this.mDragContentView.setLayoutParams(lp);
        }

    }

    /**
     * Posted so the slide starts after the current layout pass instead of inside it.
     */
    private void animateTopTo(final int top) {
        (new Handler()).post(new Runnable() {
            public void run() {
                CalendarScrollView.this.mDragHelper.smoothSlideViewTo(CalendarScrollView.this.mDragContentView, CalendarScrollView.this.getPaddingLeft(), top);
                CalendarScrollView.this.postInvalidate();
            }
        });
    }

    /**
     * Animated moves settle through the helper, and computeScroll drives each frame. Otherwise
     * only mTopOffset changes and the next layout places the views.
     */
    private void moveTo(boolean AnimateTop, int top) {
        this.mTopOffset = top;
        if (AnimateTop) {
            this.mDragHelper.smoothSlideViewTo(this.mDragContentView, this.getPaddingLeft(), this.mTopOffset);
            this.postInvalidate();
        } else {
            this.requestLayout();
        }

    }

    /**
     * Slide offset is 0 when collapsed and 1 at the top view height. Example: collapse offset 100,
     * top height 400, top 250 gives (250-100)/300 = 0.5. Equal height and offset make this float
     * division NaN or infinite. Any position change ends a forwarded gesture.
     */
    private void dispatchSlide(float topViewTop) {
        this.mSlideOffset = (topViewTop - (float) this.mCollapseOffset) / (float) (this.mTopViewHeight - this.mCollapseOffset);
        if (mHadDispatchDown) {
            resetDownEvent();
        }

        if (this.mStateListener != null) {
            this.mStateListener.onSlide(this.mSlideOffset);
            // With the default threshold of 1.5, this fires only when the content is dragged well
            // below the top view, which the clamp allows only in reverse drag. It fires once until
            // setRefreshing(false) clears the flag.
            if (this.mSlideOffset > this.mSlideThreshold && !this.mHadNotifyExpanded) {
                this.mHadNotifyExpanded = true;
                this.mStateListener.onThresholdReached();
            }
        }

    }

    /**
     * Collapsed includes top padding. Expanded compares against the live top view height. The
     * listener is called even when the state is unchanged.
     */
    private void updateState() {
        if (this.mTopOffset <= this.getPaddingTop() + this.mCollapseOffset) {
            this.mState = State.COLLAPSED;
        } else if (this.mTopOffset >= this.mTopView.getHeight()) {
            this.mState = State.EXPANDED;
        } else {
            this.mState = State.SLIDING;
        }

        if (this.mStateListener != null) {
            this.mStateListener.onStateChanged(this.mState);
        }

    }

    /**
     * Only the state is kept, not the exact offset. On restore, SLIDING comes back as expanded.
     */
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.state = this.mState.getValue();
        return ss;
    }

    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
        } else {
            SavedState ss = (SavedState) state;
            super.onRestoreInstanceState(ss.getSuperState());
            this.mState = State.fromValue(ss.state);
            if (this.mState == State.COLLAPSED) {
                this.collapse(false);
            } else {
                this.expand(false);
            }
        }

    }

    public void computeScroll() {
        if (this.mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }

    }

    private ViewDragHelper.Callback mDragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            boolean result;
            if (child == CalendarScrollView.this.mTopView && CalendarScrollView.this.mCaptureTopView) {
                CalendarScrollView.this.mDragHelper.captureChildView(CalendarScrollView.this.mDragContentView, pointerId);
                result = false;
            } else {
                result = child == CalendarScrollView.this.mDragContentView;
            }

            return result;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            CalendarScrollView.this.mTopOffset = top;
            CalendarScrollView.this.requestLayout();
            CalendarScrollView.this.dispatchSlide((float) CalendarScrollView.this.mTopOffset);
            CalendarScrollView.this.updateState();
            if (CalendarScrollView.this.scrollListener != null) {
                CalendarScrollView.this.scrollListener.onScrolled(changedView, left, top, dx, dy);
            }
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return CalendarScrollView.this.mDragRange;
        }

        // The content view is never allowed above paddingTop plus the collapse offset. In reverse
        // drag there is no lower bound, so it can pass the top view height. Otherwise it stops
        // there.
        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (CalendarScrollView.this.mReverseDrag) {
                return Math.max(top, CalendarScrollView.this.getPaddingTop() + CalendarScrollView.this.mCollapseOffset);
            } else {
                return Math.min(CalendarScrollView.this.mTopViewHeight, Math.max(top, CalendarScrollView.this.getPaddingTop() + CalendarScrollView.this.mCollapseOffset));
            }

        }

        // A downward fling, or a release below the top view height, settles at top height plus
        // padding. Everything else settles at the collapsed position.
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            // Find the top of the next snap position
            int nextTop;
            if (!(yvel > 0.0F) && CalendarScrollView.this.mTopOffset <= CalendarScrollView.this.mTopViewHeight) {
                nextTop = CalendarScrollView.this.getPaddingTop() + CalendarScrollView.this.mCollapseOffset;
            } else {
                nextTop = CalendarScrollView.this.mTopViewHeight + CalendarScrollView.this.getPaddingTop();
            }

            CalendarScrollView.this.mDragHelper.settleCapturedViewAt(releasedChild.getLeft(), nextTop);
            CalendarScrollView.this.postInvalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
        }
    };

    /**
     * Touches above the top view's bottom are never intercepted and go to its children. Helper
     * exceptions are printed and count as not intercepted.
     */
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean isIntercepted = false;
        try {
            if (mTopView.getBottom() > event.getY())
                return false;

            isIntercepted = mTouchMode && this.mDragHelper.shouldInterceptTouchEvent(event);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isIntercepted;
    }

    /**
     * While a gesture is being forwarded to the content view, the drag helper receives no events.
     * When mSlideOffset is exactly 0 (fully collapsed), the first move is rewritten in place to
     * ACTION_DOWN and sent to the content view, followed by the later moves. Its Y is kept in
     * mTempDownY. A move below that Y ends forwarding so the helper can expand again. Up and
     * cancel always reach the content view. The method always returns true.
     */
    public boolean onTouchEvent(MotionEvent event) {
        boolean dispatchEvent = true;
        final int action = MotionEventCompat.getActionMasked(event);
        if (!mHadDispatchDown) {
            try {
                this.mDragHelper.processTouchEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Once fully collapsed, a move is forwarded to the content view as a new gesture
        if (action == MotionEvent.ACTION_MOVE && this.mSlideOffset == 0) {
            this.mHadDispatchDown = true;
            if (!this.mDownCaptured) {
                this.mTempDownY = event.getY();
                event.setAction(MotionEvent.ACTION_DOWN);
                this.mDownCaptured = true;
            }

            this.mDragContentView.dispatchTouchEvent(event);
        }

        if (this.mHadDispatchDown) {
            //reset down event once move over
            if (this.mTempDownY < event.getY()) {
                resetDownEvent();
            }
        }

        // Handle cancel up event case
        if (action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_UP) {
            resetDownEvent();
            this.mDragContentView.dispatchTouchEvent(event);
        }

        return dispatchEvent;
    }

    private void resetDownEvent() {
        this.mDownCaptured = false;
        this.mHadDispatchDown = false;
        this.mTempDownY = Float.MAX_VALUE;
    }

    public State getState() {
        return this.mState;
    }

    /**
     * Before the content view is measured, only the state and the listener change. updateTopHeight
     * applies the state on the first layout.
     */
    /** Opens the top part (true) or folds it to the collapse offset (false), animated. */
    public void handleFlag(boolean expand) {
        if (expand) {
            expand(true);
        } else {
            collapse(true);
        }
    }

    public void expand(boolean animation) {
        if (this.mDragContentView.getHeight() == 0) {
            this.mState = State.EXPANDED;
            if (this.mStateListener != null) {
                this.mStateListener.onSlide(1.0F);
            }
        } else {
            this.moveTo(animation, this.mTopViewHeight);
        }

    }

    public void collapse(boolean animation) {
        if (this.mDragContentView.getHeight() == 0) {
            this.mState = State.COLLAPSED;
            if (this.mStateListener != null) {
                this.mStateListener.onSlide(0.0F);
            }
        } else {
            this.moveTo(animation, this.getPaddingTop() + this.mCollapseOffset);
        }

    }

    public CalendarScrollView(Context context) {
        this(context, (AttributeSet) null);
    }

    public CalendarScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarScrollView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        this.readAttributes(attrs);
    }

    public CalendarScrollView setTouchMode(boolean mode) {
        this.mTouchMode = mode;
        return this;
    }

    public boolean getTouchMode() {
        return this.mTouchMode;
    }

    public int getTopViewHeight() {
        return this.mTopViewHeight;
    }

    public interface StateListener {
        void onStateChanged(State state);

        void onSlide(float slideOffset);

        void onThresholdReached();
    }

    /**
     * False rearms the threshold notice. True suppresses it.
     */
    public void setRefreshing(boolean refreshing) {
        this.mHadNotifyExpanded = refreshing;
    }

    public CalendarScrollView setCollapseOffset(int offset) {
        this.mCollapseOffset = offset;
        this.resizeDragContent();
        return this;
    }

    public int getCollapseOffset() {
        return this.mCollapseOffset;
    }


    public void setOnScrollChangeLisnter(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onScrolled(View changedView, int left, int top, int dx, int dy);
    }

    private static class SavedState extends BaseSavedState {

        int state;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel source) {
            super(source);
            this.state = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.state);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
