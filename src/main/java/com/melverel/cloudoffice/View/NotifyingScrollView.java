package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * ScrollView that forwards each scroll change to one optional listener; setting a new listener
 * replaces the old one, and null turns notification off.
 */
public class NotifyingScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollPositionChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }

    private OnScrollChangedListener scrollListener;

    public NotifyingScrollView(Context context) {
        super(context);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        MethodBeat.i(94466);
        // The super call runs first, so the listener sees the view already at its new scroll
        // position.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollPositionChanged(this, l, t, oldl, oldt);
        }
        MethodBeat.o(94466);
    }

    /**
     * 设置滚动接口
     */
    public void setOnScrollChangedListener(OnScrollChangedListener onScrollListener) {
        this.scrollListener = onScrollListener;
    }
}
