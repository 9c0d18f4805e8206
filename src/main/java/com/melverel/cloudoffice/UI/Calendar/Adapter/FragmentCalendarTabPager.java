package com.melverel.cloudoffice.UI.Calendar.Adapter;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarBaseFragment;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarListFragment;
import com.melverel.cloudoffice.UI.Note.Fragment.NoteListFragment;
import com.melverel.cloudoffice.UI.diary.fragment.DiaryMainFragment;

/**
 * Tab pager with the calendar, memo and diary tabs; the calendar's title can carry an unread count.
 */
public class FragmentCalendarTabPager extends BaseFragmentPagerAdapter {
    /**
     * Static and shared by all instances; every constructor and setUnreadCount rewrites the first
     * title.
     */
    public static String[] titles = {YYWCloudOfficeApplication.getInstance().getString(R.string.a26),
            YYWCloudOfficeApplication.getInstance().getString(R.string.bz2), YYWCloudOfficeApplication.getInstance().getString(R.string.awj)};
    private long timestamp;

    public FragmentCalendarTabPager(Fragment fragment) {
        super(fragment.getChildFragmentManager());
        titles[0] = YYWCloudOfficeApplication.getInstance().getString(R.string.a26);

    }

    @Override
    public Fragment getItem(int position) {
        return getPageFragment(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild its pages on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public void addListFragment() {
        CalendarListFragment listFragment = new CalendarListFragment();
        // The timestamp must be set beforehand; it is copied into the fragment only when it is
        // added.
        listFragment.setSelectedTime(timestamp);
        addFragment(listFragment);
        addFragment(new NoteListFragment());
        addFragment(new DiaryMainFragment());
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    protected String getTagPrefix() {
        return "FragmentCalendarTabPager:";
    }

    @Override
    protected int getPageCount() {
        return titles.length;
    }

    public CalendarBaseFragment getPageFragment(int position) {
        return (CalendarBaseFragment) super.getItem(position);
    }

    public void setUnreadCount(int unreadCount){
        if (unreadCount > 0){
            // A count above zero is shown in brackets after the title, and zero or less shows the
            // bare title.
            titles[0] = YYWCloudOfficeApplication.getInstance().getString(R.string.a26) + "("+unreadCount+")";
        }else{
            titles[0] = YYWCloudOfficeApplication.getInstance().getString(R.string.a26);
        }

    }
}
