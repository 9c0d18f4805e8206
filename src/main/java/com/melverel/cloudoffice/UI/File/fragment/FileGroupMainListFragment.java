package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.File.activity.FileChooseFolderActivity;
import com.melverel.cloudoffice.UI.File.adapter.FileGridListAdapter;
import com.melverel.cloudoffice.UI.File.adapter.FileListAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.File.callback.FileListConfig;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.event.FolderHolder;
import com.melverel.cloudoffice.UI.File.event.ResultCodeEvent;
import com.melverel.cloudoffice.UI.File.event.TextEvent;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.File.request.FilteredFileRequest;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Task.event.AccountRef;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.first.FirstUsedActivity;
import com.melverel.cloudoffice.UI.user.first.event.FirstUsedEvent;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.util.List;

/**
 * 群共享列表Fragment
 */
public class FileGroupMainListFragment extends FileMainListFragment {

    /**
     * Plain variant of newInstanceWithOptions with useShowType and commonPathBar both false.
     */
    public static FileGroupMainListFragment newInstance(int tag, String gid, FileListParams fileParams) {
        MethodBeat.i(49669);

        FileGroupMainListFragment fileGroupMainListFragment = newInstanceWithOptions(tag, gid, fileParams, false,  false);

        MethodBeat.o(49669);
        return fileGroupMainListFragment;
    }

    /**
     * fileParams is changed in place: setShowAllOtherShare(true) runs on the caller's object after
     * it has already been put into the Bundle.
     */
    public static FileGroupMainListFragment newInstanceWithOptions(int tag, String gid, FileListParams fileParams, boolean useShowType, boolean commonPathBar) {
        MethodBeat.i(49670);
        Bundle args = new Bundle();
        args.putString("key_common_gid", gid);
        args.putInt("Tag", tag);
        args.putParcelable("key_file_params", fileParams);
        args.putBoolean("use_show_type", useShowType);
        args.putBoolean("common_path_bar", commonPathBar);
        fileParams.setShowAllOtherShare(true);
        FileGroupMainListFragment fileGroupMainListFragment = new FileGroupMainListFragment();
        fileGroupMainListFragment.setArguments(args);
        MethodBeat.o(49670);
        return fileGroupMainListFragment;
    }

    @Override
    protected FileListAdapter createAdapter() {
        MethodBeat.i(49671);

        // Once the list holds items, the base class builds the adapter; the local choice below
        // applies only while the list is empty.
        if (getItemCount() > 0) {
            FileListAdapter fileListAdapter = super.createAdapter();
            MethodBeat.o(49671);

            return fileListAdapter;
        }

        // viewMode 0 gives the row list adapter; any other value gives the grid adapter.
        if (viewMode == 0) {
            FileListAdapter listAdapter = new FileListAdapter(getActivity(), 4, this);
            listAdapter.setReadOnly(false);
            MethodBeat.o(49671);
            return listAdapter;
        } else {
            FileGridListAdapter fileGridListAdapter = new FileGridListAdapter(getActivity(), this);
            fileGridListAdapter.setReadOnly(false);
            MethodBeat.o(49671);
            return fileGridListAdapter;
        }
    }

    @Override
    protected void updateGroupSwitchVisibility() {
        MethodBeat.i(49672);
        // The group switch is always hidden in this fragment, whatever the base class would
        // decide.
        switchGroupLayout.setVisibility(View.GONE);
        MethodBeat.o(49672);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(49673);
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(49673);
    }

    @Override
    protected void loadData() {
        MethodBeat.i(49674);

        // Clears read-only on the current adapter before deciding which load path to take.
        Optional.ofNullable(listAdapter)
                .ifPresent(FileGroupMainListFragment::disableAdapterOption);

        // With no items, and either the activity flag unset or a click pending, the fragment loads
        // the cid "-1" search instead of a normal folder load.
        if (getItemCount() <= 0 && (!isActivityFlagged() || hasPendingClick)) {
            disableRefresh();
            setEditViewVisible(false);
            // A negative offset is clamped to 0, so the search never starts before the first page.
            if (fileParams.getOffset() < 0) {
                fileParams.setOffset(0);
            }

            // Switching from any other cid restarts paging at 0; staying on "-1" keeps the current
            // offset for the next page.
            if (!"-1".equals(fileParams.getCid())) {
                fileParams.setOffset(0);
            }

            fileParams.setCid("-1");
            fileParams.setGroupId(null);
            // This must follow setCid and setGroupId so the search request carries the reset cid
            // and a null group id.
            fileParams.setFolderName(getResources().getString(R.string.d2p));
            listAdapter.setReadOnly(true);
            fileParams.setSysdir(3);
            ((FilePresenter) presenter).loadFileSearch (groupId, fileParams);
        } else {
            super.loadData();
            // Pull-to-refresh stays off while choosing a folder.
            if (!(getActivity() instanceof FileChooseFolderActivity)) {
                enableRefresh();
            }
        }


        MethodBeat.o(49674);
    }

