package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.view.NoScrollViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Copies bound views into RecruitActivity's fields and clears them again when unbind is called.
 */
public class RecruitActivity_ViewBinding implements Unbinder {

    private RecruitActivity target;

    @UiThread
    public RecruitActivity_ViewBinding(RecruitActivity target, View source) {
        MethodBeat.i(38919);
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the view or the view has another type.
        // The quoted name appears in that error.
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'",
                PagerSlidingTabStripWithRedDot.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", NoScrollViewPager.class);
        MethodBeat.o(38919);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(38920);
        RecruitActivity target = this.target;
        // A second unbind throws, because the target was cleared by the first unbind.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(38920);
            throw illegalStateException;
        }
        this.target = null;

        target.pageIndicator = null;
        target.toolbar = null;
        target.mViewPage = null;
        MethodBeat.o(38920);
    }
}
