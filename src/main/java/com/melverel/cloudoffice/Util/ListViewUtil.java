/*
 * Scroll helpers for a ListView: a check for being at the top, a smooth scroll to the top, and a
 * scroll to any position that falls back to stepping the selection with a ValueAnimator when
 * smooth scrolling is unavailable.
 */
package com.melverel.cloudoffice.Util;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.widget.ListView;

public class ListViewUtil {
   
    public static boolean isAtTop(ListView listView) {
        // True as soon as row 0 is the first visible row, even if it is partly scrolled off; false
        // for a null list.
        return listView != null && listView.getFirstVisiblePosition() == 0;
    }
    
    public static void scrollToTop(final ListView listView) {
        if (listView != null) {
            scrollToPosition(listView, 0);
            // After 300 ms the selection is forced to row 0, so the list ends at the top even if
            // the smooth scroll stopped short.
            listView.postDelayed(new Runnable() {
                
                @Override
                public void run() {
                    listView.setSelection(0);
                }
            }, 300);
        }
    }
    
    @SuppressLint("NewApi")
    public static void scrollToPosition(ListView listView, int position) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                listView.smoothScrollToPositionFromTop(position, 0);
            } else {
                animateScrollToPosition(position, listView);
            }
        } catch (NoSuchMethodError e) {
            animateScrollToPosition(position, listView);
        }
    }
    
    static void animateScrollToPosition(final int position, final ListView listView) {
        listView.setSelection(position);
        ValueAnimator anim = ValueAnimator.ofInt(listView.getFirstVisiblePosition(), position);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                listView.setSelection(value);
            }
        });
        // Allows 30 ms per row; e.g. a first visible row of 20 gives 600 ms, and row 0 gives a
        // duration of 0.
        anim.setDuration(listView.getFirstVisiblePosition() * 30);
        anim.start();
    }

}
