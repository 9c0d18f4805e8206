package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.activity.FileListActivity;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

public class FileOtherShareSearchFragment extends FileOtherShareListFragment {


    /**
     * Uses the same argument keys as newInstance2, so the inherited setup reads them unchanged.
     */
    public static FileListFragment newSearchInstance(String gid,FileListParams params) {
        MethodBeat.i(49349);
        Bundle args = new Bundle();
        args.putString("key_common_gid", gid);
        args.putParcelable("key_file_params", params);
        final FileListFragment fragment = new FileOtherShareSearchFragment();
        fragment.setArguments(args);
        MethodBeat.o(49349);
        return fragment;
    }

    @Override
    protected void loadData() {
        MethodBeat.i(49350);
        ((FilePresenter) presenter).loadFileInfo(groupId, fileParams);
        MethodBeat.o(49350);
    }

    @Override
    protected void openFolderItem(FileModel2 folderItem) {
        MethodBeat.i(49351);
        final FileListParams folderParams = buildFolderParams(folderItem, fileParams);
        // The opened folder is marked as coming from search and opens under this fragment's
        // groupId, not the item's own group.
        folderParams.setFromSearch(true);
        FileListActivity.launchWithParams(getActivity(), groupId, folderParams);
        MethodBeat.o(49351);
    }

    @Override
    protected boolean canShowFab() {
        return false;
    }

    @Override
    public boolean isDescendingSort() {
        // Unlike the parent share list, search results are not sorted in descending order.
        return false;
    }

    @Override
    protected boolean isShareFolder() {
        // Search results are not treated as a share folder, even though the class extends the
        // share list.
        return false;
    }
}
