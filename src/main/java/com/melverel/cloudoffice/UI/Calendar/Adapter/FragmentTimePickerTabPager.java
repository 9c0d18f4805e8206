package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melverel.cloudoffice.R;
import com.melverel.ohdroid.timepickerlibrary.view.TimeCircleTimeGLFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimeCircleTimeNLFragment;

import java.util.ArrayList;

/**
 * Two tabs, Gregorian and lunar time pickers, that are linked to each other.
 */
public class FragmentTimePickerTabPager extends FragmentPagerAdapter {

    public final static int[] TAB_TITLES = new int[]{R.string.ba9, R.string.bwn};
    private Context context;
    private FragmentManager fragmentManager;

    /**
     * Pages are served from this list by index, so exactly one of initFragments or
     * restoreFragments must run before the pager asks for items.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    private TimeCircleTimeGLFragment gregorianFragment;
    private TimeCircleTimeNLFragment lunarFragment;

    public TimeCircleTimeGLFragment getGregorianFragment() {
        return gregorianFragment;
    }

    public TimeCircleTimeNLFragment getLunarFragment() {
        return lunarFragment;
    }

    public FragmentTimePickerTabPager(Context c, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.context = c;
        fragments.clear();
    }

    private void addFragment(Fragment fragment) {
        if (fragment != null)
            fragments.add(fragment);
    }

    public void initFragments() {
        gregorianFragment = TimeCircleTimeGLFragment.newInstance();
        lunarFragment = TimeCircleTimeNLFragment.newInstance();

        // Each picker is given the other one, so a change in either tab can reach its partner.
        lunarFragment.setLinkedFragment(gregorianFragment);
        gregorianFragment.setLinkedFragment(lunarFragment);
        // The order matters: the Gregorian picker is page 0 and the lunar picker is page 1,
        // matching TAB_TITLES.
        addFragment(gregorianFragment);
        addFragment(lunarFragment);
    }

    public void restoreFragments(Bundle savedInstance) {
        for (int i = 0; i < getCount(); i++) {
            // Restored fragments are looked up under the prefix plus index. Missing ones are
            // skipped, which leaves fewer pages than getCount(), and the getters for the two
            // pickers stay null.
            addFragment(fragmentManager.getFragment(savedInstance, getTagPrefix() + i));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = context.getString(TAB_TITLES[position]);
        return title;
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    private String getTagPrefix() {
        return "FragmentTabPager:";
    }
}
