package com.melverel.cloudoffice.UI.Calendar.Fragment.month;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.week.WeekInfoBarView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment_ViewBinding;
import com.melverel.cloudoffice.View.FloatingActionButton;

/**
 * View binding for the floating button, the week bar and the date text; all three views are
 * required, and a missing id fails at bind time.
 */
public class AbsCalendarShowFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private AbsCalendarShowFragment target;
    private View floatingActionButtonView;

    @UiThread
    public AbsCalendarShowFragment_ViewBinding(final AbsCalendarShowFragment target, View source) {
        super(target, source);
        MethodBeat.i(43926);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.floating_action_button, "field 'mFloatingActionButton' and method 'onAddCalendarClick'");
        target.mFloatingActionButton = Utils.castView(view, R.id.floating_action_button, "field 'mFloatingActionButton'", FloatingActionButton.class);
        floatingActionButtonView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not open the add
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(43941);
                target.onAddCalendarClick();
                MethodBeat.o(43941);
            }
        });
        target.mTopWeekLayout = Utils.findRequiredViewAsType(source, R.id.top_week_bar, "field 'mTopWeekLayout'", WeekInfoBarView.class);
        target.dateInfoTv = Utils.findRequiredViewAsType(source, R.id.date_info, "field 'dateInfoTv'", TextView.class);
        MethodBeat.o(43926);
    }

    /**
     * Unbinding twice throws; the target is cleared first so a second call is detected.
     */
    @Override
    public void unbind() {
        MethodBeat.i(43927);
        AbsCalendarShowFragment target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(43927);
            throw exception;
        }
        this.target = null;

        target.mFloatingActionButton = null;
        target.mTopWeekLayout = null;
        target.dateInfoTv = null;

        // The listener is removed because it holds a reference to the target fragment.
        floatingActionButtonView.setOnClickListener(null);
        floatingActionButtonView = null;

        super.unbind();
        MethodBeat.o(43927);
    }
}
