package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarRemindCustomAdapter;
import com.melverel.cloudoffice.UI.Calendar.model.RemindChoice;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.melverel.cloudoffice.View.PagerSlidingTabStrip;
import com.melverel.cloudoffice.View.material.SwitchButton;

/**
 * Description: 日程提醒自定义
 */
public class CalendarRemindCustomFragment extends CalendarRemindChoiceBaseFragment
        implements CompoundButton.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    public static CalendarRemindCustomFragment newInstance(RemindChoice choice) {
        MethodBeat.i(44017);
        // Capacity 1 because only the choice is stored. The base onCreate hands savedInstanceState
        // to the holder.
        Bundle arguments = new Bundle(1);
        arguments.putParcelable("key_remind_choice", choice);

        CalendarRemindCustomFragment fragment = new CalendarRemindCustomFragment();
        fragment.setArguments(arguments);
        MethodBeat.o(44017);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a4k;
    }

    @BindView(R.id.calendar_remind_custom_switch)
    SwitchButton mSwitchButton;
    @BindView(R.id.calendar_remind_custom_detail_layout)
    View mDetailLayout;
    @BindView(R.id.pager_indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.view_top)
    View view_top;
    CalendarRemindCustomAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(44018);
        super.onViewCreated(view, savedInstanceState);

        mSwitchButton.setOnCheckedChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        MethodBeat.o(44018);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44019);
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are bound and the base onCreate has set remindChoice.
        updateUi();
        MethodBeat.o(44019);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MethodBeat.i(44020);
        // view_top follows the switch, but the detail layout changes only when the holder reports
        // a change in enabled state.
        remindChoice.setEnabled(isChecked);
        if (isChecked) {
            view_top.setVisibility(View.VISIBLE);
        } else {
            view_top.setVisibility(View.GONE);
        }
        applyChoice();
        MethodBeat.o(44020);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        MethodBeat.i(44021);
        // Pages other than 0 and 1 leave the mode unchanged, but the choice is still applied.
        if (position == 0) {
            remindChoice.setMode(0);
        } else if (position == 1) {
            remindChoice.setMode(1);
        }
        applyChoice();
        MethodBeat.o(44021);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onRemindChanged(RemindChoice oldChoice, RemindChoice newChoice) {
        MethodBeat.i(44022);
        // Only a change in enabled state rebuilds the UI. Mode changes keep the current pages.
        if (oldChoice != null && newChoice != null) {
            if (oldChoice.isEnabled() != newChoice.isEnabled()) {
                updateUi();
            }
        }
        MethodBeat.o(44022);
    }

    private void updateUi() {
        MethodBeat.i(44023);
        // The false argument is passed so that this programmatic change does not act like a user
        // toggle.
        mSwitchButton.setChecked(remindChoice.isEnabled(), false);
        updateDetailView();
        MethodBeat.o(44023);
    }

    private void updateDetailView() {
        MethodBeat.i(44024);
        if (remindChoice.isEnabled()) {
            mDetailLayout.setVisibility(View.VISIBLE);
            // The adapter is created once and reused, so the indicator is attached only when the
            // current pager does not hold the adapter yet.
            if (adapter == null) {
                adapter = new CalendarRemindCustomAdapter(getChildFragmentManager());
            }
            if (mViewPager.getAdapter() != adapter) {
                mViewPager.setAdapter(adapter);
                mIndicator.setViewPager(mViewPager);
            }
            // Pages are cleared and added again every time. Children already held by the child
            // manager are reused, so page state is kept.
            adapter.clearFragments();
            adapter.addFragment(getTimePointFragment());
            adapter.addFragment(getTimePeriodFragment());
            adapter.notifyDataSetChanged();
            // Modes other than 0 and 1 leave the pager on its current page.
            switch (remindChoice.getMode()) {
                case 0:
                    mViewPager.setCurrentItem(0);
                    break;
                case 1:
                    mViewPager.setCurrentItem(1);
                    break;
            }
            mIndicator.refresh();
        } else {
            mDetailLayout.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.clearFragments();
                adapter.notifyDataSetChanged();
                mIndicator.refresh();
            }
        }
        MethodBeat.o(44024);
    }

    private Fragment getTimePointFragment() {
        MethodBeat.i(44025);
        // Looks up an existing page by the adapter's item id to avoid a duplicate fragment, for
        // example after recreation. A new one is made only if none is found.
        Fragment fragment = FragmentUtils.findFragment(getChildFragmentManager(), mViewPager, adapter.getItemId(0));
        Fragment result = fragment == null ? CalendarRemindCustomTimePointFragment.newInstance(remindChoice) : fragment;
        MethodBeat.o(44025);
        return result;
    }

    private Fragment getTimePeriodFragment() {
        MethodBeat.i(44026);
        Fragment fragment = FragmentUtils.findFragment(getChildFragmentManager(), mViewPager, adapter.getItemId(1));
        Fragment result = fragment == null ? CalendarRemindCustomTimePeriodFragment.newInstance(remindChoice) : fragment;
        MethodBeat.o(44026);
        return result;
    }

}
