package com.melverel.cloudoffice.UI.Calendar.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the title and the fake background with click handlers, and the month container as a view.
 * Every view is required, so a missing id fails at bind time.
 */
public class CalendarMeetingUseStateActivity_ViewBinding extends CalendarBaseActivity_ViewBinding {
    private CalendarMeetingUseStateActivity target;
    private View titleView;
    private View fakeBgView;

    @UiThread
    public CalendarMeetingUseStateActivity_ViewBinding(CalendarMeetingUseStateActivity target, View source) {
        super(target, source);
        MethodBeat.i(43413);
        this.target = target;
        View toolbarTitle;
        toolbarTitle = Utils.findRequiredView(source, R.id.toolbar_title, "field 'titleTv' and method 'chooseDate'");
        target.titleTv = Utils.castView(toolbarTitle, R.id.toolbar_title, "field 'titleTv'", TextView.class);
        (this.titleView = toolbarTitle).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(42471);
                target.chooseDate();
                MethodBeat.o(42471);
            }
        });
        View fakeBg;
        fakeBg = Utils.findRequiredView(source, R.id.month_fake_bg, "field 'monthFakeBg' and method 'onFakeBgClick'");
        target.monthFakeBg = fakeBg;
        (this.fakeBgView = fakeBg).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(42745);
                target.onFakeBgClick();
                MethodBeat.o(42745);
            }
        });
        target.monthFragmentContainer = Utils.findRequiredView(source, R.id.month_fragment_container, "field 'monthFragmentContainer'");
        MethodBeat.o(43413);
    }

    @Override
    public void unbind() {
        MethodBeat.i(43414);
        CalendarMeetingUseStateActivity target = this.target;
        // A second unbind is an error rather than a silent no-op.
        if (target == null) {
            IllegalStateException e;
            e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(43414);
            throw e;
        }
        this.target = null;
        target.titleTv = null;
        target.monthFakeBg = null;
        target.monthFragmentContainer = null;
        // Listeners are cleared so the views no longer call back into a finished activity.
        this.titleView.setOnClickListener(null);
        this.titleView = null;
        this.fakeBgView.setOnClickListener(null);
        this.fakeBgView = null;
        super.unbind();
        MethodBeat.o(43414);
    }
}
