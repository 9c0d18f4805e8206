package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.MemberInviteHaveFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactReviewInvitingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager for the member invite screen. The review tab is shown first, and only when there are
 * pending reviews.
 */
public class MemberInviteAdapter extends BaseFragmentPagerAdapter {
    private Context context;
    private int reviewCount;
    private String groupId;
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    public MemberInviteAdapter(FragmentManager fm, Context context, int reviewCount, String groupId) {
        super(fm);
        MethodBeat.i(57548);
        this.context = context;
        this.reviewCount = reviewCount;
        this.groupId = groupId;
        reloadPages();
        MethodBeat.o(57548);
    }

    /**
     * Rebuilds both lists from the reviewCount and groupId given at construction, so calling it
     * again yields the same pages.
     */
    public void reloadPages() {
        MethodBeat.i(57549);
        buildPages();
        MethodBeat.o(57549);
    }

    private void buildPages() {
        MethodBeat.i(57550);
        // fragments and titles are cleared and refilled in step, keeping index i of each tied to
        // the same page. Page count and titles rely on this.
        fragments.clear();
        titles.clear();
        // With reviews there are two pages: reviews, then already invited. Otherwise there is one
        // page: already invited.
        if (reviewCount > 0) {
            ContactBaseFragmentV2.ArgsBuilder builder = new ContactBaseFragmentV2.ArgsBuilder();
            builder.setContactGid(groupId);
            ContactReviewInvitingFragment fragment = builder.create(ContactReviewInvitingFragment.class);
            fragments.add(fragment);
            fragments.add(MemberInviteHaveFragment.newInstance(groupId));
            titles.add(context.getResources().getString(R.string.c95));
            titles.add(context.getResources().getString(R.string.bbg));
        } else {
            fragments.add(MemberInviteHaveFragment.newInstance(groupId));
            titles.add(context.getResources().getString(R.string.bbg));
        }
        MethodBeat.o(57550);
    }

    @Override
    protected int getPageCount() {
        MethodBeat.i(57551);
        int size = fragments.size();
        MethodBeat.o(57551);
        return size;
    }

    @Override
    protected String getTagPrefix() {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(57552);
        Fragment fragment = fragments.get(position);
        MethodBeat.o(57552);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(57553);
        int size = fragments.size();
        MethodBeat.o(57553);
        return size;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(57554);
        CharSequence title = titles.get(position);
        MethodBeat.o(57554);
        return title;
    }
}
