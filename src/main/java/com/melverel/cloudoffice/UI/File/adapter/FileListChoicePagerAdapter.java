package com.melverel.cloudoffice.UI.File.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileChoiceParams;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.fragment.LocalFileChooseFragment;
import com.melverel.cloudoffice.UI.File.fragment.OrgFileContainerFragment;
import com.melverel.cloudoffice.UI.File.fragment.YywFileContainerFragment;
import com.melverel.cloudoffice.UI.File.callback2.SelectionCounter;

import java.util.List;

/**
 * Choice pager with local, yyw and org pages, which also sums the selection counts of its pages.
 */
public class FileListChoicePagerAdapter extends BaseFragmentPagerAdapter implements SelectionCounter {

    public static String[] allTitles;

    public static String[] titlesWithoutYyw;

    public static String[] titlesWithoutLocal;

    private String groupId;
    private FileListParams queryParams;
    private FileChoiceParams viewParams;

    private boolean localEnabled = true;
    private boolean yywEnabled = false;

    static {
        MethodBeat.i(49117);
        allTitles = new String[]{
                YYWCloudOfficeApplication.getInstance().getString(R.string.f4),
                YYWCloudOfficeApplication.getInstance().getString(R.string.b6t),
                YYWCloudOfficeApplication.getInstance().getString(R.string.b6u)
        };

        titlesWithoutYyw = new String[]{
                YYWCloudOfficeApplication.getInstance().getString(R.string.f4),
                YYWCloudOfficeApplication.getInstance().getString(R.string.b6u)
        };


        titlesWithoutLocal = new String[]{
                YYWCloudOfficeApplication.getInstance().getString(R.string.b6t),
                YYWCloudOfficeApplication.getInstance().getString(R.string.b6u)
        };
        MethodBeat.o(49117);
    }

    @Override
    protected String getTagPrefix() {
        return null;
    }

    public FileListChoicePagerAdapter(FragmentManager fm, String gid, FileListParams params,
                                      FileChoiceParams params1) {
        super(fm);
        groupId = gid;
        queryParams = params;
        viewParams = params1;
    }

    public FileListChoicePagerAdapter(FragmentManager fm, String gid, FileListParams params,
                                      FileChoiceParams params1, boolean localEnabled, boolean yywEnabled) {
        super(fm);
        groupId = gid;
        queryParams = params;
        viewParams = params1;
        this.localEnabled = localEnabled;
        this.yywEnabled = yywEnabled;
    }

    /**
     * The order is local (optional), yyw, then org (only if containsOrg), which matches the order
     * of allTitles.
     */
    public void loadPages(boolean containsOrg) {
        MethodBeat.i(49114);
        if (localEnabled) {
            addFragment(new LocalFileChooseFragment());
        }
        addFragment(YywFileContainerFragment.newInstance(groupId, queryParams, viewParams, yywEnabled, false));
        if (containsOrg) {
            addFragment(OrgFileContainerFragment.newInstance(groupId, queryParams, viewParams, false));
        }
        MethodBeat.o(49114);
    }

    /**
     * This always includes the org page and does not clear pages added earlier.
     */
    public void reloadPages() {
        MethodBeat.i(49115);
        loadPages(true);
        MethodBeat.o(49115);
    }


    /**
     * The count is that of the pages loadPages added (without the org page when containsOrg was
     * false).
     */
    @Override
    protected int getPageCount() {
        return getFragmentCount();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return localEnabled ? allTitles[position] : titlesWithoutLocal[position];
    }

    /**
     * Only pages that implement SelectionCounter contribute; with no such pages the result is 0.
     */
    @Override
    public int getSelectedCount() {
        MethodBeat.i(49116);
        int count = 0;
        List<Fragment> fragments = getFragments();
        for (Fragment f : fragments) {
            if (f instanceof SelectionCounter) {
                final SelectionCounter counter = (SelectionCounter) f;
                count += counter.getSelectedCount();
            }
        }
        MethodBeat.o(49116);
        return count;
    }
}
