package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MainNavigationBar;
import com.melverel.cloudoffice.View.NoSlideViewPager;

/**
 * Binds the main screen's pager, navigation bar, add button and navigation background from the
 * layout; each lookup throws if its view is missing.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        MethodBeat.i(73135);
        this.target = target;

        target.noSlideViewPager = Utils.findRequiredViewAsType(source, R.id.ptr_viewpager, "field 'noSlideViewPager'", NoSlideViewPager.class);
        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigationBar'", MainNavigationBar.class);
        target.add_more = Utils.findRequiredViewAsType(source, R.id.add_more, "field 'add_more'", ImageView.class);
        target.layout_navigation_bg = Utils.findRequiredView(source, R.id.layout_navigation_bg, "field 'layout_navigation_bg'");
        MethodBeat.o(73135);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, so the bindings are released exactly once.
        MethodBeat.i(73136);
        MainActivity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(73136);
            throw e;
        }
        this.target = null;

        target.noSlideViewPager = null;
        target.mNavigationBar = null;
        target.add_more = null;
        target.layout_navigation_bg = null;
        MethodBeat.o(73136);
    }
}
