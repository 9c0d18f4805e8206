package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Lets multi-touch gestures reach this pager even after a child has blocked interception.
 */
public class MultiTouchViewPager extends ViewPager {

    private boolean disallowIntercept = false;

    public MultiTouchViewPager(Context context) {
        super(context);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // SET DISALLOW TO FALSE FOR PARENT HERE
        //for multi touch
        try {
            // With more than one finger down, a block set by a child is lifted just for this
            // event, then put back.
            if (ev.getPointerCount() > 1 && disallowIntercept) {
                requestDisallowInterceptTouchEvent(false);
                boolean handled = super.dispatchTouchEvent(ev);
                // USE CACHED VALUE HERE
                requestDisallowInterceptTouchEvent(true);
                return handled;
            } else {
                return super.dispatchTouchEvent(ev);
            }
        } catch (Exception ex) {
            // Exceptions are swallowed, so a failed dispatch reports the event as not handled.
            ex.printStackTrace();
        }
        return false;
    }
}
