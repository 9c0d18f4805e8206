package com.melverel.cloudoffice.UI.File.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.github.clans.fab.FloatingActionButton;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.File.activity.FileListActivity;
import com.melverel.cloudoffice.UI.File.activity.FileSwitchGroupActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceActivityV2;
import com.melverel.cloudoffice.UI.File.adapter.FileListAdapter;
import com.melverel.cloudoffice.UI.File.adapter.FilePathAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileListConfig;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.callback.ListPair;
import com.melverel.cloudoffice.UI.File.event.IndexEvent;
import com.melverel.cloudoffice.UI.File.event.MessageEvent;
import com.melverel.cloudoffice.UI.File.event.NameCountEvent;
import com.melverel.cloudoffice.UI.File.event.SelectionState;
import com.melverel.cloudoffice.UI.File.interfaces.ViewModeListener;
import com.melverel.cloudoffice.UI.File.mvp.listener.FileBatchCallback;
import com.melverel.cloudoffice.UI.File.mvp.listener.FileCallback;
import com.melverel.cloudoffice.UI.File.mvp.listener.FileDetailCallback;
import com.melverel.cloudoffice.UI.File.mvp.listener.FileFetchCallback;
import com.melverel.cloudoffice.UI.File.mvp.listener.FileLoadCallback;
import com.melverel.cloudoffice.UI.File.mvp.listener.FileLockCallback;
import com.melverel.cloudoffice.UI.File.mvp.listener.FileMarkCallback;
import com.melverel.cloudoffice.UI.File.mvp.listener.FileMoveCallback;
import com.melverel.cloudoffice.UI.File.mvp.listener.FileOpenCallback;
import com.melverel.cloudoffice.UI.File.mvp.listener.FileRenameCallback;
import com.melverel.cloudoffice.UI.File.mvp.listener.FileStarCallback;
import com.melverel.cloudoffice.UI.File.mvp.listener.ItemSelectCallback;
import com.melverel.cloudoffice.UI.File.mvp.presenter.FilePresenter;
import com.melverel.cloudoffice.UI.File.video.playback.PlaybackLauncher;
import com.melverel.cloudoffice.UI.File.view.FileEditBottomView;
import com.melverel.cloudoffice.UI.File.view.FileTypeFilterView;
import com.melverel.cloudoffice.UI.File.view.GroupFilePwdAlertDialog;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.mvp.callbacks.MessageActionCallback;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;
import com.melverel.cloudoffice.Upload.activity.TransferUploadActivity;
import com.melverel.cloudoffice.Upload.task2.UploadManager;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.handler.PtrHandler;

import java.util.ArrayList;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;

public class FileListFragment extends FileBaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, com.github.clans.fab.a_2.b_2, FileListAdapter.OnItemActionListener, FileListAdapter.OnSelectionChangeListener, ViewModeListener, ItemSelectCallback, FileBatchCallback, FileLoadCallback, FileMoveCallback, FileFetchCallback, FileCallback, FileRenameCallback, FileOpenCallback, FileStarCallback, FileLockCallback, FileMarkCallback, FileDetailCallback, MessageActionCallback, AlbumHelper.Callback, SwipeRefreshLayout.OnRefreshListener {

    public interface FileListCallback {
        void onItemSelected(int position);

        String getItemTitle(int position);

        void onCountChanged(int count);

        void onSearchChanged(boolean isSearching);

        void setEditable(boolean isEditable);

        void setActionsVisible(boolean isVisible, boolean shouldDisableOthers);

        void onShowBottomChanged(boolean isVisible);

        void setUploadVisible(boolean visible);

        boolean isSelectionMode();

        void setShowDelete(boolean isShow);

        void setShowShare(boolean isShow);
    }

    public interface MenuCountListener {
        void setMenuCount(int number);
    }

    @BindView(R.id.content)
    FrameLayout content;

    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter mListView;

    @BindView(R.id.calennote_background)
    CommonEmptyView calennoteBackground;

    TextView pathText;

    FileRenameCallback dataSource;

    @Nullable
    @BindView(R.id.file_filter)
    FileTypeFilterView file_filter;

    @BindView(R.id.edit_bottom_layout)
    FileEditBottomView editBottomLayout;

    @BindView(R.id.edit_header)
    View editHeader;

    @BindView(R.id.change_edit_view)
    ImageView change_edit_view;

    @Nullable
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;

    @BindView(R.id.id_recyclerview)
    RecyclerView mRecyclerView;

    @Nullable
    @BindView(R.id.upload_bar)
    View uploadBar;


    @BindView(R.id.tvSort)
    TextView tvSort;

