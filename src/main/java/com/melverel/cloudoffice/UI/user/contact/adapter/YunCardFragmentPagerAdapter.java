package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.fragment.YunCardMainListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-page adapter for card lists: page 0 shows with a dialog, page 1 starts fully loaded. Titles
 * and fragments are index-paired, so the counts must stay equal.
 */
public class YunCardFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> titles = new ArrayList<>();
    private Context context;
    private List<YunCardMainListFragment> fragments = new ArrayList<>();

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(64698);
        YunCardMainListFragment fragment = getFragment(position);
        MethodBeat.o(64698);
        return fragment;
    }

    public YunCardFragmentPagerAdapter(Context context, FragmentManager fm, String contactGid) {
        super(fm);
        MethodBeat.i(64693);
        this.context = context;
        titles.add(0, context.getString(R.string.dh6));
        titles.add(1, context.getString(R.string.dhg));
        YunCardMainListFragment.Builder builder = new YunCardMainListFragment.Builder();
        builder.setContactGid(contactGid);
        builder.setShowDialog(true);
        YunCardMainListFragment fragment1 = builder.create(YunCardMainListFragment.class);
        // The same builder is reused, so only the dialog flag differs between the two fragments;
        // both share the contact group id.
        builder.setShowDialog(false);
        YunCardMainListFragment fragment2 = builder.create(YunCardMainListFragment.class);
        // The second page is marked as having nothing more to load from the start.
        fragment2.setAllLoaded(true);
        fragments.add(fragment1);
        fragments.add(fragment2);
        MethodBeat.o(64693);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..1; returns the pre-built instance
     * rather than a new fragment.
     */
    public YunCardMainListFragment getFragment(int position) {
        MethodBeat.i(64694);
        YunCardMainListFragment fragment = fragments.get(position);
        MethodBeat.o(64694);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(64695);
        // Page count follows the titles list, which always holds two entries, matching the two
        // fragments.
        int size = titles.size();
        MethodBeat.o(64695);
        return size;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(64696);
        CharSequence title = titles.get(position);
        MethodBeat.o(64696);
        return title;
    }

    /**
     * A zero count falls back to the plain title; otherwise the count is formatted into the title,
     * e.g. 3 active gives the counted variant. Callers must refresh the tab strip themselves,
     * since no notify is issued here.
     */
    public void updateTitles(int acitveCount, int inactiveCount) {
        MethodBeat.i(64697);
        if (titles != null) {
            titles.clear();
            titles.add(0, acitveCount == 0 ? context.getString(R.string.dh6) : context.getString(R.string.dh5, acitveCount));
            titles.add(1, inactiveCount == 0 ? context.getString(R.string.dhg) : context.getString(R.string.dhe, inactiveCount));
        }
        MethodBeat.o(64697);
    }
}
