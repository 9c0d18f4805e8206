package com.melverel.cloudoffice.UI.recruit.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.View.ViewPagerSlide;

/**
 * Binds the three required views by id. A missing id fails at bind time rather than later as a
 * null field.
 */
public class ChoiceAddressDialog_ViewBinding implements Unbinder {
    private ChoiceAddressDialog target;

    @UiThread
    public ChoiceAddressDialog_ViewBinding(ChoiceAddressDialog target, View source) {
        MethodBeat.i(41108);
        this.target = target;

        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.tabs_view = Utils.findRequiredViewAsType(source, R.id.tabs_view, "field 'tabs_view'", PagerSlidingTabStripWithRedDot.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPagerSlide.class);
        MethodBeat.o(41108);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(41109);
        ChoiceAddressDialog target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41109);
            throw e;
        }
        this.target = null;

        target.iv_close = null;
        target.tabs_view = null;
        target.view_pager = null;

        MethodBeat.o(41109);
    }
}
