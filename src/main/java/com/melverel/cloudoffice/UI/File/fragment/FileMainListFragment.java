package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.TransferDownloadActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.File.activity.FileChooseFolderActivity;
import com.melverel.cloudoffice.UI.File.activity.FileListActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceBaseActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.YywFileListChoiceActivity;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.File.callback.FileItem;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.listener.FileCopyCallback;
import com.melverel.cloudoffice.UI.File.callback.ListPair;
import com.melverel.cloudoffice.UI.File.event.FolderHolder;
import com.melverel.cloudoffice.UI.File.event.ItemSelectEvent;
import com.melverel.cloudoffice.UI.File.event.ItemSelection;
import com.melverel.cloudoffice.UI.File.event.NamedValueEvent;
import com.melverel.cloudoffice.UI.File.event.ResultCodeEvent;
import com.melverel.cloudoffice.UI.File.event.ResultEvent;
import com.melverel.cloudoffice.UI.File.event.SelectionState;
import com.melverel.cloudoffice.UI.File.event.TargetEvent;
import com.melverel.cloudoffice.UI.File.event.TextWithFlag;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.File.listener.FileRenameCallback;
import com.melverel.cloudoffice.UI.File.request.FileFilterRequest;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.event.FileEvent;
import com.melverel.cloudoffice.UI.Me.event.RefreshStateEvent;
import com.melverel.cloudoffice.UI.Message.business.ReplyMsgTask;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.presenter4.MessageSender;
import com.melverel.cloudoffice.UI.app.event.RefreshAppsEvent;
import com.melverel.cloudoffice.UI.app.event.UnreadCountEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Upload.activity.LocalFileChooseActivity;
import com.melverel.cloudoffice.Upload.model.UploadBatchEvent;
import com.melverel.cloudoffice.Upload.task2.UploadManager;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForUploadVideoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 主要的目录界面
 */

