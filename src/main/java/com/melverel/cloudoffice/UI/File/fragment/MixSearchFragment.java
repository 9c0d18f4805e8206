package com.melverel.cloudoffice.UI.File.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.DownloadActivity;
import com.melverel.cloudoffice.Download.New.View.ChoiceDialog;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.ItemGroup;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.File.activity.FileMoreActivity;
import com.melverel.cloudoffice.UI.File.activity.GroupFileInfoActivity;
import com.melverel.cloudoffice.UI.File.activity.MainSearchActivity;
import com.melverel.cloudoffice.UI.File.adapter.FileGroupAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileActionParams;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult4;
import com.melverel.cloudoffice.UI.File.callback.FilePasswordInfo;
import com.melverel.cloudoffice.UI.File.event.FileKey;
import com.melverel.cloudoffice.UI.File.event.FileModels;
import com.melverel.cloudoffice.UI.File.callback2.FileTouchListener;
import com.melverel.cloudoffice.UI.File.music.activity.MusicPlayDetailActivity;
import com.melverel.cloudoffice.UI.File.music.request.MusicRequest;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.File.presenter2.FileRequests;
import com.melverel.cloudoffice.UI.File.listener.FileAttachCallback;
import com.melverel.cloudoffice.UI.File.video.callback.PlaybackInfoProvider;
import com.melverel.cloudoffice.UI.File.video.playback.PlaybackLauncher;
import com.melverel.cloudoffice.UI.File.view.GroupFilePwdAlertDialog;
import com.melverel.cloudoffice.UI.Me.Activity.file.FilesPictureBrowserActivity;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListViewExtensionFooter;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MixSearchFragment extends FileBaseFragment implements FileAttachCallback {
    @BindView(R.id.upload_list_view)
    PinnedHeaderListViewExtensionFooter uploadListView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.scroll_back_layout)
    @Nullable
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.calennote_background)
    CommonEmptyView calennoteBackground;
    Unbinder unbinder;

    FileListParams fileParams;
    String argumentGroupId;

    String firstSectionTitle;
    String secondSectionTitle;
    String thirdSectionTitle;

    /**
     * 当前文件的fid
     */
    String currentFid;

    protected FileGroupAdapter fileListAdapter;

    protected List<String> sectionKeys = new ArrayList<>();
    protected HashMap<String, List<FileModel2>> sectionItems = new HashMap<>();

    protected int pageSize = 20;
    protected boolean loaded;

    String currentSectionTitle = "";
    PlaybackLauncher videoPlayer;
    int scrollPosition;

    // 等待文件信息返回时点击的分组位置
    private int pendingItemPosition = 0;

    // 密码对话框是否显示
    private boolean pwdDialogShowing;
    // 密码对话框
    private GroupFilePwdAlertDialog pwdDialog;

    boolean loadingMore = false;

    private boolean paused = false;
    private boolean needSearch;
    private boolean searchMode;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    public static MixSearchFragment newInstance(String groupId, FileListParams fileListParams) {
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", groupId);
        bundle.putParcelable("key_file_params", fileListParams);
        MixSearchFragment sortFragment = new MixSearchFragment();
        sortFragment.setArguments(bundle);
        return sortFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        firstSectionTitle = getString(R.string.b6o);
        secondSectionTitle = getString(R.string.b3_);
        thirdSectionTitle = getString(R.string.d2p);

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            calennoteBackground.setVisibility(View.VISIBLE);
        } else {
            calennoteBackground.setVisibility(View.GONE);
        }
        // 设置 空状态
        setupEmptyState();
        // 初始化View
        initViews();
        // 开始加载数据
        startLoad();
        setRefreshEnabled(false);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.fileParams = bundle.getParcelable("key_file_params");
            this.argumentGroupId = bundle.getString("key_common_gid");
        }
        EventBusUtil.register(this);
    }


    protected void initViews() {
        createAdapter();
        uploadListView.setAdapter(fileListAdapter);
        uploadListView.setOnItemClickListener(new PinnedHeaderListView.OnPinnedItemClickListener() {
            @Override
            public void onPinnedItemClick(AdapterView<?> adapterView, View view, int i, int i1, long l) {
                // i picks the section and i1 picks the row inside it. Both index the same
                // sectionKeys/sectionItems that the adapter draws from.
                FileModel2 model = sectionItems.get(sectionKeys.get(i)).get(i1);
                if (!model.isDownloaded() && !NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                // A locked remote file that the current params cannot open is first checked with a
                // file-info request. The reply comes back through
                // onEventMainThread(FilePasswordInfo), which resumes the open.
                if (!model.isDownloaded() && model.getPasswordFlag() == 1 && !FileRequests.canAccessFile(model, fileParams)) {
                    if (!NetworkChecker.isConnected(getActivity())) {
                        ToastUtils.showDefaultError(getActivity());
                        return;
                    }
                    showLoading();
                    // Only the section index is kept. The resumed open takes the file from the
                    // event, and this index picks the section used for picture and video lists.
                    pendingItemPosition = i; // 在加载结束后继续打开
                    // withIndex(1) marks this as an item open and withIndex(2) marks the option
                    // button. The event handler branches on the file type these produce.
                    FileRequests.requestFileInfo(new FileActionParams.FileActionParamsBuilder().withAnchor(view).withFile(model).withPath(groupId).withContext(getActivity()).withSubtitle(getTagName()).withMultiSelect(true).withIndex(1).withCount(5).build());
                } else {
                    handleItemClick(model, view, i);
                }
            }

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        uploadListView.setOnItemLongClickListener(new PinnedHeaderListView.PinnedItemLongClickListener() {
            @Override
            public boolean onPinnedItemLongClick(AdapterView<?> adapterView, View view, int i, int i1, long l) {
                return true;
            }

            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                return false;
            }
        });


        mRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                return com.melverel.view.ptr.PtrDefaultHandler.canDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    if (null != mRefreshLayout && mRefreshLayout.isPullRefreshing()) {
                        mRefreshLayout.finishRefresh();
                    }
                    return;
                }
                loadingMore = false;
                // A pull-to-refresh always restarts at the first page and drops the load-more
                // state, so onAttachAdded rebuilds the sections.
                fileParams.setOffset(0);
                loadData();
            }
        });

        if (null != autoScrollBackLayout) {
            autoScrollBackLayout.setupScrollBack();
        }
        fileListAdapter.setItemListener(new FileGroupAdapter.OnItemOptionListener() {
            @Override
            public void onMoreClick(final String sectionTitle, int position) {
                // Both options are ignored until the first result arrives, because sections and
                // params may not yet match what is shown.
                if (!loaded) {
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }

                // Remembered so that onAttachAdded can scroll back to this section when the extra
                // rows come in.
                currentSectionTitle = sectionTitle;
                scrollPosition = position;
                FileMoreActivity.start(getActivity(), groupId, fileParams, sectionTitle);
            }

            @Override
            public void onOptionClick(View view, int position, FileModel2 model) {
                if (!loaded) {
                    return;
                }

                hideKeyboard();
                if (TextUtils.isEmpty(model.getGroupId())) {
                    openFileInfo(model, fileParams);
                } else {
                    // A copy is made so that setting this file's group id does not change the
                    // fragment's own search params.
                    FileListParams newParams = new FileListParams(fileParams);
                    newParams.setGroupId(model.getGroupId());
                    if (model.getPasswordFlag() == 1 && !FileRequests.canAccessFile(model, newParams)) {
                        showLoading();
                        FileRequests.requestFileInfo(new FileActionParams.FileActionParamsBuilder().withAnchor(view).withFile(model).withPath(groupId).withContext(getActivity()).withSubtitle(getTagName()).withMultiSelect(true).withIndex(2).withCount(5).build());
                    } else {
                        openFileInfo(model, newParams);
                    }
                }
            }
        });
        uploadListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getActivity() instanceof FileTouchListener) {
                        ((FileTouchListener) getActivity()).onTouch(v, event);
                    }
                }
                // Returning false lets the list keep handling the touch. The host only gets a look
                // at ACTION_DOWN.
                return false;
            }
        });
        uploadListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        // A search value set before the views were built starts a load here; onActivityCreated
        // also calls startLoad afterwards.
        if (!TextUtils.isEmpty(fileParams.getSearchValue())) {
            loadData();
        }
    }

    protected void createAdapter() {
        fileListAdapter = new FileGroupAdapter(getActivity(), sectionKeys, sectionItems, true);
    }

    public void setRefreshEnabled(boolean enabled) {
        // Refresh can be toggled only when hosted by MainSearchActivity; in any other host the
        // call does nothing.
        if (getActivity() != null && getActivity() instanceof MainSearchActivity) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnabled(enabled);
            }
        }

    }

    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            if (manager.isActive() && getActivity().getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void openFileInfo(FileModel2 mo, FileListParams fileListParams) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }

        final Intent intent = new Intent();
        intent.setClass(getActivity(), GroupFileInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", groupId);
        bundle.putParcelable("model", mo);
        // The event-bus flag ties results from the info screen back to this fragment instance.
        fileListParams.setEventBusFlag(IdentityUtils.identityString(this));
        bundle.putParcelable("params", fileListParams);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    private void openGroupFileInfo(FileModel2 mo) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        // Like onOptionClick, this writes the file's group id into a copy, so the fragment's own
        // search params keep their group id for later requests.
        FileListParams newParams = new FileListParams(fileParams);
        if (!TextUtils.isEmpty(mo.getGroupId())) {
            newParams.setGroupId(mo.getGroupId());
        }
        final Intent intent = new Intent();
        intent.setClass(getActivity(), GroupFileInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", groupId);
        bundle.putParcelable("model", mo);
        bundle.putParcelable("params", newParams);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void startLoad() {
        loadData();
    }

    protected void loadData() {
        if (this.presenter == null) {
            this.presenter = newPresenter();
        }

        if (this.presenter != null) {
            // A null search value means no search has been set, so nothing is requested. An empty
            // string is still sent.
            if (fileParams.getSearchValue() == null) {
                return;

            } else {
                ((FilePresenter) this.presenter).loadCopiedFile(this.groupId, fileParams.getSearchValue(), this.fileParams, pageSize);
            }

        }
    }

    @Override
    public void onAttachAdded(FileListResult4 fileListResult4) {
        loaded = true;
        hideLoading();
        mRefreshLayout.finishRefresh();
        // Offset 0 means a fresh search: every section is rebuilt from scratch. Any other offset
        // appends the new page to sections that already exist.
        if (fileParams.getOffset() == 0) {
            sectionItems.clear();
            sectionKeys.clear();
            if (fileListResult4.getMakeFiles() != null && fileListResult4.getMakeFiles().size() > 0) {
                sectionKeys.add(firstSectionTitle);
                // Each section keeps at most three rows on the first page. Six make files become
                // subList(0, 3), a view backed by the result's own list, so later addAll calls
                // write through to that list.
                sectionItems.put(firstSectionTitle, fileListResult4.getMakeFiles().size() > 3 ? fileListResult4.getMakeFiles().subList(0, 3) : fileListResult4.getMakeFiles());
            }
            if (fileListResult4.getFiles() != null && fileListResult4.getFiles().size() > 0) {
                sectionKeys.add(secondSectionTitle);
                sectionItems.put(secondSectionTitle,fileListResult4.getFiles().size() > 3 ? fileListResult4.getFiles().subList(0, 3) : fileListResult4.getFiles());
            }
            if (fileListResult4.getGroupFiles() != null && fileListResult4.getGroupFiles().size() > 0) {
                sectionKeys.add(thirdSectionTitle);
                sectionItems.put(thirdSectionTitle, fileListResult4.getGroupFiles().size() > 3 ? fileListResult4.getGroupFiles().subList(0, 3) : fileListResult4.getGroupFiles());
            }
            fileListAdapter.addResult(fileListResult4);
            fileListAdapter.notifyDataSetChanged();
            uploadListView.setSelection(0);
        } else {
            if (fileListResult4.getMakeFiles() != null && fileListResult4.getMakeFiles().size() > 0) {
                // The append path looks sections up by title and expects them to exist from the
                // first page. If the first page had no rows for a section but a later page does,
                // get returns null.
                sectionItems.get(firstSectionTitle).addAll(fileListResult4.getMakeFiles());
            }
            if (fileListResult4.getFiles() != null && fileListResult4.getFiles().size() > 0) {
                sectionItems.get(secondSectionTitle).addAll(fileListResult4.getFiles());
            }
            if (fileListResult4.getGroupFiles() != null && fileListResult4.getGroupFiles().size() > 0) {
                sectionItems.get(thirdSectionTitle).addAll(fileListResult4.getGroupFiles());
            }
            fileListAdapter.addResult(fileListResult4);
            fileListAdapter.notifyDataSetChanged();
            // After more rows arrive, the list scrolls back to the section whose "more" button was
            // pressed. Position is that section's row plus the sizes of the sections above it.
            if (currentSectionTitle.equals(firstSectionTitle)) {
                uploadListView.setSelection(scrollPosition);
            } else if (currentSectionTitle.equals(secondSectionTitle)) {
                int position = scrollPosition;
                if (fileListResult4.getMakeFiles() != null && fileListResult4.getMakeFiles().size() > 0) {
                    // Example: with five make-file rows and scrollPosition 2 in the second
                    // section, the selection becomes 7. The first section's size is added only
                    // when this page also returned make files.
                    position += sectionItems.get(firstSectionTitle).size();
                }
                uploadListView.setSelection(position);
            } else if(currentSectionTitle.equals(thirdSectionTitle)) {
                int position = scrollPosition;
                if (fileListResult4.getMakeFiles() != null && fileListResult4.getMakeFiles().size() > 0) {
                    position += sectionItems.get(firstSectionTitle).size();
                }
                if (fileListResult4.getFiles() != null && fileListResult4.getFiles().size() > 0) {
                    position += sectionItems.get(secondSectionTitle).size();
                }
                uploadListView.setSelection(position);
            }
        }
        // The empty view is decided after the merge, so an append that adds nothing keeps the
        // current rows on screen.
        if (sectionKeys.size() == 0) {
            updateEmptyView();
        } else {
            hideEmptyView();
        }

        // The empty text is refreshed on every result and shows the current search value.
        setEmptyText(YYWCloudOfficeApplication.getInstance().getString(R.string.cqk, fileParams.getSearchValue()));
    }

    public void setEmptyText(String text) {
        calennoteBackground.setText(text);
    }

    @Override
    public void onAttachRemoved(FileListResult4 fileListResult4) {
        // Results can arrive after the host has finished; the views may be gone, so nothing is
        // touched then.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        loaded = true;
        hideLoading();
        mRefreshLayout.finishRefresh();
        // A failed page rolls the offset back by the limit so the next loadMore asks for the same
        // page again. loadMore moves forward by pageSize, so this only cancels out when limit
        // equals pageSize.
        if (loadingMore) {
            fileParams.setOffset(fileParams.getOffset() - fileParams.getLimit());
        }
    }

    @Override
    public Context getHostContext() {
        return getActivity();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.acz;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    protected String getTagName() {
        return "MixSearchFragment";
    }

    public void refreshList() {
        if (fileListAdapter != null) {
            fileListAdapter.clearData();
        }
        hideEmptyView();
    }

    protected void updateEmptyView() {
        calennoteBackground.setVisibility(View.VISIBLE);
    }

    protected void hideEmptyView() {
        calennoteBackground.setVisibility(View.GONE);
    }

    /** Empties the sections before a new search. */
    public void clearList() {
        sectionKeys.clear();
        sectionItems.clear();
        if (fileListAdapter != null) {
            fileListAdapter.notifyDataSetChanged();
        }
    }

    public void setSearchKey(String key) {
        setKeyword(key);
    }

    /** A page that is not shown searches once it becomes visible. */
    public void setNeedSearch(boolean needSearch) {
        this.needSearch = needSearch;
        if (needSearch && getUserVisibleHint() && fileParams != null) {
            this.needSearch = false;
            reloadData(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && needSearch && fileParams != null) {
            needSearch = false;
            reloadData(true);
        }
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    public void setKeyword(String keyword) {
        fileParams.setSearchValue(keyword);
    }

    public void reloadData(boolean isLoading) {
        loadingMore = false;
        fileParams.setOffset(0);
        if (isLoading) {
            showLoading();
        }
        loadData();
    }

    public void loadMore() {
        loadingMore = true;
        // The offset moves forward by pageSize, the same page size passed to the presenter in
        // loadData.
        fileParams.setOffset(fileParams.getOffset() + pageSize);
        loadData();
    }

    private void handleItemClick(FileModel2 model, View view, int i) {
        // Taps within 500 ms of the previous one are dropped so the same file is not opened twice.
        if (DisplayUtil.isFastClick(500L)) {
            return;
        }
        if (model.isFolder()) {
            if (model.isUp()) {
                view.findViewById(R.id.red_circle).setVisibility(View.GONE);
                // Clearing the flag and hiding the dot right away gives feedback before the folder
                // screen opens.
                model.setUpFlag(0);
                fileListAdapter.notifyDataSetChanged();
            }
            openFile(model);
        } else {
            openFileByType(model, i);
        }

    }

    protected void openFile(FileModel2 fileModel) {

        // buildFileParams always returns a new object, so the null checks below never fail.
        FileListParams newFileParam = buildFileParams(fileModel, fileParams);
        newFileParam.setGroupId(fileModel.getGroupId());
        if (newFileParam != null && newFileParam.isGroupFile()) {
            newFileParam.setFolderName(getString(R.string.d2p));
            newFileParam.setGroupId(fileModel.getGroupId());
            // Group folders are opened without a cid.
            newFileParam.setCid("");
        } else if (newFileParam != null) {
            newFileParam.setFolderName(getString(R.string.b3_));
        }
        if (fileModel.getCategoryMark() == 1) {
            newFileParam.setMark(true);
        }
        FileActivity.start(getActivity(), true, groupId, newFileParam);
    }

    protected void openFileByType(FileModel2 model, int i) {
        // Extensions are checked with a leading dot, except the audio check, which takes the bare
        // extension.
        if (FileUtils.isImageFile("." + model.getIcon())) {
            ItemGroup group = collectPictures(model, i);
            showPictureBrowser(group, 1);
        } else if (FileUtils.hasWebmMkvOrF4v(model.isVideo(), "." + model.getIcon())) {
            List<FileModel2> currentItems = sectionItems.get(sectionKeys.get(i));
            // 告诉播放列表，文件从哪里来
            for (FileModel2 file: currentItems) {
                DownloadParams params = buildDownloadParams(file, 1);
                file.setDownloadFrom(params.getFrom());
            }
            playOrDownloadFile(model, i);
        } else if (FileUtils.isCommonAudio(model.getIcon())) {
            // 多媒体 音乐
            playMusic(model);
        } else if (FileUtils.isDocumentFile("." + model.getIcon())) {
            if (model.isDownloaded()) {
                downloadFile(model);
            } else {
                FileUtils.showFileActionMenu(this.uploadListView, getActivity(), new FileUtils.FileMenuCallback() {
                    @Override
                    public void onPrimaryAction() {
                        downloadFile(model);
                    }

                    @Override
                    public void onSecondaryAction() {
                        downloadToDisk(model);
                    }
                });
            }
        } else {
            downloadFile(model);
        }
    }

    private void playMusic(FileModel2 model) {
        MusicRequest musicRequest = new MusicRequest();
        musicRequest.setFileHash(model.getSha1());
        if (!TextUtils.isEmpty(model.getGroupId())) {
            musicRequest.setSource(5);
            musicRequest.setGroupId(model.getGroupId());
        } else {
            musicRequest.setSource(3);
        }

        musicRequest.setName(model.getName());
        musicRequest.setFileKey(model.getFileKey());
        MusicPlayDetailActivity.start(getActivity(), musicRequest);
    }

    protected void downloadToDisk(FileModel2 model) {
        DownloadParams params = buildDownloadParams(model, 1);
        model.setDownloadFrom(params.getFrom());
        YYWCloudOfficeApplication.getInstance().getDownloader().download(model, false, getActivity(), false);
    }

    private void playOrDownloadFile(FileModel2 model, int i) {
        if (model.isDownloaded()) {
            String filePath = YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().getRecord(model.getSha1(), "0");
            FileUtils.openLocalFile(getActivity(), filePath, model.getSha1());
        } else {
            if (!NetworkChecker.isConnected(getActivity().getApplicationContext())) {
                ToastUtils.showDefaultError(getActivity());
            } else if (NetworkChecker.isWifi(getActivity().getApplicationContext()) || !SettingManager.getInstance().getFileSettings().isDownloadConfirmEnabled()) {
                getVideoPlayer().playFilteredList(getActivity(), model, sectionItems.get(sectionKeys.get(i)));
            } else {
                // The dialog is attached to the parent activity when this fragment's activity is
                // embedded, such as a tab child.
                ChoiceDialog choiceDialog = new ChoiceDialog(getActivity().getParent() == null ? getActivity() : getActivity().getParent());
                choiceDialog.setup(ChoiceDialog.DialogType.video, (dialog, which) -> {
                    playVideoAfterConfirm(model, i, dialog, which);
                }, null);
                choiceDialog.show();
            }
        }

    }

    private void playVideoAfterConfirm(FileModel2 model, int i, DialogInterface dialog, int which) {
        getVideoPlayer().playFilteredList(getActivity(), model, sectionItems.get(sectionKeys.get(i)));
    }

    private PlaybackLauncher getVideoPlayer() {
        if (videoPlayer == null) {
            videoPlayer = new PlaybackLauncher(getActivity(), new PlaybackInfoProvider() {
                @Override
                public String getSourceType() {
                    return "";
                }

                @Override
                public String getSourceId() {
                    return "";
                }
            });
        }

        return videoPlayer;
    }

    protected FileListParams buildFileParams(FileModel2 fileModel, FileListParams params) {
        FileListParams newFileParam = new FileListParams(params);
        newFileParam.setOffset(0);
        newFileParam.setCid(fileModel.getFileId());
        newFileParam.setFolderName(fileModel.getName());
        newFileParam.setGroupId(fileModel.getGroupId());
        newFileParam.setCustomMode(fileModel.getCommentMode());
        if (params.isMarkMode() || params.isMarkSearch()) {
            newFileParam.setMark(true);
        }
        return newFileParam;
    }

    public DownloadParams buildDownloadParams(FileModel2 model, int which) {
        DownloadParams params = new DownloadParams();
        params.setPickCode(model.getFileKey()).setFileSize(model.getSize()).setName(model.getName()).setLength(model.getLength()).setFid(model.getFileId()).setThumbnail(model.getThumbnail()).setUserId(model.getUserId());
        // The type order matters: recycle (4) wins over group (5), and plain personal files get 3.
        // A file with its own group id counts as group even when the params are not.
        if (fileParams.isRecycle()) {
            params.setType(4);
        } else {
            if (fileParams.isGroupFile() || !TextUtils.isEmpty(model.getGroupId())) {
                params.setType(5);
                params.setGroupId(model.getGroupId());
            } else {
                params.setType(3);
            }
        }
        // which is the download source: 0 for a direct download, 1 for playlists, picture browsing
        // and save-to-disk.
        params.setFrom(which);
        params.setRestricted(fileParams.isRecycle() || fileParams.isRestricted());
        return params;
    }

    protected void downloadFile(FileModel2 fileModel) {
        DownloadParams params = buildDownloadParams(fileModel, 0);
        DownloadActivity.startDownloadWithParams(getActivity(), params, false);
    }


    protected void showPictureBrowser(ItemGroup group, int index) {
        FilesPictureBrowserActivity.launch(getActivity(), group, index, this.groupId, false, false, fileParams.getCid(), null);
    }


    private ItemGroup collectPictures(FileModel2 fileModel, int position) {
        List<FileModel2> rows = new ArrayList<>();
        // Download params are applied to every row in the section, not only images, before the
        // images are filtered out.
        for (int i = 0; i < sectionItems.get(sectionKeys.get(position)).size(); i++) {
            FileModel2 model = sectionItems.get(sectionKeys.get(position)).get(i);
            model.applyDownloadParams(buildDownloadParams(model, 1));
            if (FileUtils.isImageFile("." + model.getIcon())) {
                rows.add(model);
            }
        }
        // If the tapped file is not in the filtered rows, lastIndexOf gives -1.
        int selectIndex = rows.lastIndexOf(fileModel);
        return new ItemGroup(selectIndex, rows);
    }


    public void onEventMainThread(FileKey key) {
        if (key != null) {
            if (null != mRefreshLayout) {
                // The reload waits 1200 ms and checks again that the activity is still alive and
                // the view still bound before it refreshes.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (null != mRefreshLayout) {
                                loaded = false;
                                mRefreshLayout.setRefreshing(true);
                                reloadData(false);
                            }
                        }
                    }
                }, 1200);
            }
        }
    }

    public void onEventMainThread(FlagEvent flagEvent) {
        // A flag event reloads only when the list is empty, so rows already on screen are not
        // replaced.
        if (flagEvent.getFlag() && sectionKeys != null && sectionKeys.size() == 0) {
            reloadData(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    private boolean hasText(String text) {
        if (text == null || "".equals(text)) {
            return false;
        } else {
            return true;
        }
    }

    protected void showPasswordDialog(FilePasswordInfo info) {
        // Stops a second dialog stacking on one already shown. The flag is cleared in the dismiss
        // listener.
        if (pwdDialogShowing && pwdDialog != null) {
            return;
        }
        pwdDialog = new GroupFilePwdAlertDialog(getActivity(), R.string.b4v, R.string.b52, (text) -> {
            submitPassword(info, text);
        });
        pwdDialog.setNoteText(info.getPasswordNote());
        pwdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                pwdDialogShowing = false;
            }
        });
        pwdDialog.show();
        pwdDialogShowing = true;
    }

    private void submitPassword(FilePasswordInfo info, String text) {
        // Presses on the same dialog within one second are ignored.
        if (DisplayUtil.isRepeatClick(pwdDialog, 1000L)) {
            return;
        }
        if (!NetworkChecker.isConnected(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
        } else {
            if (hasText(text)) {
                showLoading();
                FileActionParams params = info.getActionParams();
                // Operation 4 asks the server to check the password. Its reply arrives as task
                // type 4 in onEventMainThread(FilePasswordInfo).
                params.setMode(4);
                params.setPassword(text);
                FileRequests.requestRemovePassword(params);
            } else {
                if (text != null && !"".equals(text)) {
                    pwdDialog.showError(getResources().getString(R.string.c8o));
                } else {
                    ToastUtils.showCustom(getActivity(), null, getResources().getString(R.string.b51), null, 2);
                }
            }
        }
    }

    public void onEventMainThread(FilePasswordInfo info) {
        // Tagged events from another screen's subtitle are ignored, as are events while hidden or
        // when this is a subclass.
        if (info == null || (info.isTagged() && !getTagName().equals(info.getActionParams().getSubtitle()))) {
            return;
        }
        if (!getUserVisibleHint()) {
            return;
        }
        if (!isSameFragmentType()) {
            return;
        }
        if (info == null) {
            return;
        }
        hideLoading();

        if (info.getActionParams() == null) {
            return;
        }

        // Task 5 is the file-info check: result 0 opens the file, anything else asks for a
        // password. Task 4 is the password reply. File type 2 comes from the option button and 1
        // from a tapped item.
        switch (info.getMode()) {
            case 4:
                if (info.getActionParams().getIndex() == 2) {
                    if (info.getState() && info.getErrorCode() == 0) {
                        if (pwdDialog != null) {
                            pwdDialog.dismiss();
                        }
                        openGroupFileInfo(info.getActionParams().getFileParams());
                    } else {
                        if (pwdDialog != null) {
                            // 60062 is passed to the dialog as its own flag in the
                            // error-and-dismiss call.
                            pwdDialog.showErrorAndDismiss(info.getMessage(), 60062 == info.getErrorCode());
                        }
                    }
                } else if (info.getActionParams().getIndex() == 1) {
                    if (info.getState() && info.getErrorCode() == 0) {
                        if (pwdDialog != null) {
                            pwdDialog.dismiss();
                        }
                        handleItemClick(info.getActionParams().getFileParams(), info.getActionParams().getAnchor(), pendingItemPosition);
                    } else {
                        if (pwdDialog != null) {
                            pwdDialog.showErrorAndDismiss(info.getMessage(), 60062 == info.getErrorCode());
                        }
                    }
                }
                break;
            case 5:
                if (info.getActionParams().getIndex() == 2) {
                    if (info.getInputPassword() == 0) {
                        // Group file info is not opened while paused, so a late reply does not
                        // start a screen in the background.
                        if (!paused) {
                            openGroupFileInfo(info.getActionParams().getFileParams());
                        }
                    } else {
                        showPasswordDialog(info);
                    }
                } else if (info.getActionParams().getIndex() == 1) {
                    if (info.getInputPassword() == 0) {
                        handleItemClick(info.getActionParams().getFileParams(), info.getActionParams().getAnchor(), pendingItemPosition);
                    } else {
                        showPasswordDialog(info);
                    }
                }
                break;
            case 3:
                ToastUtils.showMessage(getActivity(), getString(R.string.b5w));
                String selectedIds = info.getFileIds();
                if (selectedIds == null) {
                    return;
                }
                String[] ids = selectedIds.split(",");
                if (ids.length > 0) {
                    for (String id : ids) {
                        fileListAdapter.setItemSelected(id, false, false);
                    }
                    fileListAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }

    }

    protected boolean isSameFragmentType() {
        // True only for MixSearchFragment itself or a superclass, so subclasses skip password
        // events here.
        return getClass().isAssignableFrom(MixSearchFragment.class);
    }

    public void onEventMainThread(FileModels.FileSelectParams params) {
        if (params != null) {
            // Position codes come from the FileSelectParams sender. 1 and 2 check the item, 3
            // unchecks it, 7 only records it, and 11 reloads.
            switch (params.position) {
                case 7:
                    currentFid = params.file.getFileId();
                    break;
                case 1:
                case 2:
                    currentFid = params.file.getFileId();
                    fileListAdapter.setItemChecked(params.file.getFileId(), true);
                    break;
                case 3:
                    currentFid = params.file.getFileId();
                    fileListAdapter.setItemChecked(params.file.getFileId(), false);
                    break;
                case 11:
                    reloadData(true);
                    break;

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 2:
                    if (data != null) {
                        String fid = data.getStringExtra("fid");
                        if (fid != null) {
                            // The result may carry several fids joined by commas; each one is
                            // marked selected before a single redraw.
                            Stream.of(fid.split(",")).forEach(val -> {
                                updateFileItem(val);
                            });
                            fileListAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

    private void updateFileItem(String fid) {
        fileListAdapter.setItemSelected(fid, true, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the ButterKnife view references that belong to this view.
        unbinder.unbind();
    }

    @Override
    public void onTaskRemoved(TransferFile task) {
        // A transfer callback can arrive after the fragment is detached, so the reload runs only
        // while it is attached to a live activity.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        reloadData(false);
    }

    private void setupEmptyState() {

    }
}
