package com.melverel.cloudoffice.UI.Message.Adapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;

/**
 * Three message tabs; page count follows titleResIds, so adding a title adds a page.
 */
public class FragmentMessageTabPager extends BaseFragmentPagerAdapter {

    public static final int[] titleResIds = new int[]{
            R.string.bo8,
            R.string.bzc,
            R.string.ei
    };

    protected FragmentMessageTabPager() {
        super(null);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(58012);
        // position must be within titleResIds or this throws.
        String stringResId = getStringRes(titleResIds[position]);
        MethodBeat.o(58012);
        return stringResId;
    }

    @Override
    protected int getPageCount() {
        return titleResIds.length;
    }

    @Override
    protected String getTagPrefix() {
        // Prefix for fragment tags, kept distinct from other pagers.
        return "FragmentMessageTabPager:";
    }
}
