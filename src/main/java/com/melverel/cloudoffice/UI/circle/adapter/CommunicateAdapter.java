package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.UnreadItem;
import com.melverel.cloudoffice.UI.circle.fragment.RecruitResumeListFragmentV2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager for the recruit tabs. fragments and titles are separate lists indexed by the same
 * position, so titles needs at least as many entries as fragments.
 */
public class CommunicateAdapter extends FragmentPagerAdapter {

    Context context;

    public CommunicateAdapter(Context context, FragmentManager fm, String circleId) {
        super(fm);
        MethodBeat.i(86520);
        this.context = context;
        this.circleId = circleId;
        initTabs();
        MethodBeat.o(86520);
    }

    /**
     * Builds tabs from the unread items. Every item adds a title, but only N901002 and N901003 add
     * a fragment (list type 0 and 1), and N901001 adds a title only.
     */
    public CommunicateAdapter(Context context, FragmentManager fm, String circleId, List<UnreadItem> unreadItems) {
        super(fm);
        MethodBeat.i(86521);
        this.context = context;
        this.unreadItems = unreadItems;
        for (UnreadItem item : unreadItems) {
            titles.add(item.getName());
            switch (item.getNid()) {
                case "N901001":
                    break;
                case "N901002":
                    hasResumeTab = true;
                    fragments.add(RecruitResumeListFragmentV2.newInstance(0, this.circleId));
                    break;
                case "N901003":
                    hasNewTab = true;
                    fragments.add(RecruitResumeListFragmentV2.newInstance(1, this.circleId));
                    break;
            }

        }
        MethodBeat.o(86521);
    }

    //添加简历标签，只添加一次
    public void addResumeTab() {
        MethodBeat.i(86522);
        // hasResumeTab is also set by the constructor when N901002 is present, so the resume tab
        // is never added twice.
        if (!hasResumeTab) {
            hasResumeTab = true;
            titles.add(context.getResources().getString(R.string.cnc));
            fragments.add(RecruitResumeListFragmentV2.newInstance(0, circleId));
        }
        MethodBeat.o(86522);
    }

    /**
     * Clears both lists first, so calling this again rebuilds the tabs instead of appending to
     * them.
     */
    void initTabs() {
        MethodBeat.i(86523);
        fragments.clear();
        titles.clear();

        fragments.add(RecruitResumeListFragmentV2.newInstance(0, circleId));
        fragments.add(RecruitResumeListFragmentV2.newInstance(1, circleId));
        titles.add(context.getResources().getString(R.string.afz));
        titles.add(context.getResources().getString(R.string.cnc));
        titles.add(context.getResources().getString(R.string.b61));
        MethodBeat.o(86523);
    }

    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    boolean hasNewTab = false;
    boolean hasResumeTab = false;
    boolean hasExtraTab = false;
    List<UnreadItem> unreadItems;
    String circleId;

    @Override
    public Fragment getItem(int i) {
        MethodBeat.i(86524);
        Fragment fragment = fragments.get(i);
        MethodBeat.o(86524);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(86525);
        int size = fragments.size();
        MethodBeat.o(86525);
        return size;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(86526);
        CharSequence title = titles.get(position);
        MethodBeat.o(86526);
        return title;
    }
}
