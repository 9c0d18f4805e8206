package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.UI.File.activity.FileSearchActivity;
import com.melverel.cloudoffice.UI.File.adapter.FileListAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

public class CacheFileOtherShareListFragment extends CacheFileFragment {

    /**
     * Same argument keys as CacheFileFragment.newInstance, since the parent's onActivityCreated
     * reads them back.
     */
    public static FileListFragment newOtherShareInstance(String cid, FileListParams fileParams,
                                                         FileListResult3 fileModel, int position,
                                                         int visiblePosition, int tag) {
        MethodBeat.i(50150);
        Bundle args = new Bundle();
        args.putString("key_common_gid", cid);
        args.putParcelable("key_file_filemodel", fileModel);
        args.putInt("key_file_position", position);
        args.putInt("key_file_visibleposition", visiblePosition);
        args.putInt("Tag", tag);
        args.putParcelable("key_file_params", fileParams);

        CacheFileFragment listFragment = new CacheFileOtherShareListFragment();
        listFragment.setArguments(args);
        MethodBeat.o(50150);
        return listFragment;
    }

    @Override
    protected FileListAdapter createAdapter() {
        MethodBeat.i(50151);
        FileListAdapter adapter = new FileListAdapter(getActivity(), 1, this, true);
        MethodBeat.o(50151);
        return adapter;
    }

    @Override
    protected void loadData() {
        MethodBeat.i(50152);
        ((FilePresenter) presenter).loadFileInfo(groupId, fileParams);
        MethodBeat.o(50152);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(50153);
        super.onItemClick(parent, view, position, id);

        // In select mode the parent click handler has already handled selection, so the adapter's
        // open action is skipped.
        if (listAdapter.isSelectMode()) {
            MethodBeat.o(50153);
            return;
        }

        FileModel2 fileModel = listAdapter.getItem(position);
        // 单击事件由adapter处理
        listAdapter.handleItemClick(view, fileModel);
        MethodBeat.o(50153);
    }

    @Override
    public void startSearch() {
        MethodBeat.i(50154);
        // The search works on a copy with offset 0, so it starts at the first page and leaves this
        // list's paging unchanged.
        FileListParams params = new FileListParams(fileParams);
        params.setOffset(0);
        FileSearchActivity.launchWithClass(getActivity(), groupId, params, FileSearchActivity.class);
        MethodBeat.o(50154);
    }


    @Override
    protected void addToOfflineDownload(FileModel2 fileModel) {
        MethodBeat.i(50155);
        DownloadParams downloadParams = new DownloadParams();
        downloadParams
                .setGid(groupId)
                .setPickCode(fileModel.getPickCode())
                .setFileName(fileModel.getName())
                .setFileSize(fileModel.getSize());

        // Source 4 is recorded on the download and copied into the file's thumb token before the
        // downloader is called.
        downloadParams.setFrom(4);

        fileModel.setDownloadFrom(downloadParams.getFrom());

        YYWCloudOfficeApplication.getInstance().getDownloader()
                .download(fileModel, false, getActivity(), false);

        MethodBeat.o(50155);
    }

    @Override
    protected FileListParams buildFolderParams(FileModel2 fileModel, FileListParams params) {
        MethodBeat.i(50156);
        FileListParams enterParams = super.buildFolderParams(fileModel, params);
        // Subfolders keep the opened folder's id as the other-share root id.
        enterParams.setOtherShareRootCid(fileModel.getFileId());
        MethodBeat.o(50156);
        return enterParams;
    }

    @Override
    public boolean isDescendingSort() {
        return true;
    }

    public boolean canRefreshData() {
        return false;
    }

    @Override
    protected boolean canShowFab() {
        return false;
    }
}