    @BindView(R.id.tvSelect)
    TextView tvSelect;

    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.tv_file)
    TextView tvFile;

    @BindView(R.id.ll_header)
    View llHeader;

    @BindView(R.id.iv_change)
    ImageView ivChange;

    @BindView(R.id.common_path_bar)
    LinearLayout common_path_bar;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    public String currentType = "";

    protected View headerView;

    private Toolbar toolbar;


    protected boolean selectMode = true;

    private PlaybackLauncher videoDownloader;

    protected FileListConfig fileDataSource;

    public void setFileDataSource(FileListConfig fileDataSource) {
        this.fileDataSource = fileDataSource;
    }

    public void disableRefresh() {
        canRefresh = false;
    }

    public void enableRefresh() {
        canRefresh = true;
    }

    public void setListener(FileListCallback listener) {
        this.listener = listener;
    }

    private String currentName;
    private ActionDialog fileHelper;
    private ActionDialog eventHandler;

    boolean hasMore = false;

    protected boolean isEditMode;

    private int pageIndex2 = -1;
    private int lastIndex = 0;
    private boolean busy = false;


    protected int viewMode = 0;
    protected boolean fileMode = false;

    protected FileListAdapter listAdapter;

    protected ArrayList<FilePathModel> currentItems;

    private ArrayList<FilePathModel> cachedItems = new ArrayList<>();


    protected int fragmentType = -1;

    protected FilePathModel firstItem;
    protected boolean isRootList = false;
    protected boolean isNewRoot = false;

    protected FileListParams fileParams;

    protected FileListCallback listener;

    public FileListResult3 fileListResult;

    private boolean hasExtra = false;
    private boolean isEmptyState = false;
    private boolean canRefresh = true;

    private FilePathModel currentFolder;

    private FileModel pendingFile;
    private FileModel currentFile;

    private String pendingText;
    private String[] titles;

    private FilePathAdapter pathAdapter;
    private LinearLayoutManager layoutManager;

    private TalkGroupPresenter messageHelper;

    private InputDialog inputDialog;
    private boolean inputDialogShown;
    private boolean pendingRefresh;
    private boolean pendingReload;
    private int scrollIndex;
    private int scrollOffset;

    protected AlbumHelper albumHelper;

    @BindView(R.id.fab_yyw_file_btn)
    protected FloatingActionButton btnYywFile;

    @BindView(R.id.floating_menu_button)
    protected FloatingActionButtonMenu floatingActionButtonMenu;

    private ListPopupMenu popupMenu, popupMenu2;
    ListPopupMenu groupMenu;

    MenuCountListener menuCountListener;

    private Tgroup group;

    public Stack<ListPair> pathStack = new Stack<>();
    final String fileTag = "0";

    private GroupFilePwdAlertDialog pwdAlertDialog;

    @BindView(R.id.switch_group_layout)
    View switchGroupLayout;
    @BindView(R.id.iv_group_avatar)
    ImageView groupAvatar;
    @BindView(R.id.tv_group_name)
    TextView groupName;
    @BindView(R.id.iv_group_unread)
    View groupUnreadRedCircle;


    protected boolean hasPendingClick = false;

    CountDownLatch downLatch = null;

    private boolean active = true;

    @OnClick(R.id.cl_group_header)
    void switchGroup() {
        MethodBeat.i(49805);
        FileSwitchGroupActivity.start(getActivity(), groupId, fileParams, 1100);
        MethodBeat.o(49805);
    }

    public static FileListFragment newInstance(String gid, FileListParams params) {
        MethodBeat.i(49801);
        FileListFragment f = FileListFragment.newInstanceWithShowType(gid, params, false);
        MethodBeat.o(49801);
        return f;
    }


    /**
     * All public factories funnel into this one. The path bar flag becomes isRootList in onCreate,
     * and showBottom becomes hasExtra.
     */
    public static FileListFragment newInstanceWithArgs(String gid, FileListParams params, boolean use_shaow_type, boolean key_common_path_bar, boolean key_file_show_bottom) {
        MethodBeat.i(49802);
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", gid);
        bundle.putParcelable("key_file_params", params);
        bundle.putBoolean("use_show_type", use_shaow_type);
        bundle.putBoolean("common_path_bar", key_common_path_bar);
        bundle.putBoolean("showBottom", key_file_show_bottom);
        FileListFragment f = new FileListFragment();
        f.setArguments(bundle);
        MethodBeat.o(49802);
        return f;
    }

    public static FileListFragment newInstanceWithShowType(String gid, FileListParams params, boolean show_type) {
        MethodBeat.i(49803);
        FileListFragment f = FileListFragment.newInstanceWithPathBar(gid, params, show_type, false);
        MethodBeat.o(49803);
        return f;
    }


    public static FileListFragment newInstanceWithPathBar(String gid, FileListParams params, boolean show_type, boolean usePath) {
        MethodBeat.i(49804);
        FileListFragment f = FileListFragment.newInstanceWithArgs(gid, params, show_type, usePath, false);
        MethodBeat.o(49804);
        return f;
    }

    public FileListFragment() {
        MethodBeat.i(49800);
        MethodBeat.o(49800);
    }


    @Override

    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(49806);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Missing arguments leave every flag at its field default and fileParams null.
        // "isStarList" and "showFloatActionMenu" are never written by the factory methods here, so
        // they read false unless a caller sets them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fileParams = bundle.getParcelable("key_file_params");
            fileMode = bundle.getBoolean("use_show_type", false);
            isRootList = bundle.getBoolean("common_path_bar", false);
            isNewRoot = bundle.getBoolean("isStarList", false);
            isEmptyState = bundle.getBoolean("showFloatActionMenu", false);
            hasExtra = bundle.getBoolean("showBottom", false);
        }

        UploadManager.getUploader();

        // Registers on the event bus so the onEventMainThread handlers below receive
        // SelectionState, NameCountEvent and IndexEvent.
        EventBusUtil.register(this);
        messageHelper = new TalkGroupPresenter();
        messageHelper.setListener(this);
        MethodBeat.o(49806);
    }


    @OnClick(R.id.upload_bar)
    void onUploadBarClick() {
        MethodBeat.i(49807);
        TransferUploadActivity.start(getActivity(), groupId);
        MethodBeat.o(49807);
    }


    @Override
    public void onViewModeChanged(MessageItem info, int count) {
        MethodBeat.i(49808);
        // The bar is hidden first and then the upload bar fragment is attached when count is
        // positive or detached at zero. The field is @Nullable because some layouts have no upload
        // bar, and then this step is skipped.
        if (uploadBar != null) {
            uploadBar.setVisibility(View.GONE);
            if (count > 0) {
                FileUploadBarFragment.attach((BaseActivity) getActivity(), FileListFragment.this, R.id.upload_bar);
            } else {
                FileUploadBarFragment.detach((BaseActivity) getActivity(), FileListFragment.this);
            }
        }

        // The error toast is shown only for a finished item whose error code counts as a session
        // error and whose group equals this fragment's group, so failures from other groups stay
        // silent here.
        if (info != null && info.isFinished() && ToastUtils.isSessionError(info.getErrorCode()) && groupId != null && groupId.equals(info.getGroupId())) {
            ToastUtils.showErrorWithCode(getActivity(), info.getGroupId(), info.getErrorCode(), info.getErrorMessage());
        }
        MethodBeat.o(49808);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(49809);
        super.onSaveInstanceState(outState);
        MethodBeat.o(49809);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(49810);
        super.onViewCreated(view, savedInstanceState);
        initFloatingMenu();
        updateGroupSwitchVisibility();
        setEmptyText(getEmptyMessage());
        editBottomLayout.setOnClickListener(new BottomOptionClickListener());
        MethodBeat.o(49810);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(49811);
        super.onActivityCreated(savedInstanceState);
        // The cast fails when the host is not a BaseActivity; the exception is swallowed and
        // toolbar stays null, so any later use must allow for null.
        try {
            toolbar = ((BaseActivity) getActivity()).getToolbar();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fragment observes upload progress only as type 0 or inside FileListActivity; other
        // hosts never receive onViewModeChanged from UploadManager.
        if (fragmentType == 0 || getActivity() instanceof FileListActivity) {
            UploadManager.registerObserver(this);
        }

        // fileParams is read without a null check, so a fragment created without "key_file_params"
        // fails here unless hosted by FileActivity or FileListChoiceActivityV2.
        if (!(getActivity() instanceof FileActivity) && !(getActivity() instanceof FileListChoiceActivityV2)) {
            getActivity().setTitle(fileParams.getFolderName());
        }
        getActivity().supportInvalidateOptionsMenu();
        // Applies the saved display mode when a loaded config is present.
        com.c.a.d_2.b(fileDataSource)
                .a((com.c.a.a.d_2<FileListConfig>) config -> isConfigLoaded(config))
                .a((com.c.a.a.c_2<FileListConfig, FileListConfig.ViewSettings>) config -> getViewSettings(config))
                .a(viewSettings -> updateDisplayMode(viewSettings));
        // The adapter is created only after the saved display mode is applied, since createAdapter
        // and the branch below depend on viewMode.
        this.listAdapter = createAdapter();
        listAdapter.setParams(fileParams);
        listAdapter.setMenuCountListener(number -> updateMenuCount(number));
        mListView.setAdapter(listAdapter);
        // This branch must match the one in setDisplayMode; viewMode here may already have been
        // changed by updateDisplayMode just above, so the config has to be applied before the
        // adapter is created.
        if (viewMode == 0) {
            mListView.setDividerHeight(0);

            mListView.setOnItemClickListener(this);

            mListView.setOnItemLongClickListener(this);

            mListView.setDescendantFocusability(ListView.FOCUS_BLOCK_DESCENDANTS);

        } else {
            mListView.setDescendantFocusability(ListView.FOCUS_AFTER_DESCENDANTS);
            mListView.setDividerHeight(androidwheelview.dusunboy.github.com.library.d.b_2.a(getActivity(), 20.0F));
            listAdapter.setSelectionListener(this);
            mListView.setOnItemClickListener(null);
            mListView.setOnItemLongClickListener(null);
        }

        mListView.setAllowScroll(true);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mListView.setOnListViewLoadMoreListener(this::loadMore);

        // Without a network the pull-to-refresh is ended at once, otherwise the spinner would stay
        // shown with no request to complete it.
        mRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(49290);
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.refreshComplete();
                    }
                    MethodBeat.o(49290);
                    return;
                }
                onRefresh();
                MethodBeat.o(49290);
            }
        });
        albumHelper = AlbumHelper.attach(getChildFragmentManager(), null);
        albumHelper.setListener(this);

        ((FilePresenter) presenter).loadDeletedFiles(groupId);

        if (!NetworkChecker.isConnected(getActivity())) {
            calennoteBackground.setVisibility(View.VISIBLE);
        } else {
            calennoteBackground.setVisibility(View.GONE);
        }
        if (isRootList) {
            initPathBar();
        } else {
            common_path_bar.setVisibility(View.GONE);
        }
        // The list is fetched on start only when connected. Offline, only the empty background is
        // shown and the list waits for a refresh.
        if (shouldShowFolders() && NetworkChecker.isConnected(getActivity())) {
            refreshList();
        }
        if (autoScrollBackLayout != null) {
            autoScrollBackLayout.resetScroll();
        }
        MethodBeat.o(49811);
    }

    private void updateDisplayMode(FileListConfig.ViewSettings viewSettings) {
        // A stored viewFile of 1 maps to list mode 0; any other value, including 0 or an unset
        // default, maps to mode 1. This is the reverse of the offset used in setDisplayMode, where
        // mode 0 is sent as 1.
        viewMode = viewSettings.viewFile == 1 ? 0 : 1;
    }

    private static FileListConfig.ViewSettings getViewSettings(FileListConfig config) {
        MethodBeat.i(50085);
        FileListConfig.ViewSettings viewSettings = config.getSettings();
        MethodBeat.o(50085);
        return viewSettings;
    }

    private static boolean isConfigLoaded(FileListConfig config) {
        MethodBeat.i(50086);
        boolean loaded = config.isLoaded();
        MethodBeat.o(50086);
        return loaded;
    }

    private void updateMenuCount(int number) {
        MethodBeat.i(50084);
        if (null != menuCountListener) {
            menuCountListener.setMenuCount(number);
        }
        MethodBeat.o(50084);
    }

    public void onEventMainThread(SelectionState event) {
        MethodBeat.i(49812);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(49812);
            return;
        }

        // An event applies to this fragment either by direct object match or by a tag equal to
        // this instance's toString, which is unique per instance unless toString is overridden.
        // Events with isSelected set are ignored entirely.
        if (event.matchesObject(this) || toString().equals(event.getTag())) {
            if (event.isSelected()) {
                MethodBeat.o(49812);
                return;
            }
            // Activity classes are compared by simple name, so a subclass of FileListActivity or
            // FileActivity does not pass this check unless fragmentType is 0 or 1.
            if (fragmentType == 0 || fragmentType == 1 || getActivity().getClass().getSimpleName().equals(FileListActivity.class.getSimpleName()) || getActivity().getClass().getSimpleName().equals(FileActivity.class.getSimpleName())) {
                // Only the fragment currently visible to the user reacts, so sibling pages in the
                // same pager do not all reload for one event.
                if (getUserVisibleHint()) {
                    if (event.isChecked()) {
                        loadFileList("", "", event.isEnabled());
                    } else {
                        // A note of "-1" asks for a name via dialog instead of loading; any other
                        // note, including an empty one, is passed on as the folder type.
                        if ("-1".equals(event.getNote())) {
                            showNameInputDialog();
                        } else {
                            loadFileList(event.getNote(), "", event.isEnabled());
                        }
                    }
                }
            }
        }
        MethodBeat.o(49812);
    }

    /**
     * A sort change is applied only to the visible fragment and only when the network is
     * available; offline the change is dropped after a toast.
     */
    public void onEventMainThread(NameCountEvent event) {
        MethodBeat.i(49813);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(49813);
            return;
        }

        if (event != null) {
            if (getUserVisibleHint()) {
                onSortOrderChanged(event.getName(), event.getCount());
            }

        }
        MethodBeat.o(49813);
    }

    /**
     * Entering a mode from an index event always turns on edit mode, switches display with a
     * reload request, hides the load-more footer, then reloads the list.
     */
    public void onEventMainThread(IndexEvent event) {
        MethodBeat.i(49814);
        if (event != null) {
            isEditMode = true;
            setDisplayMode(event.getIndex(), true);
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
            reloadList();
        }
        MethodBeat.o(49814);
    }


    /**
     * Replaces the adapter outright, so any selection or scroll state held by the old adapter is
     * lost. It also sets fileMode to true whatever its previous value, so later checks on fileMode
     * see the switched state.
     */
    protected void setDisplayMode(int pageIndex, boolean isSwitchModel) {
        MethodBeat.i(49815);
        fileMode = true;
        this.viewMode = pageIndex;
        // A fresh adapter is needed because item layout and selection handling differ per mode;
        // reusing the old one would keep the previous mode's rows.
        this.listAdapter = createAdapter();
        listAdapter.setParams(fileParams);
        mListView.setAdapter(listAdapter);

        // Mode 0 routes taps through the ListView's own click and long-click listeners and blocks
        // focus on row children so the row receives the tap. Any other mode lets row children take
        // focus and hands selection to the adapter, so the ListView listeners are cleared to avoid
        // double handling.
        if (viewMode == 0) {
            mListView.setDividerHeight(0);

            mListView.setOnItemClickListener(this);

            mListView.setOnItemLongClickListener(this);

            mListView.setDescendantFocusability(ListView.FOCUS_BLOCK_DESCENDANTS);

        } else {
            mListView.setDescendantFocusability(ListView.FOCUS_AFTER_DESCENDANTS);
            mListView.setDividerHeight(androidwheelview.dusunboy.github.com.library.d.b_2.a(getActivity(), 20.0F));
            listAdapter.setSelectionListener(this);
            mListView.setOnItemClickListener(null);
            mListView.setOnItemLongClickListener(null);
        }

        // Only a mode switch triggers a reload; calls with isSwitchModel false rebuild the adapter
        // and listeners but fetch nothing. The presenter receives viewMode + 1, so mode 0 is sent
        // as 1 and mode 1 as 2.
        if (isSwitchModel) {
            ((FilePresenter) presenter).loadOfflineFiles(getActivity(), groupId, viewMode + 1, HttpMethod.Post);
        }
        MethodBeat.o(49815);
    }

    public int getDisplayMode() {
        return viewMode;
    }

    protected void loadFileList(String folderType, String path, final boolean setText) {
        MethodBeat.i(49816);
        Logger.debug("type:" + folderType);
        // Both branches set the same value, so type "7" currently gets no special treatment here.
        if ("7".equals(folderType)) {
            this.getFolderParams().setShowSysdir(1);
        } else {
            this.getFolderParams().setShowSysdir(1);
        }
        navigateToFolder(folderType, path, new FileRenameCallback() {
            @Override
            public Context getContext3() {
                return null;
            }

            // currentType is set only when the rename-style callback starts, so until then it
            // still holds the previous folder type.
            @Override
            public void onRenameStart(FileListResult3 result) {
                MethodBeat.i(49430);
                currentType = folderType;
                MessageEvent.post(currentType, true);
                if (tvSelect != null && setText) {
                    updateSelectText(folderType);
                }
                MethodBeat.o(49430);
            }

            @Override
            public void onRenameDone(FileListResult3 result) {
                MethodBeat.i(49431);
                ToastUtils.show(getActivity(), result.getMessage());
                // An empty currentType resets the type to 0. A non-empty value must be numeric, or
                // Integer.parseInt throws NumberFormatException on the UI thread.
                if (!TextUtils.isEmpty(currentType)) {
                    fileParams.setType(Integer.parseInt(currentType));
                } else {
                    fileParams.setType(0);
                }
                // The suffix filter is cleared after every load so a previous suffix does not
                // carry into the new type's listing.
                fileParams.setSuffix("");
                MessageEvent.post(currentType, false);
                MethodBeat.o(49431);
            }
        });
        MethodBeat.o(49816);
    }
}
