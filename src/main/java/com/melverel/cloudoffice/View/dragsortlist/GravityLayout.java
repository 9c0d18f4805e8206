package com.melverel.cloudoffice.View.dragsortlist;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Hosts one child: only child 0 is measured and laid out, and any further children are ignored.
 */
public class GravityLayout extends ViewGroup {
    private int gravity = Gravity.TOP;

    public GravityLayout(Context context) {
        super(context);
        MethodBeat.i(92608);
        // AbsListView.LayoutParams lets this layout be returned directly as a list row.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MethodBeat.o(92608);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        MethodBeat.i(92609);
        final View child = getChildAt(0);
        if (child == null) {
            MethodBeat.o(92609);
            return;
        }
        // Any gravity other than TOP pins the child to the bottom edge. Either way the child spans
        // the full width at its own measured height.
        if (gravity == Gravity.TOP) {
            child.layout(0, 0, getMeasuredWidth(), child.getMeasuredHeight());
        } else {
            child.layout(0, getMeasuredHeight() - child.getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight());
        }
        MethodBeat.o(92609);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(92610);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int mode = MeasureSpec.getMode(heightMeasureSpec);
        final View child = getChildAt(0);
        if (child == null) {
            this.setMeasuredDimension(0, width);
            MethodBeat.o(92610);
            return;
        }
        // The child gets an unspecified height so it reports its natural height. It is re-measured
        // only when it has requested layout.
        if (child.isLayoutRequested()) {
            measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED));
        }

        // With no height constraint, a positive fixed layout height wins. Otherwise the height
        // follows the child, so the row wraps it. Any other mode uses the given height unchanged.
        if (mode == MeasureSpec.UNSPECIFIED) {
            final ViewGroup.LayoutParams lp = getLayoutParams();
            height = lp.height > 0 ? lp.height : child.getMeasuredHeight();
        }
        this.setMeasuredDimension(width, height);
        MethodBeat.o(92610);
    }


}
