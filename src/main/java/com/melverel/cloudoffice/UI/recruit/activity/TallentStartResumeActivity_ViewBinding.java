package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds each annotated field of TallentStartResumeActivity to its view in the given layout root.
 */
public class TallentStartResumeActivity_ViewBinding implements Unbinder {
    private TallentStartResumeActivity target;

    @UiThread
    public TallentStartResumeActivity_ViewBinding(TallentStartResumeActivity target, View source) {
        MethodBeat.i(37222);
        this.target = target;

        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", YYWSearchView.class);
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PagerSlidingTabStripWithRedDot.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
        MethodBeat.o(37222);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears the bound fields once; a second call throws because target is already null.
        MethodBeat.i(37223);
        TallentStartResumeActivity target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(37223);
            throw illegalStateException;
        }
        // Clearing the reference first makes any repeat call fail at the null check above.
        this.target = null;

        target.mSearchView = null;
        target.layoutSearch = null;
        target.toolbar = null;
        target.pageIndicator = null;
        target.mViewPage = null;
        MethodBeat.o(37223);
    }
}
