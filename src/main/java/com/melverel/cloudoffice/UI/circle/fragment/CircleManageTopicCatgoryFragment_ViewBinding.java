package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Binds the tab strip and pager used by the category fragment; the parent binding handles base
 * fragment fields.
 */
public class CircleManageTopicCatgoryFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private CircleManageTopicCatgoryFragment target;

    @UiThread
    public CircleManageTopicCatgoryFragment_ViewBinding(CircleManageTopicCatgoryFragment target, View source) {
        super(target, source);
        MethodBeat.i(87487);
        this.target = target;

        // Both views are required; a layout without these ids fails at binding time rather than
        // later in initPager.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.catgory_tab, "field 'mIndicator'", PagerSlidingTabStripWithRedDot.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager_category, "field 'mPager'", ViewPager.class);
        MethodBeat.o(87487);
    }

    @Override
    public void unbind() {
        MethodBeat.i(87488);
        CircleManageTopicCatgoryFragment target = this.target;
        if (target == null) {
            MethodBeat.o(87488);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any repeated unbind hits the already-cleared exception.
        this.target = null;

        target.mIndicator = null;
        target.mPager = null;

        // Parent cleanup runs after this class's own fields are released.
        super.unbind();
        MethodBeat.o(87488);
    }
}
