package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Binds the pager indicator and view pager of YunCardMainFragment on top of the views bound by the
 * base binding.
 */
public class YunCardMainFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {

    private YunCardMainFragment fragment;

    @UiThread
    public YunCardMainFragment_ViewBinding(YunCardMainFragment target, View source) {
        super(target, source);
        // Every MethodBeat.i id is matched by MethodBeat.o with the same id before each exit,
        // including the throw path.
        MethodBeat.i(65405);
        this.fragment = target;

        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mIndicator'", PagerSlidingTabStripWithRedDot.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        MethodBeat.o(65405);
    }

    @Override
    public void unbind() {
        MethodBeat.i(65406);
        // A second unbind finds the field already null and throws instead of clearing twice.
        YunCardMainFragment target = fragment;
        if (target == null) {
            IllegalStateException exc = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(65406);
            throw exc;
        }
        // Cleared before the views so that any later unbind call fails fast.
        fragment = null;

        target.mIndicator = null;
        target.mViewPager = null;
        super.unbind();
        MethodBeat.o(65406);
    }
}
