package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;

public class FragmentCRMTabPager extends BaseFragmentPagerAdapter {

    Context context;

    /**
     * The page count comes from this array, so a page cannot be added without adding a title here
     * as well.
     */
    public static final int[] TITLES = {R.string.aqk, R.string.aq8};

    @Override
    public CharSequence getPageTitle(int i) {
        MethodBeat.i(76839);
        String string = this.context.getString(TITLES[i]);
        MethodBeat.o(76839);
        return string;
    }

    @Override
    protected int getFragmentCount() {
        return TITLES.length;
    }

    @Override
    protected String getTagPrefix() {
        return "FragmentCRMTabPager:";
    }

    @Override
    public int getItemPosition(Object obj) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged.
        return -2;
    }

    protected FragmentCRMTabPager(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }
}
