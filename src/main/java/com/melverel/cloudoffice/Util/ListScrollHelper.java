package com.melverel.cloudoffice.Util;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.concurrent.TimeUnit;

public class ListScrollHelper {
    /**
     * 滑到ListView顶部
     *
     * @param view
     */
    public static void scrollListToTop(final ListView view) {
        MethodBeat.i(89145);

        if (view == null) {
            MethodBeat.o(89145);
            return;
        }
        // The setSelection(0) after 300ms lands the list at the top even if the smooth scroll
        // stops short.
        scrollListToPosition(view, 0);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(89816);
                view.setSelection(0);
                MethodBeat.o(89816);
            }
        }, 300);
        MethodBeat.o(89145);
    }

    @SuppressLint("NewApi")
    public static void scrollListToPosition(final ListView view, int position) {
        MethodBeat.i(89146);
        try {
            // NoSuchMethodError is caught so that the code falls back to animateToPosition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                view.smoothScrollToPositionFromTop(position, 0);
            } else {
                animateToPosition(position, view);
            }
        } catch (NoSuchMethodError e) {
            animateToPosition(position, view);
        }
        MethodBeat.o(89146);
    }

    /**
     * Scrolls to the top of list or recycler view
     *
     * @param view to scroll
     */
    public static void scrollToTop(View view, final ScrollCompleteListener listener) {
        MethodBeat.i(89147);
        if (view == null) {
            MethodBeat.o(89147);
            return;
        }
        if (view instanceof AbsListView) {
            scrollAbsListToTop((AbsListView) view, listener);
        } else if (view instanceof RecyclerView) {
            scrollRecyclerToTop((RecyclerView) view, listener);
        }
        MethodBeat.o(89147);
    }

    public static void scrollToBottom(View view, final ScrollCompleteListener listener) {
        MethodBeat.i(89148);
        if (view == null) {
            MethodBeat.o(89148);
            return;
        }
        if (view instanceof AbsListView) {
            scrollAbsListToBottom((AbsListView) view, listener);
        } else if (view instanceof RecyclerView) {
            scrollRecyclerToBottom((RecyclerView) view, listener);
        }
        MethodBeat.o(89148);
    }

    /**
     * Scrolls to the top of abs list view
     *
     * @param view to scroll
     */
    public static void scrollAbsListToTop(AbsListView view, ScrollCompleteListener listener) {
        MethodBeat.i(89149);
        if (view == null) {
            MethodBeat.o(89149);
            return;
        }

        // The listener runs about 300ms later, after a hard setSelection(0), and not when the
        // scroll actually ends.
        smoothScrollAbsListToTop(view, 0);
        view.postDelayed(() -> setTopSelection(view, listener), 300);
        MethodBeat.o(89149);
    }

    private static void setTopSelection(AbsListView view, ScrollCompleteListener listener) {
        MethodBeat.i(89158);
        view.setSelection(0);
        if (listener != null) {
            listener.scrollComplete();
        }
        MethodBeat.o(89158);
    }

    public static void scrollAbsListToBottom(AbsListView view, ScrollCompleteListener listener) {
        MethodBeat.i(89150);
        if (view == null) {
            MethodBeat.o(89150);

            return;
        }
        // On an empty list this asks for position -1.
        view.smoothScrollToPosition(view.getCount() - 1);
        // Every 300ms, twice, on the main thread, setBottomSelection runs, which
        // jumps to the end and notifies the listener.
        rx.Observable.interval(300L, TimeUnit.MILLISECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
                .take(2).subscribe(aLong -> {
                    setBottomSelection(view, listener, aLong);
                });
        MethodBeat.o(89150);
    }

    private static void setBottomSelection(AbsListView view, ScrollCompleteListener listener, Long aLong) {
        MethodBeat.i(89157);
        // Integer.MAX_VALUE is used to jump to the last item.
        view.setSelection(Integer.MAX_VALUE);
        if (listener != null) {
            listener.scrollComplete();
        }
        MethodBeat.o(89157);
    }

    public static void scrollRecyclerToBottom(RecyclerView view, ScrollCompleteListener listener) {
        MethodBeat.i(89151);
        if (view == null) {
            MethodBeat.o(89151);
            return;
        }
        // The adapter must be set. The listener fires after a fixed 300ms, whether or not the
        // scroll is done.
        view.smoothScrollToPosition(view.getAdapter().getItemCount() - 1);
        view.postDelayed(() -> notifyBottomComplete(listener), 300);
        MethodBeat.o(89151);
    }

    private static void notifyBottomComplete(ScrollCompleteListener listener) {
        MethodBeat.i(89156);
        if (listener != null) {
            listener.scrollComplete();
        }
        MethodBeat.o(89156);
    }

    /**
     * 平滑滚动到顶部
     */
    public static void smoothScrollAbsListToTop(AbsListView view, int itemCount) {
        MethodBeat.i(89152);
        view.smoothScrollToPositionFromTop(0, 0);
        MethodBeat.o(89152);
    }

    /**
     * 滚动RecyclerView到顶部
     */
    public static void scrollRecyclerToTop(RecyclerView view, ScrollCompleteListener listener) {
        MethodBeat.i(89153);
        if (view == null) {
            MethodBeat.o(89153);
            return;
        }
        view.smoothScrollToPosition(0);
        view.postDelayed(() -> {
            notifyTopComplete(listener);
        }, 300);

        MethodBeat.o(89153);
    }

    private static void notifyTopComplete(ScrollCompleteListener listener) {
        MethodBeat.i(89155);
        if (listener != null) {
            listener.scrollComplete();
        }
        MethodBeat.o(89155);
    }

    /**
     * 滚动到指定项
     *
     * @param position
     * @param listView
     */
    static void animateToPosition(int position, final ListView listView) {
        MethodBeat.i(89154);
        // This jumps to the target first, so the animation starts from the new first visible
        // position.
        listView.setSelection(position);
        ValueAnimator va = ValueAnimator.ofInt(listView.getFirstVisiblePosition(), position);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MethodBeat.i(89693);
                listView.setSelection((Integer) animation.getAnimatedValue());
                MethodBeat.o(89693);
            }
        });

        va.setDuration(listView.getFirstVisiblePosition() * 30);
        va.start();
        MethodBeat.o(89154);
    }

    public interface ScrollCompleteListener {
        void scrollComplete();
    }
}
