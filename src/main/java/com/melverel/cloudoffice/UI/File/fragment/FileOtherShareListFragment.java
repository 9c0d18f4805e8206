package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.File.activity.FileSearchActivity;
import com.melverel.cloudoffice.UI.File.adapter.FileListAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Download.params.DownloadParams;

/**
 * 别人共享文件 tab item
 */

public class FileOtherShareListFragment extends FileListFragment {


    /**
     * The argument keys must match the ones the base fragment reads, namely "key_common_gid" and
     * "key_file_params".
     */
    public static FileListFragment newInstance2(String gid,FileListParams params) {
        MethodBeat.i(49700);
        Bundle args = new Bundle();
        args.putString("key_common_gid", gid);
        args.putParcelable("key_file_params", params);
        final FileListFragment fragment = new FileOtherShareListFragment();
        fragment.setArguments(args);
        MethodBeat.o(49700);
        return fragment;
    }


    @Override
    protected FileListAdapter createAdapter() {
        MethodBeat.i(49701);
        FileListAdapter fileListAdapter = new FileListAdapter(getActivity(), 1, this, true);
        MethodBeat.o(49701);
        return fileListAdapter;
    }

    @Override
    protected void loadData() {
        MethodBeat.i(49702);

        ((FilePresenter) presenter).loadFileInfo(groupId, fileParams);

        MethodBeat.o(49702);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(49703);
        super.onItemClick(parent, view, position, id);
        // In select mode the base class has already handled the click, so the item is not opened.
        if (listAdapter.isSelectMode()) {
            //选择模式时的处理
            MethodBeat.o(49703);
            return;
        }

        FileModel2 model = listAdapter.getItem(position);
        listAdapter.handleItemClick(view, model);

        MethodBeat.o(49703);


    }

    @Override
    public void startSearch() {
        MethodBeat.i(49704);

        FileListParams params = new FileListParams(fileParams);
        // The search runs on a copy reset to offset 0, so this list keeps its own paging.
        params.setOffset(0);

        FileSearchActivity.launchWithClass(getActivity(), groupId, params, FileSearchActivity.class);

        MethodBeat.o(49704);

    }

    @Override
    protected boolean canShowFab() {
        return false;
    }

    @Override
    public boolean isDescendingSort() {
        return true;
    }

    @Override
    protected void addToOfflineDownload(FileModel2 selectItem) {
        MethodBeat.i(49705);
        DownloadParams params = new DownloadParams();
        params.setGid(groupId).setPickCode(selectItem.getPickCode()).setFileName(selectItem.getName()).setFileSize(selectItem.getSize());
        // From is set to 4, and the same value is copied onto the item so the downloader sees
        // where the download came from.
        params.setFrom(4);

        selectItem.setDownloadFrom(params.getFrom());
        YYWCloudOfficeApplication.getInstance().getDownloader().download(selectItem, false, getActivity(), false);
        MethodBeat.o(49705);
    }

    public boolean canRefreshData() {
        return false;
    }

    @Override
    protected FileListParams buildFolderParams(FileModel2 folderItem, FileListParams params) {
        MethodBeat.i(49706);
        FileListParams folderParams = super.buildFolderParams(folderItem,params);
        // The root cid becomes the opened folder's own file id, so the next listing starts from
        // that folder.
        folderParams.setOtherShareRootCid(folderItem.getFileId());
        MethodBeat.o(49706);
        return folderParams;
    }
}
