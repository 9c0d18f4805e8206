package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

public class CustomServiceActivity_ViewBinding implements Unbinder {

    private CustomServiceActivity target;

    @UiThread
    public CustomServiceActivity_ViewBinding(CustomServiceActivity target, View source) {
        MethodBeat.i(75056);
        this.target = target;

        // Both views must exist with these ids and types or binding throws.
        target.page_indicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'page_indicator'", PagerSlidingTabStripWithRedDot.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
        MethodBeat.o(75056);
    }


    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(75057);
        // Binding clears only once; a repeated unbind throws.
        CustomServiceActivity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(75057);
            throw e;
        }
        this.target = null;

        // Fields are nulled so the activity no longer refers to its views.
        target.page_indicator = null;
        target.mViewPage = null;
        MethodBeat.o(75057);
    }

}
