package com.melverel.cloudoffice.UI.CommonUI.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.ChatMainFragmentV2;
import com.melverel.cloudoffice.UI.Task.Fragment.OfficeMainFragmentV2;
import com.melverel.cloudoffice.UI.app.fragment.NewOrganizationFragmentV3;
import com.melverel.cloudoffice.View.MainNavigationBar;
import com.melverel.cloudoffice.View.lazyviewpager.LazyFragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Main three-tab pager; title, icon, animation and fragment arrays all share one index per tab: 0
 * message, 1 office, 2 organization.
 */
public class FragmentTabPager extends LazyFragmentPagerAdapter
        implements MainNavigationBar.NavigationBarListener, MainNavigationBar.NavigationListener {

    public final static int[] tabTitleRes = {R.string.cxp, R.string.cxw, R.string.cxv};

    public static final String[] tabAnimations = new String[]{
            "tab_message.json",
            "tab_expand.json",
            "tab_me.json"};

    Context context;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int[] normalIconAttrs, selectedIconAttrs;

    public FragmentTabPager(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        MethodBeat.i(74090);
        this.context = context;
        this.fragmentManager = fragmentManager;
        // Icons are theme attributes resolved to resource ids once, at construction, using the
        // theme of the context passed in.
        normalIconAttrs = new int[]{resolveThemeAttr(R.attr.a4p), resolveThemeAttr(R.attr.a4n), resolveThemeAttr(R.attr.a4l)};
        selectedIconAttrs = new int[]{resolveThemeAttr(R.attr.a4q), resolveThemeAttr(R.attr.a4o), resolveThemeAttr(R.attr.a4m)};
        MethodBeat.o(74090);
    }

    private int resolveThemeAttr(int attr) {
        MethodBeat.i(74089);
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        // Gives 0 if the attribute resolves to a plain value rather than a resource.
        int result = typedValue.resourceId;
        MethodBeat.o(74089);
        return result;
    }

    public void addDefaultFragments() {
        MethodBeat.i(74091);
        addFragment(new ChatMainFragmentV2(), 0);
        addFragment(OfficeMainFragmentV2.newInstance(), 1);
        addFragment(new NewOrganizationFragmentV3(), 2);
        MethodBeat.o(74091);
    }

    /**
     * Fragments are appended, not placed at position; a null fragment is replaced by a fresh one
     * for that slot, so calls must come in order 0,1,2.
     */
    protected void addFragment(Fragment fragment, int position) {
        MethodBeat.i(74092);
        if (fragment != null) {
            fragments.add(fragment);
        } else if (position == 0) {
            fragments.add(new ChatMainFragmentV2());
        } else if (position == 1) {
            fragments.add(OfficeMainFragmentV2.newInstance());
        } else if (position == 2) {
            fragments.add(new NewOrganizationFragmentV3());
        }
        MethodBeat.o(74092);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(74093);
        String result = context.getString(tabTitleRes[position]);
        MethodBeat.o(74093);
        return result;
    }


    @Override
    public int getNormalIcon(int position) {
        return normalIconAttrs[position];
    }

    @Override
    public int getSelectedIcon(int position) {
        return selectedIconAttrs[position];
    }

    @Override
    public String getTabAnimation(int position) {
        return tabAnimations[position];
    }

    @Override
    public void onTabSelected(MainNavigationBar.NavigationItem item, int position) {
        MethodBeat.i(74094);
        Object f = getFragmentAt(position);
        if (f instanceof MainNavigationBar.NavigationListener) {
            ((MainNavigationBar.NavigationListener) f).onTabSelected(item, position);
        }
        MethodBeat.o(74094);
    }

    @Override
    public void onTabReselected(MainNavigationBar.NavigationItem item, int position) {
        MethodBeat.i(74095);
        Object f = getFragmentAt(position);
        if (f instanceof MainNavigationBar.NavigationListener) {
            ((MainNavigationBar.NavigationListener) f).onTabReselected(item, position);
        }
        MethodBeat.o(74095);
    }

    @Override
    public void onTabUnselected(MainNavigationBar.NavigationItem item, int position) {
        MethodBeat.i(74096);
        Object f = getFragmentAt(position);
        if (f instanceof MainNavigationBar.NavigationListener) {
            ((MainNavigationBar.NavigationListener) f).onTabUnselected(item, position);
        }
        MethodBeat.o(74096);
    }

    public void refreshMessageTab() {
        MethodBeat.i(74097);
        Fragment fragment = getFragmentAt(0);
        if (fragment instanceof ChatMainFragmentV2)
            ((ChatMainFragmentV2) fragment).refresh();
        MethodBeat.o(74097);
    }

    protected Fragment getFragmentForTab(ViewGroup container, int position) {
        MethodBeat.i(74098);
        Fragment fragment = getFragmentAt(position);
        MethodBeat.o(74098);
        return fragment;
    }

    public Fragment getFragmentAt(int index) {
        MethodBeat.i(74099);
        Fragment fragment = fragments.get(index);
        MethodBeat.o(74099);
        return fragment;
    }

    @Override
    public int getCount() {
        // The count comes from the title array, not from fragments; getFragmentAt fails with an
        // index error if fewer than three were added.
        return tabTitleRes.length;
    }

    @Override
    protected Object instantiateTab(ViewGroup container, int tabPosition) {
        MethodBeat.i(74102);
        Object object = getFragmentForTab(container, tabPosition);
        MethodBeat.o(74102);
        return object;
    }


    /**
     * Expects an empty list; it appends one fragment per tab, reusing saved ones and creating any
     * that were not saved.
     */
    public void restoreFragments(Bundle savedInstanceState) {
        MethodBeat.i(74100);
        for (int i = 0; i < getCount(); i++) {
            Fragment fragment = fragmentManager.getFragment(savedInstanceState, getFragmentTagPrefix() + i);
            addFragment(fragment, i);
        }
        MethodBeat.o(74100);
    }

    public void saveFragments(Bundle outState) {
        MethodBeat.i(74101);
        // Only added fragments are saved; any exception is swallowed so saving state never crashes
        // the host.
        try {
            for (int i = 0; i < getCount(); i++) {
                if (i < fragments.size()) {
                    Fragment fragment = getFragmentAt(i);
                    if (fragment.isAdded()) {
                        fragmentManager.putFragment(outState, getFragmentTagPrefix() + i, fragment);
                    }
                }
            }
        } catch (Exception e) {
        }
        MethodBeat.o(74101);
    }

    private String getFragmentTagPrefix() {
        // Tag prefix plus tab index keys each fragment in the bundle; save and restore must use
        // the same prefix.
        return "FragmentTabPager:";
    }
}
