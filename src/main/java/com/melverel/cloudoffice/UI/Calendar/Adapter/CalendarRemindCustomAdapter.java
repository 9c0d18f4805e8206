package com.melverel.cloudoffice.UI.Calendar.Adapter;

import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.CommonFragmentPagerAdapter;

/**
 * 日历—自定义提醒的分页Adapter，两页标题
 */
public class CalendarRemindCustomAdapter extends CommonFragmentPagerAdapter{

    public CalendarRemindCustomAdapter(FragmentManager fm){
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(43852);
        String title = null;
        switch (position) {
            case 0:
                title = YYWCloudOfficeApplication.getInstance().getString(R.string.a3s);
                break;
            case 1:
                title = YYWCloudOfficeApplication.getInstance().getString(R.string.a3r);
                break;
        }
        MethodBeat.o(43852);
        return title;
    }
}
