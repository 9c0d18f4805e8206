/*
 * Stand-in for SwipeToLoadLayout's load-more footer base (SwipeLoadMoreFooterLayout), which no registry
 * serves, under the obfuscated name com.aspsine.swipetoloadlayout.d_2 that its callers extend. The layout
 * drives it: b() = prepare (a pull starts), a(offset, up) = moved, c() = released, a() = loading more,
 * d() = loading finished, e() = reset.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class d_2 extends FrameLayout implements LoadMoreTrigger {

    public d_2(Context context) {
        this(context, null);
    }

    public d_2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public d_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void a(int offset, boolean upDirection);

    public abstract void a();

    public abstract void b();

    public abstract void c();

    public abstract void d();

    public abstract void e();

    @Override
    public void startLoadMore() {
        a();
    }
}
