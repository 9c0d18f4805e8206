package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.File.activity.FileChooseFolderActivity;
import com.melverel.cloudoffice.UI.File.activity.FileListActivity;
import com.melverel.cloudoffice.UI.File.activity.FileSearchActivity;
import com.melverel.cloudoffice.UI.File.adapter.FileListAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult2;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.File.request.SearchFileRequest;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Task.event.AccountRef;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Download.params.DownloadParams;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 其他人的文件
 */

public class FileOtherMainListFragment extends FileMainListFragment {

    /**
     * This flag is static, so it is shared by every instance and outlives any one fragment. When
     * true, lists load for all groups and not only groupId.
     */
    public static boolean showAllGroups = true;

    @Override
    protected FileListAdapter createAdapter() {
        MethodBeat.i(49725);
        FileListAdapter fileListAdapter = new FileListAdapter(getActivity(), 1, this, true);
        MethodBeat.o(49725);
        return fileListAdapter;
    }

    @Override
    protected void updateGroupSwitchVisibility() {
        MethodBeat.i(49726);
        // The group switch is always hidden here; the group is picked through the AccountRef and
        // AccountEvent handlers instead.
        switchGroupLayout.setVisibility(View.GONE);
        MethodBeat.o(49726);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(49727);
        super.onActivityCreated(savedInstanceState);


        MethodBeat.o(49727);
    }

    @Override
    protected void loadData() {
        MethodBeat.i(49728);

        // An empty group id is passed for all groups, the same value the event handlers give
        // groupId when "0" is chosen.
        if (showAllGroups) {
            ((FilePresenter) presenter).loadFileInfo("", fileParams);
        } else {
            ((FilePresenter) presenter).loadFileInfo(groupId, fileParams);
        }


        MethodBeat.o(49728);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(49729);
        super.onItemClick(parent, view, position, id);

        // In select mode the base class has already handled the click, so the item is not opened.
        if (listAdapter.isSelectMode()) {
            //选择模式时的处理
            MethodBeat.o(49729);
            return;
        }

        FileModel2 model = listAdapter.getItem(position);
        listAdapter.handleItemClick(view, model);

        MethodBeat.o(49729);
    }

    @Override
    public void startSearch() {
        MethodBeat.i(49730);

        FileListParams params = new FileListParams(fileParams);
        // Each search starts at offset 0 on a copy, so the paging state of this list is left as it
        // is.
        params.setOffset(0);

        FileSearchActivity.launchWithClass(getActivity(), groupId, params, FileSearchActivity.class);

        MethodBeat.o(49730);
    }

    @Override
    protected void addToOfflineDownload(FileModel2 selectItem) {
        MethodBeat.i(49731);
        DownloadParams params = new DownloadParams();
        params.setGid(groupId).setPickCode(selectItem.getPickCode()).setFileName(selectItem.getName()).setFileSize(selectItem.getSize());
        params.setFrom(4);

        selectItem.setDownloadFrom(params.getFrom());
        YYWCloudOfficeApplication.getInstance().getDownloader().download(selectItem, false, getActivity(), false);
        MethodBeat.o(49731);
    }

    @Override
    protected FileListParams buildFolderParams(FileModel2 folderItem, FileListParams params) {
        MethodBeat.i(49732);
        FileListParams folderParams = super.buildFolderParams(folderItem,params);
        // The root cid is set to the opened folder's own file id.
        folderParams.setOtherShareRootCid(folderItem.getFileId());
        MethodBeat.o(49732);
        return folderParams;
    }

