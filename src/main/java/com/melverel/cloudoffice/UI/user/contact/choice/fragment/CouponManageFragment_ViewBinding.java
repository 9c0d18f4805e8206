package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

public class CouponManageFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CouponManageFragment target;

    @UiThread
    public CouponManageFragment_ViewBinding(CouponManageFragment target, View source) {
        super(target, source);
        MethodBeat.i(64425);
        this.target = target;
        // The lookup throws if view_pager is absent from the source layout, so the fragment's
        // layout must contain it.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        MethodBeat.o(64425);
    }

    @Override
    public void unbind() {
        MethodBeat.i(64426);
        CouponManageFragment target = this.target;
        // A second unbind finds target already null and throws, so unbind must run at most once
        // per binding.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(64426);
            throw illegalStateException;
        }
        // Clearing target before the fields makes any later unbind fail fast instead of touching a
        // released fragment.
        this.target = null;
        target.mViewPager = null;
        super.unbind();
        MethodBeat.o(64426);
    }
}
