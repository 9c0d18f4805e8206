package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Binds only this fragment's own views; the base binding handles the rest.
 */
public class TalentPoolFragment_ViewBinding extends BaseFragment_ViewBinding {

    private TalentPoolFragment target;

    @UiThread
    public TalentPoolFragment_ViewBinding(TalentPoolFragment target, View source) {
        // The base binding runs first, so its views are bound before these.
        super(target, source);
        MethodBeat.i(40008);
        this.target = target;

        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PagerSlidingTabStripWithRedDot.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);

        MethodBeat.o(40008);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40009);
        TalentPoolFragment target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40009);
            throw exception;
        }
        // Cleared first so a repeated unbind throws.
        this.target = null;

        target.pageIndicator = null;
        target.mViewPage = null;

        // Called last so the base clears its views after this class's fields are nulled.
        super.unbind();
        MethodBeat.o(40009);
    }
}
