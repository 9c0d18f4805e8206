package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.FragmentTimePickerTabPager;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;
import com.melverel.ohdroid.timepickerlibrary.view.TimeCircleTimeGLFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimeCircleTimeNLFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * Date and time picker with a gregorian page and a lunar page. Both pages share one selectedDate,
 * which holds whichever page changed last.
 */
public class CalendarTimeChooseFragment extends Fragment {
    TextView cancelView;
    TextView confirmView;
    private TimeCircleTimeGLFragment gregorianFragment;
    private TimeCircleTimeNLFragment lunarFragment;
    ViewPager mainPager;
    PagerSlidingIndicator segmentIndicator;
    private Date selectedDate = null;
    private int selectedDay;
    private int selectedHour;
    private int selectedMinute;
    private int selectedMonth;
    private int selectedYear;
    private FragmentTimePickerTabPager tabPager;
    private int themeColor = 0;
    private boolean useLunar = false;
    private boolean showHourMin = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The arguments bundle must be present, or getArguments() returns null here. Missing int
        // keys read as 0 and missing booleans as false.
        MethodBeat.i(45292);
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        this.selectedYear = arguments.getInt("year");
        this.selectedMonth = arguments.getInt("month");
        this.selectedDay = arguments.getInt("day");
        this.selectedHour = arguments.getInt("hour");
        this.selectedMinute = arguments.getInt("min");
        this.useLunar = arguments.getBoolean("lunar");
        this.showHourMin = arguments.getBoolean("showHourMin");
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, so "month" must already be zero based: a value of 0 means
        // January. Seconds and milliseconds keep the current time's values because set() does not
        // touch them.
        calendar.set(this.selectedYear, this.selectedMonth, this.selectedDay, this.selectedHour, this.selectedMinute);
        this.selectedDate = calendar.getTime();
        MethodBeat.o(45292);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(45293);
        View view = inflater.inflate(R.layout.ai5, container, false);
        // A theme color of 0 means unset, so the resource color is used. A color that really
        // equals 0, fully transparent black, can't be chosen this way.
        this.themeColor = this.themeColor == 0 ? getContext().getResources().getColor(R.color.cq) : this.themeColor;
        this.tabPager = new FragmentTimePickerTabPager(getActivity(), getChildFragmentManager());
        // After a state restore the pager reuses the child fragments the FragmentManager already
        // recreated, instead of adding duplicates.
        if (savedInstanceState == null) {
            this.tabPager.initFragments();
        } else {
            this.tabPager.restoreFragments(savedInstanceState);
        }
        // initViews must run before bindListeners, because it fetches the two page fragments that
        // bindListeners dereferences.
        initViews(view);
        bindListeners();
        MethodBeat.o(45293);
        return view;
    }

    private void bindListeners() {
        MethodBeat.i(45294);
        CalendarTimeChooseFragment timeChooseFragment = this;
        // Both pages report the picked instant as a Date, so the gregorian and lunar handlers
        // store it the same way.
        this.gregorianFragment.setOnDateSelectedListener(date -> timeChooseFragment.dateChangedToGL(date));
        this.lunarFragment.setOnDateSelectedListener(date -> timeChooseFragment.dateChangedToNL(date));
        MethodBeat.o(45294);
    }

    private void dateChangedToGL(Date date) {
        this.selectedDate = date;
    }

    private void dateChangedToNL(Date date) {
        this.selectedDate = date;
    }

    private void initViews(final View data) {
        MethodBeat.i(45295);
        this.cancelView = (TextView) data.findViewById(R.id.cancel);
        this.confirmView = (TextView) data.findViewById(R.id.confirm);
        this.segmentIndicator = (PagerSlidingIndicator) data.findViewById(R.id.segment_group);
        this.mainPager = (ViewPager) data.findViewById(R.id.vp_main);
        this.mainPager.setAdapter(this.tabPager);
        this.segmentIndicator.setViewPager(this.mainPager);
        this.gregorianFragment = this.tabPager.getGregorianFragment();
        this.lunarFragment = this.tabPager.getLunarFragment();
        this.gregorianFragment.setSelectedColor(themeColor);
        this.lunarFragment.setSelectedColor(themeColor);
        // Both pages start from the same argument values; the lunar page is given gregorian fields
        // to convert.
        this.lunarFragment.setDate(this.selectedYear, this.selectedMonth, this.selectedDay, this.selectedHour, this.selectedMinute);
        this.gregorianFragment.setDate(this.selectedYear, this.selectedMonth, this.selectedDay, this.selectedHour, this.selectedMinute);
        MethodBeat.o(45295);
    }
}
