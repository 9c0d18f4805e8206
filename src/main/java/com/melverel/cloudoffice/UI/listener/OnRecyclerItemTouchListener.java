package com.melverel.cloudoffice.UI.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Sends RecyclerView touches through a gesture detector and reports taps and long presses on the
 * child under the finger as view holders.
 */
public abstract class OnRecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    public OnRecyclerItemTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector also gets events here, not only in onTouchEvent, so it sees the down event.
        // Returning false keeps scrolling and child clicks working.
        gestureDetector.onTouchEvent(e);//让手势识别处理触摸事件
        return false; // 不拦截，由RecyclerView正常处理
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);//让手势识别处理触摸事件
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            MethodBeat.i(41278);
            // A tap over a gap between items finds no child, so no callback fires.
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                onItemClick(viewHolder);//点击事件

            }
            MethodBeat.o(41278);
            // True marks the tap as used by the detector. The RecyclerView still receives every
            // event because this listener never intercepts.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            MethodBeat.i(41279);
            // A long press outside any item is ignored in the same way as a tap.
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                onItemLongPress(viewHolder);//长按事件

            }
            MethodBeat.o(41279);
        }
    }

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

    public abstract void onItemLongPress(RecyclerView.ViewHolder viewHolder);
}
