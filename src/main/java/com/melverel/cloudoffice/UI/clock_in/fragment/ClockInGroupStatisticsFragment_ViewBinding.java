package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the four counters and four tappable rows of ClockInGroupStatisticsFragment. Every one is
 * required, so a missing id fails the binding.
 */
public class ClockInGroupStatisticsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ClockInGroupStatisticsFragment target;

    @UiThread
    public ClockInGroupStatisticsFragment_ViewBinding(ClockInGroupStatisticsFragment target, View source) {
        // The base class binds its views first.
        super(target, source);
        MethodBeat.i(84528);
        this.target = target;

        target.tvEarlyCount = Utils.findRequiredViewAsType(source, R.id.tv_early_count, "field 'tvEarlyCount'", TextView.class);
        target.tvLateCount = Utils.findRequiredViewAsType(source, R.id.tv_late_count, "field 'tvLateCount'", TextView.class);
        target.tvClickCardCount = Utils.findRequiredViewAsType(source, R.id.tv_click_card_count, "field 'tvClickCardCount'", TextView.class);
        target.tvStayCount = Utils.findRequiredViewAsType(source, R.id.tv_stay_count, "field 'tvStayCount'", TextView.class);
        target.llEarly = Utils.findRequiredViewAsType(source, R.id.ll_early, "field 'llEarly'", LinearLayout.class);
        target.llTypeLate = Utils.findRequiredViewAsType(source, R.id.ll_type_late, "field 'llTypeLate'", LinearLayout.class);
        target.llClickCard = Utils.findRequiredViewAsType(source, R.id.ll_click_card, "field 'llClickCard'", LinearLayout.class);
        target.llStay = Utils.findRequiredViewAsType(source, R.id.ll_stay, "field 'llStay'", LinearLayout.class);
        MethodBeat.o(84528);
    }

    @Override
    public void unbind() {
        MethodBeat.i(84529);
        ClockInGroupStatisticsFragment target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(84529);
            throw illegalStateException;
        }
        // Cleared before the fields are released, so bindings are never released twice.
        this.target = null;

        target.tvEarlyCount = null;
        target.tvLateCount = null;
        target.tvClickCardCount = null;
        target.tvStayCount = null;
        target.llEarly = null;
        target.llTypeLate = null;
        target.llClickCard = null;
        target.llStay = null;

        super.unbind();
        MethodBeat.o(84529);
    }
}
