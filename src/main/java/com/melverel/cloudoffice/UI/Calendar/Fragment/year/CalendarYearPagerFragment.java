package com.melverel.cloudoffice.UI.Calendar.Fragment.year;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.year.MonthItemView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarYearPagerAdapter;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;

/**
 * Pages through years with a ViewPager, keeps the activity title set to the year on screen, and
 * passes month clicks to the host activity.
 */
public class CalendarYearPagerFragment extends AbsCalendarFragment implements MonthItemView.OnMonthClickListener {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    CalendarYearPagerAdapter adapter;
    MonthItemView.OnMonthClickListener listener;
    long selectedYearTime;

    public static CalendarYearPagerFragment newInstance(long selectedYearTime){
        MethodBeat.i(44938);
        Bundle bundle = new Bundle();
        bundle.putLong("selectYearTime",selectedYearTime);
        CalendarYearPagerFragment fragment = new CalendarYearPagerFragment();
        fragment.setArguments(bundle);
        MethodBeat.o(44938);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(44939);
        super.onAttach(context);

        // The host activity is the only click target, and only when it implements the listener;
        // otherwise clicks are dropped.
        if(context instanceof MonthItemView.OnMonthClickListener) {
            listener = (MonthItemView.OnMonthClickListener) context;
        }
        MethodBeat.o(44939);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(44940);
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            // With no arguments selectedYearTime stays 0, which makes the pager open at the
            // adapter's center page.
            selectedYearTime = getArguments().getLong("selectYearTime");

        }
        MethodBeat.o(44940);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44941);
        super.onActivityCreated(savedInstanceState);

        adapter = new CalendarYearPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        // Only a positive time is treated as a chosen year, so 0 or a negative value falls back to
        // the center page.
        if(selectedYearTime>0){
            // Passing false jumps to the page without a scroll animation.
            viewPager.setCurrentItem(adapter.getPositionFor(selectedYearTime), false);
        }else{
            viewPager.setCurrentItem(adapter.getCenterIndex(), false);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                MethodBeat.i(44929);
                updateTitle(adapter.getYearAt(position));
                MethodBeat.o(44929);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Setting the start page happens before the listener is added, so that listener never
        // fires for the first page; this sets the first title by hand.
        updateTitle(adapter.getYearAt(viewPager.getCurrentItem()));

        MethodBeat.o(44941);
    }

    @Override
    public void onMonthClick(View view, long time) {
        MethodBeat.i(44942);
        if(listener != null) {
            listener.onMonthClick(view, time);
        }
        MethodBeat.o(44942);
    }

    private void updateTitle(int year) {
        MethodBeat.i(44943);
        String title = getString(R.string.a65, year);
        // Throws if the fragment is no longer attached, since getActivity() is then null.
        getActivity().setTitle(title);
        MethodBeat.o(44943);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a90;
    }

    @Override
    protected boolean usesPresenter() {
        return false;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return null;
    }
}