    private static void disableAdapterOption(FileListAdapter listAdapter1) {
        MethodBeat.i(49698);
        listAdapter1.setReadOnly(false);
        MethodBeat.o(49698);
    }

    @Override
    public void onRenameStart(FileListResult3 fileListResult) {
        MethodBeat.i(49675);
        super.onRenameStart(fileListResult);

        // Only a load from offset 0 scrolls back to the top; later pages keep the scroll position.
        if(fileParams.getOffset() == 0){
            mListView.setSelection(0);
        }

        if(fileListResult != null && getActivity() != null && getActivity() instanceof FileChooseFolderActivity)
            TextEvent.post(fileListResult.getFolderId());

        // The options menu is refreshed only while the fragment is still attached.
        if (getActivity() != null)
            getActivity().supportInvalidateOptionsMenu();
        batchOperateAlt();
        MethodBeat.o(49675);
    }

    @Override
    public void onRenameDone(FileListResult3 result2) {
        MethodBeat.i(49676);
        super.onRenameDone(result2);
        if (getActivity() != null)
            getActivity().supportInvalidateOptionsMenu();
        batchOperateAlt();
        MethodBeat.o(49676);
    }

    private void batchOperateAlt() {
        MethodBeat.i(49677);
        if (canShowFab() && floatingActionButtonMenu != null) {
            // The FAB menu is hidden when the list is empty or in edit mode, and shown otherwise.
            floatingActionButtonMenu.setVisibility((getItemCount() <= 0 || isEditMode()) ? View.GONE : View.VISIBLE);
        }
        MethodBeat.o(49677);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(49678);
        super.onBackPressed();
        batchOperateAlt();
        MethodBeat.o(49678);
    }

    @Override
    public void handleBack() {
        MethodBeat.i(49679);
        super.handleBack();
        if (floatingActionButtonMenu != null)
            floatingActionButtonMenu.setVisibility(View.GONE);
        MethodBeat.o(49679);
    }

    @Override
    protected boolean canShowFab() {
        MethodBeat.i(49680);
        // The FAB is never offered while choosing a folder.
        if (getActivity() != null && getActivity() instanceof FileChooseFolderActivity) {
            MethodBeat.o(49680);
            return false;
        }
        MethodBeat.o(49680);
        return true;
    }

    @Override
    public void startSearch() {
        MethodBeat.i(49681);
        super.startSearch();
        MethodBeat.o(49681);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(49682);
        // With a known but empty folder path, the long press returns false, so it is not consumed
        // and no selection starts.
        if(getFolderList() != null && getFolderList().size() == 0) {
            MethodBeat.o(49682);
            return false;
        }
        boolean onItemLongClick = super.onItemLongClick(parent,view,position,id);
        MethodBeat.o(49682);
        return onItemLongClick;
    }

    @Override
    public void onFileItemLongClick(View v, int position, FileModel2 fileModel) {
        MethodBeat.i(49683);
        if(getFolderList() != null && getFolderList().size() == 0) {
            MethodBeat.o(49683);
            return ;
        }
        super.onFileItemLongClick(v,position,fileModel);
        MethodBeat.o(49683);
    }

