package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * ScrollView that forwards each scroll change to one optional listener. It has the same behaviour
 * as NotifyingScrollView but its own listener type, so the two are not interchangeable.
 */
public class ObservableScrollView extends ScrollView {

    private OnScrollChangedListener scrollListener;

    public interface OnScrollChangedListener {
        void onScrollPositionChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        MethodBeat.i(93812);
        // The super call runs first so the listener sees the updated scroll offset.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollPositionChanged(this, l, t, oldl, oldt);
        }
        MethodBeat.o(93812);
    }

    /**
     * 设置滚动接口
     */
    public void setOnScrollChangedListener(OnScrollChangedListener onScrollListener) {
        this.scrollListener = onScrollListener;
    }
}
