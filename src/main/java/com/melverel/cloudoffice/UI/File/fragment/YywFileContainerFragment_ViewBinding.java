package com.melverel.cloudoffice.UI.File.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.view.NoScrollViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Binds the tab strip and the pager; no click listeners, so unbind clears only fields.
 */
public class YywFileContainerFragment_ViewBinding extends BaseFragment_ViewBinding {
    private YywFileContainerFragment target;

    @UiThread
    public YywFileContainerFragment_ViewBinding(YywFileContainerFragment target, View source) {
        super(target, source);
        MethodBeat.i(49772);
        this.target = target;
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PagerSlidingTabStripWithRedDot.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", NoScrollViewPager.class);
        MethodBeat.o(49772);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(49773);
        YywFileContainerFragment target = this.target;
        // Unbinding twice throws, because bindings can be cleared only once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(49773);
            throw illegalStateException;
        } else {
            // Null views make the fragment's null checks fail, so calls after unbind return early
            // instead of touching dead views.
            this.target = null;
            target.pageIndicator = null;
            target.mViewPage = null;
            super.unbind();
            MethodBeat.o(49773);
        }
    }
}