public class FileMainListFragment extends FileListFragment implements FileFilterMenuFragment.FilterActionListener,
        FileFilterSortFragment.SortCallback, FileCopyCallback {
    private MessageSender messageLoader;
    private FileFilterMenuFragment filterMenuFragment;
    private FileModel2 selectedItem;
    private FileFilterSortFragment sortFragment;
    private final int tagAll = 0;
    private final int tagGroup = 1;
    private String chooseGid;
    private String choosePath;
    private String chooseTitle;
    private String chooseType;
    protected int filterMode = tagAll;
    String pendingGid = "";

    public static FileMainListFragment newInstance(int tag, String gid, FileListParams params, boolean useShowType) {
        MethodBeat.i(49354);
        FileMainListFragment fragment = newInstanceWithCommonBar(tag, gid, params, useShowType, false);
        MethodBeat.o(49354);
        return fragment;
    }

    public static FileMainListFragment newInstanceWithCommonBar(int tag, String gid, FileListParams params,
                                                                boolean useShowType, boolean commonPathBar) {
        MethodBeat.i(49355);
        FileMainListFragment fragment = newInstanceFull(tag, gid, params, useShowType, commonPathBar, false, false);
        MethodBeat.o(49355);
        return fragment;
    }

    public static FileMainListFragment newInstanceFull(int tag, String gid, FileListParams params,
                                                       boolean useShowType, boolean commonPathBar, boolean isStarList, boolean showFloatActionMenu) {
        MethodBeat.i(49356);
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", gid);
        bundle.putInt("Tag", tag);
        bundle.putParcelable("key_file_params", params);
        bundle.putBoolean("use_show_type", useShowType);
        bundle.putBoolean("common_path_bar", commonPathBar);
        bundle.putBoolean("isStarList", isStarList);
        bundle.putBoolean("showFloatActionMenu", showFloatActionMenu);
        FileMainListFragment fragment = new FileMainListFragment();
        fragment.setArguments(bundle);
        MethodBeat.o(49356);
        return fragment;
    }

    public void onEventMainThread(FileMainListFragment.FileMainListEvent event) {
        MethodBeat.i(49357);
        if (listAdapter.getCount() > 0) {
            updateSelectionMode();
        }
        MethodBeat.o(49357);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(49358);
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            fragmentType = bundle.getInt("Tag");
        }
        MethodBeat.o(49358);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(49359);
        super.onViewCreated(view, savedInstanceState);

        MethodBeat.o(49359);
    }

    @Override
    public void onDetailLoaded(FileItem currentData) {
        MethodBeat.i(49360);
        super.onDetailLoaded(currentData);
        MethodBeat.o(49360);
    }

    public void onEventMainThread(FolderHolder event) {
        MethodBeat.i(49361);
        if (tagAll == fragmentType) {
            onMove(event.getFolder());
        }
        if (tagAll != fragmentType) {
            Optional.ofNullable(listener)
                    .ifPresent(callback ->
                    {
                        enterSelectionModeQuiet(callback);
                    });
        }
        MethodBeat.o(49361);
    }

    private static void enterSelectionModeQuiet(FileListCallback callback) {
        MethodBeat.i(49423);
        callback.onCountChanged(0);
        MethodBeat.o(49423);
    }

    @Override
    protected void openFile(final FileModel2 fileModel) {
        MethodBeat.i(49362);
        super.openFile(fileModel);
        MethodBeat.o(49362);
    }


    @Override
    protected void initFloatingMenu() {
        MethodBeat.i(49363);
        super.initFloatingMenu();

        if (canShowFab()) {
            floatingActionButtonMenu.setOnBackgroundToggleListener((show) -> {
                //判断当前所在的fragment是否是SelectAndSearchFileFragment
                toggleActivityFab(show);
            });
        }
        MethodBeat.o(49363);
    }

    private void toggleActivityFab(boolean show) {

        MethodBeat.i(49422);
        checkAndShowDialog(show);
        MethodBeat.o(49422);
    }

    private static boolean isSelectAndSearch(Fragment f) {
        return  f instanceof SelectAndSearchFileFragment;
    }

    /**
     * The fake background is switched on both a SelectAndSearchFileFragment parent and a
     * FileActivity host, whichever of them is present.
     */
    public void checkAndShowDialog(boolean show) {
        MethodBeat.i(49364);
        Optional.ofNullable(getParentFragment())
                .filter((com.annimon.stream.function.Predicate<Fragment>) (fragment) -> {
                    return isSelectAndSearch(fragment);
                })
                .flatMap((fragment) -> wrapSearchFragment(fragment))
                .ifPresent((fragment) -> {
                    applySearchFlag(show, fragment);
                });

        Optional.ofNullable(getActivity())
                .filter((com.annimon.stream.function.Predicate<FragmentActivity>) (activity) -> {
                    return isSearchActivity(activity);
                })
                .flatMap((activity) -> toSearchActivity(activity))
                .ifPresent((activity) -> {
                    applyActivityFlag(show, activity);
                });

        MethodBeat.o(49364);
    }

    private static Optional<SelectAndSearchFileFragment> wrapSearchFragment(Fragment fragment) {
        MethodBeat.i(49421);
        Optional<SelectAndSearchFileFragment> optional = Optional.of((SelectAndSearchFileFragment) fragment);
        MethodBeat.o(49421);
        return optional;
    }

    private static void applySearchFlag(boolean show, SelectAndSearchFileFragment fragment) {
        MethodBeat.i(49420);
        fragment.setFakeBgVisible(show);
        MethodBeat.o(49420);
    }

    private static boolean isSearchActivity(FragmentActivity activity) {
        return activity instanceof FileActivity;
    }

    private static Optional<FileActivity> toSearchActivity(FragmentActivity activity) {
        MethodBeat.i(49419);
        Optional<FileActivity> optional = Optional.of((FileActivity) activity);
        MethodBeat.o(49419);
        return optional;
    }

    private static void applyActivityFlag(boolean show, FileActivity activity) {
        MethodBeat.i(49418);
        activity.setTitleBgVisible(show);
        MethodBeat.o(49418);
    }

    public void onEventMainThread(AccountEvent event) {
        MethodBeat.i(49365);
        // An account with an empty name shows all groups. The new gid is also written back to the
        // arguments, so a recreated fragment keeps it.
        if (TextUtils.isEmpty(event.getAccount().getAccountName())) {
            FileAllOtherShareListFragment.showAllGroups = true;
        } else {
            FileAllOtherShareListFragment.showAllGroups = false;
        }
        fileParams.setType(0);
        updateSelectText("");


        groupId = event.getAccount().getAccountName();
        getArguments().putString("key_common_gid", groupId);
        showGroupInfo(event.getAccount());
        refreshList();
        ((FilePresenter) presenter).loadDeletedFiles(groupId);
        resetAdapter();
        mListView.setSelection(0);
        MethodBeat.o(49365);
    }

    /**
     * An empty or null folder id is treated as the root "0".
     */
    private String isFileLocked(String folderId) {
        MethodBeat.i(49366);
        if (TextUtils.isEmpty(folderId)) {
            folderId = "0";
        }
        MethodBeat.o(49366);
        return folderId;
    }

    public void onEventMainThread(NamedValueEvent event) {
        MethodBeat.i(49367);
        if (event == null) {
            MethodBeat.o(49367);
            return;
        }
        if (!TextUtils.isEmpty(event.getFolderId())) {
            // Only an unhandled event for the root folder updates the title. Any event for the
            // folder on screen reloads it.
            if (!event.isHandled() && "0".equals(event.getFolderId())) {
                EventBusUtil.post(new TextWithFlag(event.getName()));
            }
            if (event.getFolderId().equals(fileParams.getFolderId())) {
                reloadIfIdle();
            }
        }
        MethodBeat.o(49367);
    }

    @Override
    public void onFileListFailed(FileListResult3 result) {
        MethodBeat.i(49368);
        super.onFileListFailed(result);
        // For this result code the current folder is refreshed, but only inside FileActivity.
        if (result != null && result.getCode() == 60082) {
            if (getActivity() != null && getActivity() instanceof FileActivity) {
                refreshCurrentFolder();
            }
        }
        MethodBeat.o(49368);
    }

    public void onEventMainThread(ResultEvent event) {
        MethodBeat.i(49369);
        if (getActivity() != null && event != null) {
            if (event.isSuccess()) {
                // The toast is posted to the list view's queue, and the folder refresh happens
                // only in FileActivity.
                if (mListView != null) {
                    mListView.post(() ->
                    {
                        showResultMessage(event);
                    });
                }

                if (getActivity() != null && getActivity() instanceof FileActivity) {
                    refreshCurrentFolder();
                }
            }
        }
        MethodBeat.o(49369);
    }

    private void showResultMessage(ResultEvent event) {
        MethodBeat.i(49417);
        ToastUtils.showWithType(getActivity(), event.getText(), 2);
        MethodBeat.o(49417);
    }

    public void onEventMainThread(TargetEvent targetEvent) {
        MethodBeat.i(49370);
        if (targetEvent == null) {
            MethodBeat.o(49370);
            return;
        }
        // An event aimed at this fragment itself is ignored.
        if (targetEvent.matchesTarget(this)) {
            MethodBeat.o(49370);
            return;
        }

        String targetLock = isFileLocked(targetEvent.getTarget());

        // Both the target folder's stack entry and the current folder's entry are marked for
        // refresh, so returning to either reloads it.
        Optional.ofNullable(findStackEntry(targetLock))
                .ifPresent((entry) -> {
                    enableMenuFlag(entry);
                });

        Optional.ofNullable(findStackEntry(fileParams.getFolderId()))
                .ifPresent((entry) -> {
                    enableSortFlag(entry);
                });
        // The title is reset only in the all-files view, and only when the current or the target
        // folder is the root.
        if (("0".equals(isFileLocked(getFolderParams().getFolderId()))
                || "0".equals(targetLock)) && tagAll == fragmentType) {
            EventBusUtil.post(new TextWithFlag("", true));
        }
        if (targetEvent.getItems() != null && targetEvent.getItems().size() > 0) {
            if (tagAll == fragmentType || fragmentType == 2) {
                removeItemsAndRefresh(targetEvent.getItems());
                refreshSelectionState();
            }
            if (tagGroup == fragmentType) {
                refreshSelectionState();
            }
        }
        if (targetEvent.isFlagged()) {
            refreshSelectionState();
        }
        MethodBeat.o(49370);
    }

    private static void enableSortFlag(ListPair entry) {
        MethodBeat.i(49415);
        entry.setNeedRefresh(true);
        MethodBeat.o(49415);
    }

    private static void enableMenuFlag(ListPair entry) {
        MethodBeat.i(49416);
        entry.setNeedRefresh(true);
        MethodBeat.o(49416);
    }

    private boolean batchOperateAlt() {
        return filterMenuFragment != null;
    }

    private boolean renameSelectedAlt() {
        return sortFragment != null;
    }

    /**
     * This is a toggle for the filter menu. When the menu is shown it is removed with an exit
     * animation and the field is nulled; otherwise a new one is added. State loss is allowed so it
     * also works after onSaveInstanceState.
     */
    public void updateEmptyState() {
        MethodBeat.i(49371);
        if (batchOperateAlt()) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(0, R.anim.as)
                    .remove(filterMenuFragment)
                    .commitAllowingStateLoss();
            filterMenuFragment = null;
        } else {
            filterMenuFragment = FileFilterMenuFragment.newInstance(currentType, filterMode == tagGroup);
            filterMenuFragment.setListener(this);

            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.ar, 0)
                    .add(R.id.file_filter_container, filterMenuFragment, "fragment_fileFilterMenuFragment")
                    .commitAllowingStateLoss();
        }
        MethodBeat.o(49371);
    }

    /**
     * This is a toggle for the sort panel, following the same rules as updateEmptyState(). A new
     * panel starts from the current data's type and order.
     */
    public void resetStackToRoot() {
        MethodBeat.i(49372);
        if (renameSelectedAlt()) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(0, R.anim.as)
                    .remove(sortFragment)
                    .commitAllowingStateLoss();
            sortFragment = null;
        } else {
            sortFragment = FileFilterSortFragment.newInstance(currentData.getOrder(), currentData.getAscending());
            sortFragment.setCallback(this);

            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.ar, 0)
                    .add(R.id.file_filter_container, sortFragment, "fragment_fileFilterSortFragment")
                    .commitAllowingStateLoss();
        }
        MethodBeat.o(49372);
    }

    @Override
    public void onSort() {
        MethodBeat.i(49373);
        // Because updateEmptyState() is a toggle, this closes the filter menu only while it is
        // shown. The same applies in the other filter callbacks.
        updateEmptyState();
        showSortPopup();
        MethodBeat.o(49373);
    }

    @Override
    public void onDownload() {
        MethodBeat.i(49374);
        updateEmptyState();
        TransferDownloadActivity.start(getActivity());
        MethodBeat.o(49374);
    }

    @Override
    public void onUpload() {
        MethodBeat.i(49375);
        updateEmptyState();
        FileListParams fileListParams = new FileListParams();
        fileListParams.setSpecialList(true);
        fileListParams.setTitle(getString(R.string.b6k));
        fileListParams.setPage(1);
        FileListActivity.launch(getActivity(), groupId, fileListParams);
        MethodBeat.o(49375);
    }

    @Override
    public void onSortChanged(String sortType, int sortOrder) {
        MethodBeat.i(49376);
        // The sort panel is closed before the new order is applied.
        resetStackToRoot();
        onSortOrderChanged(sortType, sortOrder);
        MethodBeat.o(49376);
    }

    @Override
    public void onDismiss() {
        MethodBeat.i(49377);
        resetStackToRoot();
        MethodBeat.o(49377);
    }

    @Override
    public void onCancel() {
        MethodBeat.i(49378);
        updateEmptyState();
        MethodBeat.o(49378);
    }

    @Override
    public void onCategorySelected(String category) {
        MethodBeat.i(49379);
        updateEmptyState();
        onResult(category);
        MethodBeat.o(49379);
    }

    public void onResult(String category) {
        MethodBeat.i(49380);
        if (!category.equals(currentType)) {
            loadFileList(category, "", true);
        }
        MethodBeat.o(49380);
    }

    @Override
    public void navigateToFolder(String path, String title, FileRenameCallback callback) {
        MethodBeat.i(49381);
        dataSource = callback;
        if (!"".equals(path)) {
            if ("-1".equals(path)) {
                fileParams.setTypeName(title);
                fileParams.setType(-1);
                fileParams.setPage(1);
            } else {
                fileParams.setType(Integer.parseInt(path));
                fileParams.setPage(1);
            }
        } else {
            fileParams.setType(0);
            fileParams.setPage(1);
        }

        showLoading();
        mListView.setSelection(0);
        refreshList();
        MethodBeat.o(49381);
    }

    public void getVideoDownloader() {
        MethodBeat.i(49382);

        if (floatingActionButtonMenu != null) {
            floatingActionButtonMenu.close();
        }

        if (mRefreshLayout != null) {
            mRefreshLayout.stopRefreshing();
        }

        MethodBeat.o(49382);
    }

    @Override
    protected boolean canShowFab() {

        MethodBeat.i(49383);
        // The floating menu is hidden while picking a destination folder.
        if (getActivity() != null && getActivity() instanceof FileChooseFolderActivity) {
            MethodBeat.o(49383);
            return false;
        }

        MethodBeat.o(49383);
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(49384);
        super.onActivityCreated(savedInstanceState);
        messageLoader = new MessageSender(getActivity());
        reloadIfIdle();
        MethodBeat.o(49384);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(49385);
        super.onDestroy();
        // Only the all-files fragment removes itself as an upload progress listener here.
        if (fragmentType == tagAll) {
            UploadManager.removeProgressListener(this);
        }
        MethodBeat.o(49385);
    }

    public void onEventMainThread(ReplyMsgTask.ReplyStateEvent event) {
        MethodBeat.i(49386);
        // Reply results are shown only for shared lists. State 1 and state 2 show different
        // messages.
        if (fileParams.isShared()) {
            if (event.state == 1) {
                ToastUtils.showResString(getActivity(), R.string.cuo);
            } else if (event.state == 2) {
                ToastUtils.showResString(getActivity(), R.string.a8m);
            }
            if (listAdapter.getCount() > 0) {
                updateSelectionMode();
            }
        }
        MethodBeat.o(49386);
    }

    /**
     * The three lists are cleared first, so they hold only this selection. Only contacts of type 1
     * are kept. Group ids lose every "T", so "T123" becomes "123". Cross groups go to sharedFiles.
     */
    private void fillSelectionLists(ContactSelection entryChoice, List<String> groups, List<String> files, List<String> sharedFiles) {
        MethodBeat.i(49387);
        groups.clear();
        files.clear();
        sharedFiles.clear();
        for (ContactChoice2 entry : entryChoice.getChoices()) {
            if (entry.type == 1) {
                groups.add(entry.id);
            }
        }
        for (Tgroup entry : entryChoice.getTgroups()) {
            String groupMsgId = entry.getTid();
            if (!groupMsgId.isEmpty()) {
                groupMsgId = entry.getTid().replace("T", "");
            }
            if (entry.isCrossGroup()) {
                sharedFiles.add(groupMsgId);
            } else {
                files.add(groupMsgId);
            }
        }
        MethodBeat.o(49387);
    }

    public void onEventMainThread(ContactSelection entries) {
        MethodBeat.i(49388);
        if (ContactSelection.matchesSign(IdentityUtils.identityString(this), entries)) {

            entries.deselectFilteredSections();

            ArrayList<String> groups = new ArrayList<>();
            ArrayList<String> files = new ArrayList<>();
            ArrayList<String> sharedFiles = new ArrayList<>();
            fillSelectionLists(entries, groups, files, sharedFiles);

            // When nothing usable was chosen, nothing is saved.
            if (groups.isEmpty() && files.isEmpty() && sharedFiles.isEmpty()) {
                MethodBeat.o(49388);
                return;
            }

            if (presenter != null) {
                ArrayList<FileModel2> items = new ArrayList<>();
                if (fileParams.isShared()) {
                    if (!listAdapter.getCheckedItems().isEmpty()) {
                        Stream.of(listAdapter.getCheckedItems()).forEach((item) ->
                        {
                            addSelectedItem(items, item);
                        });
                    }

                } else if (!listAdapter.getCheckedItems().isEmpty()) {
                    Stream.of(listAdapter.getCheckedItems()).forEach((item) ->
                    {
                        addSelectedItemAlt(items, item);
                    });
                } else if (selectedItem != null) {
                    // With nothing checked, the single selectedItem is used instead of the checked
                    // items.
                    selectedItem.setDownloadTask(buildDownloadTask(selectedItem, 1));
                    items.add(selectedItem);
                }

                if (items.size() > 0) {
                    chooseGid = groupId;
                    ((FilePresenter) presenter).saveFileTags(chooseGid, items, groups, files, sharedFiles);

                    if (listAdapter != null && listAdapter.getCount() > 0) {
                        updateSelectionMode();
                    }
                }
            }

        }
        MethodBeat.o(49388);
    }

    private void addSelectedItem(ArrayList<FileModel2> items, FileModel2 item) {
        MethodBeat.i(49414);
        item.setDownloadTask(buildDownloadTask(item, 1));
        items.add(item);
        MethodBeat.o(49414);
    }

    private void addSelectedItemAlt(ArrayList<FileModel2> items, FileModel2 item) {
        MethodBeat.i(49413);
        item.setDownloadTask(buildDownloadTask(item, 1));
        items.add(item);
        MethodBeat.o(49413);
    }

    public void onEventMainThread(ItemSelectEvent event) {
        MethodBeat.i(49389);
        // Only the fragment whose type equals the event's target position takes the data. The
        // others ignore it.
        if (event != null && fragmentType == event.getTargetPosition()) {
            currentData = event.getItem();
            if (dataSource != null) {
                // dataSource is a one-shot callback and is cleared after its first use, so a later
                // event does not fire it again.
                dataSource.onRenameStart(currentData);
                dataSource = null;
            }
            hideLoading();

            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            fileParams.setType(currentData.getType());
            fileParams.setOrder(currentData.getOrder());
            listAdapter.clearItems();
            listAdapter.setItems(currentData.getItems());
            // When the server total is above the loaded count, the footer stays ready for the next
            // page. For example, a total of 50 with 20 loaded keeps paging; 20 of 20 hides the
            // footer.
            if (currentData.getTotal() > listAdapter.getCount()) {
                mListView.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
            if (listAdapter.getCount() > 0) {
                hideEmptyView();
            } else {
                updateEmptyView();
            }
            if (fileParams.getLevel() == 0 && shouldShowFolders()) {
                ((FilePresenter) presenter).onFileChangeIgnored(groupId, false);
            }
            // The scroll position is restored after 200 ms so the adapter can lay out the new
            // items first. mListView is checked because the view may be gone by then.
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodBeat.i(49310);
                    if (mListView != null) {
                        mListView.setSelection(event.getPosition());
                    }
                    MethodBeat.o(49310);
                }
            }, 200);
        }
        MethodBeat.o(49389);
    }

    @Override
    public void onLock(FileDetailResult result) {
        MethodBeat.i(49390);
        hideLoading();
        showResultToast(groupId, result);
        if (result.isSuccess() && listAdapter.getCount() > 0) {
            updateSelectionMode();

            Observable.timer(400, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Long aLong) {
                            MethodBeat.i(49471);
                            if (fileParams.isStar()) {
                                // The list is touched only after a 400 ms delay on the main
                                // thread. A starred list does not edit its adapter; it posts
                                // ItemSelection so the listening fragments update themselves.
                                if (result.getFileItem() != null) {
                                    EventBusUtil.post(new ItemSelection(result.getFileItem()));
                                } else if (result.getFileItems() != null) {
                                    EventBusUtil.post(new ItemSelection(result.getFileItems()));
                                }
                            } else {
                                if (result.getFileItem() != null) {
                                    listAdapter.updateFileItem(result.getFileItem());
                                } else if (result.getFileItems() != null) {
                                    removeItems(result.getFileItems());
                                }
                                listAdapter.notifyDataSetChanged();
                            }

                            if (getString(R.string.aop).equals(result.getMessage())) {
                                EventBusUtil.post(new FileActivity.TabEvent());
                            }
                            MethodBeat.o(49471);
                        }
                    });
        }
        MethodBeat.o(49390);
    }

    @Override
    public void onEventMainThread(ItemSelection event) {
        MethodBeat.i(49391);
        // This is true only for this exact class, so subclasses skip this handling. Group
        // fragments mark the root entry for reload instead of editing their items.
        if (getClass().isAssignableFrom(FileMainListFragment.class)) {
            if (tagGroup == fragmentType) {
                showRefreshing();
                Optional.ofNullable(findStackEntry("0"))
                        .ifPresent((entry) -> {
                            enableReloadFlag(entry);
                        });
            } else {
                if (event.getItem() != null) {
                    listAdapter.updateFileItem(event.getItem());
                    listAdapter.notifyDataSetChanged();
                } else if (event.getItems() != null) {
                    removeItems(new ArrayList<>(event.getItems()));
                    listAdapter.notifyDataSetChanged();
                }
            }
        }
        MethodBeat.o(49391);
    }

    private static void enableReloadFlag(ListPair entry) {
        MethodBeat.i(49412);
        entry.setNeedRefresh(true);
        MethodBeat.o(49412);
    }

    @Override
    public void reloadList() {
        MethodBeat.i(49392);
        mListView.setSelection(0);
        fileParams.setOffset(0);
        hasMore = false;
        loadData();
        if (presenter != null) {
            ((FilePresenter) presenter).loadDeletedFiles(groupId);
        }
        MethodBeat.o(49392);
    }

    public void onEventMainThread(RefreshStateEvent event) {
        MethodBeat.i(49393);
        Optional.ofNullable(event)
                .ifPresent((state) -> {
                    onUserChangedRefresh(event, state);
                });
        MethodBeat.o(49393);
    }

    private void onUserChangedRefresh(RefreshStateEvent event, RefreshStateEvent state) {
        MethodBeat.i(49411);
        // Events this fragment sent itself, matched by toString(), are skipped. Others apply only
        // to the same folder: a refreshing event affects type 2, a finished one affects the
        // all-files view.
        if (!toString().equals(event.getSender())) {
            if (fileParams.getFolderId().equals(event.getGid())) {
                if (event.isRefreshing()) {
                    if (fragmentType == 2) {
                        mRefreshLayout.setRefreshing(true);
                    }
                } else {
                    if (fragmentType == tagAll) {
                        mRefreshLayout.setRefreshing(true);
                    }
                }
            }
        }
        MethodBeat.o(49411);
    }

    @Override
    public void onMove(FileDetailResult result) {
        MethodBeat.i(49394);
        hideLoading();
        showResultToast(groupId, result);
        if (result.isSuccess()) {
            exitEditModeIfActive();
            pendingGid = "";
            // pendingGid is set only when the host is a folder chooser. Other screens post no
            // RefreshStateEvent after a move.
            if (FileChooseFolderActivity.class.isAssignableFrom(getActivity().getClass())) {
                pendingGid = fileParams.getFolderId();
            }
            // The reload starts on the calling thread because of Schedulers.immediate(). Only
            // onCompleted moves to a new thread, where it can block on loadLatch without freezing
            // the UI.
            Observable.create((subscriber) ->
            {
                onFileLoaded(subscriber);
            }).subscribeOn(Schedulers.immediate())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                            MethodBeat.i(49204);
                            // This blocks the worker thread until the latch is released. If the
                            // wait is interrupted, the latch is cleared and the UI step still
                            // runs.
                            try {
                                loadLatch.await();
                            } catch (InterruptedException e) {
                                loadLatch = null;
                                e.printStackTrace();
                            }
                            // getActivity() is read on the worker thread after the wait; if the
                            // fragment was detached by then, the result is dropped.
                            FragmentActivity activity = getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(() ->
                                {
                                    handleResult(result);
                                });
                            }
                            MethodBeat.o(49204);
                        }

                        private void handleResult(FileDetailResult moveResult) {

                            MethodBeat.i(49206);
                            if (!TextUtils.isEmpty(pendingGid)) {
                                EventBusUtil.post(new RefreshStateEvent(pendingGid, toString(), fileParams.isShared()));
                            }
                            // The latch is dropped only after the wait is over, so each move uses
                            // a latch of its own.
                            loadLatch = null;

                            openFolderItem(moveResult.getFileItem());

                            // The count callback is reset only for the all-files view, the group
                            // root (folder "0"), or type 2 when it has no folders left.
                            if (tagAll == fragmentType
                                    || (tagGroup == fragmentType && "0".equals(fileParams.getFolderId()))
                                    || (fragmentType == 2 && (getFolderList() == null || getFolderList().size() == 0))) {

                                Optional.ofNullable(listener)
                                        .ifPresent((callback) ->
                                        {
                                            resetCount(callback);
                                        });
                            }
                            MethodBeat.o(49206);
                        }

                        private void resetCount(FileListCallback callback) {
                            MethodBeat.i(49207);
                            callback.onCountChanged(0);
                            MethodBeat.o(49207);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Object value) {

                        }
                    });
        } else {
            // A failed move with this code refreshes the current folder, but only inside
            // FileActivity.
            if (result != null && result.getCode() == 60030) {
                if (getActivity() != null && getActivity() instanceof FileActivity) {
                    refreshCurrentFolder();
                }
            }
        }
        SelectionState.postSelected(getActivity());
        MethodBeat.o(49394);
    }

    private void onFileLoaded(Subscriber subscriber) {
        MethodBeat.i(49410);
        // The latch has to exist before reloadList() starts the load, so the waiting thread in
        // onMove has something to wait on.
        loadLatch = new CountDownLatch(1);
        reloadList();
        subscriber.onCompleted();
        MethodBeat.o(49410);
    }

    @Override
    protected void uploadFiles(ArrayList<MessageItem> infos) {
        MethodBeat.i(49395);
        super.uploadFiles(infos);
        MethodBeat.o(49395);
    }

    public void onEventMainThread(UploadBatchEvent upload) {
        MethodBeat.i(49396);
        Logger.debug("LocalFileSelectEvent FileListActivity:" + upload.getUploadKey());

        // Uploads start only in the all-files view, and only for batches keyed to this activity.
        if (tagAll == fragmentType && IdentityUtils.hasIdentity(getActivity(), upload.getUploadKey())) {
            UploadManager.checkNetworkAndUpload(getActivity(), upload.getItems(), true, groupId, fileParams.getFolderId(), fileParams.getFolderName());
            SelectionState.postDisabledSelected(getActivity());
        }
        MethodBeat.o(49396);
    }

    public void startChoice(String gid, String path, String title, String type) {
        MethodBeat.i(49397);

        this.chooseGid = gid;
        this.choosePath = path;
        this.chooseTitle = title;
        this.chooseType = type;

        // Up to 4 items may be picked, each at most 1024^4 bytes (1 TiB). The chosen gid, path,
        // title and type are kept for the FileEvent that returns the picks.
        new FileListChoiceBaseActivity.Builder(getActivity())
                .setGid(gid)
                .setChoiceLimit(4)
                .setChoiceCategory(getChoiceCategory())
                .setChoiceMaxSize(1024L * 1024 * 1024 * 1024)
                .setChoiceMultiple(true)
                .setTargetActivity(YywFileListChoiceActivity.class)
                .start();

        MethodBeat.o(49397);
    }

    /**
     * The all-files view and the group root use category 0, a group subfolder uses 1, and type 2
     * uses 2 only when chooseType is non-empty. Any other type returns "".
     */
    public String getChoiceCategory() {
        MethodBeat.i(49398);

        if (fragmentType == tagAll) {
            String category = listener.getItemTitle(0);
            MethodBeat.o(49398);
            return category;
        } else if (fragmentType == tagGroup) {
            if ("0".equals(fileParams.getFolderId())) {
                String category = listener.getItemTitle(0);
                MethodBeat.o(49398);
                return category;
            } else {
                String category = listener.getItemTitle(1);
                MethodBeat.o(49398);
                return category;
            }
        } else if (fragmentType == 2) {
            if (chooseType != null && !"".equals(chooseType)) {
                String category = listener.getItemTitle(2);
                MethodBeat.o(49398);
                return category;
            }
            String category = listener.getItemTitle(0);
            MethodBeat.o(49398);
            return category;
        }
        MethodBeat.o(49398);
        return "";
    }

    public void onEventMainThread(FileEvent event) {
        MethodBeat.i(49399);
        if (event == null) {
            MethodBeat.o(49399);
            return;
        }

        // Only events carrying this fragment's identity are handled. Local-file events are left to
        // other handlers.
        if (!IdentityUtils.hasIdentity(this, event.getEventBusFlag())) {
            MethodBeat.o(49399);
            return;
        }

        if (event.isLocalFile()) {
            MethodBeat.o(49399);
            return;
        }

        ArrayList<FileModel2> files = (ArrayList<FileModel2>) event.getItems();

        if (files != null && files.size() > 0 && presenter != null) {
            showLoading();
            ((FilePresenter) presenter).loadUploadedFiles(this.chooseGid, files, choosePath, chooseTitle, chooseType);
        }
        MethodBeat.o(49399);
    }

    @Override
    public void onCopy(FileDetailResult result) {
        MethodBeat.i(49400);
        hideLoading();
        showResultToast(groupId, result);
        if (result.isSuccess()) {
            reloadIfIdle();
            SelectionState.postDisabledSelected(getActivity());

            // The count callback is cleared only for the all-files view, the group root, or type 2
            // in folder "-1".
            if (tagAll == fragmentType
                    || (tagGroup == fragmentType && "0".equals(fileParams.getFolderId()))
                    || (fragmentType == 2 && "-1".equals(fileParams.getFolderId()))) {

                Optional.ofNullable(listener)
                        .ifPresent((callback) ->
                        {
                            clearCount(callback);
                        });

            }
        }
        MethodBeat.o(49400);
    }

    private static void clearCount(FileListCallback callback) {
        MethodBeat.i(49409);
        callback.onCountChanged(0);
        MethodBeat.o(49409);
    }

    @Override
    protected void refreshFileList() {
        MethodBeat.i(49401);
        startChoice(groupId, fileParams.getFolderId(), fileParams.getFolderName(), fileParams.getFolderPath());
        MethodBeat.o(49401);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        MethodBeat.i(49402);
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateSelectionMenu();
        }
        MethodBeat.o(49402);
    }

    /**
     * The copy with limit 0 only asks for a count. A list reloads when that count differs from the
     * loaded total. Without loaded data it reloads directly.
     */
    public void updateSelectionMenu() {
        MethodBeat.i(49403);
        if (fileParams != null && currentData != null) {
            FileListParams params = new FileListParams().copyFrom(fileParams);

            params.setLimit(0);

            FileFilterRequest request = new FileFilterRequest(params.toRequestParams(), getContext(), groupId);

            request.setCallback((result) ->
            {
                updateFooterState(result);
            });
            request.setFilter(params);
        } else if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
            reloadIfIdle();
        }
        MethodBeat.o(49403);
    }

    private void updateFooterState(FileListResult3 result) {
        MethodBeat.i(49408);
        if (result.isSuccess()) {
            if (result.getCount() != currentData.getTotal()) {
                mRefreshLayout.setRefreshing(true);
                reloadIfIdle();
            }
        }
        MethodBeat.o(49408);
    }

    public void onEventMainThread(ResultCodeEvent event) {
        MethodBeat.i(49404);
        // Only the all-files fragment reacts, and only to events whose message equals its own
        // activity's toString().
        if (fragmentType == 0 && getActivity().toString().equals(event.getMessage())) {
            switch (event.getCode()) {
                case 0:
                    showCreateFolderDialog();
                    break;
                case 1:
                    String fileInfos = fileParams.getFolderPath();
                    LocalFileChooseActivity.launchFromActivity(getActivity(), groupId, fileParams.getFolderId(), 0, fileInfos, IdentityUtils.identityString(getActivity()));
                    break;
                case 2:
                    MediaChoiceForUploadVideoActivity.startUploadVideoChooser(getActivity(), albumHelper.getDisplayName());
                    break;
                case 3:
                    showMediaChooser();
                    break;
                case 4:
                    refreshFileList();
                    break;
                default:
                    break;

            }
        }
        MethodBeat.o(49404);
    }

    public void onEventMainThread(RefreshAppsEvent event) {
        MethodBeat.i(49405);

        if (floatingActionButtonMenu != null) {
            floatingActionButtonMenu.setVisible(false);
        }
        MethodBeat.o(49405);
    }

    /**
     * Returns false after closing an open sort panel, so the caller does not treat the back press
     * as unhandled. Returns true when there was nothing to close.
     */
    public boolean doNothing() {
        MethodBeat.i(49406);
        if (renameSelectedAlt()) {
            resetStackToRoot();
            MethodBeat.o(49406);
            return false;
        }
        MethodBeat.o(49406);
        return true;
    }

    @Override
    protected boolean shouldShowFolders() {
        return false;
    }

    @Override
    protected boolean isShareFolder() {
        return false;
    }

    public void onEventMainThread(UnreadCountEvent unreadCountEvent) {
        MethodBeat.i(49407);
        // Any count other than 1 hides the floating menu and, in edit mode, refreshes the
        // selection state.
        if (unreadCountEvent.getCount() != 1) {
            if (floatingActionButtonMenu != null) {
                floatingActionButtonMenu.setVisible(false);
            }
            if (isEditMode()) {
                updateSelectionMode();
            }
        }
        MethodBeat.o(49407);
    }

    public static class FileMainListEvent {}
}
