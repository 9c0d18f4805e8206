package com.melverel.cloudoffice.View.slideexpandable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A ListView whose rows can open a hidden part: the last child of a row (when the row has more
 * than one) is its expandable part, shown or hidden by expand/collapse; one row is open at a time.
 */
public class ExpandableSlideListView extends ListView {
    private int expandedPosition = INVALID_POSITION;

    public ExpandableSlideListView(Context context) {
        super(context);
    }

    public ExpandableSlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableSlideListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private View expandablePart(int position) {
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
            ViewGroup group = (ViewGroup) row;
            return group.getChildAt(group.getChildCount() - 1);
        }
        return null;
    }

    /** Opens the row at position, closing the one open before. */
    public void expand(int position) {
        collapse();
        View part = expandablePart(position);
        if (part != null) {
            part.setVisibility(VISIBLE);
            expandedPosition = position;
        }
    }

    /** Closes the open row; true when one was open. */
    public boolean collapse() {
        if (expandedPosition == INVALID_POSITION) {
            return false;
        }
        View part = expandablePart(expandedPosition);
        if (part != null) {
            part.setVisibility(GONE);
        }
        expandedPosition = INVALID_POSITION;
        return true;
    }
}
