package com.melverel.cloudoffice.UI.Message.Adapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;

/**
 * Two tabs for group list management; page count equals the number of titles.
 */
public class GroupListManagerTabPager extends BaseFragmentPagerAdapter {

    public static final int[] titleResIds = new int[]{
            R.string.bo9,
            R.string.cy1
    };

    protected GroupListManagerTabPager() {
        super(null);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(58202);
        // position outside titleResIds throws.
        String stringResId = getStringRes(titleResIds[position]);
        MethodBeat.o(58202);
        return stringResId;
    }

    @Override
    protected int getPageCount() {
        return titleResIds.length;
    }

    @Override
    protected String getTagPrefix() {
        // Tag prefix keeps these fragments apart from other pagers' fragments.
        return "GroupListManagerTabPager:";
    }
}
