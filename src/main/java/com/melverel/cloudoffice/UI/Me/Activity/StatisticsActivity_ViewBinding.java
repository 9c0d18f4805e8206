package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;
import com.melverel.cloudoffice.View.TransitionTextView;

/**
 * Binds the indicator and the two check views for StatisticsActivity, with no base class binding.
 */
public class StatisticsActivity_ViewBinding implements Unbinder {
    private StatisticsActivity target;

    @UiThread
    public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
        MethodBeat.i(76261);
        this.target = target;

        // Each lookup fails if its view is missing or has a different type.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mIndicator'", PagerSlidingIndicator.class);
        target.mGroupCheck = Utils.findRequiredViewAsType(source, R.id.check_group, "field 'mGroupCheck'", TransitionTextView.class);
        target.mMemberCheck = Utils.findRequiredViewAsType(source, R.id.check_member, "field 'mMemberCheck'", TransitionTextView.class);
        MethodBeat.o(76261);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(76262);
        StatisticsActivity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(76262);
            throw e;
        }
        this.target = null;

        // The activity's bound fields are cleared so no views are held after unbinding.
        target.mIndicator = null;
        target.mGroupCheck = null;
        target.mMemberCheck = null;
        MethodBeat.o(76262);
    }
}
