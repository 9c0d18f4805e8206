package com.melverel.cloudoffice.UI.Calendar.Fragment.week;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.week.WeekInfoBarView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment_ViewBinding;

/**
 * Binds the required views into the fragment and routes clicks on the date header and memo button
 * to its handlers.
 */
public class CalendarWeekDayListFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarWeekDayListFragment target;

    private View dateInfoView;
    private View memoAddView;

    @UiThread
    public CalendarWeekDayListFragment_ViewBinding(CalendarWeekDayListFragment target, View source) {
        super(target, source);
        MethodBeat.i(44082);

        this.target = target;

        target.calendar_top_layout = Utils.findRequiredViewAsType(source, R.id.calendar_top_layout, "field 'calendar_top_layout'", LinearLayout.class);
        target.mTopWeekLayout = Utils.findRequiredViewAsType(source, R.id.top_week_bar, "field 'mTopWeekLayout'", WeekInfoBarView.class);
        // date_info serves as both the dateInfoTv field and the click target. A layout without it
        // fails here instead of later with a null field.
        dateInfoView = Utils.findRequiredView(source, R.id.date_info, "field 'dateInfoTv' and method 'onWeatherDateClick'");
        target.dateInfoTv = Utils.castView(dateInfoView, R.id.date_info, "field 'dateInfoTv'", TextView.class);
        // Debounced so a rapid double tap does not open the page twice.
        dateInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44060);
                target.onWeatherDateClick();
                MethodBeat.o(44060);
            }
        });
        memoAddView = Utils.findRequiredView(source, R.id.iv_memo_add, "field 'iv_memo_add' and method 'onMemoAddClick'");
        target.iv_memo_add = Utils.castView(memoAddView, R.id.iv_memo_add, "field 'iv_memo_add'", ImageView.class);
        memoAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44057);
                target.onMemoAddClick();
                MethodBeat.o(44057);
            }
        });
        MethodBeat.o(44082);
    }

    /**
     * A second call throws. Listeners and fields are cleared so the released views no longer reach
     * the fragment. The parent unbinds last.
     */
    @Override
    public void unbind() {
        MethodBeat.i(44083);

        CalendarWeekDayListFragment target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            // o is called before throwing so every i still has its matching o.
            MethodBeat.o(44083);
            throw e;
        } else {
            this.target = null;
            target.calendar_top_layout = null;
            target.mTopWeekLayout = null;
            target.dateInfoTv = null;
            target.iv_memo_add = null;
            this.dateInfoView.setOnClickListener(null);
            this.dateInfoView = null;
            this.memoAddView.setOnClickListener(null);
            this.memoAddView = null;
            super.unbind();
            MethodBeat.o(44083);
        }
    }
}
