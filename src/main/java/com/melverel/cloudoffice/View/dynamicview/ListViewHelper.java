package com.melverel.cloudoffice.View.dynamicview;

import android.view.ViewParent;
import android.widget.AbsListView;

import com.tencent.matrix.trace.core.MethodBeat;

public class ListViewHelper {
    /**
     * An empty list counts as being at the bottom.
     */
    public static boolean isAtBottom(AbsListView gridView) {
        MethodBeat.i(93373);
        if (gridView.getChildCount() == 0) {
            MethodBeat.o(93373);
            return true;
        } else {
            int lastVisiblePosition = gridView.getLastVisiblePosition();
            if (lastVisiblePosition == gridView.getCount() - 1) {
                int height = gridView.getHeight();
                // Besides the last item being visible, its bottom edge must fit inside the list
                // height, so a partly cut-off last row gives false.
                boolean b = gridView.getChildAt(gridView.getChildCount() - 1).getBottom() <= height;
                MethodBeat.o(93373);
                return b;
            } else {
                MethodBeat.o(93373);
                return false;
            }
        }
    }

    /**
     * An empty list counts as being at the top; otherwise the first item must be shown with its
     * top exactly at the top padding.
     */
    public static boolean isAtTop(AbsListView listView) {
        MethodBeat.i(93374);
        boolean flag = true;
        if (listView.getChildCount() != 0) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int top = listView.getChildAt(0).getTop();
            flag = firstVisiblePosition == 0 && top == listView.getPaddingTop();
        }
        MethodBeat.o(93374);
        return flag;
    }

    public static DynamicListLayout findDynamicListLayout(AbsListView listView) {
        MethodBeat.i(93375);
        if (listView.getParent() == null) {
            MethodBeat.o(93375);
            return null;
        } else {
            // Looks exactly two levels up; a DynamicListLayout at any other depth is not found.
            ViewParent parent = listView.getParent().getParent();
            if (parent == null) {
                MethodBeat.o(93375);
                return null;
            } else {
                if (parent instanceof DynamicListLayout) {
                    DynamicListLayout listLayout = (DynamicListLayout) parent;
                    MethodBeat.o(93375);
                    return listLayout;
                } else {
                    MethodBeat.o(93375);
                    return null;
                }
            }
        }
    }
}
