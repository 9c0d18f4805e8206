package com.melverel.cloudoffice.UI.clock_in.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.fragment.ClockInFragment;
import com.melverel.cloudoffice.UI.clock_in.fragment.ClockInGroupStatisticsFragment;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;

/**
 * Tab pager for clock-in: the clock-in page is always present, and the group statistics page is
 * added only when the group permission check passes.
 */
public class ClockInPagerAdapter extends BaseFragmentPagerAdapter {
    private final String tag = getClass().getSimpleName();

    String[] titles;
    private String groupId;

    public ClockInPagerAdapter(Context context, FragmentManager fm, String groupId) {
        super(fm);
        MethodBeat.i(84394);
        this.groupId = groupId;

        // The title array is indexed by position, so it needs at least as many entries as there
        // are pages.
        this.titles = context.getResources().getStringArray(R.array
                .q);
        addFragments();
        MethodBeat.o(84394);
    }


    /**
     * Returns the tab title for the page at the given position.
     */
    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException if position goes past the end of the title array.
        return titles[position];
    }


    public void addFragments() {
        MethodBeat.i(84395);
        addFragment(ClockInFragment.newInstance(groupId));
        // Without the permission only one page is added, and its title is still titles[0].
        if (ContactAuthorityUtil.hasPermission(groupId, 2)) {
            addFragment(ClockInGroupStatisticsFragment.newInstance(groupId));
        }
        MethodBeat.o(84395);
    }

    @Override
    protected String getTagPrefix() {
        return tag;
    }

    @Override
    protected int getPageCount() {
        MethodBeat.i(84396);
        int count = getFragmentCount();
        MethodBeat.o(84396);
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged instead of
        // reusing the old ones.
        return PagerAdapter.POSITION_NONE;
    }
}
