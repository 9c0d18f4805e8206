package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.OnlinePaymentFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.UserYunCardFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two pages, in order: the card fragment, then the online payment fragment, each with a matching
 * title.
 */
public class ReneWalMemberPagerAdapter extends BaseFragmentPagerAdapter {


    private Context context;
    private String userId;
    private String userName;
    /**
     * teamId is set only by the seven-argument constructor; the six-argument one leaves it at 0.
     */
    private long groupId;
    private long teamId;
    private boolean cardMode;
    private List<String> titles = new ArrayList<>();

    List<Fragment> fragments = new ArrayList<>();

    /**
     * Both lists are cleared first, so a second call replaces the pages rather than appending to
     * them. Titles and fragments must stay the same length, because both are indexed by the same
     * position.
     */
    public void rebuildPages() {
        MethodBeat.i(57854);
        fragments.clear();
        titles.clear();
        titles.add(0, context.getString(R.string.da6));
        titles.add(1, context.getString(R.string.c0c));
        // Only card mode passes teamId; otherwise the fragments are built without it.
        if (cardMode) {
            fragments.add(UserYunCardFragment.newInstance(userId, userName, groupId, teamId, cardMode));
            fragments.add(OnlinePaymentFragment.newInstance(userId, userName, groupId, teamId, cardMode));
        } else {
            fragments.add(UserYunCardFragment.newInstanceWithoutInfo(userId, userName, groupId, cardMode));
            fragments.add(OnlinePaymentFragment.newInstance(userId, userName, groupId, cardMode));
        }
        MethodBeat.o(57854);
    }

    /**
     * Every field must be set before rebuildPages, which reads them.
     */
    public ReneWalMemberPagerAdapter(Context context, FragmentManager fm, String userId, String userName, long groupId, long teamId, boolean cardMode) {
        super(fm);
        MethodBeat.i(57849);
        this.context = context;
        this.userId = userId;
        this.userName = userName;
        this.groupId = groupId;
        this.teamId = teamId;
        this.cardMode = cardMode;
        rebuildPages();
        MethodBeat.o(57849);
    }

    public ReneWalMemberPagerAdapter(Context context, FragmentManager fm, String userId, String userName, long groupId, boolean cardMode) {
        super(fm);
        MethodBeat.i(57850);
        this.context = context;
        this.userId = userId;
        this.userName = userName;
        this.groupId = groupId;
        this.cardMode = cardMode;
        rebuildPages();
        MethodBeat.o(57850);
    }

    @Override
    protected int getPageCount() {
        MethodBeat.i(57855);
        // The page count is the size of the fragment list, so it always matches getItem.
        int size = fragments.size();
        MethodBeat.o(57855);
        return size;
    }

    @Override
    protected String getTagPrefix() {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(57851);
        Fragment fragment = fragments.get(position);
        MethodBeat.o(57851);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(57852);
        CharSequence title= titles.get(position);
        MethodBeat.o(57852);
        return title;
    }

    @Override
    public int getCount() {
        MethodBeat.i(57853);
        int count = fragments.size();
        MethodBeat.o(57853);
        return count;
    }


}
