/*
 * Holds the two pages that setData builds: a location page and a single-choice schedule-type page.
 * The page count is 0 until fragments exist, either after setData or after restoreState, and then
 * 2. getLocationFragment and getTypeFragment cast positions 0 and 1, so they are valid only in
 * that state. Saving and restoring the fragments is handed to the base adapter with this class's
 * tag prefix.
 */
package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarTypeChooseFragment;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.MapCommonUI.Fragment.MapLocationFragment;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;

import java.util.ArrayList;

/**
 * 日程地点页的两页：0 地点（地图列表），1 日程类型（单选）
 */
public class CalendarLocationPagerAdapter extends BaseFragmentPagerAdapter {

    public CalendarLocationPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 建两页：地点页以已填的地点为中心，类型页预选已选的类型
     */
    public void setData(String gid, ScheduleTypeList calendarType, OfficeLocation location) {
        // Clearing first makes a repeated setData replace both pages rather than add two more.
        fragments.clear();
        ArrayList<OfficeLocation> locations = new ArrayList<>();
        if (location != null) {
            locations.add(location);
        }
        // The single given location goes in at index 0; with no location the list is empty and -1
        // is passed instead.
        addFragment(MapLocationFragment.newInstance(locations, locations.isEmpty() ? -1 : 0));
        CalendarTypeChooseFragment typeFragment = new CalendarTypeChooseFragment.Builder()
                .setGid(gid)
                .setCalendarType(calendarType)
                .create(CalendarTypeChooseFragment.class);
        // The choose mode is written into the arguments after create; if the fragment has no
        // arguments, the mode is not set.
        Bundle args = typeFragment.getArguments();
        if (args != null) {
            // 单选
            args.putInt("key_choose_mode", 1);
        }
        addFragment(typeFragment);
        notifyDataSetChanged();
    }

    public void saveState(Bundle outState) {
        saveFragments(outState);
    }

    public void restoreState(Bundle savedInstanceState) {
        restoreFragments(savedInstanceState);
        notifyDataSetChanged();
    }

    @Override
    protected int getPageCount() {
        // Reports 2 once any fragment exists, however many there are.
        return getFragmentCount() > 0 ? 2 : 0;
    }

    public MapLocationFragment getLocationFragment() {
        return (MapLocationFragment) getFragmentAt(0);
    }

    public CalendarTypeChooseFragment getTypeFragment() {
        return (CalendarTypeChooseFragment) getFragmentAt(1);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 gets the location title and every other position gets the type title.
        return getStringRes(position == 0 ? R.string.bdr : R.string.a2l);
    }

    @Override
    protected String getTagPrefix() {
        return "CalendarLocationPagerAdapter:";
    }
}
