package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.activity.FileListActivity;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

/**
 * 群共享搜索Fragment
 */
public class FileGroupSearchFragment extends FileGroupListFragment {

    /**
     * No "Tag" argument is put into the Bundle, unlike in the main list factory.
     */
    public static FileListFragment newSearchInstance(String gid, FileListParams fileParams) {
        MethodBeat.i(49717);
        Bundle args = new Bundle();
        args.putString("key_common_gid", gid);
        args.putParcelable("key_file_params", fileParams);
        FileListFragment fileListFragment = new FileGroupSearchFragment();
        fileListFragment.setArguments(args);
        MethodBeat.o(49717);
        return fileListFragment;
    }

    @Override
    protected void loadData() {
        MethodBeat.i(49718);
        ((FilePresenter) presenter).loadFileSearch(groupId, fileParams);
        MethodBeat.o(49718);
    }

    @Override
    protected boolean canShowFab() {
        return false;
    }

    @Override
    protected void openFolderItem(FileModel2 fileModel) {
        MethodBeat.i(49719);
        FileListParams newParams = buildFolderParams(fileModel, fileParams);
        // A folder opens in a new FileListActivity instead of in this search list.
        FileListActivity.launchWithParams(getActivity(), groupId, newParams);
        MethodBeat.o(49719);
    }

    @Override
    protected boolean isShareFolder() {
        return false;
    }

    @Override
    public boolean isDescendingSort() {
        // Results are always in ascending order.
        return false;
    }
}
