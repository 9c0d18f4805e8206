package com.melverel.cloudoffice.UI.Message.Adapter;

import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.ChatCollectListFragment;

public class ChatCollectPagerAdapter extends BaseFragmentPagerAdapter {
    private int[] titleIds;
    private String keyword;

    public ChatCollectPagerAdapter(FragmentManager fm) {
        super(fm);
        MethodBeat.i(58021);
        // One page per title id, in this order; titleIds.length sets the page count.
        titleIds = new int[]{R.string.a7q, R.string.a7u,
                R.string.a7t, R.string.a7v,
                R.string.a7r, R.string.a7s};
        keyword = null;
        MethodBeat.o(58021);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Call setKeyword first, because each fragment receives the keyword in effect at this call;
     * later changes do not reach fragments already built.
     */
    public void addFragments() {
        MethodBeat.i(58022);
        for (int titleId : titleIds) {
            addFragment(ChatCollectListFragment.newInstance(titleId,keyword));
        }
        MethodBeat.o(58022);
    }

    @Override
    protected String getTagPrefix() {
        MethodBeat.i(58023);
        // Tags are built from the fragment class name so pages can be found again by tag.
        String tagPrefix = ChatCollectListFragment.class.getSimpleName();
        MethodBeat.o(58023);
        return tagPrefix;
    }

    @Override
    protected int getPageCount() {
        return titleIds.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(58024);
        String title = getStringRes(titleIds[position]);
        MethodBeat.o(58024);
        return title;
    }
}