    @Override
    public void updateSelectionMenu() {
        MethodBeat.i(49733);

        // While taskBadgeCount is positive, the menu update only resets the view to all groups
        // with gid "0" and posts it as an AccountRef; no search runs.
        if (MainActivity.taskBadgeCount > 0) {
            showAllGroups = true;
            AccountManager2.AccountGroup group = new AccountManager2.AccountGroup.AccountGroupBuilder().build();
            group.setGid("0");
            group.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.ff));
            group.setAvatar("https://cloud.example/assets/images/avatar/default_s.png");
            EventBus.getDefault().post(new AccountRef(group));
            MethodBeat.o(49733);
            return;
        }

        if (fileParams != null && currentData != null) {
            FileListParams params = new FileListParams().copyFrom(fileParams);
            // With a limit of 0 the search is only there to get a count, which onFolderChanged
            // compares with the list shown now.
            params.setLimit(0);
            SearchFileRequest req ;
            if (showAllGroups) {
                req = new SearchFileRequest(getContext(),"");
            } else {
                req = new SearchFileRequest(getContext(),groupId);
            }

            req.setCallback(result->onFolderChanged(result));
            if (showAllGroups) {
                req.search(params.getOffset(),
                        params.getLimit(),
                        "",
                        params.getSearchValue());
            } else {
                req.search(params.getOffset(),
                        params.getLimit(),
                        groupId,
                        params.getSearchValue());
            }
        } else {
            // With no params or data yet, a full reload is started instead of the count check.
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(true);
                reloadIfIdle();
            }
        }

        MethodBeat.o(49733);
    }



    private void onFolderChanged(FileListResult2 result) {
        MethodBeat.i(49738);
        // A reload happens only on a successful result whose count differs from the current list;
        // a failed search changes nothing.
        if (result.isSuccess() && (result.getCount() != currentData.getCount())) {
            mRefreshLayout.setRefreshing(true);
            reloadIfIdle();
        }
        MethodBeat.o(49738);
    }

    public void onEventMainThread(AccountRef ref) {
        MethodBeat.i(49734);
        // In an AccountRef the listener's name carries the group id, and "0" stands for all
        // groups.
        if ("0".equals(ref.getListener().getName())) {
            //选择全部
            showAllGroups = true;
            groupId = "";
        } else {
            showAllGroups = false;
            groupId = ref.getListener().getName();
        }

        reloadIfIdle();
        MethodBeat.o(49734);


    }

    @Override
    public void onEventMainThread(AccountEvent ref) {
        MethodBeat.i(49735);
        if ("0".equals(ref.getAccount().getName())) {
            //选择全部
            showAllGroups = true;
            groupId = "";
        } else {
            // While showing all groups, an AccountEvent for one group is ignored; only "0" or an
            // AccountRef changes the choice.
            if (showAllGroups) {
                MethodBeat.o(49735);
                return;
            }
            showAllGroups = false;
            groupId = ref.getAccount().getName();
        }
        reloadIfIdle();
        MethodBeat.o(49735);
    }

    @Override
    protected void chooseFolderForCopy(ArrayList<FileModel2> selectFiles) {
        MethodBeat.i(49736);

        FileListParams params = new FileListParams();
        params.setFileCategory(2);
        params.setGroupId(fileParams.getGroupId());
        params.setShareFile(fileParams.isShareFile());
        // Group and shared files use system dir mode 1; anything else uses 3.
        if (fileParams.hasGroup()) {//群组
            params.setShowSysdir(1);
        } else if(fileParams.isShareFile()) { //共享处理
            params.setShowSysdir(1);
        } else {
            params.setShowSysdir(3);
        }

        // With all groups shown there is no single groupId, so the first selected file's group is
        // used. With an empty or null selection nothing is launched.
        if (showAllGroups) {
            //选择目标到文件夹的时候绑定到第一个文件的gid
            if (selectFiles != null && selectFiles.size() > 0)
                FileChooseFolderActivity.launchCopy(getActivity(), selectFiles.get(0).getGroupId(), params, selectFiles);
        } else {
            FileChooseFolderActivity.launchCopy(getActivity(), groupId, params, selectFiles);
        }

        MethodBeat.o(49736);
    }

    @Override
    protected void openFolderItem(FileModel2 folderItem) {
        MethodBeat.i(49737);
        FileListParams folderParams = buildFolderParams(folderItem, fileParams);
        folderParams.setSysdir(folderItem.getSystemDir());
        folderParams.setFromOtherShareFolder(true);
        folderParams.setShare(false);
        folderParams.setFileModel(folderItem);
        // The folder opens under its own group id, not the fragment's groupId, since this list can
        // hold files from many groups.
        FileListActivity.launchWithParams(getActivity(),folderItem.getGroupId(),folderParams);
        MethodBeat.o(49737);
    }

    @Override
    protected boolean canShowFab() {
        return true;
    }

    @Override
    public boolean isDescendingSort() {
        return true;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    public boolean canRefreshData() {
        return false;
    }
}
