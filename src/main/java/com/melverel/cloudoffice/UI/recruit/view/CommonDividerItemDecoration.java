package com.melverel.cloudoffice.UI.recruit.view;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * divider is taken from the theme's list divider on the first draw if it has not been set; nothing
 * is drawn when the theme provides none.
 */
public class CommonDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        MethodBeat.i(41138);
        if (divider == null) {
            TypedArray a = parent.getContext().obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            divider = a.getDrawable(0);
            a.recycle();
        }
        if (divider == null) {
            MethodBeat.o(41138);
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Each divider sits just below a child's bottom margin and spans the parent's width
            // inside its padding.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
        MethodBeat.o(41138);
    }
}
