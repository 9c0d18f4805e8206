package com.melverel.cloudoffice.UI.user.contact.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人 - 已读/未读
 */

public class ContactReadPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * A tab title is added only for a positive count, such as "title(3)", so zero counts give
     * fewer tabs.
     */
    public ContactReadPagerAdapter(FragmentManager fm, int reviewers, int signers) {
        super(fm);
        MethodBeat.i(64723);
        if (reviewers > 0) {
            titles.add(YYWCloudOfficeApplication.getInstance().getApplicationContext().getString(R.string.aot) + "(" + reviewers + ")");
        }
        if (signers > 0) {
            titles.add(YYWCloudOfficeApplication.getInstance().getApplicationContext().getString(R.string.anz) + "(" + signers + ")");
        }
        MethodBeat.o(64723);
    }

    /**
     * Null fragments are skipped. Fragments must be added in title order, reviewers before
     * signers.
     */
    public void addFragment(Fragment fragment) {
        MethodBeat.i(64724);
        if (fragment != null) {
            fragments.add(fragment);
        }
        MethodBeat.o(64724);
    }

    /**
     * The count follows titles, not fragments, so every title needs a matching fragment or getItem
     * throws IndexOutOfBoundsException.
     */
    @Override
    public int getCount() {
        MethodBeat.i(64725);
        int count = titles.size();
        MethodBeat.o(64725);
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(64726);
        CharSequence title = titles.get(position);
        MethodBeat.o(64726);
        return title;
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(64727);
        Fragment item = fragments.get(position);
        MethodBeat.o(64727);
        return item;
    }

}
