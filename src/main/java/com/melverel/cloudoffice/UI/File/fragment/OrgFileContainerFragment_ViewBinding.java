package com.melverel.cloudoffice.UI.File.fragment;

import com.tencent.matrix.trace.core.MethodBeat;

public class OrgFileContainerFragment_ViewBinding extends com.melverel.cloudoffice.Base.BaseFragment_ViewBinding {
    private com.melverel.cloudoffice.UI.File.fragment.OrgFileContainerFragment target;

    @androidx.annotation.UiThread
    public OrgFileContainerFragment_ViewBinding(com.melverel.cloudoffice.UI.File.fragment.OrgFileContainerFragment target, android.view.View source) {
        super(target, source);
        MethodBeat.i(49165);
        this.target = target;
        target.pageIndicator = butterknife.internal.Utils.findRequiredViewAsType(source, com.melverel.cloudoffice.R.id.page_indicator, "field 'pageIndicator'", com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot.class);
        target.mViewPage = butterknife.internal.Utils.findRequiredViewAsType(source, com.melverel.cloudoffice.R.id.view_page, "field 'mViewPage'", com.melverel.cloudoffice.UI.recruit.view.NoScrollViewPager.class);
        MethodBeat.o(49165);
    }

    @Override
    public void unbind() {
        MethodBeat.i(49166);
        com.melverel.cloudoffice.UI.File.fragment.OrgFileContainerFragment target = this.target;
        if (target == null) {
            java.lang.IllegalStateException illegalStateException = new java.lang.IllegalStateException("Bindings already cleared.");
            MethodBeat.o(49166);
            throw illegalStateException;
        }
        this.target = null;
        target.pageIndicator = null;
        target.mViewPage = null;
        super.unbind();
        MethodBeat.o(49166);
    }
}
