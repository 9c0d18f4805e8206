package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.fragment.CircleTypeManageFragment;
import com.melverel.cloudoffice.UI.circle.fragment.ResumeTradeFragment;
import com.melverel.cloudoffice.UI.circle.model.CategoryList3;

import java.util.ArrayList;

/**
 * 类型管理和Resumetrade
 */
public class FragmentCircleTypeTabPager extends FragmentPagerAdapter {
    /**
     * Filled only by createFragments or restoreFragments; calling getItem before either of them
     * throws IndexOutOfBoundsException.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private Context context;
    private String circleId;
    private String groupName;
    private String title;
    private ArrayList<CategoryList3.Category> types;
    private boolean isAdmin;

    /**
     * The path argument is stored as groupName and the groupName argument as title, and both go to
     * CircleTypeManageFragment in that order.
     */
    public FragmentCircleTypeTabPager(Context ctx, FragmentManager fragmentManager, String circleId, String path, String groupName, ArrayList<CategoryList3.Category> types,
                                      boolean isAdmin) {
        super(fragmentManager);
        MethodBeat.i(86547);
        this.fragmentManager = fragmentManager;
        this.context = ctx;
        fragments.clear();
        this.circleId = circleId;
        this.groupName = path;
        this.title = groupName;
        this.types = types;
        this.isAdmin = isAdmin;
        MethodBeat.o(86547);
    }


    /**
     * Null fragments are dropped, so after a partial restore later fragments shift to lower
     * positions.
     */
    private void addFragment(Fragment fragment) {
        MethodBeat.i(86548);
        if (fragment != null) {
            fragments.add(fragment);
        }
        MethodBeat.o(86548);
    }

    public void createFragments() {
        MethodBeat.i(86549);
        addFragment(CircleTypeManageFragment.newInstance(circleId, groupName, title, types, isAdmin));
        addFragment(ResumeTradeFragment.newInstance(false));
        MethodBeat.o(86549);
    }


    /**
     * Looks up one fragment per title under "FragmentTabPager:" plus its index, e.g.
     * "FragmentTabPager:1" for the second tab.
     */
    public void restoreFragments(Bundle bundle) {
        MethodBeat.i(86550);
        for (int i = 0; i < getCount(); i++) {
            addFragment(fragmentManager.getFragment(bundle, getFragmentTagPrefix() + i));
        }
        MethodBeat.o(86550);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(86551);
        String title = context.getString(titleResIds[position]);
        MethodBeat.o(86551);
        return title;
    }

    @Override
    public int getCount() {
        return titleResIds.length;
    }

    @Override
    public Fragment getItem(int i) {
        MethodBeat.i(86552);
        Fragment fragment = fragments.get(i);
        MethodBeat.o(86552);
        return fragment;
    }

    @Override
    public void notifyDataSetChanged() {
        MethodBeat.i(86553);
        super.notifyDataSetChanged();
        MethodBeat.o(86553);
    }

    private String getFragmentTagPrefix() {
        return "FragmentTabPager:";
    }

    /**
     * Both the tab count and the titles come from this array, so it has to match the two fragments
     * createFragments adds.
     */
    public static final int[] titleResIds = {R.string.bg1, R.string.ctm};
}
