/*
 * Looks for one scrollable target, first in its own subtree and then among its siblings, and
 * listens to view-tree scroll changes to toggle an arrow in its bottom end corner. Nothing happens
 * until setup runs, or one of its aliases init, attach or setupScrollBack. Calling setup again
 * picks a new target without adding a second button or listener. Detaching removes the listener,
 * and a later setup adds it back.
 */
package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches the list (or scroll view) inside it, or next to it, and shows a "back to top" button
 * once the list has been scrolled down by more than its own height; the button scrolls the list
 * back to its first item and hides again.
 */
public class AutoScrollBackLayout extends FrameLayout {
    private View scrollTarget;
    private ImageView backView;
    /**
     * The same listener object is kept so that the instance added in setup is the one removed on
     * detach. It fires for any scroll in the window, not only the target's.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = this::updateBackButton;
    /**
     * Prevents registering the listener twice when setup runs more than once.
     */
    private boolean attached;

    public AutoScrollBackLayout(Context context) {
        super(context);
    }

    public AutoScrollBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollBackLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Finds the scrollable view and starts watching it. */
    public void setup() {
        scrollTarget = findScrollable(this);
        if (scrollTarget == null) {
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                // Stops at the first sibling that contains a scrollable view. This layout is
                // skipped because its own subtree was already searched above.
                for (int i = 0; i < group.getChildCount() && scrollTarget == null; i++) {
                    View child = group.getChildAt(i);
                    if (child != this) {
                        scrollTarget = findScrollable(child);
                    }
                }
            }
        }
        if (backView == null) {
            backView = new ImageView(getContext());
            backView.setImageResource(android.R.drawable.arrow_up_float);
            // The 44dp button and 16dp margins are converted to pixels with the screen density; at
            // density 3 that gives 132px and 48px.
            int size = (int) (44 * getResources().getDisplayMetrics().density);
            int margin = (int) (16 * getResources().getDisplayMetrics().density);
            LayoutParams lp = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
            lp.setMargins(margin, margin, margin, margin);
            addView(backView, lp);
            backView.setOnClickListener(v -> scrollBack());
        }
        // Hidden on every setup until the next scroll change shows it.
        backView.setVisibility(GONE);
        if (!attached) {
            getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
            attached = true;
        }
    }

    public void init() {
        setup();
    }

    public void attach() {
        setup();
    }

    public void setupScrollBack() {
        setup();
    }

    /** Hides the button until the list is scrolled down again. */
    public void reset() {
        if (backView != null) {
            backView.setVisibility(GONE);
        }
    }

    /** Scrolls the list back to its top and hides the button. */
    public void resetScroll() {
        scrollBack();
    }

    private void scrollBack() {
        View target = scrollTarget;
        if (target instanceof AbsListView) {
            ((AbsListView) target).setSelection(0);
        } else if (target instanceof RecyclerView) {
            ((RecyclerView) target).scrollToPosition(0);
        } else if (target != null) {
            target.scrollTo(0, 0);
        }
        reset();
    }

    private static View findScrollable(View view) {
        // Depth-first, children in order. The view passed in counts too, and the first match wins.
        if (view instanceof AbsListView || view instanceof RecyclerView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int scrolledDistance() {
        View target = scrollTarget;
        if (target instanceof AbsListView) {
            AbsListView list = (AbsListView) target;
            View first = list.getChildAt(0);
            int itemHeight = first != null ? Math.max(1, first.getHeight()) : 1;
            // Estimates the offset as if every row had the first visible row's height. Position 5,
            // height 100 and top -30 give 5*100 - (-30) = 530. A zero height counts as 1.
            return list.getFirstVisiblePosition() * itemHeight - (first != null ? first.getTop() : 0);
        }
        if (target instanceof RecyclerView) {
            return ((RecyclerView) target).computeVerticalScrollOffset();
        }
        return target != null ? target.getScrollY() : 0;
    }

    private void updateBackButton() {
        if (backView == null || scrollTarget == null) {
            return;
        }
        // With a target 800px tall the arrow appears from a distance of 801. A zero-height target
        // uses 1, so any positive scroll shows it.
        boolean show = scrolledDistance() > Math.max(scrollTarget.getHeight(), 1);
        backView.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (attached) {
            getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
            attached = false;
        }
        super.onDetachedFromWindow();
    }
}
