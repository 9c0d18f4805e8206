package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.file.FileRecordFragment;
import com.melverel.cloudoffice.UI.Me.Fragment.file.FileRecycleFragment;

/**
 * Pages of FileMainFragment: the file records kept on this device and the group's recycle bin.
 * The choice mode and event flag of the host are kept for the pages that pick files.
 */
public class FilePageTabs extends BaseFragmentPagerAdapter {

    public static final int[] TABS = {R.string.file, R.string.clean_recycle};

    private final Context context;
    private final String gid;
    private final int choiceMode;
    private final String eventFlag;

    public FilePageTabs(Context context, FragmentManager fragmentManager, String gid, int choiceMode, String eventFlag) {
        super(fragmentManager);
        this.context = context;
        this.gid = gid;
        this.choiceMode = choiceMode;
        this.eventFlag = eventFlag;
    }

    public void initFragments() {
        addFragment(new FileRecordFragment());
        addFragment(FileRecycleFragment.newInstance(gid));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TABS[position]);
    }

    @Override
    protected int getFragmentCount() {
        return TABS.length;
    }

    @Override
    protected String getTagPrefix() {
        return "FilePageTabs:";
    }
}
