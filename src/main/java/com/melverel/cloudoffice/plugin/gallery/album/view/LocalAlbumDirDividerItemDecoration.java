package com.melverel.cloudoffice.plugin.gallery.album.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Adds a divider between items of a LinearLayoutManager list. It can also draw one before the
 * first attached child and one after the last. Both layout and drawing throw IllegalStateException
 * for any other layout manager.
 */
public class LocalAlbumDirDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private boolean drawFirst = false;
    private boolean drawLast = false;

    public LocalAlbumDirDividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    public LocalAlbumDirDividerItemDecoration(Drawable divider, boolean drawFirst, boolean drawLast) {
        this(divider);
        this.drawFirst = drawFirst;
        this.drawLast = drawLast;
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        MethodBeat.i(91014);
        super.getItemOffsets(outRect, view, parent, state);

        // With a null divider, items get no offsets and nothing is drawn.
        if (this.divider == null) {
            MethodBeat.o(91014);
            return;
        }

        // Position 0, or a view with no position (-1), gets no offset. Each later item is moved
        // down (or right) by one divider size to make room for the divider above it. No space is
        // reserved here for the drawFirst or drawLast dividers.
        if (parent.getChildPosition(view) < 1) {
            MethodBeat.o(91014);
            return;
        }

        if (getOrientation2(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = this.divider.getIntrinsicHeight();
        } else {
            outRect.left = this.divider.getIntrinsicWidth();
        }
        MethodBeat.o(91014);
    }

    @Override public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        MethodBeat.i(91015);
        if (this.divider == null) {
            super.onDrawOver(c, parent, state);
            MethodBeat.o(91015);
            return;
        }

        int size;
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        int orientation = getOrientation2(parent);
        int childCount = parent.getChildCount();

        // In a vertical list the divider spans the parent's width inside its left and right
        // padding. In a horizontal list it spans the height inside the top and bottom padding.
        if (orientation == LinearLayoutManager.VERTICAL) {
            size = this.divider.getIntrinsicHeight();
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        } else { // horizontal
            size = this.divider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        // Index 0 is the first attached child, not adapter position 0. So when drawFirst is false,
        // the topmost visible child never gets a divider, even when the list is scrolled.
        int start = this.drawFirst ? 0 : 1;
        for (int i = start; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts just outside the child's margin. For example, top 120,
                // topMargin 8 and size 2 draw it from 112 to 114.
                top = child.getTop() - params.topMargin;
                bottom = top + size;
            } else { // horizontal
                left = child.getLeft() - params.leftMargin;
                right = left + size;
            }
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
        }

        // The childCount check keeps getChildAt(-1) from running when nothing is attached.
        if (this.drawLast && childCount > 0) {
            View child = parent.getChildAt(childCount - 1);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + size;
            } else { // horizontal
                left = child.getRight() + params.rightMargin;
                right = left + size;
            }
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
        }
        MethodBeat.o(91015);
    }

    /**
     * Returns the orientation of the provided {@code RecyclerView}.
     *
     * @throws IllegalStateException if the {@code RecyclerView LayoutManager} is {@code null} or not a
     *                               {@code LinearLayoutManager}
     */
    private int getOrientation2(RecyclerView parent) {
        MethodBeat.i(91016);
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            MethodBeat.o(91016);
            throw new IllegalStateException("LocalAlbumDirDividerItemDecoration can only be used with a LinearLayoutManager.");
        }
        int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
        MethodBeat.o(91016);
        return orientation;
    }

}
