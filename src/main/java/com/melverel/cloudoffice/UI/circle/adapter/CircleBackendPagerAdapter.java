package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.UI.circle.fragment.AbsCircleBackendFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.fragment.CircleInfoDetailsFragment;
import com.melverel.cloudoffice.UI.circle.fragment.CircleManageTopicCatgoryFragment;
import com.melverel.cloudoffice.UI.circle.fragment.CircleManagerSettingFragment;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;

/**
 * Pager for the circle backend tabs. Which fragments are added depends on the owner and
 * basic-power permissions.
 */
public class CircleBackendPagerAdapter extends BaseFragmentPagerAdapter {
    private final GroupInfo permissions;
    private Context context;
    private String circleId;
    /**
     * This array is static and is overwritten by every constructor call, so all instances share
     * the most recent titles.
     */
    public static int[] titleResIds = new int[]{R.string.aak, R.string.aat, R.string.a7b};


    public CircleBackendPagerAdapter(Context context, FragmentManager fm, String circleId, GroupInfo permissions,
                                     int[] resIds) {
        super(fm);
        this.context = context;
        this.circleId = circleId;
        this.permissions = permissions;
        titleResIds = resIds;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(86716);
        String title = context.getString(titleResIds[position]);
        MethodBeat.o(86716);
        return title;
    }

    public void addTabs() {
        MethodBeat.i(86717);
        addFragment(AbsCircleBackendFragment.newInstance(CircleInfoDetailsFragment.class, circleId));
        if (permissions.isOwner())
            addFragment(AbsCircleBackendFragment.newInstance(CircleManagerSettingFragment.class, circleId));
        // Tab titles come from resIds while the fragments come from the permissions. The caller
        // must pass exactly one title per added tab, in the same order, because the page count is
        // read from the title array.
        if (permissions.isOwner() || permissions.isBasicsPower())
            addFragment(AbsCircleBackendFragment.newInstance(CircleManageTopicCatgoryFragment.class, circleId));
        MethodBeat.o(86717);
    }

    @Override
    protected int getPageCount() {
        return titleResIds.length;
    }

    @Override
    protected String getTagPrefix() {
        return "CircleBackendPagerAdapter:";
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager recreate every page on notifyDataSetChanged,
        // which keeps pages in step when the tabs change.
        return POSITION_NONE;
    }
}
