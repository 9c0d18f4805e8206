package com.melverel.cloudoffice.UI.Task.Adapter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarNoticeFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.SystemNoticeFragment;
import com.melverel.cloudoffice.UI.News.Fragment.NewsNoticeFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskNoticeNewFragment;
import com.melverel.cloudoffice.UI.Task.View.StringCallback;

/**
 * 提醒
 *
 */

public class NoticeMainAdapterV2 extends BaseFragmentPagerAdapter {
    /**
     * Titles in the same order as addPages: task, calendar, news, system.
     */
    public static int[] titleIds = new int[]{R.string.cya, R.string.zg, R.string.btt, R.string.cxk};

    public NoticeMainAdapterV2(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(81216);
        // Position past the fourth tab throws ArrayIndexOutOfBoundsException.
        String title = getStringRes(titleIds[position]);
        MethodBeat.o(81216);
        return title;
    }

    public void addPages() {
        MethodBeat.i(81217);
        // Every page starts with id "0" or 0 arguments; adding or reordering here means changing
        // titleIds too.
        addFragment(TaskNoticeNewFragment.newInstance(0, 0, false, false));
        addFragment(CalendarNoticeFragment.newInstance("0", 0));
        addFragment(NewsNoticeFragment.newInstance("0"));
        addFragment(SystemNoticeFragment.newInstance("0"));
        MethodBeat.o(81217);
    }

    @Override
    protected int getPageCount() {
        return titleIds.length;
    }

    @Override
    protected String getTagPrefix() {
        return "NoticeMainAdapterV2:";
    }


    /**
     * 将关键字发送给已添加的fragment做处理
     */
    public void dispatchKeyword(String keywords) {
        MethodBeat.i(81218);
        // Null or empty keywords are dropped, so pages never receive an empty search.
        if (TextUtils.isEmpty(keywords)) {
            MethodBeat.o(81218);
            return;
        }
        if (!getFragments().isEmpty()) {
            for (Fragment fragment : getFragments()) {
                // Only fragments implementing StringCallback and attached to an activity get the
                // keywords; detached ones miss this dispatch.
                if (fragment instanceof StringCallback && fragment.isAdded()) {
                    ((StringCallback) fragment).onResult(keywords);
                }
            }
        }
        MethodBeat.o(81218);
    }
}
