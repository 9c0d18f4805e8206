package com.melverel.cloudoffice.UI.Message.Adapter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarNoticeFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.SystemNoticeFragment;
import com.melverel.cloudoffice.UI.Message.entity.UnreadNoticeItem;
import com.melverel.cloudoffice.UI.News.Fragment.NewsNoticeFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskNoticeMainFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskNoticeNewFragment;
import com.melverel.cloudoffice.UI.Task.View.StringCallback;

import java.util.List;

/**
 * One notice page per unread item, in the order the items were given; titles and pages share that
 * order.
 */
public class NoticeMainAdapterV3 extends BaseFragmentPagerAdapter {
    public String[] titles;

    public List<UnreadNoticeItem> unreadItems;

    /**
     * Titles are copied once here, so later changes to the item list do not change titles or the
     * page count.
     */
    public NoticeMainAdapterV3(FragmentManager fm, List<UnreadNoticeItem> items) {
        super(fm);
        MethodBeat.i(58003);
        this.unreadItems = items;
        titles = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            titles[i] = items.get(i).getName();
        }
        MethodBeat.o(58003);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null name becomes an empty title instead of being returned as null.
        return titles[position] == null ? "" : titles[position];
    }

    /**
     * Must be called to create the pages; nothing here calls it. Each call appends another full
     * set, so calling it twice doubles the pages.
     */
    public void createFragments() {
        MethodBeat.i(58004);
        for (int i = 0; i < unreadItems.size(); i++) {
            String type = unreadItems.get(i).getNid();
            // Switching on a null id throws NullPointerException. Ids not listed get the generic
            // task notice page.
            switch (type) {
                case "N801001":
                    addFragment(new TaskNoticeMainFragment());
                    break;
                case "N801011":
                    addFragment(NewsNoticeFragment.newInstance("0"));
                    break;
                case "N801008":
                    addFragment(CalendarNoticeFragment.newInstance("0", 0));
                    break;
                case "N801003":
                    addFragment(SystemNoticeFragment.newInstance("0"));
                    break;
                default:
                    addFragment(TaskNoticeNewFragment.newInstance(0, 0, false, false));
                    break;
            }
        }
        MethodBeat.o(58004);
    }

    @Override
    protected int getPageCount() {
        // Page count comes from titles, so it matches the items passed in even before
        // createFragments runs.
        return titles.length;
    }

    /**
     * Empty or null keywords are ignored. Only pages that implement StringCallback and are
     * currently added receive the keyword.
     */
    public void dispatchSearchKeyword(String keyword) {
        MethodBeat.i(58005);
        if (TextUtils.isEmpty(keyword)) {
            MethodBeat.o(58005);
            return;
        }

        if (!getFragments().isEmpty()) {
            for (Fragment fragment : getFragments()) {
                if (fragment instanceof StringCallback && fragment.isAdded()) {
                    ((StringCallback) fragment).onResult(keyword);
                }
            }
        }
        MethodBeat.o(58005);
    }

    @Override
    protected String getTagPrefix() {
        return "NoticeMainAdapterV3:";
    }
}
