package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the fragment's fields and click listeners to the inflated layout, and clears them again in
 * unbind.
 */
public class OrganizationStatisticsFragment_ViewBinding extends AttendBaseFragment_ViewBinding {
    private OrganizationStatisticsFragment target;

    /**
     * Row views are kept so that unbind can detach their listeners. Each one forwards to the
     * single target.onClick.
     */
    private View selectTimeView;
    private View attendNormalView;
    private View attendLateView;
    private View attendEarlyView;
    private View attendCardView;
    private View attendBusinessTripView;
    private View attendGoOutView;
    private View attendRecordView;
    private View attendLateListView;
    private View attendEarlyListView;
    private View attendCardListView;
    private View diligentListView;
    private View holidayStatisticsView;

    @UiThread
    public OrganizationStatisticsFragment_ViewBinding(final OrganizationStatisticsFragment target, View source) {
        // The super constructor binds the base fragment's views before this class binds its own.
        super(target, source);
        MethodBeat.i(69919);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has a different
        // type. The string argument names the field in that error.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAttendNormalNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_normal_num, "field 'tvAttendNormalNum'", TextView.class);
        target.tvAttendLateNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_late_num, "field 'tvAttendLateNum'", TextView.class);
        target.tvAttendEarlyNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_early_num, "field 'tvAttendEarlyNum'", TextView.class);
        target.tvAttendCard = Utils.findRequiredViewAsType(source, R.id.tv_attend_card, "field 'tvAttendCard'", TextView.class);
        target.tvAttendBusinessTripNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_business_trip_num, "field 'tvAttendBusinessTripNum'", TextView.class);
        target.tvAttendGoOut = Utils.findRequiredViewAsType(source, R.id.tv_attend_go_out, "field 'tvAttendGoOut'", TextView.class);
        // Every listener is a DebouncingOnClickListener. A second click arriving in the same frame
        // as the first is dropped, which stops double launches of the picker or of activities.
        selectTimeView = Utils.findRequiredView(source, R.id.rl_select_time, "method 'onClick'");
        selectTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(69884);
                // All rows route through the same method, and the view id chooses the branch, so
                // adding a row needs a listener here and a case in onClick.
                target.onClick(view);
                MethodBeat.o(69884);
            }
        });
        attendNormalView = Utils.findRequiredView(source, R.id.ll_attend_normal, "method 'onClick'");
        attendNormalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(69777);
                target.onClick(view);
                MethodBeat.o(69777);
            }
        });
        attendLateView = Utils.findRequiredView(source, R.id.ll_attend_late, "method 'onClick'");
        attendLateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(69885);
                target.onClick(view);
                MethodBeat.o(69885);
            }
        });
        attendEarlyView = Utils.findRequiredView(source, R.id.ll_attend_early, "method 'onClick'");
        attendEarlyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(69742);
                target.onClick(view);
                MethodBeat.o(69742);
            }
        });
        attendCardView = Utils.findRequiredView(source, R.id.ll_attend_card, "method 'onClick'");
        attendCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(69798);
                target.onClick(view);
                MethodBeat.o(69798);
            }
        });
        attendBusinessTripView = Utils.findRequiredView(source, R.id.ll_attend_business_trip, "method 'onClick'");
        attendBusinessTripView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(69745);
                target.onClick(view);
                MethodBeat.o(69745);
            }
        });
        attendGoOutView = Utils.findRequiredView(source, R.id.ll_attend_go_out, "method 'onClick'");
        attendGoOutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(69797);
                target.onClick(view);
                MethodBeat.o(69797);
            }
        });
        attendRecordView = Utils.findRequiredView(source, R.id.ll_attend_record, "method 'onClick'");
        attendRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(69741);
                target.onClick(view);
                MethodBeat.o(69741);
            }
        });
        attendLateListView = Utils.findRequiredView(source, R.id.ll_attend_late_list, "method 'onClick'");
        attendLateListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(69716);
                target.onClick(view);
                MethodBeat.o(69716);
            }
        });
        attendEarlyListView = Utils.findRequiredView(source, R.id.ll_attend_early_list, "method 'onClick'");
        attendEarlyListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(69740);
                target.onClick(view);
                MethodBeat.o(69740);
            }
        });
        attendCardListView = Utils.findRequiredView(source, R.id.ll_attend_card_list, "method 'onClick'");
        attendCardListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(69715);
                target.onClick(view);
                MethodBeat.o(69715);
            }
        });
        diligentListView = Utils.findRequiredView(source, R.id.ll_diligent_list, "method 'onClick'");
        diligentListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(69728);
                target.onClick(view);
                MethodBeat.o(69728);
            }
        });
        holidayStatisticsView = Utils.findRequiredView(source, R.id.ll_attend_holiday_statistics, "method 'onClick'");
        holidayStatisticsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(69721);
                target.onClick(view);
                MethodBeat.o(69721);
            }
        });
        MethodBeat.o(69919);
    }

    @Override
    public void unbind() {
        MethodBeat.i(69920);
        OrganizationStatisticsFragment target = this.target;
        // unbind may run only once; a second call throws so a double teardown is not silently
        // ignored.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(69920);
            throw exception;
        }
        // Cleared first, so that any later unbind call hits the guard above.
        this.target = null;

        // Nulling the fragment's fields drops its references to views of the destroyed hierarchy.
        target.tvTime = null;
        target.tvAttendNormalNum = null;
        target.tvAttendLateNum = null;
        target.tvAttendEarlyNum = null;
        target.tvAttendCard = null;
        target.tvAttendBusinessTripNum = null;
        target.tvAttendGoOut = null;

        // Detaching each listener breaks its link back to the fragment before the view reference
        // is dropped.
        selectTimeView.setOnClickListener(null);
        selectTimeView = null;
        attendNormalView.setOnClickListener(null);
        attendNormalView = null;
        attendLateView.setOnClickListener(null);
        attendLateView = null;
        attendEarlyView.setOnClickListener(null);
        attendEarlyView = null;
        attendCardView.setOnClickListener(null);
        attendCardView = null;
        attendBusinessTripView.setOnClickListener(null);
        attendBusinessTripView = null;
        attendGoOutView.setOnClickListener(null);
        attendGoOutView = null;
        attendRecordView.setOnClickListener(null);
        attendRecordView = null;
        attendLateListView.setOnClickListener(null);
        attendLateListView = null;
        attendEarlyListView.setOnClickListener(null);
        attendEarlyListView = null;
        attendCardListView.setOnClickListener(null);
        attendCardListView = null;
        diligentListView.setOnClickListener(null);
        diligentListView = null;
        holidayStatisticsView.setOnClickListener(null);
        holidayStatisticsView = null;

        // The base binding is unbound last, after this class has cleared its own fields.
        super.unbind();
        MethodBeat.o(69920);
    }
}
