package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupChatListWrapFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.RecentContactsFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.TalkGroupListFragment;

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

    /** 页面挂在宿主 Fragment 的 childFragmentManager 上 */
    public FragmentMessageTabPager(Context context, Fragment fragment) {
        super(fragment.getChildFragmentManager());
    }

    /** 第 0 页最近会话，第 1 页群聊列表，第 2 页讨论组列表 */
    public void initFragments() {
        addFragment(new RecentContactsFragment());
        addFragment(GroupChatListWrapFragment.newInstance(false));
        addFragment(new TalkGroupListFragment());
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
