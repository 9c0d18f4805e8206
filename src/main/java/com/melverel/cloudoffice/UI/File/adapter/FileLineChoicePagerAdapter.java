package com.melverel.cloudoffice.UI.File.adapter;

import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileChoiceParams;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.fragment.v2.FileListChoiceBaseFragment;
import com.melverel.cloudoffice.UI.File.fragment.v2.OfficeFileListChoiceFragment;
import com.melverel.cloudoffice.UI.File.fragment.v2.YywFileListChoiceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager with an office tab, plus a second tab only when showYyw is true; titles and fragments are
 * added in step.
 */
public class FileLineChoicePagerAdapter extends BaseFragmentPagerAdapter {

    public List<String> titles;


    String groupId;
    FileListParams queryParams;
    FileChoiceParams viewParams;
    boolean showYyw;

    /**
     * A null prefix leaves tagging of the pages to the base adapter.
     */
    @Override
    protected String getTagPrefix() {
        return null;
    }

    public FileLineChoicePagerAdapter(FragmentManager fm, String gid, FileListParams params,
                                      FileChoiceParams params1, boolean showYyw) {
        super(fm);
        MethodBeat.i(49064);
        titles = new ArrayList<>();
        groupId = gid;
        queryParams = params;
        viewParams = params1;
        this.showYyw = showYyw;
        MethodBeat.o(49064);
   }

    /**
     * The titles are cleared but fragments are only appended, so calling this twice can leave more
     * fragments than titles.
     */
    public void reloadPages(){
        MethodBeat.i(49065);
        titles.clear();
        titles.add(YYWCloudOfficeApplication.getInstance().getString(R.string.b6u));
        addFragment(FileListChoiceBaseFragment.newInstance(groupId, queryParams, viewParams, OfficeFileListChoiceFragment.class));
        if(showYyw) {
            titles.add(YYWCloudOfficeApplication.getInstance().getString(R.string.b6t));
            addFragment(FileListChoiceBaseFragment.newInstance(groupId, queryParams, viewParams, YywFileListChoiceFragment.class));
        }
        MethodBeat.o(49065);
    }

    /**
     * The page count follows the titles, not the fragments, so it is 1 or 2 after a load.
     */
    @Override
    protected int getPageCount() {
        MethodBeat.i(49066);
        if (titles != null) {
            int i = titles.size();
            MethodBeat.o(49066);
            return i;
        }
        MethodBeat.o(49066);
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(49067);
        if (titles != null) {
            CharSequence charSequence = titles.get(position);
            MethodBeat.o(49067);
            return charSequence;
        }
        MethodBeat.o(49067);
        return "";
    }
}
