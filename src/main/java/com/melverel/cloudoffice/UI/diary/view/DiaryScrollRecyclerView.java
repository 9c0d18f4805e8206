package com.melverel.cloudoffice.UI.diary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.diary.adapter.BaseRecyclerAdapter;
import com.melverel.cloudoffice.UI.diary.model.DiaryItem;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;

/**
 * A vertical list that hands drags past its ends to its DiaryScrollPageLayout. onScrolled uses
 * pageLayout without a null check, so setPageLayout must run before the list scrolls.
 */
public class DiaryScrollRecyclerView extends RecyclerView {

    LinearLayoutManager layoutManager;

    BaseRecyclerAdapter adapter;
    DiaryScrollPageLayout pageLayout;
    float lastY;
    /**
     * -1 means no pending target.
     */
    int targetIndex = -1;
    boolean pendingSmoothScroll;
    Context context;

    public DiaryScrollRecyclerView(Context context) {
        this(context, null);
    }

    public DiaryScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiaryScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(88966);

        init(context);
        MethodBeat.o(88966);
    }

    static void logScrollEvent(String msg) {
        MethodBeat.i(88976);
        logDebug(msg);
        MethodBeat.o(88976);
    }

    private static void logDebug(String text) {
        MethodBeat.i(88967);
        CalendarUtils.reportEvent("aaaa", text);
        MethodBeat.o(88967);
    }

    public void setPageLayout(DiaryScrollPageLayout pageLayout) {
        this.pageLayout = pageLayout;
    }

    public void setAdapter(BaseRecyclerAdapter adapter) {
        MethodBeat.i(88968);
        this.adapter = adapter;
        super.setAdapter(adapter);
        MethodBeat.o(88968);
    }

    private void init(Context context) {
        MethodBeat.i(88969);
        this.context = context;
        this.layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                MethodBeat.i(88808);
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Log.i("Mika2", "开始拖了,现在margin是");
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Log.i("Mika2", "开始拖了,现在margin是");
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        logScrollEvent("Mika2停下了||放手了");
                        // This is the second step of a jump to an item below the screen. Once
                        // scrolling stops, scrollToItem runs again to align the item. adapter must
                        // be set.
                        if (pendingSmoothScroll) {
                            pendingSmoothScroll = false;
                            scrollToItem((DiaryItem) adapter.getItem(targetIndex), 0);
                        }
                        break;
                }
                MethodBeat.o(88808);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                MethodBeat.i(88809);
                super.onScrolled(recyclerView, dx, dy);

                layoutManager.findLastCompletelyVisibleItemPosition();

                // While a pull is active, list scrolling in the pull's direction is undone, so
                // only the header moves.
                if (dy > 0 && pageLayout.isTopActive()) {
                    Log.i("Mika2", "onScrolled,dy " + dy);
                    scrollBy(0, -dy);
                } else if (dy < 0 && pageLayout.isBottomActive()) {
                    scrollBy(0, -dy);
                }
                pageLayout.notifyScroll(dy);
                MethodBeat.o(88809);
            }
        });
        MethodBeat.o(88969);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodBeat.i(88970);
        if (pageLayout == null) {
            boolean handled = super.onTouchEvent(event);
            MethodBeat.o(88970);
            return handled;
        }

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // dispatchTouchEvent records this too, because a DOWN that a child handles never
                // reaches onTouchEvent.
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive dy means the finger moved down since the last event. In the branch
                // chain, `|` binds tighter than `&&`.
                float dy = event.getY() - lastY;
                lastY = event.getY();
                // With no items, every move drives a pull: downward moves go to the top unless a
                // bottom pull is active, all others to the bottom.
                if (layoutManager.getItemCount() == 0) {
                    if (dy > 0 && !pageLayout.isBottomActive()) {
                        pageLayout.setUpFlags(dy);
                    } else {
                        pageLayout.setbottomFlags(dy);
                    }

                } else if (isAtTop() && isAtBottom() && pageLayout.isIdle()) {
                    if (dy > 0) {
                        pageLayout.setUpFlags(dy);
                    } else {
                        pageLayout.setbottomFlags(dy);
                    }

                } else if (pageLayout.isTopActive() | isAtTop() && !pageLayout.isBottomActive()) {
                    // 如果 top flag 是 active, 要上拉,
                    pageLayout.setUpFlags(dy);
                } else if (isAtBottom() || pageLayout.isBottomActive()) {
                    // This branch is reached at the bottom, or while a bottom pull is active, as
                    // long as the top branch did not match.
                    pageLayout.setbottomFlags(dy);
                }


                break;
            case MotionEvent.ACTION_UP:
                lastY = 0;
                // This may change the event to ACTION_CANCEL before super sees it.
                pageLayout.onActionUp(event);
                break;

        }

        boolean handled = super.onTouchEvent(event);
        MethodBeat.o(88970);
        return handled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        MethodBeat.i(88971);
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;

        }


        boolean handled = super.dispatchTouchEvent(event);
        MethodBeat.o(88971);
        return handled;
    }

    private boolean isAtTop() {
        MethodBeat.i(88972);
        int itemCount = layoutManager.getItemCount();
        if (itemCount > 0) {
            // True only when item 0 is laid out and its top edge is not above the list's top.
            boolean atTop = layoutManager.findFirstVisibleItemPosition() == 0 && (getChildAt(0).getTop() >= 0);
            MethodBeat.o(88972);
            return atTop;
        }
        MethodBeat.o(88972);
        return false;
    }

    private boolean isAtBottom() {
        MethodBeat.i(88973);
        // The last item counts even when it is only partly visible. With no children,
        // findLastVisibleItemPosition gives -1, which equals itemCount - 1 for an empty list.
        boolean atBottom = (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1 || (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1));
        MethodBeat.o(88973);
        return atBottom;
    }

    /**
     * A target at or above the first visible row is scrolled to directly. A visible target is
     * scrolled up by its child's top. A target past the last visible row is scrolled into view
     * first, and the idle callback aligns it afterwards.
     */
    public void scrollToItem(DiaryItem item, int margin) {
        MethodBeat.i(88974);
        stopScroll();
        targetIndex = adapter.getItems().indexOf(item);
        CalendarUtils.reportEvent("DiaryScrollRecyclerView", "  index  " + targetIndex);
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();

        if (targetIndex <= first) {
            smoothScrollToPosition(targetIndex);
            targetIndex = -1;
        } else if (targetIndex <= last) {
            int targetSub = targetIndex - first;
            if (targetSub >= 0 && targetSub < getChildCount()) {
                int offset = getChildAt(targetSub).getTop();
                if (offset <= 0) {
                    offset = getChildAt(targetIndex).getTop() - getChildAt(first).getTop();
                }
                smoothScrollBy(0,  offset);
            }
        } else {
            smoothScrollToPosition(targetIndex);
            pendingSmoothScroll = true;
        }
        MethodBeat.o(88974);
    }

    public void scrollToOffset(int offset) {
        MethodBeat.i(88975);
        // The argument is used as an adapter position and placed at the top with zero offset.
        layoutManager.scrollToPositionWithOffset(offset, 0);
        MethodBeat.o(88975);
    }
}