    @Override
    public void updateSelectionMenu() {
        MethodBeat.i(49684);
        // With no folder path the fragment is at the root. It either compares the server count
        // with the loaded count or forces a reload.
        if(getFolderList() == null || getFolderList().size() == 0) {
            if (fileParams != null && currentData != null) {
                FileListParams loadParams = new FileListParams().copyFrom(fileParams);
                // A limit of 0 fetches only the count, not a page of items.
                loadParams.setLimit(0);
                FilteredFileRequest filteredFileRequest = new FilteredFileRequest(getContext(), groupId);
                filteredFileRequest.setCallback(this::updateFooterState);
                filteredFileRequest.applyFilter(loadParams);
            } else if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(true);
                reloadIfIdle();
            }
        }else{
            super.updateSelectionMenu();
        }
        MethodBeat.o(49684);
    }

    private void updateFooterState(FileListResult3 fileListResult2) {
        MethodBeat.i(49697);
        // If the server count differs from currentData's count, the list is stale and reloads; an
        // equal count leaves it as is.
        if(fileListResult2.isLoaded()) {
            int batchCount = currentData.getCount();
            if (fileListResult2.getCount() != batchCount) {
                mRefreshLayout.setRefreshing(true);
                reloadIfIdle();
            }
        }
        MethodBeat.o(49697);
    }

    public void onEventMainThread(AccountRef event) {
        MethodBeat.i(49685);
        // A group id of "0" is ignored and never replaces the current group.
        if(!"0".equals(event.getListener().getGroupId())){
            groupId = event.getListener().getGroupId();
            reloadIfIdle();
        }
        MethodBeat.o(49685);
    }

    @Override
    public void onMove(FileDetailResult fileDetailResult) {
        MethodBeat.i(49686);
        // Selection and folder state are reset before branching, so both paths start clean.
        exitEditModeIfActive();
        resetFolderState();

        if(getFolderList() == null || getFolderList().size() == 0) {
            // At the root the move is reported through FolderHolder instead of the base handling,
            // and the selection count goes back to 0.
            listener.onCountChanged(0);
            EventBusUtil.post(new FolderHolder(fileDetailResult));
        }else{
            super.onMove(fileDetailResult);
        }
        MethodBeat.o(49686);
    }

    @Override
    public void onEventMainThread(AccountEvent event) {
        MethodBeat.i(49687);

        groupId = event.getAccount().getAccountName();
        reloadIfIdle();

        MethodBeat.o(49687);
    }

    @Override
    @OnClick({R.id.fab_file_btn, R.id.fab_folder_btn, R.id.fab_video_btn, R.id.fab_photo_btn, R.id.fab_yyw_file_btn})
    public void onFABClick(View view) {
        MethodBeat.i(49688);

        // On first use, the intro screen handles the click. The button is kept in headerView so
        // the click can be replayed once the intro finishes.
        if (FirstUsedActivity.start(getActivity(), view.getId(), "202", FileGroupMainListFragment.class)) {
            this.headerView = view;
            MethodBeat.o(49688);
            return;
        }

        // At the root the FAB action is posted as ResultCodeEvent codes 0–4 for the activity to
        // handle; inside a folder the base class handles it.
        if(getFolderList() == null || getFolderList().size() == 0) {
            switch (view.getId()) {
                case R.id.fab_folder_btn:
                    ResultCodeEvent.post(0, getActivity().toString());
                    break;
                case R.id.fab_file_btn:
                    ResultCodeEvent.post(1, getActivity().toString());
                    break;
                case R.id.fab_video_btn:
                    ResultCodeEvent.post(2, getActivity().toString());
                    break;
                case R.id.fab_photo_btn:
                    ResultCodeEvent.post(3, getActivity().toString());
                    break;
                case R.id.fab_yyw_file_btn:
                    ResultCodeEvent.post(4, getActivity().toString());
                    break;
            }
        }else{
            super.onFABClick(view);
        }
        // The menu closes without animation after every non-first-use click.
        floatingActionButtonMenu.close(false);
        MethodBeat.o(49688);
    }

    @Override
    public void onEventMainThread(FirstUsedEvent event) {
        MethodBeat.i(49689);
        // Ignores FirstUsedEvents that belong to another class, and events with no stored button
        // to replay.
        if (floatingActionButtonMenu == null || !IdentityUtils.hasIdentity(FileGroupMainListFragment.class, event.getMessage()) || headerView == null) {
            MethodBeat.o(49689);
            return;
        }

        // Waits 300 ms before replaying the stored FAB click.
        headerView.postDelayed(this::renameSelectedAlt, 300);
        MethodBeat.o(49689);
    }

    private void renameSelectedAlt() {
        MethodBeat.i(49696);
        if (floatingActionButtonMenu != null) {
            headerView.performClick();
        }
        MethodBeat.o(49696);
    }

    public boolean canRefreshData() {
        return false;
    }

    @Override
    protected void setDisplayMode(int fileMode1, boolean refresh) {
        MethodBeat.i(49690);
        // Rebuilding the adapter drops the old one, so list listeners and the file params must be
        // attached again each time.
        this.fileMode = true;
        this.viewMode = fileMode1;
        listAdapter = createAdapter();
        listAdapter.setFileParams(fileParams);
        mListView.setAdapter(listAdapter);

        // List mode uses AdapterView click callbacks. Grid mode clears them and routes item
        // actions through the adapter instead.
        if (viewMode == 0) {
            mListView.setDividerHeight(0);
            mListView.setOnItemClickListener(this);
            mListView.setOnItemLongClickListener(this);
            mListView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        } else {
            mListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            mListView.setDividerHeight(androidwheelview.dusunboy.github.com.library.util.DensityUtil.dip2px(getActivity(), 20.f));
            listAdapter.setOnItemActionListener(this);
            mListView.setOnItemClickListener(null);
            mListView.setOnItemLongClickListener(null);
        }

        if(refresh){
            ((FilePresenter)presenter).loadOfflineFiles(getActivity(), groupId, viewMode + 1, HttpMethod.Post);
        }

        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        MethodBeat.o(49690);
    }

    @Override
    protected void openFolderItem(FileModel2 fileModel) {
        MethodBeat.i(49691);
        FileListParams newParams = buildFolderParams(fileModel, fileParams);
        newParams.setFolderName(fileModel.getName());

        // An item with an empty file id is a system directory. It is opened by sysdir with cid "0"
        // and starring off.
        if (TextUtils.isEmpty(fileModel.getFileId())) {
            newParams.setSysdir(fileModel.getSystemDir());
            newParams.setStar(false);
            newParams.setCid("0");
        }

        fileParams = newParams;
        fileParams.setOffset(0);

        // The view mode switches only when the data source exists and its config is loaded.
        // viewFile 1 selects the list and anything else the grid.
        Optional.ofNullable(fileDataSource)
                .filter(FileGroupMainListFragment::isFileLoaded)
                .map(FileGroupMainListFragment::getFileStatus)
                .ifPresent(this::updateDisplayMode);

        listAdapter.setReadOnly(false);
        if (getActivity() != null && getActivity() instanceof FileChooseFolderActivity) {
            listAdapter.setViewMode(3);
        }
        // Opening a folder resets paging: offset 0 and hasMore set true before the load.
        hasMore = true;
        super.loadData();

        if(presenter != null) {
            ((FilePresenter) presenter).loadDeletedFiles(groupId);
        }

        if (!(getActivity() instanceof FileChooseFolderActivity))
            enableRefresh();

        MethodBeat.o(49691);
    }

    private static FileListConfig.ViewSettings getFileStatus(FileListConfig fileListConfig3) {
        MethodBeat.i(49694);
        FileListConfig.ViewSettings settings = fileListConfig3.getSettings();
        MethodBeat.o(49694);
        return settings;
    }

    private static boolean isFileLoaded(FileListConfig fileListConfig2) {
        MethodBeat.i(49695);
        boolean isLoaded = fileListConfig2.isState();
        MethodBeat.o(49695);
        return isLoaded;
    }

    private void updateDisplayMode(FileListConfig.ViewSettings viewSettings) {
        MethodBeat.i(49693);
        // viewFile 1 maps to mode 0 (list); any other value maps to mode 1 (grid).
        final int mode = viewSettings.viewFile == 1 ? 0 : 1;

        // The adapter is rebuilt only on an actual mode change, and the change does not trigger a
        // reload.
        if (mode != viewMode) {
            setDisplayMode(mode, false);
        }
        MethodBeat.o(49693);
    }

    @Override
    protected void onCrumbsLoaded(List<FilePathModel> folderList) {
        MethodBeat.i(49692);
       // The path bar is shown or hidden only inside FileActivity. An empty or null crumb list
       // hides it, and a non-empty one shows it only at the root list.
       if (getActivity() instanceof FileActivity) {
            if(folderList == null || folderList.size() == 0) {
                common_path_bar.setVisibility(View.GONE);
            }else if(isRootList) {
                common_path_bar.setVisibility(View.VISIBLE);
            }
        }
        super.onCrumbsLoaded(folderList);
        MethodBeat.o(49692);
    }
}
