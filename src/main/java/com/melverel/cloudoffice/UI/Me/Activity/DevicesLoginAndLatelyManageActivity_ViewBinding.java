package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Binds the indicator, toolbar and pager of the activity; every view is required.
 */
public class DevicesLoginAndLatelyManageActivity_ViewBinding implements Unbinder {
    private DevicesLoginAndLatelyManageActivity target;

    @UiThread
    public DevicesLoginAndLatelyManageActivity_ViewBinding(DevicesLoginAndLatelyManageActivity target, View source) {
        MethodBeat.i(76268);
        this.target = target;

        // Each lookup throws if its id is missing from the layout or has another view type.
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PagerSlidingTabStripWithRedDot.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
        MethodBeat.o(76268);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(76269);
        DevicesLoginAndLatelyManageActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target before the fields are
        // cleared.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(76269);
            throw illegalStateException;
        }
        this.target = null;

        // Drops the view references so the activity no longer holds the view tree.
        target.pageIndicator = null;
        target.toolbar = null;
        target.mViewPage = null;
        MethodBeat.o(76269);
    }
}
