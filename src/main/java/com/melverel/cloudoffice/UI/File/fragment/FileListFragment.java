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
import com.melverel.cloudoffice.UI.File.callback.FileLogResult;
import com.melverel.cloudoffice.UI.Me.entity.model.UserSizeResult;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.callback.ListPair;
import com.melverel.cloudoffice.UI.File.event.IndexEvent;
import com.melverel.cloudoffice.UI.File.event.MessageEvent;
import com.melverel.cloudoffice.UI.File.event.NameCountEvent;
import com.melverel.cloudoffice.UI.File.event.SelectionState;
import com.melverel.cloudoffice.UI.File.callback2.ViewModeListener;
import com.melverel.cloudoffice.UI.File.listener.FileBatchCallback;
import com.melverel.cloudoffice.UI.File.listener.FileCallback;
import com.melverel.cloudoffice.UI.File.listener.FileDetailCallback;
import com.melverel.cloudoffice.UI.File.mvp.listener.FileFetchCallback;
import com.melverel.cloudoffice.UI.File.listener.FileLoadCallback;
import com.melverel.cloudoffice.UI.File.listener.FileLockCallback;
import com.melverel.cloudoffice.UI.File.listener.FileMarkCallback;
import com.melverel.cloudoffice.UI.File.listener.FileMoveCallback;
import com.melverel.cloudoffice.UI.File.listener.FileOpenCallback;
import com.melverel.cloudoffice.UI.File.listener.FileRenameCallback;
import com.melverel.cloudoffice.UI.File.listener.FileStarCallback;
import com.melverel.cloudoffice.UI.File.listener.ItemSelectCallback;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.File.video.playback.PlaybackLauncher;
import com.melverel.cloudoffice.UI.File.view.FileEditBottomView;
import com.melverel.cloudoffice.UI.File.view.FileTypeFilterView;
import com.melverel.cloudoffice.UI.File.view.GroupFilePwdAlertDialog;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageActionCallback;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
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
import com.melverel.view.ptr.PtrHandler;
import java.util.ArrayList;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import com.annimon.stream.Stream;
import com.melverel.cloudoffice.UI.File.activity.SetGroupFilePwdActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileBatchRenameActivityV17;
import com.melverel.cloudoffice.UI.File.callback.FileActionParams;
import com.melverel.cloudoffice.UI.File.presenter2.FileRequests;
import com.melverel.cloudoffice.UI.File.mvp.view.FileActionCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileOperateCallback;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Upload.model.UploadBatchEvent;
import com.melverel.cloudoffice.Util.DisplayUtil;
import java.util.List;
import com.annimon.stream.Optional;
import com.melverel.cloudoffice.UI.File.adapter.FileGridListAdapter;
import com.melverel.cloudoffice.UI.File.mvp.view.FileListView;
import com.melverel.cloudoffice.UI.File.mvp.view.FileOperationCallback;
import com.melverel.cloudoffice.UI.File.listener.FileShareCallback;
import com.melverel.cloudoffice.UI.File.activity.FileChoiceActivity;
import com.melverel.cloudoffice.UI.File.activity.FileChooseFolderActivity;
import com.melverel.cloudoffice.UI.File.callback.FileListResult;
import com.melverel.cloudoffice.UI.File.callback2.Refreshable;
import com.melverel.cloudoffice.UI.File.event.FileModels;
import com.melverel.cloudoffice.UI.File.event.TextEvent;
import com.melverel.cloudoffice.UI.File.mvp.view.FileListViewCallback;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import java.util.concurrent.TimeUnit;
import rx.Observer;
import rx.schedulers.Schedulers;
import androidx.fragment.app.FragmentActivity;
import com.melverel.cloudoffice.UI.File.callback.FilePasswordInfo;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.app.AlertDialog;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.DownloadActivity;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.UI.File.activity.GroupFileInfoActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileRenameActivity;
import com.melverel.cloudoffice.UI.File.event.FileFilterEvent;
import com.melverel.cloudoffice.UI.File.event.ItemSelection;
import com.melverel.cloudoffice.UI.File.callback.FileItem;
import com.melverel.cloudoffice.UI.File.music.activity.MusicPlayDetailActivity;
import com.melverel.cloudoffice.UI.File.music.request.MusicRequest;
import com.melverel.cloudoffice.UI.File.video.callback.PlaybackInfoProvider;
import com.melverel.cloudoffice.UI.Me.Activity.file.FilesPictureBrowserActivity;
import com.melverel.cloudoffice.UI.Search.event.SearchRefreshEvent;
import com.melverel.cloudoffice.UI.CommonUI.Model.ItemGroup;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.Util.FileUtils;
import android.view.Gravity;
import androidx.annotation.StringRes;
import com.melverel.cloudoffice.Download.New.util.FileTypeHelper;
import com.melverel.cloudoffice.UI.File.activity.MainSearchActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceBaseActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.YywFileListChoiceActivity;
import com.melverel.cloudoffice.UI.File.adapter.FileSortAdapter;
import com.melverel.cloudoffice.UI.File.event.EnabledHolder;
import com.melverel.cloudoffice.UI.File.event.ResultCodeEvent;
import com.melverel.cloudoffice.UI.File.event.StatusEvent;
import com.melverel.cloudoffice.UI.File.view.ListPopWindow;
import com.melverel.cloudoffice.UI.Me.e.FileSortKeys;
import com.melverel.cloudoffice.UI.Message.event2.ResultEvent;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Task.event.IdHolder;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.first.FirstUsedActivity;
import com.melverel.cloudoffice.UI.user.first.event.FirstUsedEvent;
import com.melverel.cloudoffice.Upload.activity.LocalFileChooseActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForUploadVideoActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.File.activity.FileSearchActivity;
import com.melverel.cloudoffice.UI.File.event.CellEvent;
import com.melverel.cloudoffice.UI.File.event.TargetEvent;
import com.melverel.cloudoffice.UI.File.event.TextWithFlag;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.File.model.FileStateResult;
import com.melverel.cloudoffice.UI.File.callback.OperationStateResult;
import com.melverel.cloudoffice.UI.File.callback.FileTagInfo;
import com.melverel.cloudoffice.UI.File.listener.FileViewCallback;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskPagerFragment;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import de.greenrobot.event.EventBus;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.cache.CacheSettingsBase;
import com.melverel.cloudoffice.UI.File.event.FileEntryEvent;
import com.melverel.cloudoffice.UI.Message.model.HeaderImageResult;
import com.melverel.cloudoffice.event.RefreshEvent;
import java.util.Map;

/**
 * 文件列表fragment
 *
 * Hosts the file list and grid. It keeps paging state in fileParams and mirrors selection and menu
 * state to the FileListCallback listener.
 * The list screen for files and folders: it handles selection mode, the bottom batch actions, and
 * keeps item names and download state in step with rename, cache and transfer events.
 */
// Lists the files of a folder and offers search, sorting, the floating action menu,
// folder creation, uploads and the group switch.
public class FileListFragment extends FileBaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, FileListAdapter.OnItemActionListener, FileListAdapter.OnSelectionChangeListener, ViewModeListener, ItemSelectCallback, FileBatchCallback, FileLoadCallback, FileMoveCallback, FileFetchCallback, FileCallback, FileRenameCallback, FileOpenCallback, FileStarCallback, FileLockCallback, FileMarkCallback, FileDetailCallback, MessageActionCallback, AlbumHelper.Callback, SwipeRefreshLayout.OnRefreshListener, FileActionCallback, FileOperateCallback, FileListView, FileOperationCallback, FileShareCallback, FileListViewCallback, com.melverel.cloudoffice.UI.File.listener.FileListCallback, FileViewCallback, FloatingActionButtonMenu.OnMenuClickListener {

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

    private FileModel2 pendingFile;
    private FileModel2 currentFile;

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
                FileUploadBarFragment.addUploadBar((BaseActivity) getActivity(), FileListFragment.this, R.id.upload_bar);
            } else {
                FileUploadBarFragment.removeUploadBar((BaseActivity) getActivity(), FileListFragment.this);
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
            UploadManager.addProgressListener(this);
        }

        // fileParams is read without a null check, so a fragment created without "key_file_params"
        // fails here unless hosted by FileActivity or FileListChoiceActivityV2.
        if (!(getActivity() instanceof FileActivity) && !(getActivity() instanceof FileListChoiceActivityV2)) {
            getActivity().setTitle(fileParams.getFolderName());
        }
        getActivity().supportInvalidateOptionsMenu();
        // Applies the saved display mode when a loaded config is present.
        com.annimon.stream.Optional.ofNullable(fileDataSource)
                .filter((com.annimon.stream.function.Predicate<FileListConfig>) config -> isConfigLoaded(config))
                .map((com.annimon.stream.function.Function<FileListConfig, FileListConfig.ViewSettings>) config -> getViewSettings(config))
                .ifPresent(viewSettings -> updateDisplayMode(viewSettings));
        // The adapter is created only after the saved display mode is applied, since createAdapter
        // and the branch below depend on viewMode.
        this.listAdapter = createAdapter();
        listAdapter.setFolderInfo(fileParams);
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
            mListView.setDividerHeight(androidwheelview.dusunboy.github.com.library.util.DensityUtil.dip2px(getActivity(), 20.0F));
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
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                return com.melverel.view.ptr.PtrDefaultHandler.canDoRefresh(frame, content, header);
            }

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
        boolean loaded = config.isState();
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
        listAdapter.setFolderInfo(fileParams);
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
            mListView.setDividerHeight(androidwheelview.dusunboy.github.com.library.util.DensityUtil.dip2px(getActivity(), 20.0F));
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
    private ArrayList<FilePathModel> pathModels;
    public FileListResult3 currentData;

    private String currentTitle;

    private static final int MENU_SET_PWD = 1;
    private static final int MENU_CLEAR_PWD = 2;

    private FileModel2 selectedItem;

    /**
     * Maps a count string to a fixed label; "" and "-1" have labels of their own, and any value
     * outside the listed cases leaves the text unchanged.
     */
    protected void updateSelectText(String count) {
        MethodBeat.i(49817);
        switch (count) {
            case "":
                tvSelect.setText(R.string.a2x);
                break;
            case "1":
                tvSelect.setText(R.string.b6y);
                break;
            case "2":
                tvSelect.setText(R.string.b70);
                break;
            case "3":
                tvSelect.setText(R.string.b6z);
                break;
            case "4":
                tvSelect.setText(R.string.b71);
                break;
            case "5":
                tvSelect.setText(R.string.b72);
                break;
            case "6":
                tvSelect.setText(R.string.b6x);
                break;
            case "-1":
                tvSelect.setText(R.string.cw4);
                break;
        }
        MethodBeat.o(49817);
    }

    protected void showNameInputDialog() {
        MethodBeat.i(49818);
        new InputDialog.Builder(getActivity())
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .setText(getString(R.string.cxd))
                .setMessage(R.string.cxe)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (alertDialog, text) -> onNameInputConfirmed(alertDialog, text))
                .setCancelable(true)
                .setCanceledOnTouchOutside(true).create().show();
        MethodBeat.o(49818);
    }

    private void onNameInputConfirmed(DialogInterface alertDialog, String sname) {
        MethodBeat.i(50083);
        // Names made only of spaces count as empty after trimming; the dialog is shown again so
        // the user can retry, and nothing is loaded.
        sname = sname.trim();
        if (TextUtils.isEmpty(sname)) {
            ToastUtils.show(getActivity(), getString(R.string.cxc));
            showNameInputDialog();
            MethodBeat.o(50083);
            return;
        }
        // The name is loaded under the fixed id "-1" with the flag set to true.
        loadFileList("-1", sname, true);
        MethodBeat.o(50083);
    }

    protected void processSelection() {
        MethodBeat.i(49819);
        ArrayList<FileModel2> selectedFiles = listAdapter.getSelectedItems();
        // With nothing selected there is nothing to copy, so no copy is started and no refresh is
        // scheduled.
        if (selectedFiles == null || selectedFiles.isEmpty()) {
            MethodBeat.o(49819);
            return;
        }
        copyItems(selectedFiles);
        refreshAfterDelay(1L);
        MethodBeat.o(49819);
    }

    protected void renameSelected() {
        MethodBeat.i(49820);
        // One selected item is renamed in place; more than one opens the batch rename screen with
        // a copy of the selection, tagged with this fragment's identity string. With no selection
        // neither branch runs, but a refresh is still scheduled.
        if (listAdapter.getSelectedItems().size() == 1) {
            selectedItem = listAdapter.getSelectedItems().get(0);
            renameFile(selectedItem);
        } else if (listAdapter.getSelectedItems().size() > 1) {
            ArrayList<FileModel2> fileModels2 = new ArrayList<>(listAdapter.getSelectedItems());
            FileBatchRenameActivityV17.start(getActivity(), fileModels2, IdentityUtils.identityString(this));
        }
        refreshAfterDelay(1L);
        MethodBeat.o(49820);
    }

    protected void batchOperateAll() {
        MethodBeat.i(49821);
        // The selection is copied first so the delete works on a fixed list even if the adapter's
        // selection changes during the operation.
        ArrayList<FileModel2> files = new ArrayList<>(listAdapter.getSelectedItems());
        if (files.isEmpty()) {
            MethodBeat.o(49821);
            return;
        }
        deleteItems(files);
        MethodBeat.o(49821);
    }

    public ListPopupMenu getPrimaryPopupMenu(Context context, Toolbar toolbar) {
        MethodBeat.i(49822);
        // The menu is rebuilt on every call unless it is currently showing, so a menu on screen
        // keeps its actions while a closed one picks up the current selection and context.
        if (popupMenu2 == null || !popupMenu2.isShowing()) {
            TextView anchorView = (TextView) toolbar.findViewById(R.id.menu_more);
            ListPopupMenu.Builder builder = new ListPopupMenu.Builder(context)
                    .setAnchor(anchorView)
                    .setViewType(48)
                    .addItem(context.getString(R.string.aqn), R.mipmap.de, () -> transferSelectedAlt())
                    .addItem(context.getString(R.string.aqc), R.mipmap.dg, () -> transferSelected())
                    .addItem(context.getString(R.string.ap7), R.mipmap.uw, () -> processSelectionChecked())
                    .addItem(context.getString(R.string.bqu), R.mipmap.v5, () -> runQueueChecked());
            listAdapter.getSelectedItems().size();
            popupMenu2 = builder.addItem(getString(R.string.cib), R.mipmap.ph, () -> renameSelectedChecked())
                    .addItem(context.getString(R.string.au7), R.mipmap.uv, () -> batchOperateChecked()).build();
        }
        ListPopupMenu result = popupMenu2;
        MethodBeat.o(49822);
        return result;
    }

    /**
     * Every menu action checks the network first and shows the default error instead of acting
     * when it is unavailable, so no request is sent offline.
     */
    private void transferSelectedAlt() {
        MethodBeat.i(50082);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50082);
            return;
        }
        ArrayList<FileModel2> selectedFiles = listAdapter.getSelectedItems();
        if (selectedFiles == null || selectedFiles.isEmpty()) {
            MethodBeat.o(50082);
            return;
        } else {
            showLoading();
            ((FilePresenter) presenter).loadFileByCategory(groupId, selectedFiles, 1);
            MethodBeat.o(50082);
            return;
        }
    }

    private void transferSelected() {
        MethodBeat.i(50081);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50081);
            return;
        }
        ArrayList<FileModel2> selectedFiles = listAdapter.getSelectedItems();
        if (selectedFiles == null || selectedFiles.isEmpty()) {
            MethodBeat.o(50081);
            return;
        } else {
            showLoading();
            ((FilePresenter) presenter).loadFileByCategory(groupId, selectedFiles, 0);
            MethodBeat.o(50081);
            return;
        }
    }

    private void processSelectionChecked() {
        MethodBeat.i(50080);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50080);
            return;
        } else {
            processSelection();
            MethodBeat.o(50080);
            return;
        }
    }

    private void runQueueChecked() {
        MethodBeat.i(50079);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50079);
            return;
        } else {
            handleBack2();
            MethodBeat.o(50079);
            return;
        }
    }

    private void renameSelectedChecked() {
        MethodBeat.i(50078);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50078);
            return;
        } else {
            renameSelected();
            MethodBeat.o(50078);
            return;
        }
    }

    private void batchOperateChecked() {
        MethodBeat.i(50077);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50077);
            return;
        } else {
            batchOperateAll();
            MethodBeat.o(50077);
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(49823);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 2:
                    // Request codes 1 and 2 are both handled here; the selection UI is refreshed
                    // before the returned ids are applied, and a missing intent or missing "fid"
                    // extra stops after that refresh.
                    if (listAdapter.isSelectMode()) {
                        updateSelectionMode();
                    }
                    if (data == null) {
                        break;
                    }
                    String batchFid = data.getStringExtra("fid");
                    if (batchFid == null) {
                        break;
                    }
                    // The result carries the affected file ids as one comma-separated string; each
                    // id is marked checked again in the adapter, and the list is redrawn once
                    // after all ids are applied rather than once per id.
                    Stream.of(batchFid.split(",")).forEach((fid) -> {
                        refreshItem(fid);
                    });
                    listAdapter.notifyDataSetChanged();
            }
        }
        MethodBeat.o(49823);
    }

    private void refreshItem(String fid) {
        MethodBeat.i(50076);
        // Marks the item with this file id as checked; the second flag is false, and the caller
        // redraws the list once afterwards.
        listAdapter.updateFileCheckedState(fid, true, false);
        MethodBeat.o(50076);
    }

    public ListPopupMenu getSecondaryPopupMenu(Context context, Toolbar toolbar) {
        MethodBeat.i(49824);
        // Same rule as the primary menu: a showing menu is returned unchanged, otherwise a fresh
        // one is built against the toolbar's more button.
        if (groupMenu == null || !groupMenu.isShowing()) {
            TextView anchorView = (TextView) toolbar.findViewById(R.id.menu_more);
            ListPopupMenu.Builder builder = new ListPopupMenu.Builder(context)
                    .setAnchor(anchorView)
                    .setClickable(false)
                    .setViewType(48)
                    .addItem(context.getString(R.string.b5u), R.mipmap.uy, () -> setPwdForSelected())
                    .addItem(context.getString(R.string.b5y), R.mipmap.v4, () -> clearPwdForSelected())
                    .addItem(context.getString(R.string.b5w), R.mipmap.v0, () -> showShareDialog())
                    .addItem(context.getString(R.string.ap7), R.mipmap.uw, () -> processSelectionAlt())
                    .addItem(context.getString(R.string.bqu), R.mipmap.v5, () -> runQueueAlt());
            listAdapter.getSelectedItems().size();
            groupMenu = builder.addItem(getString(R.string.cib), R.mipmap.ph, () -> renameSelectedAlt())
                    .addItem(context.getString(R.string.au7), R.mipmap.uv, () -> batchOperateAlt())
                    .build();
        }
        ListPopupMenu result = groupMenu;
        MethodBeat.o(49824);
        return result;
    }

    private void setPwdForSelected() {
        MethodBeat.i(50075);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50075);
            return;
        } else {
            // The same screen handles both setting and clearing a password; MENU_SET_PWD and
            // MENU_CLEAR_PWD tell it which, and the current selection is passed along.
            SetGroupFilePwdActivity.start(this, groupId, MENU_SET_PWD, listAdapter.getSelectedItems());
            MethodBeat.o(50075);
            return;
        }
    }

    private void clearPwdForSelected() {
        MethodBeat.i(50074);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50074);
            return;
        } else {
            SetGroupFilePwdActivity.start(this, groupId, MENU_CLEAR_PWD, listAdapter.getSelectedItems());
            MethodBeat.o(50074);
            return;
        }
    }

    private void showShareDialog() {
        MethodBeat.i(50071);
        // The selection is copied into a new list before the dialog opens, so the ids shared are
        // the ones selected when the dialog appeared, even if the adapter's selection changes
        // while it is showing.
        List<FileModel2> selectedItems = new ArrayList<>(listAdapter.getSelectedItems());
        DisplayUtil.showDialog(getActivity(), 0, R.string.b4w, R.string.b4v, R.string.b52, R.color.a3, null,
                (dialog, which) -> shareSelected(selectedItems, dialog, which));
        MethodBeat.o(50071);
    }

    private void shareSelected(List<FileModel2> selectedItems, DialogInterface dialog, int which) {
        MethodBeat.i(50072);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50072);
            return;
        }
        showLoading();
        // Joins the file ids as "id1,id2,...," and drops the trailing comma.
        String fid = Stream.of(selectedItems).map((com.annimon.stream.function.Function<FileModel2, String>) item -> {
            return fileIdWithComma(item);
        }).collect(com.annimon.stream.Collectors.joining()).toString();
        // The joined string always ends with one comma from fileIdWithComma, so cutting the last
        // character leaves ids separated by single commas, e.g. "a1,b2," becomes "a1,b2". If
        // selectedItems were empty the joined string would be "" and this substring would throw,
        // so callers must pass a non-empty list.
        fid = fid.substring(0, fid.length() - 1);
        // The title comes from the first selected item only, so the whole batch is sent under that
        // item's grid id; get(0) assumes at least one item is selected.
        FileRequests.requestDeleteFile(new FileActionParams.FileActionParamsBuilder().withText(fid).withTitle(selectedItems.get(0).getGridId())
                .withPath(groupId).withContext(getActivity()).withMultiSelect(true).withSubtitle(toString())
                .withCount(3).build());
        MethodBeat.o(50072);
    }

    private static String fileIdWithComma(FileModel2 item) {
        MethodBeat.i(50073);
        String result = item.getFileId() + ",";
        MethodBeat.o(50073);
        return result;
    }

    private void processSelectionAlt() {
        MethodBeat.i(50070);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50070);
            return;
        } else {
            processSelection();
            MethodBeat.o(50070);
            return;
        }
    }

    private void runQueueAlt() {
        MethodBeat.i(50069);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50069);
            return;
        } else {
            handleBack2();
            MethodBeat.o(50069);
            return;
        }
    }

    private void renameSelectedAlt() {
        MethodBeat.i(50068);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50068);
            return;
        } else {
            renameSelected();
            MethodBeat.o(50068);
            return;
        }
    }

    private void batchOperateAlt() {
        MethodBeat.i(50067);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50067);
            return;
        } else {
            batchOperateAll();
            MethodBeat.o(50067);
            return;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(49825);
        // The selection menu is refreshed only in select mode; outside it this fragment leaves the
        // options menu untouched.
        if (listAdapter.isSelectMode()) {
            updateSelectionMenu();
        }
        MethodBeat.o(49825);
    }

    // Tells the host which actions to offer for the current selection.
    private void updateSelectionMenu() {
        MethodBeat.i(49826);
        // With a non-empty selection the delete, copy, share and more actions are set from the
        // selected items; with an empty selection delete is hidden and move, copy and share are
        // disabled. Each call goes through the optional wrapper, so nothing happens when no
        // listener is attached.
        if (!listAdapter.getSelectedItems().isEmpty()) {
            com.annimon.stream.Optional.ofNullable(listener).ifPresent((ui) -> {
                showDeleteOption(ui);
            });
            com.annimon.stream.Optional.ofNullable(listener).ifPresent((ui) -> {
                showCopyOption(ui);
            });
            // Share is hidden when at least one selected item fails the access check; it is
            // offered only when every selected item is accessible.
            if (Stream.of(listAdapter.getSelectedItems()).filter((com.annimon.stream.function.Predicate<FileModel2>) item -> {
                return isInaccessible(item);
            }).findFirst().isPresent()) {
                com.annimon.stream.Optional.ofNullable(listener).ifPresent((ui) -> {
                    hideShareOption(ui);
                });
            } else {
                com.annimon.stream.Optional.ofNullable(listener).ifPresent((ui) -> {
                    showShareOption(ui);
                });
            }
            // Looks for the first selected folder; a non-null result means the selection contains
            // a folder, which picks the folder variant of the more option.
            if (Stream.of(listAdapter.getSelectedItems()).filter((com.annimon.stream.function.Predicate<FileModel2>) item -> {
                return isFolderItem(item);
            }).findFirst().orElse(null) != null) {
                com.annimon.stream.Optional.ofNullable(listener).ifPresent((ui) -> {
                    showMoreOptionForFolder(ui);
                });
            } else {
                com.annimon.stream.Optional.ofNullable(listener).ifPresent((ui) -> {
                    showMoreOption(ui);
                });
            }
            fileParams.refreshState();
        } else {
            com.annimon.stream.Optional.ofNullable(listener).ifPresent((ui) -> {
                hideDeleteOption(ui);
            });
            com.annimon.stream.Optional.ofNullable(listener).ifPresent((ui) -> {
                disableMove(ui);
            });
            com.annimon.stream.Optional.ofNullable(listener).ifPresent((ui) -> {
                disableCopy(ui);
            });
            com.annimon.stream.Optional.ofNullable(listener).ifPresent((ui) -> {
                disableShare(ui);
            });
        }
        MethodBeat.o(49826);
    }

    private static void showDeleteOption(FileListCallback ui) {
        MethodBeat.i(50066);
        ui.setShowDelete(true);
        MethodBeat.o(50066);
    }

    private static void showCopyOption(FileListCallback ui) {
        MethodBeat.i(50065);
        ui.setShowCopy(true);
        MethodBeat.o(50065);
    }

    /**
     * An item counts as inaccessible when the access check against the current list parameters
     * fails.
     */
    private boolean isInaccessible(FileModel2 item) {
        MethodBeat.i(50064);
        boolean inaccessible = !FileRequests.canAccessFile(item, fileParams);
        MethodBeat.o(50064);
        return inaccessible;
    }

    private static void hideShareOption(FileListCallback ui) {
        MethodBeat.i(50063);
        ui.setShowShare(false);
        MethodBeat.o(50063);
    }

    private static void showShareOption(FileListCallback ui) {
        MethodBeat.i(50062);
        ui.setShowShare(true);
        MethodBeat.o(50062);
    }

    private static boolean isFolderItem(FileModel2 item) {
        MethodBeat.i(50061);
        boolean folder = item.isFolder();
        MethodBeat.o(50061);
        return folder;
    }

    private static void showMoreOptionForFolder(FileListCallback ui) {
        MethodBeat.i(50060);
        ui.setShowMore(true);
        MethodBeat.o(50060);
    }

    private static void showMoreOption(FileListCallback ui) {
        MethodBeat.i(50059);
        ui.setShowMore(true);
        MethodBeat.o(50059);
    }

    private static void hideDeleteOption(FileListCallback ui) {
        MethodBeat.i(50058);
        ui.setShowDelete(false);
        MethodBeat.o(50058);
    }
    private String[] sortLabels;


    private boolean isFiltering;

    private static void disableMove(FileListCallback visible) {
        visible.onSearchChanged(false);
    }

    private static void disableCopy(FileListCallback visible) {
        visible.setShowShare(false);
    }

    private static void disableShare(FileListCallback visible) {
        visible.setShowDelete(false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The select-all toggle depends on comparing the selected count with the number of rows
        // that can be selected.
        if (listAdapter.isSelectMode()) {
            updateSelectionMenu();
            if (listAdapter.getSelectedItems() != null && listAdapter.getItems() != null) {
                // 统计可被选中的文件数
                int selectableCount = 0;
                for (FileModel2 item : listAdapter.getItems()) {
                    if (!item.isSystemDirType2() && !item.isSystemDirType3()
                            && (item.getFpsFlag() != 1 || FileRequests.canAccessFile(item, fileParams))) {
                        selectableCount++;
                    }
                }
                // Only an exact match counts as fully selected. For example, 10 rows with 2 system
                // folders give 8 selectable rows, so selecting those 8 sets editable to true.
                if (listAdapter.getSelectedItems().size() == selectableCount) {
                    Optional.ofNullable(listener).ifPresent(o -> {//全选
                        enableEditable(o);
                    });
                } else {
                    Optional.ofNullable(listener).ifPresent(o -> {//取消全选
                        disableEditable(o);
                    });
                }


            }

        }
        // Outside select mode the upload action is always hidden.
        if (!listAdapter.isSelectMode()) {
            Optional.ofNullable(listener).ifPresent(o -> {
                hideUpload(o);
            });
        }
    }

    private static void enableEditable(FileListCallback callback) {
        callback.setEditable(true);
    }

    private static void disableEditable(FileListCallback callback) {
        callback.setEditable(false);
    }

    private static void hideUpload(FileListCallback callback) {
        callback.setUploadVisible(false);
    }

    /**
     * Returns false when the selection was handled by moving it, and true when nothing is selected
     * so the caller can go on with its default handling.
     */
    public boolean handleBack2() {
        ArrayList<FileModel2> models = listAdapter.getSelectedItems();
        if (models != null && !models.isEmpty()) {
            moveItems(models);
            // The list reloads after a 1 ms delay, so the move request is issued before the reload
            // starts.
            refreshAfterDelay(1L);
            return false;
        }
        return true;
    }

    /**
     * Same return rule as handleBack2: false means the selection was downloaded, true means
     * nothing was selected.
     */
    public boolean downloadSelected() {
        ArrayList<FileModel2> models = listAdapter.getSelectedItems();
        if (models != null && !models.isEmpty()) {
            downloadItems(models);
            return false;
        }
        return true;
    }

    /**
     * The listener is told only when setEditMode2 reports a change, and it receives the inverse of
     * the requested flag.
     */
    public void setEditMode(boolean selected) {
        if (setEditMode2(selected)) {
            Optional.ofNullable(listener).ifPresent(o -> {
                applyEditable(selected, o);
            });
        }
    }

    private static void applyEditable(boolean selected, FileListCallback callback) {
        callback.setEditable(!selected);
    }

    /**
     * The popup is rebuilt on every call, so hiding items below always starts from a fresh menu.
     */
    public void showActionMenu() {
        Optional.ofNullable(toolbar).ifPresent(o -> {
            createToolbarMenu(o);
        });

        // In group mode, items 0 to 2 depend on how many selected rows have fps flag 1. If all do,
        // only item 0 shows. If none do, items 1 and 2 show. A mix hides all three.
        if (fileParams.hasGroup()) {
            int hasFolder = (int) Stream.of(listAdapter.getSelectedItems()).filter(item -> isFolderItem(item)).count();
            if (hasFolder == listAdapter.getSelectedItems().size()) {
                popupMenu.setItemHidden(0, false);
                popupMenu.setItemHidden(1, true);
                popupMenu.setItemHidden(2, true);
            } else if (hasFolder == 0) {
                popupMenu.setItemHidden(0, true);
                popupMenu.setItemHidden(1, false);
                popupMenu.setItemHidden(2, false);
            } else if (hasFolder < listAdapter.getSelectedItems().size()) {
                popupMenu.setItemHidden(0, true);
                popupMenu.setItemHidden(1, true);
                popupMenu.setItemHidden(2, true);
            }

            // This runs after the block above, so it can reveal items 0 to 2 again. At the group
            // share root, items 4 to 6 are always hidden.
            if (fileParams.isGroupShareRoot()) {
                popupMenu.setItemHidden(4, true);
                popupMenu.setItemHidden(5, true);
                popupMenu.setItemHidden(6, true);
            } else {
                // Items 0 to 6 (except 3) are all shown only when FileRequests.canShareTo rejects
                // at least one selected row for the current group.
                if (Stream.of(listAdapter.getSelectedItems()).filter(item -> isHiddenFile(item)).findFirst().isPresent()) {
                    popupMenu.setItemHidden(0, false);
                    popupMenu.setItemHidden(1, false);
                    popupMenu.setItemHidden(2, false);
                    popupMenu.setItemHidden(4, false);
                    popupMenu.setItemHidden(5, false);
                    popupMenu.setItemHidden(6, false);
                } else {
                    popupMenu.setItemHidden(4, true);
                    popupMenu.setItemHidden(5, true);
                    popupMenu.setItemHidden(6, true);
                }
            }

        } else {
            // Outside group mode the count is of starred rows. All starred shows item 0, none
            // starred shows item 1, and a mix hides both.
            int hasFolder = (int) Stream.of(listAdapter.getSelectedItems()).filter(item -> isSelectable(item)).count();
            if (listAdapter.getSelectedItems().size() == hasFolder) {
                popupMenu.setItemHidden(0, false);
                popupMenu.setItemHidden(1, true);
            } else if (hasFolder == 0) {
                popupMenu.setItemHidden(1, false);
                popupMenu.setItemHidden(0, true);
            } else if (hasFolder < listAdapter.getSelectedItems().size()) {
                popupMenu.setItemHidden(0, true);
                popupMenu.setItemHidden(1, true);
            }
        }
        popupMenu.show();
    }

    private void createToolbarMenu(Toolbar toolbar) {
        // Group lists and FileGroupMainListFragment subclasses use the secondary menu. The index
        // layout above assumes the matching menu.
        if (fileParams.hasGroup()) {
            popupMenu = getSecondaryPopupMenu(getActivity(), this.toolbar);
        } else if (FileGroupMainListFragment.class.isAssignableFrom(getClass())) {
            popupMenu = getSecondaryPopupMenu(getActivity(), this.toolbar);
        } else {
            popupMenu = getPrimaryPopupMenu(getActivity(), this.toolbar);
        }

    }

    private boolean isHiddenFile(FileModel2 item) {
        return !FileRequests.canShareTo(item, fileParams.getGroupId());
    }

    private static boolean isSelectable(FileModel2 item) {
        return item.isStarred();
    }

    public boolean isDescendingSort() {
        return fileParams.hasGroupShare();
    }

    /**
     * Category 2 is checked first, so it wins over share and view-mode settings. Group lists use
     * type 3, all others use type 5.
     */
    protected FileListAdapter createAdapter() {
        if (fileParams.getFileCategory() == 2 && fileParams.hasGroup()) {
            return new FileListAdapter(getActivity(), 3, this);
        } else if (fileParams.getFileCategory() == 2) {
            return new FileListAdapter(getActivity(), 5, this);
        }

        // Only non-shared lists can use the grid. A group list needs fileMode with viewMode 1, and
        // a personal list needs fileMode with any viewMode other than 0. Shared lists fall through
        // to type 1.
        if (!fileParams.isShareFile() && !fileParams.isShowAllOtherShare()) {
            if (fileParams.hasGroup()) {
                if (fileMode && viewMode == 1) {
                    return new FileGridListAdapter(getActivity(), this, fileParams.getFileId());
                }
                return new FileListAdapter(getActivity(), 4, this, fileParams.getFileId());
            }
            return fileMode ?
                    (viewMode == 0 ? new FileListAdapter(getActivity(), this, fileParams.getFileId()) : new FileGridListAdapter(getActivity(), this, fileParams.getFileId()))
                    : new FileListAdapter(getActivity(), this, fileParams.getFileId());
        }
        return new FileListAdapter(getActivity(), 1, this);

    }

    protected void loadData() {
        if (presenter == null)
            presenter = newPresenter();

        // Clears any pending click before each request.
        hasPendingClick = false;
        ((FilePresenter) presenter).loadFileList(groupId, fileParams, hasMore);
    }

    /**
     * Advances the page offset. hasMore is cleared before loadData, so loadFileList sees a paging
     * request, not a refresh.
     */
    protected void loadMore() {
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        // While filtering, the next page starts at the number of rows already shown, because a
        // filtered list cannot be paged by fixed steps.
        if (isFiltering && listAdapter != null && fileParams != null) {
            fileParams.setOffset(listAdapter.getCount());
        } else {
            lastIndex = fileParams.getOffset();
            // Plain paging adds one page. For example, offset 30 with limit 30 requests from 60.
            fileParams.setOffset(lastIndex + fileParams.getLimit());
        }
        hasMore = false;
        loadData();
        // Filtering applies to one page load only and is cleared after the request is issued.
        isFiltering = false;
    }

    /**
     * A refresh restarts from offset 0 with hasMore true, and also reloads the deleted-file list.
     */
    @Override
    public void onRefresh() {
        if (fileParams != null) {
            fileParams.setOffset(0);
        }
        hasMore = true;
        loadData();
        if (presenter != null) {
            ((FilePresenter) presenter).loadDeletedFiles(groupId);
        }
        // The limit is reset to 30 after loadData has been called, so the new limit applies to the
        // following requests.
        if (fileParams != null) {
            fileParams.setLimit(30);
        }
    }

    /**
     * Unlike onRefresh, this sends hasMore false and leaves the limit unchanged.
     */
    public void reloadList() {
        fileParams.setOffset(0);
        hasMore = false;
        loadData();
        if (presenter != null) {
            ((FilePresenter) presenter).loadDeletedFiles(groupId);
        }
    }

    public void refreshList() {
        showLoading();
        onRefresh();
    }

    public void showRefreshing() {
        Logger.info("refresh", "refreshWithPullLoading setRefreshing true");
        Optional.ofNullable(mRefreshLayout).ifPresent(o -> {
            startRefreshing(o);
        });
    }

    private void startRefreshing(SwipeRefreshLayout layout) {
        mRefreshLayout.setRefreshing(true);
    }

    /**
     * Skips the reload while a pull-to-refresh is running, so two list requests are not in flight
     * at once.
     */
    public void reloadIfIdle() {
        if (!mRefreshLayout.isRefreshing()) {
            reloadList();
        }
    }

    /**
     * 从列表中移除多个文件
     *
     * @param models 删除元素列表
     */
    public void removeItems(ArrayList<FileModel2> models) {
        // Rows not present in the adapter are skipped, but the offset and total below still drop
        // by the full size of models.
        for (FileModel2 item : models) {
            if (listAdapter.getItems() != null && listAdapter.getItems().contains(item)) {
                listAdapter.getItems().remove(item);
            }
        }
        // Keeps the paging offset in line with the shortened list. For example, offset 60 with 3
        // removed gives 57, so the next page does not skip rows.
        int newOffset = fileParams.getOffset() - models.size();
        if (currentData != null) {
            currentData.setCount(currentData.getCount() - models.size());
        }
        fileParams.setOffset(newOffset);
        listAdapter.notifyDataSetChanged();

        if (currentData != null) {
            // The load-more footer stays available only while the server total is above the rows
            // shown and at least one row remains.
            if (currentData.getCount() > listAdapter.getItems().size() && listAdapter.getItems().size() > 0) {
                mListView.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
            // Fewer than 5 rows left while the server holds more triggers a full refresh, so the
            // screen is not left almost empty.
            if (listAdapter.getItems() != null && (listAdapter.getItems().size() < 5 && listAdapter.getItems().size() < currentData.getCount())) {
                onRefresh();
            } else {
                updateEmptyState();
            }
        } else {
            updateEmptyState();
        }
    }


    private void updateEmptyState() {
        hideLoading();
        if (listAdapter.getCount() > 0) {
            hideEmptyView();
        } else {
            updateEmptyView();
        }
    }

    protected void refreshEmptyState2() {
        if (listAdapter != null) {
            if (listAdapter.getCount() > 0) {
                hideEmptyView();
            } else {
                updateEmptyView();
            }
        }
    }

    public void setEditViewVisible(boolean visible) {
        if (visible) {
            change_edit_view.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            change_edit_view.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    protected void hideEmptyView() {
        calennoteBackground.setVisibility(View.GONE);
        // The edit toggle follows the empty state only when canRefresh is set.
        if (canRefresh) {
            setEditViewVisible(true);
        }
    }

    protected void updateEmptyView() {
        calennoteBackground.setVisibility(View.VISIBLE);
        if (canRefresh) {
            setEditViewVisible(false);
        }
    }

    /**
     * 删除文件，如果有指定文件类型，直接重新调接口，没有指定文件类型则先删除缓存文件，在重新调用接口
     */

    public void removeItemsAndRefresh(ArrayList<FileModel2> models) {
        // With a file type filter set, the local list is not edited. The list is reloaded from the
        // server unless a refresh is already running.
        if (!TextUtils.isEmpty(currentType)) {
            reloadIfIdle();
            return;
        }

        for (FileModel2 item : models) {
            if (listAdapter.getItems() != null && listAdapter.getItems().contains(item)) {
                listAdapter.getItems().remove(item);
            }
        }
        int newOffset = fileParams.getOffset() - models.size();
        currentData.setCount(currentData.getCount() - models.size());
        fileParams.setOffset(newOffset);
        listAdapter.notifyDataSetChanged();
        if (listAdapter.getCount() > 0) {
            hideEmptyView();
        } else {
            updateEmptyView();
        }
        if (currentData != null) {
            Logger.error("fileListModel.getCount()" + currentData.getCount() + "mAdapter.getCount()" + listAdapter.getCount());
            // Unlike removeItems, the footer is reset here even when no rows remain.
            if (currentData.getCount() > listAdapter.getItems().size()) {
                mListView.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
            // Same refill rule as removeItems. It triggers only a refresh, and the empty state was
            // already updated above.
            if (listAdapter.getItems() != null && (listAdapter.getItems().size() < 5 && listAdapter.getCount() < currentData.getCount())) {
                onRefresh();
            }
        }
    }

    /**
     * Clears the rows and hides the footer. Either view may still be unset, so both are
     * null-checked.
     */
    public void resetAdapter() {
        if (listAdapter != null) {
            listAdapter.clearItems();
        }
        if (mListView != null) {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }

    }

    public void showLoadedContent() {
        hideEmptyView();

    }

    public void updateSortText() {
        if (fileMode && sortLabels != null) {
            // getSortType must return a valid index into sortLabels. Nothing is shown until the
            // labels are set and the list is in file mode.
            tvSort.setText(sortLabels[getSortType()]);
        }
    }
    private FileModel2 clickedFile;
    private FileModel2 selectedFile;
    private int fileCount;
    private int pageIndex;
    CountDownLatch loadLatch;
    private boolean autoLoad;

    public void loadFolder(FileListResult3 result3, boolean b) {
        MethodBeat.i(49851);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(49851);
            return;
        }
        //滑动过程中保存的可见的第一个item及其顶部高度
        int scrollFirstItem = mListView.getFirstVisiblePosition();
        View itemView = mListView.getChildAt(0);
        int itemTopY = (itemView == null) ? 0 : itemView.getTop();
        currentData = result3;
        // dataSource receives only one result: it is cleared after the call, so a later load will
        // not be forwarded to it.
        if (dataSource != null) {
            dataSource.onRenameStart(result3);
            dataSource = null;
        }
        // The title comes from the last path entry, which is the folder just opened; the flag is
        // cleared so later pages and reloads keep the title unchanged.
        if (currentData != null && fileParams.isRefreshTitle()) {
            List<FilePathModel> paths = currentData.getPaths();
            if (paths != null && paths.size() > 0) {
                String _name = paths.get(paths.size() - 1).getName();
                getActivity().setTitle(_name);
                fileParams.setFolderName(_name);
            }
            fileParams.setRefreshTitle(false);
        }
        clearPendingState();
        com.annimon.stream.Optional.ofNullable(mRefreshLayout)
                .filter(FileListFragment::isRefreshing)
                .ifPresent(FileListFragment::hideRefresh);
        fileParams.setOrder(result3.getOrder());
        fileParams.setAsc(result3.getAscending());

        updateSortText();
        FileListParams paramso = result3.getListParams();
        // Offset 0 means a fresh first page that replaces the list; any other offset is a further
        // page that is appended and merged into the stack top.
        if (fileParams.getOffset() == 0) {
            if (b) {
                // On a first page, if the returned params match the stack top, that entry is the
                // same folder being reloaded and is replaced; otherwise the stack top is a parent
                // folder, so its scroll position is saved before the new folder is pushed.
                if (!pathStack.isEmpty()) {
                    //如果返回的列表参数和栈顶文件夹参数相同
                    if (pathStack.peek().matches(paramso)) {
                        pathStack.pop();
                    } else {//记录栈顶列表的滚动位置
                        pathStack.peek().setRange(scrollFirstItem, itemTopY);
                    }
                }
                //将当前列表参数和数据加入堆栈
                pathStack.push(new ListPair(fileParams, result3));
            }
            //replace旧的列表
            listAdapter.replaceItems(result3.getFiles());
            // pageIndex2 is below zero unless a caller set a page position; it is reset to -1
            // after every load, so the scroll restore runs only on the first page of a load that
            // was not positioned by a caller.
            if (pageIndex2 < 0) {
                com.annimon.stream.Optional.ofNullable(mListView)
                        .ifPresent(footer -> {
                            this.restoreScrollPosition(footer);
                        });
            }
            //下面获得从服务器获取的文件路径集合
            currentItems = result3.getPaths();

            if (isRootList) {
                if (!fileParams.hasGroup()) {
                    //不属于群组则记录第一项路径
                    com.annimon.stream.Optional.ofNullable(currentItems)
                            .filter(FileListFragment::hasItems)
                            .ifPresent(this::setFirstItem);
                }
                // A copy is passed because populateList removes the first path entry, and
                // currentItems must keep the full path.
                ArrayList<FilePathModel> newarray = new ArrayList<>();
                newarray.addAll(currentItems);
                filterAndPopulate(newarray);
            }
            //如果返回的列表数据是文件夹路径刷新操作,或则文件夹选择页面则通知
            if (result3.updatePath ||
                    (getActivity() != null && getActivity() instanceof FileChooseFolderActivity)) {
                TextEvent.post(result3.getFolderId());
                FileChoiceActivity.ChoiceListEvent.post(result3.getPaths());
            }
            if (isEditMode()) {
                // Items from a fresh load start unselected, so "select all" is applied again when
                // the edit title shows that everything was selected.
                if (TextUtils.equals(getString(R.string.bxz), currentTitle)) {
                    listAdapter.selectAll(true);
                }
            } else {
                if (pageIndex2 < 0 && !this.isAtRoot()) {
                    //定位顶部
                    mListView.setSelection(0);
                }
            }
        } else {
            // Later pages are merged into the stack top so that going back to this folder restores
            // every page loaded so far, not just the first.
            if (b) {
                //分页数据合并到栈顶
                if (!pathStack.isEmpty()) pathStack.peek().mergeFrom(paramso, result3);
            }
            listAdapter.addItems(result3.getFiles());
            if (this.isEditMode()) {
                if (listener != null && listener.isSelectionMode()) {
                    listAdapter.selectAll(true);
                }
            }
        }
        updateFabVisibility();
        pageIndex2 = -1;
        this.updateFooterState(result3);
        // The path bar is flagged as having files only while the adapter holds items, so an empty
        // folder hides it.
        if (listAdapter.getCount() > 0) {
            this.hideEmptyView();
            com.annimon.stream.Optional.ofNullable(pathAdapter)
                    .ifPresent(FileListFragment::showPathBar);
        } else {
            this.updateEmptyView();
            com.annimon.stream.Optional.ofNullable(pathAdapter)
                    .ifPresent(FileListFragment::hidePathBar);
        }
        if (fileParams.getOffset() == 0) {
            if (this.isShareFolder()) {
                ((FilePresenter) presenter).onFileChangeIgnored(groupId, false);
            }
        }
        // When a file id is targeted, the list scrolls to it and the method returns early, which
        // skips the name-match event, latch release and empty-state refresh below.
        if (!TextUtils.isEmpty(fileParams.getFileId()) && result3 != null && result3.getFiles() != null) {
            for (int i = 0; i < result3.getFiles().size(); i++) {
                if (fileParams.getFileId().equals(result3.getFiles().get(i).getFileId())) {
                    // In view mode 1 each row holds three files, so file index 7 is in row 7 / 3 =
                    // 2.
                    if (viewMode == 1) {
                        mListView.setSelection(i / 3);
                    } else {
                        final int position = i;
                        // The selection is posted so it runs after the adapter change has been
                        // laid out; a direct call could be overridden by that layout.
                        mListView.post(new Runnable() {
                            @Override
                            public void run() {
                                MethodBeat.i(49313);
                                mListView.setSelection(position);
                                MethodBeat.o(49313);
                            }
                        });
                    }
                    MethodBeat.o(49851);
                    return;
                }
            }
        }
        // Files whose id equals currentName are filtered off the main thread, and the event is
        // posted back on the main thread.
        rx.Observable.from(result3.getFiles())
                .filter(FileListFragment.this::matchesCurrentName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(FileListFragment.this::postFileEvent);
        // The latch is counted down only after a load finishes, so a thread waiting on it resumes
        // once the data is shown.
        com.annimon.stream.Optional.ofNullable(loadLatch)
                .ifPresent(FileListFragment::releaseLatch);
        if (isEmptyState) {
            this.onVisibleRefresh();
        }
        MethodBeat.o(49851);
    }

    private static void hideRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        MethodBeat.i(50044);
        swipeRefreshLayout.setRefreshing(false);
        MethodBeat.o(50044);
    }

    private static boolean isRefreshing(SwipeRefreshLayout swipeRefreshLayout) {
        MethodBeat.i(50045);
        boolean result = swipeRefreshLayout.isRefreshing();
        MethodBeat.o(50045);
        return result;
    }

    private void restoreScrollPosition(FloatingActionListViewExtensionFooter footer) {
        MethodBeat.i(50043);
        footer.post(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(49294);
                com.annimon.stream.Optional.ofNullable(mListView)
                        .ifPresent(anchor -> {
                            restoreScroll(footer, anchor);
                        });
                MethodBeat.o(49294);
            }

            private void restoreScroll(FloatingActionListViewExtensionFooter target, FloatingActionListViewExtensionFooter anchor) {
                MethodBeat.i(49295);
                // The saved root position is used only once at a non-group, non-new root, then
                // cleared so later loads start at the top.
                if (fileParams != null && isAtRoot() && !fileParams.hasGroup() && !isNewRoot) {
                    target.setSelectionFromTop(pageIndex, fileCount);
                    pageIndex = 0;
                    fileCount = 0;
                } else {
                    target.setSelectionFromTop(0, 0);
                }
                MethodBeat.o(49295);
            }
        });
        MethodBeat.o(50043);
    }

    private void setFirstItem(ArrayList<FilePathModel> item) {
        MethodBeat.i(50041);
        // Called only after hasItems has checked the list is not empty, so index 0 exists.
        firstItem = item.get(0);
        MethodBeat.o(50041);

    }

    private static boolean hasItems(ArrayList<FilePathModel> e) {
        MethodBeat.i(50042);
        boolean result = e.size() > 0;
        MethodBeat.o(50042);
        return result;
    }

    /**
     * 文件列表不为空时调用
     *
     * @param filePathAdapter
     */
    private static void showPathBar(FilePathAdapter filePathAdapter) {
        MethodBeat.i(50040);
        filePathAdapter.setHasFiles(true);
        MethodBeat.o(50040);
    }

    /**
     * 文件列表为空时调用
     *
     * @param filePathAdapter
     */
    private static void hidePathBar(FilePathAdapter filePathAdapter) {
        MethodBeat.i(50039);
        filePathAdapter.setHasFiles(false);
        MethodBeat.o(50039);
    }

    private Boolean matchesCurrentName(FileModel2 file) {
        MethodBeat.i(50038);
        Boolean result = file.getFileId().equals(currentName);
        MethodBeat.o(50038);
        return result;
    }

    private void postFileEvent(FileModel2 fileModel) {
        MethodBeat.i(50037);
        EventBusUtil.post(
                new FileModels
                        .FileSelectParams(6,
                        fileModel,
                        fileParams));
        MethodBeat.o(50037);
    }

    private static void releaseLatch(CountDownLatch latch) {
        MethodBeat.i(50036);
        latch.countDown();
        MethodBeat.o(50036);
    }

    private void updateFooterState(FileListResult3 result3) {
        MethodBeat.i(49852);
        // In file mode with view mode 1 each adapter row holds three files, so the loaded file
        // count is the row count times three; if the server total is larger, more pages remain.
        if (result3.getCount() > (fileMode && (viewMode == 1) ?
                listAdapter.getCount() * 3 : listAdapter.getCount())) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
            // After 300 ms, once layout has settled, the next page is loaded only if the user is
            // within one row of the end; otherwise scrolling to the footer loads it.
            rx.Observable.timer(300L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                public void onTimerTick(Long timer) {
                    MethodBeat.i(49198);
                    int last = listAdapter.getCount() - 1;
                    int visible = mListView.getLastVisiblePosition();
                    // For example, with 20 rows (last = 19), a visible position of 18 or more
                    // starts the next page.
                    if (visible >= last - 1) {
                        loadMore();
                    }
                    MethodBeat.o(49198);
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onNext(Object value) {
                    MethodBeat.i(49199);
                    onTimerTick((Long) value);
                    MethodBeat.o(49199);
                }
            });

        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        MethodBeat.o(49852);
    }

    /**
     * 具体文件夹内文件加载回调
     *
     * @param data
     */
    @Override
    public void onFileListLoaded(FileListResult3 data) {
        MethodBeat.i(49853);
        loadFolder(data, true);
        MethodBeat.o(49853);
    }

    /**
     * 文件加载失败等结果
     *
     * @param data
     */
    @Override
    public void onFileListFailed(FileListResult3 data) {
        MethodBeat.i(49854);
        clearPendingState();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // When a one-time dataSource is waiting, the failure goes only to it, and no toast or
        // empty state is shown here.
        if (dataSource != null) {
            dataSource.onRenameDone(data);
            dataSource = null;
            MethodBeat.o(49854);
            return;
        }
        // A failed later page sets the offset back to lastIndex so that the footer retry asks for
        // the same page again.
        if (fileParams.getOffset() > 0) {
            fileParams.setOffset(lastIndex);
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        }
        if (data.isBackRoot()) {
            if (getActivity() instanceof Refreshable) {
                ((Refreshable) getActivity()).refresh();
            }
        }
        // The toast depends on whether there is anything on screen: with items kept, the user gets
        // a network hint; with none, the list and path bar are cleared to the empty state.
        if (this instanceof FileGroupMainListFragment && getItemCount() == 0) {
            ToastUtils.showWithType(getActivity(), data.getMessage(), 2);
        } else if (listAdapter.getCount() > 0) {
            if (NetworkUtils.isConnected(getActivity())) {
                ToastUtils.showWithType(getActivity(), data.getMessage(), 2);
            } else {
                ToastUtils.showNoNetwork(getActivity());
            }
        } else {
            ToastUtils.show(getActivity(), data.getMessage());
            resetAdapter();
            updateEmptyView();
            com.annimon.stream.Optional.ofNullable(pathAdapter)
                    .ifPresent(FileListFragment::hidePathBarQuietly);
        }
        MethodBeat.o(49854);
    }

    private static void hidePathBarQuietly(FilePathAdapter a) {
        MethodBeat.i(50035);
        a.setHasFiles(false);
        MethodBeat.o(50035);
    }

    public void setMultiMode(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    private static boolean isNotEmpty(List<FilePathModel> e) {
        MethodBeat.i(50034);
        boolean result = e.size() > 0;
        MethodBeat.o(50034);
        return result;
    }

    protected void filterAndPopulate(List<FilePathModel> pathModels) {
        MethodBeat.i(49855);
        com.annimon.stream.Optional.ofNullable(pathModels)
                .filter(FileListFragment::isNotEmpty)
                .ifPresent(e -> this.populateList(pathModels, e));
        MethodBeat.o(49855);

    }

    private void populateList(List<FilePathModel> pathModels, List<FilePathModel> e) {
        MethodBeat.i(50031);
        // The first path entry is dropped from the bar; it is kept separately as firstItem or the
        // current folder.
        e.remove(0);
        cachedItems.clear();
        // At the root folder (cid "0") of a group opened in multi mode, a crumb for the group's
        // root is built from the request params, since the server path may not include it.
        if ("0".equals(fileParams.getCid()) && !TextUtils.isEmpty(fileParams.getGroupId()) && autoLoad && !isActivityFlagged()) {
            currentFolder = new FilePathModel();
            currentFolder.setGrid(fileParams.getGroupId());
            currentFolder.setCid(fileParams.getCid());
            currentFolder.setName(fileParams.getFolderName());
        }
        //选择文件夹页面或非列表启动页面则将当前文件夹添加到pathitem
        if (getActivity() instanceof FileChooseFolderActivity || !(getActivity() instanceof FileListActivity)
                && !(getActivity() instanceof FileActivity && ((FileActivity) getActivity()).isFromSearch())) {
            com.annimon.stream.Optional.ofNullable(currentFolder)
                    .ifPresent(this::addItem);
        }
        //说明是群组文件夹,将后台返回的pathModel添加当前群组id
        if (fileParams.hasGroup()) {
            if (isActivityFlagged()) {//添加后台没有返回的群组title
                addHeaderItem(pathModels);
            }
            // The group id is set on every crumb, including a header crumb inserted just before,
            // so later navigation stays within the group.
            Stream.of(pathModels).forEach(this::bindFolderId);
        }
        //添加从服务器获取的当前进入的文件夹目录
        cachedItems.addAll(e);
        pathAdapter.notifyDataSetChanged();
        // The bar is scrolled to the last crumb so the deepest folder stays visible.
        if (cachedItems.size() > 0) {
            layoutManager.scrollToPosition(cachedItems.size() - 1);
        }
        if (isAtRoot()) {
            //根目录不显示右侧文件下拉标志
            tvFile.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tvFile.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ut, 0);
        }
        updateToolbarState();
        MethodBeat.o(50031);

    }

    private void addItem(FilePathModel e) {
        MethodBeat.i(50033);
        cachedItems.add(e);
        MethodBeat.o(50033);
    }

    private void bindFolderId(FilePathModel _item) {
        MethodBeat.i(50032);
        _item.setGrid(fileParams.getGroupId());
        MethodBeat.o(50032);
    }

    /**
     * 路径列表首项不是群组名称时,在首位插入群组路径
     *
     * @param pathModels
     */
    private void addHeaderItem(List<FilePathModel> pathModels) {
        MethodBeat.i(49856);
        String chatname = "";
        if (fileParams != null && fileParams.hasGroup() && fileParams.getGroupId() != null) {
            String chatId = fileParams.getGroupId();
            // Group ids are looked up with a "T" prefix; it is added only when it is missing, so
            // an id that already has it is not prefixed twice.
            if (!chatId.startsWith("T")) {
                chatId = "T" + chatId;
            }
            if (TgroupManager.getInstance().getTgroupByTid(chatId) != null) {
                chatname = TgroupManager.getInstance().getTgroupByTid(chatId).mName;
            }
        }
        if (pathModels != null) {
            // A crumb named after the group is inserted only when the first entry does not already
            // carry that name, so repeated loads do not stack duplicates. If the group is not
            // found, the name stays empty.
            if (pathModels.size() == 0 || (pathModels.size() > 0 && !TextUtils.equals(pathModels.get(0).getName(), chatname))) {
                FilePathModel pathModel = new FilePathModel();
                pathModel.setCid("0");
                pathModel.setName(chatname);
                pathModels.add(0, pathModel);
            }
        }
        MethodBeat.o(49856);
    }

    /**
     * 初始化文件路径栏
     */
    void initPathBar() {
        MethodBeat.i(49857);
        // When refreshing is not allowed, the edit toggle is hidden.
        if (!canRefresh) {
            setEditViewVisible(false);
        }
        change_edit_view.setOnClickListener(view -> {
            this.onEditClick(view);
        });
        common_path_bar.setVisibility(View.VISIBLE);

        tvFile.setText(fileParams.getFolderName());
        tvFile.setOnClickListener(view -> {
            this.onPathClick(view);
        });
        pathAdapter = new FilePathAdapter(getActivity(), cachedItems);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(pathAdapter);
        pathAdapter.setOnItemClickListener((view, pos) -> {
            this.onPathItemClick(view, pos);
        });
        if (cachedItems.size() > 0) {
            layoutManager.scrollToPosition(cachedItems.size() - 1);
        }
        MethodBeat.o(49857);
    }

    private void onEditClick(View view) {
        MethodBeat.i(50030);
        if (!NetworkUtils.isConnected(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(50030);
            return;
        }
        // Taps within 800 ms of the last one are ignored so one tap cannot toggle selection mode
        // twice.
        if (DisplayUtil.isFastClick(800L)) {
            MethodBeat.o(50030);
            return;
        }
        this.updateSelectionMode();
        MethodBeat.o(50030);
    }

    private void onPathClick(View view) {
        MethodBeat.i(50029);
        if (this.getItemCount() > 0) {
            resetFolderState();
            handleBack();
        }
        MethodBeat.o(50029);
    }

    private void onPathItemClick(View view, int pos) {
        MethodBeat.i(50028);
        //如果已经是最后一个item
        if (pos == cachedItems.size() - 1) {
            MethodBeat.o(50028);
            return;
        }
        hasPendingClick = false;
        resetFolderState();
        // Crumbs after the tapped one are removed first, so the bar already shows the target
        // folder before its list is restored or loaded.
        removeItemsFrom(pos + 1);
        if (isChooseFolderActivity()) {
            openFolderAt(pos);
        } else if (popToFolder(cachedItems.get(pos).getCid())) {
            restoreFolderState(pathStack.peek());
        } else {
            openFolderAt(pos);
        }
        MethodBeat.o(50028);
    }

    /**
     * 获取文件列表地址path
     *
     * @return
     */
    public String getPathText() {
        MethodBeat.i(49858);
        if (tvFile == null || TextUtils.isEmpty(tvFile.getText())) {
            MethodBeat.o(49858);
            return "";
        } else {
            String string = tvFile.getText().toString();
            MethodBeat.o(49858);
            return string;
        }
    }

    /**
     * 在pathStack中查找对应缓存的文件列表数据
     *
     * @param cid
     * @return 是否找到对应缓存的pathpair
     */
    boolean popToFolder(String cid) {
        MethodBeat.i(49859);
        // This discards stack entries from the top until one has the given cid. If none matches,
        // the stack ends up empty and false is returned.
        if (pathStack != null && !pathStack.empty()) {
            if (TextUtils.equals(pathStack.peek().getListParams().getCid(), cid)) {
                //如果找到pathpair则返回true
                MethodBeat.o(49859);
                return true;
            }
            pathStack.pop();
            //递归直到找到cid一致的列表的pair
            boolean result = popToFolder(cid);
            MethodBeat.o(49859);
            return result;
        }
        MethodBeat.o(49859);
        return false;
    }

    /**
     * 在pathStack中查找cid对应的条目
     * @param cid
     * @return
     */
    ListPair findStackEntry(String cid) {
        MethodBeat.i(49860);
        if (pathStack.isEmpty()) {
            MethodBeat.o(49860);
            return null;
        }
        // This only searches; unlike popToFolder it leaves the stack unchanged. Entries are
        // visited from the bottom up, so the oldest match is returned.
        for (ListPair pair2 : pathStack) {
            if (pair2.getListParams().getCid().equals(cid)) {
                MethodBeat.o(49860);
                return pair2;
            }
        }
        MethodBeat.o(49860);
        return null;
    }
    private boolean isEditMode2;

    protected void resetFolderState() {
        MethodBeat.i(49861);
        if (getActivity() != null && getActivity() instanceof FileActivity) {
            if (((FileActivity) getActivity()).isCategoryView()) {
                fileParams.setType(0);
                fileParams.setShowSysdir(1);
                currentType = "";
                MessageEvent.post("", true, getActivity().hashCode() + "");
            }
        }
        MethodBeat.o(49861);
    }


    /**
     * Replaces the params, files and crumbs with those saved in a path stack entry, then restores
     * scroll, empty view and footer for it.
     */
    public void restoreFolderState(final ListPair pair) {
        MethodBeat.i(49862);
        this.fileParams = pair.getListParams();
        this.listAdapter.setItems(pair.getList().getFiles());
        this.currentItems = pair.getList().getPaths();
        // A checked pair means its listing is stale, so only the refresh indicator is shown and
        // the saved scroll, empty view and footer state are not applied.
        if (pair.isChecked()) {

            showRefreshing();
        } else {

            if (isRootList) {
                if (!pair.getListParams().hasGroup()) {
                    // On a non-group root list the first crumb becomes firstItem, which navigateUp
                    // and navigateHome later open to get back to the root; an empty crumb list
                    // leaves firstItem unchanged.
                    com.annimon.stream.Optional.ofNullable(this.currentItems).filter((com.annimon.stream.function.Predicate<ArrayList>) list -> hasItems(list)).ifPresent(list -> filterAndLoad(list));
                }
                // The crumbs are copied so that onCrumbsLoaded cannot change the list that
                // currentItems and the saved pair share.
                ArrayList<FilePathModel> currentItemList = new ArrayList<FilePathModel>();
                currentItemList.addAll(this.currentItems);
                onCrumbsLoaded(currentItemList);
            }

            // Scrolling is only restored when the saved start position still exists in the
            // adapter, so a shorter restored list does not get an out-of-range selection.
            if (listAdapter != null && pair.getRangeStart() < listAdapter.getCount() && mListView != null) {
                mListView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        MethodBeat.i(49353);
                        // The Runnable runs after a later layout pass; by then the view may be
                        // destroyed, so mListView is checked again before restoring the scroll
                        // position.
                        if (mListView != null && pair != null) {
                            // Only the plain root list keeps the saved range as paging state;
                            // inside a group, a folder or the new root view, paging restarts from
                            // zero so the next load does not use an offset from another list.
                            if (fileParams != null && isAtRoot() && !fileParams.hasGroup() && !isNewRoot) {
                                pageIndex2 = pair.getRangeStart();
                                fileCount = pair.getRangeEnd();
                            } else {

                                pageIndex2 = 0;
                                fileCount = 0;
                            }
                            // The pair stores the first visible position as rangeStart and the
                            // pixel offset from the top as rangeEnd, which is the argument order
                            // setSelectionFromTop expects.
                            mListView.setSelectionFromTop(pair.getRangeStart(), pair.getRangeEnd());
                        }
                        MethodBeat.o(49353);
                    }
                }, 0);
            }

            // With no crumbs there is nowhere to refresh, and the group main list rebuilds its
            // options menu to drop the refresh action.
            if (currentItems.size() == 0) {
                canRefresh = false;
                if (FileGroupMainListFragment.class.isAssignableFrom(getClass())) {
                    getActivity().supportInvalidateOptionsMenu();
                }
            }

            if (listAdapter.getCount() > 0) {
                hideEmptyView();
                com.annimon.stream.Optional.ofNullable(pathAdapter).ifPresent(adapter -> showPathList(adapter));
            } else {
                updateEmptyView();
                com.annimon.stream.Optional.ofNullable(pathAdapter).ifPresent(adapter -> hidePathList(adapter));
            }

            updateFooterState(pair.getList());
        }
        MethodBeat.o(49862);
    }

    private static void showPathList(FilePathAdapter adapter) {
        MethodBeat.i(50025);
        adapter.setSelectable(true);
        MethodBeat.o(50025);
    }

    private static void hidePathList(FilePathAdapter adapter) {
        MethodBeat.i(50024);
        adapter.setSelectable(false);
        MethodBeat.o(50024);
    }

    private void filterAndLoad(ArrayList<FilePathModel> list) {
        MethodBeat.i(50026);
        firstItem = list.get(0);
        MethodBeat.o(50026);
    }


    /**
     * Goes back to the root of the current list kind. It relies on pathStack holding at least one
     * entry, since get(0) throws on an empty stack.
     */
    public void navigateUp() {
        MethodBeat.i(49863);
        if (FileGroupMainListFragment.class.isAssignableFrom(getClass())) {
            int currentViewMode = viewMode;
            listAdapter.setReadOnly(true);
        }
        // In a group, every crumb is cleared and the list goes back to folder id "0"; it only
        // reloads here when the bottom stack entry belongs to a group, otherwise the stack is
        // reset to that entry.
        if (fileParams.hasGroup()) {
            removeItemsFrom(0);
            fileParams.setCid("0");
            if (pathStack != null && pathStack.get(0) != null && pathStack.get(0).getListParams() != null &&
                    !TextUtils.isEmpty(pathStack.get(0).getListParams().getGroupId())) {
                hasPendingClick = true;
                fileParams.setOffset(0);
                loadData();
                MethodBeat.o(49863);
                return;
            }
        } else if (isNewRoot) {
            fileParams = new FileListParams();
            fileParams.setStar(true);
            fileParams.setFolderName(getActivity().getString(R.string.b61));
            fileParams.setShowSysdir(1);
        } else {
            // The plain list resets the stack and then opens firstItem at crumb index 0, which
            // reloads the root from the server.
            resetStackToRoot();
            selectFolder(firstItem, 0, true);
            MethodBeat.o(49863);
            return;
        }
        resetStackToRoot();
        MethodBeat.o(49863);
    }

    /**
     * Keeps only the bottom stack entry, the root, and restores it. Throws if pathStack is empty.
     */
    private void resetStackToRoot() {
        MethodBeat.i(49864);
        final ListPair firstPair = this.pathStack.get(0);
        pathStack.clear();
        pathStack.push(firstPair);
        restoreFolderState(firstPair);
        if (this.fragmentType == 2) {
            setEditViewVisible(false);
        }
        MethodBeat.o(49864);
    }

    /**
     * Unlike navigateUp, every branch here loads fresh data rather than restoring the saved root
     * entry.
     */
    public void navigateHome() {

        MethodBeat.i(49865);
        if (FileGroupMainListFragment.class.isAssignableFrom(getClass())) {
            listAdapter.setReadOnly(true);
        }
        if (fileParams.hasGroup()) {
            removeItemsFrom(0);
            hasPendingClick = true;
            fileParams.setCid("0");
            fileParams.setOffset(0);
            loadData();
        } else if (isNewRoot) {
            fileParams = new FileListParams();
            fileParams.setOffset(0);
            fileParams.setStar(true);
            fileParams.setFolderName(getActivity().getString(R.string.b61));
            fileParams.setShowSysdir(1);
            loadData();
        } else {
            selectFolder(firstItem, 0, true);
        }
        MethodBeat.o(49865);
    }

    protected boolean isActivityFlagged() {
        MethodBeat.i(49866);
        boolean z = getActivity() != null && getActivity() instanceof FileActivity &&
                ((FileActivity) getActivity()).isFromChat();
        MethodBeat.o(49866);
        return z;
    }

    public boolean isChooseFolderActivity() {
        MethodBeat.i(49867);
        if (getActivity() instanceof FileChooseFolderActivity) {
            MethodBeat.o(49867);
            return true;
        }
        MethodBeat.o(49867);
        return false;
    }

    public void handleBack() {
        MethodBeat.i(49868);
        if (isChooseFolderActivity()) {
            navigateHome();
        } else if (popToFolder("0") && !isActivityFlagged()) {
            navigateUp();
        } else {
            navigateHome();
        }
        MethodBeat.o(49868);
    }


    public int getItemCount() {
        MethodBeat.i(49869);
        if (pathAdapter != null) {
            int count = pathAdapter.getItemCount();
            MethodBeat.o(49869);
            return count;
        }
        MethodBeat.o(49869);
        return 0;
    }

    /**
     * Removes paths from the current selected items from startIndex to the end.
     */
    void removeItemsFrom(int startIndex) {
        MethodBeat.i(49870);
        List<FilePathModel> dummyPathList;
        if (startIndex > 0) {
            dummyPathList = new ArrayList<FilePathModel>();
            for (int i = startIndex; i < cachedItems.size(); ++i) {
                dummyPathList.add(cachedItems.get(i));
            }

            // Items are removed by value rather than by index, so they are first copied out;
            // removing while indexing would shift the later positions.
            for (int j = 0; j < dummyPathList.size(); ++j) {
                FilePathModel item = dummyPathList.get(j);
                if (cachedItems.contains(dummyPathList.get(j))) {
                    cachedItems.remove(item);
                }
            }
        } else if (startIndex == 0) {
            cachedItems.clear();
        }

        pathAdapter.notifyDataSetChanged();
        // The path bar scrolls to the last remaining crumb, and the arrow icon next to the root
        // label appears only while at least one crumb follows it.
        if (cachedItems.size() > 0) {
            layoutManager.scrollToPosition(cachedItems.size() - 1);
            tvFile.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.aq, 0);
        } else {
            tvFile.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        updateToolbarState();
        MethodBeat.o(49870);
    }


    /**
     * Two or more crumbs show the folder actions without rename, one crumb shows neither, and at
     * the root rename is offered only outside the category view and edit mode.
     */
    public void updateToolbarState() {
        MethodBeat.i(49871);
        if (!(getActivity() instanceof FileActivity) || listener == null) {
            MethodBeat.o(49871);
            return;
        }
        if (cachedItems.size() >= 2) {
            listener.setActionsVisible(true, false);
        } else if (cachedItems.size() == 1) {
            listener.setActionsVisible(false, false);
        } else if (getActivity() != null && getActivity() instanceof FileActivity) {
            if (((FileActivity) getActivity()).isCategoryView()) {
                listener.setActionsVisible(false, false);
            } else {
                listener.setActionsVisible(false, !((FileActivity) getActivity()).inEditMode);
            }
        } else {
            listener.setActionsVisible(false, true);
        }
        MethodBeat.o(49871);
    }

    /**
     * Cuts the crumbs back to the given index; the folder is only opened when the flag is true. A
     * null item does nothing, so the crumbs stay as they are.
     */
    void selectFolder(FilePathModel pathItem, int index, boolean bool) {
        MethodBeat.i(49872);
        if (pathItem != null) {
            removeItemsFrom(index);
            if (bool) {
                FileModel2 item = new FileModel2(0);
                item.setFileId(pathItem.getCid());
                item.setName(pathItem.getName());
                item.setSystemDir(pathItem.getSysdir());
                item.setGridId(pathItem.getGrid());
                openFolderItem(item);
            }
        }
        MethodBeat.o(49872);
    }

    @Override
    public Context getContext3() {
        MethodBeat.i(49873);
        FragmentActivity activity = getActivity();
        MethodBeat.o(49873);
        return activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(49874);
        if (fileParams.isNotOnlyFolderView()) {
            updateSelectionMode();

            FileModel2 item = (FileModel2) parent.getItemAtPosition(position);
            // A password-locked item, fpsFlag 1, is only added to the selection once canAccessFile
            // allows it; otherwise the adapter gets a locked-item click.
            if (item.getFpsFlag() != 1 || FileRequests.canAccessFile(item, fileParams)) {
                toggleSelection(item);
            } else {
                listAdapter.onLockedItemClick(item);
            }
            MethodBeat.o(49874);
            return true;
        } else {
            MethodBeat.o(49874);
            return false;
        }
    }

    private void toggleSelection(FileModel2 item) {
        MethodBeat.i(49875);
        if (listAdapter.isSelectMode()) {
            // System folders of type 2 and 3 can never be checked, but the selection title is
            // still refreshed.
            if (!item.isSystemDirType2() && !item.isSystemDirType3()) {
                listAdapter.toggleItemSelection(item);
            }
            updateSelectionTitle();
        }
        MethodBeat.o(49875);
    }

    protected void showPasswordDialog(final FilePasswordInfo info) {
        MethodBeat.i(49876);
        // isEditMode2 is true while a password dialog is showing, so a second request does not
        // open a second dialog. The dismiss listener clears it.
        if (isEditMode2 && pwdAlertDialog != null) {
            MethodBeat.o(49876);
            return;
        }

        pwdAlertDialog = new GroupFilePwdAlertDialog(getActivity(), R.string.b4v, R.string.b52,
                s -> verifyPassword(info, s));
        pwdAlertDialog.setNoteText(info.getPasswordNote());
        pwdAlertDialog.setOnDismissListener(dialog -> onPasswordDialogDismiss(dialog));
        pwdAlertDialog.show();
        isEditMode2 = true;
        MethodBeat.o(49876);
    }

    private void verifyPassword(final FilePasswordInfo info, final String password) {
        MethodBeat.i(50023);

        // Taps closer than 1000 ms on the same dialog are dropped so the request is not sent
        // twice.
        if (DisplayUtil.isRepeatedClick(pwdAlertDialog, 1000L)) {
            MethodBeat.o(50023);
            return;
        }

        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50023);
            return;
        }
        if (onResult(password)) {
            showLoading();
            FileActionParams params = info.getActionParams();
            // Mode 4 marks the request as a password check; its reply comes back through
            // onEventMainThread(FilePasswordInfo) under case 4.
            params.setMode(4);
            params.setPassword(password);
            FileRequests.requestRemovePassword(params);
        } else {
            if (password != null && !"".equals(password)) {
                pwdAlertDialog.showError(getResources().getString(R.string.c8o));
            } else {
                // The toast is cancelled at once, so an empty password shows nothing lasting and
                // the dialog stays open.
                ToastUtils.createToast(getActivity(), null, getResources().getString(R.string.b51), null, 2).cancel();
            }
        }
        MethodBeat.o(50023);
    }

    private void onPasswordDialogDismiss(DialogInterface dialog) {
        isEditMode2 = false;
    }


    private boolean onResult(String s) {
        MethodBeat.i(49877);
        if (s != null && !"".equals(s)) {
            MethodBeat.o(49877);
            return true;
        } else {
            MethodBeat.o(49877);
            return false;
        }
    }


    public void onEventMainThread(FileModels.EmptyFileEvent event) {
        MethodBeat.i(49878);
        if (eventHandler != null) {
            eventHandler.dismiss();
        }
        if (isEditMode()) {
            refreshSelectionState();
        }
        com.annimon.stream.Optional.ofNullable(popupMenu).ifPresent(menu -> dismissMenu(menu));
        MethodBeat.o(49878);
    }

    private static void dismissMenu(ListPopupMenu menu) {
        MethodBeat.i(50022);
        menu.dismiss();
        MethodBeat.o(50022);
    }

    public void onEventMainThread(FilePasswordInfo event) {
        MethodBeat.i(49879);
        // Flagged replies carry the subtitle of the fragment that sent them, which is its
        // toString(), so other fragments that receive the same event ignore it.
        if (event.isFlag() && !this.toString().equals(event.getActionParams().getSubtitle())) {
            MethodBeat.o(49879);
            return;
        }
        // isAssignableFrom is checked with getClass() as the receiver, so only these exact classes
        // or their superclasses pass, not subclasses of them.
        if (getClass().isAssignableFrom(FileListFragment.class) || getClass()
                .isAssignableFrom(FileSearchFragment.class) || getClass()
                .isAssignableFrom(FileGroupMainListFragment.class)) {
            // This null check comes after event has already been used above, so a null event
            // throws earlier.
            if (event == null) {
                MethodBeat.o(49879);
                return;
            }
            this.hideLoading();
            if (event.getActionParams() == null) {
                MethodBeat.o(49879);
                return;
            }
            switch (event.getMode()) {
                case 3:
                    if (listAdapter.isSelectMode()) {
                        updateSelectionMode();
                    }
                    ToastUtils.show(getActivity(), getString(R.string.b5w));
                    String keys = event.getLabel();
                    if (keys != null) {
                        String[] keyArray = keys.split(",");
                        if (keyArray.length > 0) {
                            for (String id : keyArray) {
                                listAdapter.updateFileCheckedState(id, false, false);
                            }
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 1:
                    break;
                case 4:
                    // Index 2 comes from opening a checked item and index 1 from a normal item
                    // click; the anchor view is passed back so the item click can reach its row.
                    if (event.getActionParams().getIndex() == 2) {
                        if (event.getState() && event.getErrorCode() == 0) {
                            if (pwdAlertDialog != null) {
                                pwdAlertDialog.dismiss();
                            }
                            showFileInfo(event.getActionParams().getFileParams());
                        } else {
                            if (pwdAlertDialog != null) {
                                // The second argument is true only for error code 60062, which
                                // selects a different dismiss behaviour in the dialog.
                                pwdAlertDialog.showErrorAndDismiss(event.getMessage(), 60062 == event.getErrorCode());
                            }
                        }
                    } else if (event.getActionParams().getIndex() == 1) {
                        if (event.getState() && event.getErrorCode() == 0) {
                            if (pwdAlertDialog != null) {
                                pwdAlertDialog.dismiss();
                            }
                            handleItemClick(event.getActionParams().getFileParams(), event.getActionParams().getAnchor());
                        } else {
                            if (pwdAlertDialog != null) {
                                pwdAlertDialog.showErrorAndDismiss(event.getMessage(), 60062 == event.getErrorCode());
                            }
                        }
                    }
                    break;
                case 5:
                    if (event.getActionParams().getIndex() == 2) {
                        // An inputPassword of 0 means no password is needed, so the item opens
                        // directly; index 2 is skipped while busy.
                        if (event.getInputPassword() == 0) {
                            if (!busy) {
                                showFileInfo(event.getActionParams().getFileParams());
                            }
                        } else {
                            showPasswordDialog(event);
                        }
                    } else if (event.getActionParams().getIndex() == 1) {
                        if (event.getInputPassword() == 0) {
                            handleItemClick(event.getActionParams().getFileParams(), event.getActionParams().getAnchor());
                        } else {
                            showPasswordDialog(event);
                        }
                    }
                    break;
            }
        }
        MethodBeat.o(49879);
    }

    private void handleItemClick(FileModel2 item, View pos) {
        MethodBeat.i(49880);
        if (listAdapter.isSelectMode()) {
            if (!item.isSystemDirType2() && !item.isSystemDirType3()) {
                listAdapter.toggleItemSelection(item);
            }
            updateSelectionTitle();
        } else {
            // Taps within 500 ms of the last one are dropped so a folder is not opened twice.
            if (DisplayUtil.isFastClick(500L)) {
                MethodBeat.o(49880);
                return;
            }
            if (item.isFolder()) {
                if (item.isUp()) {
                    // Opening a folder with the update mark clears its red dot and flag locally
                    // before loading.
                    pos.findViewById(R.id.red_circle).setVisibility(View.GONE);
                    item.setUpFlag(0);
                    listAdapter.notifyDataSetChanged();
                }
                openFolderItem(item);
            } else {
                openFile(item);
            }
        }
        MethodBeat.o(49880);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(49881);
        FileModel2 item = (FileModel2) parent.getItemAtPosition(position);

        // Items that are not downloaded need the network; a downloaded item can still be opened
        // offline.
        if (!item.isDownloaded() && !NetworkUtils.isConnected(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(49881);
            return;
        }

        if (listAdapter.isSelectMode() && item.getFpsFlag() == 1
                && !FileRequests.canAccessFile(item, fileParams)) {
            listAdapter.onLockedItemClick(item);
            MethodBeat.o(49881);
            return;
        }

        // A locked item that is not downloaded first asks the server for its info; index 1 sends
        // the reply back to handleItemClick, and the subtitle limits it to this fragment.
        if (!item.isDownloaded() && (item.getFpsFlag() == 1
                && !FileRequests.canAccessFile(item, fileParams))) {
            if (!NetworkChecker.isNetworkAvailable(getActivity())) {
                ToastUtils.showDefaultError(getActivity());
                MethodBeat.o(49881);
                return;
            }
            this.showLoading();
            FileActionParams fileActionParams = new FileActionParams.FileActionParamsBuilder().
                    withAnchor(view).
                    withFile(item).
                    withPath(groupId).
                    withContext(getActivity()).
                    withSubtitle(this.toString()).
                    withMultiSelect(true).
                    withIndex(1).
                    withCount(5).build();
            FileRequests.requestFileInfo(fileActionParams);
        } else {
            handleItemClick(item, view);
        }
        MethodBeat.o(49881);
    }


    protected void openFolderItem(FileModel2 item) {
        MethodBeat.i(49882);
        floatingActionButtonMenu.show();
        FileListParams tmpParams = this.buildFolderParams(item, this.fileParams);
        // The share and star filters are cleared after entering a folder, so its contents are not
        // filtered by the view that opened it.
        if (tmpParams.isShare()) {
            tmpParams.setShare(false);
        }

        if (tmpParams.isStar()) {
            tmpParams.setStar(false);
        }

        this.fileParams = tmpParams;
        this.onRefresh();
        MethodBeat.o(49882);
    }

    public void navigateToFolder(String type, String suffix, FileRenameCallback callback) {
        MethodBeat.i(49883);
        dataSource = callback;
        // An empty type means all files and "-1" means filtering by suffix; any other value must
        // be a number or Integer.parseInt throws NumberFormatException.
        if (!"".equals(type)) {
            if ("-1".equals(type)) {
                fileParams.setSuffix(suffix);
                fileParams.setType(-1);
                fileParams.setShowSysdir(1);
            } else {
                this.fileParams.setType(Integer.parseInt(type));
                fileParams.setShowSysdir(1);
            }
        } else {
            this.fileParams.setType(0);
            fileParams.setShowSysdir(1);
        }
        showLoading();
        // The list goes back to the top before reloading so the old scroll position is not kept
        // for the new category.
        mListView.setSelection(0);
        refreshList();
        MethodBeat.o(49883);
    }
    private boolean hasLoaded;
    private ActionDialog actionDialog;
    public FileListResult listResult;
    TextView tipView;
    FileRenameCallback renameCallback;
    protected boolean editMode;
    boolean loadFinished;
    private int lastPosition;
    private ArrayList<FilePathModel> pathList;
    final String fragmentTag = FileListFragment.class.getSimpleName();
    protected boolean searchMode;

    protected void openFile(FileModel2 model) {
        // The icon value is treated as an extension, so a leading dot is added before type checks.
        if (FileUtils.isImageFile("." + model.getIcon())) {
            // Image preview needs the network, so it stops here with a toast when offline.
            if (!NetworkUtils.isConnected(getActivity())) {
                ToastUtils.showNoNetwork(getActivity());
                return;
            }
            clickedFile = model;
            sendFileEvent(model);
        } else if (FileUtils.hasWebmMkvOrF4v(model.isVideo(), "." + model.getIcon())) {
            // Each listed item gets its download source set before playback, because the whole
            // list is handed to the launcher together with the chosen video.
            for (FileModel2 item : listAdapter.getItems()) {
                item.setDownloadFrom(buildDownloadTask(item, 1).getFrom());
            }
            downloadFile(model);
        } else if (FileUtils.isAudioFile("." + model.getIcon())) {
            playMusic(model);
        } else if (FileUtils.isDocumentFile("." + model.getIcon())) {
            // Office files already downloaded open straight away; otherwise the user picks between
            // opening now and queueing an offline download.
            if (model.isDownloaded()) {
                openDownloadActivity(model);
            } else {
                FileUtils.showFileActionMenu(mListView, getActivity(), new FileUtils.FileMenuCallback() {
                    @Override
                    public void onPrimaryAction() {
                        FileListFragment.this.openDownloadActivity(model);
                    }

                    @Override
                    public void onSecondaryAction() {
                        FileListFragment.this.addToOfflineDownload(model);
                    }
                });
            }
        } else {
            openDownloadActivity(model);
        }
    }

    private void playMusic(FileModel2 fileModel) {
        MusicRequest request = new MusicRequest();
        request.setSha1(fileModel.getSha1());
        // A non-empty grid id selects request type 5 and carries that id; without it type 3 is
        // used.
        if (!TextUtils.isEmpty(fileModel.getGridId())) {
            request.setType(5);
            request.setGridId(fileModel.getGridId());
        } else {
            request.setType(3);
        }
        request.setName(fileModel.getName());
        request.setGid(fileModel.getGroupId());
        request.setFileKey(fileModel.getFileKey());
        MusicPlayDetailActivity.start(getActivity(), request);
    }

    protected void sendFileEvent(final FileModel2 fileModel) {
        if (presenter != null) {
            ((FilePresenter) presenter).loadFileVersions(new FileItem(fileModel, fileModel.isFolder()));
        }
    }

    private void downloadFile(FileModel2 fileModel) {
        if (fileModel.isDownloaded()) {
            // A downloaded video is opened from its local path looked up by sha1, with no network
            // check.
            String localPath = YYWCloudOfficeApplication.getInstance().getDownloader().getRepository()
                    .getLocalPath(fileModel.getSha1(), "0");
            FileUtils.openLocalFile(getActivity(), localPath, fileModel.getSha1());
        } else {
            // Streaming needs a network, so it stops with a generic error toast when none is
            // available.
            if (!NetworkChecker.isAvailable(getActivity().getApplicationContext())) {
                ToastUtils.showDefaultError(getActivity());
                return;
            }
            getVideoDownloader().playFilteredList(getActivity(), fileModel, listAdapter.getItems());
        }
    }


    private PlaybackLauncher getVideoDownloader() {
        // Created lazily once and reused; the provider returns empty source type and id.
        if (videoDownloader == null) {
            videoDownloader = new PlaybackLauncher(getActivity(), new PlaybackInfoProvider() {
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
        return videoDownloader;
    }

    protected FileListParams buildFolderParams(FileModel2 model, FileListParams params) {
        // Copies the current params and resets the offset to 0 so the subfolder loads from its
        // first page.
        FileListParams _params = new FileListParams(params);
        _params.setOffset(0);
        _params.setCid(model.getFileId());
        _params.setFolderName(model.getName());
        _params.setGroupId(model.getGridId());
        _params.setCustomMode(model.getCommentMode());
        // A star or mark filter in the parent is carried into the subfolder as mark mode.
        if (params.isStar() || params.isMark()) {
            _params.setMark(true);
        }
        // The folder named by this string resource is listed with asc 0 and ordered by user_ptime.
        if (TextUtils.equals(model.getName(), getString(R.string.bfb))) {
            _params.setAsc(0);
            _params.setOrder("user_ptime");
        }
        return _params;
    }

    public FileListParams getFolderParams() {
        return fileParams;
    }

    /**
     * 选中图片进行浏览
     *
     * @param pic      图片列表
     * @param position 位置
     */
    protected void showPictureBrowser(ItemGroup pic, int position) {
        FilesPictureBrowserActivity.launch(getActivity(), pic, position, groupId, false, false,
                fileParams.getCid(), null);
    }

    private ItemGroup buildPictureModel(FileModel2 file) {
        List<FileModel2> items = new ArrayList<>();
        // In file mode with view mode 1 the backing item list is scanned directly; otherwise the
        // adapter's getCount/getItem view is used.
        if (fileMode && viewMode == 1) {
            for (int i = 0; i < listAdapter.getItems().size(); i++) {
                FileModel2 model = listAdapter.getItems().get(i);
                // Every item gets download parameters, even non-images, before the image filter is
                // applied.
                model.setDownloadParams(buildDownloadTask(model, 1));
                if (FileUtils.isImageFile("." + model.getIcon())) {
                    items.add(model);
                }
            }
        } else {
            for (int i = 0; i < listAdapter.getCount(); i++) {
                FileModel2 model = listAdapter.getItem(i);
                model.setDownloadParams(buildDownloadTask(model, 1));
                if (FileUtils.isImageFile("." + model.getIcon())) {
                    items.add(model);
                }
            }
        }


        // lastIndexOf gives -1 when the clicked file is not among the collected images, and that
        // index is passed on as is.
        int index = items.lastIndexOf(file);
        return new ItemGroup(index, items);
    }

    public void hideSoftInput() {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs an active input method and a focused view, since the window token comes
        // from the current focus.
        if (imm != null && imm.isActive() && getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onFileItemClick2(View view, int position, FileModel2 model) {
        // Without a group the info screen opens directly after hiding the keyboard.
        if (!fileParams.hasGroup()) {
            hideSoftInput();
            showFileInfo(model);
        } else if (model.getFpsFlag() == 1 && !FileRequests.canAccessFile(model, fileParams)) {
            showLoading();
            FileRequests.requestFileInfo(new FileActionParams.FileActionParamsBuilder()
                    .withAnchor(view)
                    .withFile(model)
                    .withPath(groupId)
                    .withContext(getActivity())
                    .withSubtitle(toString())
                    .withMultiSelect(true)
                    .withIndex(2)
                    .withCount(5)
                    .build());
        } else {
            showFileInfo(model);
        }

    }

    public void onEventMainThread(ItemSelection item) {
        // only the plain list fragment reacts, not its subclasses
        if (getClass().isAssignableFrom(FileListFragment.class)) {
            showRefreshing();
        }
    }

    private void showFileInfo(FileModel2 model) {
        if (!NetworkUtils.isConnected(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        // A non-empty grid id on the item replaces the group id in the shared fileParams before
        // they are passed on.
        if (!TextUtils.isEmpty(model.getGridId())) {
            fileParams.setGroupId(model.getGridId());
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), GroupFileInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", groupId);
        // The identity string lets rename events from the info screen be matched back to this
        // fragment.
        bundle.putString("rename_event_signature", IdentityUtils.identityString(this));
        bundle.putParcelable("model", model);
        bundle.putParcelable("params", fileParams);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onFileItemLongClick2(View view, int position, FileModel2 model) {
        // A long click starts the copy-folder chooser for that single file, despite the method's
        // name.
        moveSingleFile(model);
    }

    @Override
    public void onDetailLoaded(FileItem item) {
        handleFileEvent(item);
    }

    protected void handleFileEvent(FileItem item) {
        if (item != null) {
            if (item.isSuccess()) {
                // Uses clickedFile, set in openFile before the detail request, so the browser
                // opens on the image the user tapped.
                showPictureBrowser(buildPictureModel(clickedFile), 1);
            } else if (getActivity() != null && item.getErrorCode() == 60030) {
                if (mListView != null) {
                    // The toast is posted to the list view's queue so it shows on the UI thread
                    // after the current pass.
                    mListView.post(() -> showErrorToast(item));
                }
                // Only a FileActivity host reloads the folder after this error.
                if (getActivity() != null && getActivity() instanceof FileActivity) {
                    refreshCurrentFolder();
                }
            }
        }
    }

    private void showErrorToast(FileItem item) {
        ToastUtils.showWithType(getActivity(), item.getMessage(), 2);
    }

    protected void refreshCurrentFolder() {
        // Reload needs a non-empty folder list and a live FileActivity host; it reselects
        // firstItem at index 0.
        if (getFolderList() != null && getFolderList().size() > 0 && getActivity() != null && getActivity() instanceof FileActivity && !getActivity().isFinishing()) {
            selectFolder(firstItem, 0, true);
        }
    }

    protected void chooseFolderForMove(ArrayList<FileModel2> models) {
        FileListParams params = new FileListParams();
        params.setFileCategory(2);
        params.setGroupId(fileParams.getGroupId());
        params.setShareFile(fileParams.isShareFile());
        params.setShowSysdir(1);
        FileChooseFolderActivity.launchMove(getActivity(), groupId, params, models);
    }

    protected void moveSingleFile(FileModel2 model) {
        ArrayList<FileModel2> files = new ArrayList<>(1);
        files.add(model);
        chooseFolderForCopy(files);
    }

    protected void chooseFolderForCopy(ArrayList<FileModel2> models) {
        FileListParams params = new FileListParams();
        params.setFileCategory(2);
        params.setGroupId(fileParams.getGroupId());
        params.setShareFile(fileParams.isShareFile());
        // Group and shared lists show system dirs with flag 1; personal lists use 3.
        if (fileParams.hasGroup()) {
            params.setShowSysdir(1);
        } else if (fileParams.isShareFile()) {
            params.setShowSysdir(1);
        } else {
            params.setShowSysdir(3);
        }
        // When all groups are shown, the target group is taken from the first item, and an empty
        // selection starts nothing.
        if (FileAllOtherShareListFragment.showAllGroups) {
            if (models != null && models.size() > 0) {
                FileChooseFolderActivity.launchCopy(getActivity(), models.get(0).getGroupId(), params, models);
            }
        } else {
            FileChooseFolderActivity.launchCopy(getActivity(), groupId, params, models);
        }
    }

    public void openContactChoice() {
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder builder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(getActivity());
        builder.setGid(groupId);
        builder.setChoiceMode(0).
                setToolBarTitleRes(R.string.crs, new Object[0]).
                setEventBusFlag(IdentityUtils.identityString(this))
                .setChoiceConfig(null)
                .setShowCrossGroup(true).setShowViewerWithSearch(true)
                .setMaxSelectCount(15).setContactFrom(2).setActivityClass(MultiContactChoiceMainActivity.class);
        builder.start();
    }

    protected void addToOfflineDownload(FileModel2 model) {
        // The source is set to 1, the offline mode, before the item is queued with the application
        // downloader.
        model.setDownloadFrom(buildDownloadTask(model, 1).getFrom());
        YYWCloudOfficeApplication.getInstance().getDownloader().download(model, false, getActivity(), false);
    }

    public DownloadParams buildDownloadTask(FileModel2 model, int offline) {
        DownloadParams params = new DownloadParams();
        params.setGroupId(model.getGroupId()).setPickCode(model.getPickCode()).setName(model.getName()).setSize(model.getSize())
                .setFileId(model.getFileId()).setOwnerId(model.getOwnerId()).setParentId(model.getParentId());
        // The share check comes before the group check, so shared files always get type 4 even
        // when a group is present; group files type 5 with their grid id; the rest type 3.
        if (fileParams.isShareFile()) {
            params.setType(4);
        } else if (fileParams.hasGroup()) {
            params.setType(5);
            params.setShareGroupId(model.getGridId());
        } else {
            params.setType(3);
        }
        // offline is stored as the from value: callers pass 1 for offline downloads and 0 for the
        // download screen.
        params.setFrom(offline);
        // Marked as share for shared files and for the view of all other shares.
        params.setShare(fileParams.isShareFile() || fileParams.isShowAllOtherShare());
        return params;
    }

    protected void openDownloadActivity(FileModel2 model) {
        DownloadParams params = buildDownloadTask(model, 0);
        // 跳转到下载界面
        DownloadActivity.startDownloadWithParams(getActivity(), params, false);
    }

    protected void renameFile(FileModel2 model) {
        FileRenameActivity.startFromFragment(this, model, model.getName(), model.isFolder(),
                !TextUtils.isEmpty(model.getIcon()), IdentityUtils.identityString(this));
    }

    public void onEventMainThread(FileFilterEvent event) {
        if (event != null) {
            if (isEventForCurrentFolder(event)) {
                showLoading();
                String filterValue = event.getKey();
                // selectedItem is dereferenced without a null check; this branch also runs when
                // the event value matches this fragment's identity string, so selectedItem must be
                // set before such an event arrives.
                String fileName = selectedItem.getName();
                boolean fileHasSuffix = fileName.contains(".");
                // For files with a dot in the name, the old suffix is kept: new name "report" on
                // "a.txt" becomes "report.txt". Folders and names without a dot take the key
                // unchanged.
                if (!selectedItem.isFolder() && fileHasSuffix) {
                    filterValue = filterValue + fileName.substring(fileName.lastIndexOf("."), fileName.length());
                }
                ((FilePresenter) presenter).loadFileLink(groupId, selectedItem, filterValue);
            } else {
                int type = event.type;
            }
        }
    }

    private boolean isEventForCurrentFolder(FileFilterEvent event) {
        // An event matches when its value is either this fragment's identity string or the file id
        // of the selected item.
        if (event.getValue().equals(IdentityUtils.identityString(this))) return true;
        return selectedItem != null && event.getValue().equals(selectedItem.getFileId());
    }

    public void onEventMainThread(FileModels.FileSelectParams params) {
        if (params != null) {
            // Positions 1 and 2 mark the file starred, 3 clears the star, 7 only records the file
            // id and 11 reloads the list; other positions do nothing.
            switch (params.position) {
                case 7:
                    currentName = params.file.getFileId();
                    break;
                case 1:
                case 2:
                    currentName = params.file.getFileId();
                    listAdapter.setFileStarred(params.file.getFileId(), true);
                    break;
                case 3:
                    currentName = params.file.getFileId();
                    listAdapter.setFileStarred(params.file.getFileId(), false);
                    break;
                case 11:
                    onRefresh();
                    break;
            }
        }
    }

    public void onEventMainThread(FileModels.FileListParams params) {
        if (params != null) {
            // Acts when the description is empty or differs from this fragment's toString(), so a
            // batch event posted with this fragment's own signature is ignored here.
            if (TextUtils.isEmpty(params.getDescription()) ||
                    !TextUtils.isEmpty(params.getDescription()) && !toString().equals(params.getDescription())) {
                // Removes the items first, then leaves edit mode and cancels before reloading, so
                // the refresh never runs against a stale selection.
                removeItems(params.files);
                exitEditModeIfActive();
                onCancel();
                onRefresh();
            }
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(enabled);
        }
    }

    protected void showConfirmDialog(final ArrayList<FileModel2> files) {
        // Null or empty selections return before any dialog is built, so no confirmation is ever
        // shown for nothing.
        if (files == null || files.size() == 0) {
            return;
        }
        int text = 0;
        if (files.size() > 1) {
            for (int i = 0; i < files.size(); i++) {
                int j = i + 1;
                if (j > files.size() - 1) {
                    break;
                }
                // Only neighbouring pairs are compared, so any change in getFolderCode along the
                // list selects the mixed-selection message; text stays 0 when every item shares
                // one code.
                if (files.get(i).getFolderCode() != files.get(j).getFolderCode()) {
                    text = R.string.auf;
                }
            }
        }
        // With no mix found, the first item decides the message: folder code 1 picks one string
        // and every other code picks the other.
        if (text == 0) {
            if (files.get(0).getFolderCode() == 1) {
                text = R.string.b4b;
            } else {
                text = R.string.b9h;
            }
        }

        new AlertDialog.Builder(getActivity(), R.style.j3)
                .setMessage(getString(text) + "\n" + getString(R.string.afq))
                .setPositiveButton(R.string.au7, (DialogInterface dialog, int which) -> {
                    shareSelected(files, dialog, which);
                })
                .setNegativeButton(R.string.a6l, null)
                .setCancelable(true)
                .show();
        // The search refresh event is posted as soon as the dialog is shown, not when the user
        // confirms.
        SearchRefreshEvent.post();
    }


    private void deleteFiles(ArrayList delete, DialogInterface dialog, int which) {
        MethodBeat.i(50020);
        showLoading();
        ((FilePresenter) presenter).loadFileOwnerList(groupId, delete, fileParams.getTgroupId());
        MethodBeat.o(50020);
    }

    public void startSearch() {
        MethodBeat.i(49914);
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(49914);
            return;
        }

        if (!getUserVisibleHint()) {
            MethodBeat.o(49914);
            return;
        }

        FileListParams p = new FileListParams(fileParams);
        p.setOffset(0);
        p.setPageIndex(0);
        if (p.isGlobalSearch()) {
            MainSearchActivity.launch(getActivity(), groupId, p, 1);
        } else {
            MainSearchActivity.launch(getActivity(), groupId, p, !TextUtils.isEmpty(p.getTgroupId()) ? 2 : 0);
        }
        MethodBeat.o(49914);
    }

    public void onEventMainThread(EnabledHolder holder) {
        MethodBeat.i(49915);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNetworkError(getActivity());
            MethodBeat.o(49915);
            return;
        }
        if (holder != null && holder.isEnabled()) {
            startSearch();
        }
        MethodBeat.o(49915);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        MethodBeat.i(49916);
        super.onHiddenChanged(hidden);
        if (!hidden) {
            startSearch();
        }
        MethodBeat.o(49916);
    }

    private void onSort() {
        MethodBeat.i(49917);
        if (fileHelper != null) {
            fileHelper.dismiss();
        }
        if (eventHandler != null) {
            eventHandler.dismiss();
        }
        MethodBeat.o(49917);
    }

    @Override
    public void onActiveTransferCountChanged(int count) {
        MethodBeat.i(49918);
        super.onActiveTransferCountChanged(count);
        if (count == 0) {
            onSort();
        }
        MethodBeat.o(49918);
    }


    public void showSortPopup() {
        MethodBeat.i(49919);
        FileSortAdapter sortAdapter = new FileSortAdapter(getActivity(), getSortType());
        ListPopWindow popWindow = new ListPopWindow(getActivity(), sortAdapter, getString(R.string.a6l), "");
        popWindow.setBottomListener(popWindow::dismiss);
        popWindow.setPopItemListener((view, position) -> onSortItemSelected(popWindow, view, position));
        popWindow.showAtLocation(mRefreshLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        MethodBeat.o(49919);
    }

    private void onSortItemSelected(ListPopWindow popWindow, View view, int position) {
        MethodBeat.i(50019);
        onSortOrderChanged(FileSortKeys.toSortKey(position), FileSortKeys.toSortOrder(position));
        popWindow.dismiss();
        MethodBeat.o(50019);
    }

    protected int getSortType() {
        MethodBeat.i(49920);
        int sortType = FileSortKeys.toSortIndex(fileParams.getSortKey(), fileParams.getSortOrder());
        MethodBeat.o(49920);
        return sortType;
    }

    public void onSortOrderChanged(String sortKey, int sortOrder) {
        MethodBeat.i(49921);
        showLoading();
        ((FilePresenter) presenter).loadSortedFiles(groupId, fileParams.getCid(), sortKey, sortOrder, fileParams.getTgroupId());
        MethodBeat.o(49921);
    }

    protected void initFloatingMenu() {
        MethodBeat.i(49922);
        if (canShowFab()) {
            floatingActionButtonMenu.setClosedOnTouchOutside(true);
            floatingActionButtonMenu.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            floatingActionButtonMenu.setOnMenuClickListener(this);
            floatingActionButtonMenu.setOnBackgroundToggleListener((show -> toggleActivityFab(show)));
            mListView.bindMenu(floatingActionButtonMenu);
        } else {
            floatingActionButtonMenu.setVisibility(View.GONE);
        }
        MethodBeat.o(49922);
    }

    private void toggleActivityFab(boolean show) {
        MethodBeat.i(50018);
        if (getActivity() instanceof FileListActivity) {
            ((FileListActivity) getActivity()).setTitleBarFakeBgVisible(show);
        }
        MethodBeat.o(50018);
    }

    protected boolean canShowFab() {
        MethodBeat.i(49923);
        boolean showFab = fileParams.isFabEnabled();
        MethodBeat.o(49923);
        return showFab;
    }

    @Override
    public void onMenuClick(View menu) {
        MethodBeat.i(49924);
        if (selectMode || floatingActionButtonMenu.isOpened()) {
            if (isQuotaExceeded()) {
                ToastUtils.showWithType(getActivity(), getString(R.string.b3d), 2);
                MethodBeat.o(49924);
                return;
            }
            onUpload();
        } else {
            ToastUtils.showErrorWithCode(getActivity(), groupId, 90092, "");
        }
        MethodBeat.o(49924);
    }


    private void onDownload() {
        MethodBeat.i(49925);
        if (fileParams != null) {
            if (!TextUtils.isEmpty(fileParams.getTgroupId())) {
                messageHelper.loadGroup("T" + fileParams.getTgroupId());
            }
        }
        MethodBeat.o(49925);
    }

    public void onEventMainThread(ResultEvent event) {
        MethodBeat.i(49926);
        if (group != null && event.getGroupId().equals("T".concat(fileParams.getTgroupId()))) {
            group.setState("1".equals(event.getState()));
        }
        MethodBeat.o(49926);
    }

    public boolean isQuotaExceeded() {
        MethodBeat.i(49927);
        boolean exceeded = group != null && group.isRestricted() && !MessageUtils.isCurrentUser(group.getOwnerId()) && !group.getState();
        MethodBeat.o(49927);
        return exceeded;
    }

    private void onUpload() {
        MethodBeat.i(49928);
        if (!isAdded() || isDetached() || getActivity() == null) {
            MethodBeat.o(49928);
            return;
        }
        FileDialogFragment fragment = FileDialogFragment.newInstance(IdentityUtils.identityString(this));
        fragment.setCloseListener(() -> doNothing());
        fragment.show(getActivity().getSupportFragmentManager(), fragment.getClass().getSimpleName());
        MethodBeat.o(49928);
    }

    private void checkAndShowDialog(boolean isEmpty) {
        MethodBeat.i(49929);
        if (getActivity() != null && getActivity() instanceof FileActivity && ((FileActivity) getActivity()).isShowFloatActionMenu()) {
            onUpload();
        }
        MethodBeat.o(49929);
    }

    public void onEventMainThread(IdHolder idHolder) {
        MethodBeat.i(49930);
        if (idHolder.getType() == 1) {
            if (fragmentType == 0) {
                onUpload();
            }
        }
        MethodBeat.o(49930);
    }


    public void onVisibleRefresh() {
        MethodBeat.i(49931);
        if (fragmentType == 0) {
            checkAndShowDialog(isEmptyState);
        }
        isEmptyState = false;
        if (getActivity() != null && (getActivity() instanceof FileActivity)) {
            ((FileActivity) getActivity()).setShowFloatActionMenu(false);
        }
        MethodBeat.o(49931);
    }


    public FloatingActionButtonMenu getFloatingActionButtonMenu() {
        return floatingActionButtonMenu;
    }

    @OnClick({R.id.fab_file_btn, R.id.fab_yyw_file_btn, R.id.fab_folder_btn,
            R.id.fab_photo_btn, R.id.fab_video_btn})
    public void onFABClick(View view) {
        MethodBeat.i(49932);
        if (FirstUsedActivity.start(getActivity(), view.getId(), "202", FileListFragment.class)) {
            headerView = view;
            MethodBeat.o(49932);
            return;
        }
        if (isQuotaExceeded()) {
            ToastUtils.showWithType(getActivity(), getString(R.string.b3d), 2);
            MethodBeat.o(49932);
            return;
        }
        switch (view.getId()) {
            case R.id.fab_file_btn:
                String tgroupId = fileParams.getTgroupId();
                LocalFileChooseActivity.launchFromActivity(getActivity(), groupId, fileParams.getCid(), 0, tgroupId, IdentityUtils.identityString(getActivity()));
                break;
            case R.id.fab_yyw_file_btn:
                startChoice(groupId, fileParams.getCid(), fileParams.getFolderName(), fileParams.getTgroupId());
                break;
            case R.id.fab_folder_btn:
                if ((fragmentType == 2) || (fragmentType == 1 && !"0".equals(fileParams.getCid()))) {
                    showCreateFolderDialog();
                } else {
                    ResultCodeEvent.post(0, getActivity().toString());
                }
                break;
            case R.id.fab_photo_btn:
                showMediaChooser();
                break;
            case R.id.fab_video_btn:
                MediaChoiceForUploadVideoActivity.startUploadVideoChooser(getActivity(), albumHelper.getDisplayName());
                break;
            default:
                break;
        }
        floatingActionButtonMenu.close(false);
        MethodBeat.o(49932);
    }

    public void onEventMainThread(StatusEvent event) {
        MethodBeat.i(49933);
        if (!IdentityUtils.hasIdentity(this, event.getKey())) {
            MethodBeat.o(49933);
            return;
        }
        switch (event.getAction()) {
            case 1://新建文件夹
                if ((fragmentType == 2) || (fragmentType == 1 && !"0".equals(fileParams.getCid()))) {
                    showCreateFolderDialog();
                } else {
                    ResultCodeEvent.post(0, getActivity().toString());
                }
                break;
            case 2://从网盘选择文件
                startChoice(groupId, fileParams.getCid(), fileParams.getFolderName(), fileParams.getTgroupId());
                break;
            case 3://添加本地文件
                String tgroupId = fileParams.getTgroupId();
                LocalFileChooseActivity.launchFromActivity(getActivity(), groupId, fileParams.getCid(), 0, tgroupId, IdentityUtils.identityString(getActivity()));
                break;
            case 5://添加图片
                showMediaChooser();
                break;
            case 4://添加视频
                MediaChoiceForUploadVideoActivity.startUploadVideoChooser(getActivity(), albumHelper.getDisplayName());
                break;
        }
        MethodBeat.o(49933);
    }

    public void startChoice(String gid, String cid, String cname, String groupId) {
        MethodBeat.i(49934);
        new FileListChoiceBaseActivity.Builder(getActivity())
                .setGid(gid)
                .setChoiceLimit(4)
                .setChoiceCategory(toString())
                .setChoiceMaxSize(1024 * 1024 * 1024 * 1024L)
                .setChoiceMultiple(true)
                .setTargetActivity(YywFileListChoiceActivity.class)
                .start();
        MethodBeat.o(49934);
    }

    public void onEventMainThread(FirstUsedEvent event) {
        MethodBeat.i(49935);
        if ((floatingActionButtonMenu != null && IdentityUtils.hasIdentity(FileListFragment.class, event.getKey())) && headerView != null) {
            headerView.postDelayed(this::onDismiss, 300L);
        }
        MethodBeat.o(49935);
    }

    private void onDismiss() {
        MethodBeat.i(50017);
        if (floatingActionButtonMenu != null) {
            headerView.performClick();
        }
        MethodBeat.o(50017);
    }

    public void closeFloatingMenu() {
        MethodBeat.i(49936);
        if (floatingActionButtonMenu != null) {
            floatingActionButtonMenu.close(false);
        }
        MethodBeat.o(49936);
    }

    public void showCreateFolderDialog() {
        MethodBeat.i(49937);
        inputDialog = new InputDialog.Builder(getActivity())
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .setText(getString(R.string.b4u))
                .setMessage(R.string.b49)
                .setTipText(R.string.d9s)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, this::onCreateFolderConfirmed)
                .setCancelable(true)
                .setDismissListener(this::onCreateFolderDismissed)
                .setCanceledOnTouchOutside(true)
                .create();
        inputDialog.show();
        inputDialogShown = true;
        MethodBeat.o(49937);
    }

    private void onCreateFolderConfirmed(DialogInterface dialog, String input) {
        MethodBeat.i(50016);
        input = input.trim().replace("&", "＆");
        if (TextUtils.isEmpty(input)) {
            showMessage(R.string.dq);
            MethodBeat.o(50016);
            return;
        }

        if (input.getBytes().length > 765) {
            showMessage(R.string.bj7);
            MethodBeat.o(50016);
            return;
        }

        if (!FileUtils.isValidFileName(input)) {
            showMessage(R.string.d9s);
            MethodBeat.o(50016);
            return;
        }

        showLoading();
        ((FilePresenter) presenter).loadRenamedFile(groupId, "-1".equals(fileParams.getCid()) ? "0" : fileParams.getCid(),
                input, fileParams.getTgroupId());
        MethodBeat.o(50016);
    }

    private void onCreateFolderDismissed(DialogInterface dialog) {
        inputDialogShown = false;
    }

    // Shows the error and reopens the create-folder dialog.
    protected void showMessage(@StringRes int message) {
        MethodBeat.i(49938);
        ToastUtils.showResString(getActivity(), message, new Object[0]);
        showCreateFolderDialog();
        MethodBeat.o(49938);
    }


    protected void showMediaChooser() {
        MethodBeat.i(49939);
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(getActivity());
        builder.setShowCamera(false).setShowVideo(false).setShowImage(true);
        builder.setHelperKey(albumHelper.getDisplayName()).setMaxCount(-1).setMaxSize(-1L).setFilterType(0).setShowOriginal(true).setShowHidden(true).setCrop(false).setTargetActivity(MediaChoiceForTaskActivity
                .class);
        builder.start();
        MethodBeat.o(49939);

    }

    private MessageItem buildUploadTask(LocalPhoto localPhoto, String groupId, String CateId, String groupId2) {
        MethodBeat.i(49940);
        int fileType = FileTypeHelper.getFileType(localPhoto.getMimeType());
        MessageItem messageItem = new MessageItem(groupId, CateId, localPhoto.path, localPhoto.getDisplayName(), fileType);
        messageItem.setTgroupId(groupId2);
        MethodBeat.o(49940);
        return messageItem;
    }


    protected void refreshFileList() {
        MethodBeat.i(49941);
        if (getActivity() instanceof FileListActivity) {
            ((FileListActivity) getActivity()).startChoice(groupId, fileParams.getCid(), fileParams.getFolderName(), fileParams.getTgroupId());
        }
        MethodBeat.o(49941);
    }

    @Override
    public void onReady(String albumType, AlbumGroup albumGroup) {
        MethodBeat.i(49942);
        if (albumGroup == null || albumGroup.getCount() == 0) {
            MethodBeat.o(49942);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNetworkError(getActivity());
            MethodBeat.o(49942);
            return;
        }
        ArrayList<LocalPhoto> photos = albumGroup.getPhotos();
        if (photos == null || photos.size() == 0) {
            MethodBeat.o(49942);
            return;
        }

        String gid = groupId;
        String cid = fileParams.getCid();
        String groupId2 = fileParams.getTgroupId();

        ArrayList<MessageItem> taskList = new ArrayList<MessageItem>();
        for (int i = 0; i < photos.size(); i++) {
            MessageItem item = buildUploadTask(photos.get(i), gid, cid, groupId2);
            taskList.add(item);
        }
        uploadFiles(taskList);
        MethodBeat.o(49942);
    }

    /** The files the local file chooser started from this screen picked, uploaded into the folder shown. */
    public void onEventMainThread(UploadBatchEvent upload) {
        if (!isHidden() && IdentityUtils.hasIdentity(getActivity(), upload.getUploadKey())) {
            uploadFiles(upload.getItems());
        }
    }

    protected void uploadFiles(ArrayList<MessageItem> task) {
        MethodBeat.i(49943);
        UploadManager.checkNetworkAndUpload(getActivity(), task, true, groupId, fileParams.getCid(), fileParams.getFolderName());
        MethodBeat.o(49943);
    }

    protected void updateGroupSwitchVisibility() {
        MethodBeat.i(49944);
        if (fileParams.isAllGroups()) {
            showGroupInfo(new AccountManager2.AccountGroup.AccountGroupBuilder()
                    .withName(getString(R.string.ff))
                    .withAvatar("http://files.example/assets/images/avatar/default_s.png")
                    .build());
            FileAllOtherShareListFragment.showAllGroups = true;
            int groupSize = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size();
            switchGroupLayout.setVisibility(groupSize > 1 ? View.VISIBLE : View.GONE);
        } else {
            if (isShareFolder()) {
                FileAllOtherShareListFragment.showAllGroups = false;
                int groupSize = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size();
                switchGroupLayout.setVisibility(groupSize > 1 ? View.VISIBLE : View.GONE);
                showGroupInfo(YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroup(groupId));
            } else {
                switchGroupLayout.setVisibility(View.GONE);
            }
        }
        MethodBeat.o(49944);
    }

    protected boolean isShareFolder() {
        MethodBeat.i(49945);
        boolean shareFolder = fileParams.isShareFolder();
        MethodBeat.o(49945);
        return shareFolder;
    }

    /**
     * A null group leaves the header as it is.
     */
    public void showGroupInfo(AccountManager2.AccountGroup group) {
        // Each MethodBeat.i is matched by MethodBeat.o with the same id on every return path. Any
        // new early return needs its own o call.
        MethodBeat.i(49946);
        if (group == null) {
            MethodBeat.o(49946);
            return;
        }
        UrlUtils.loadImage(groupAvatar, group.getAvatar());
        groupName.setText(group.getName());
        MethodBeat.o(49946);
    }

    /**
     * group must be non-null, because its gid is read before any check. An empty gid switches the
     * share list to showing all groups.
     */
    public void onGroupChanged(AccountManager2.AccountGroup group) {
        MethodBeat.i(49947);
        if (TextUtils.isEmpty(group.getGid())) {
            FileAllOtherShareListFragment.showAllGroups = true;
        } else {
            FileAllOtherShareListFragment.showAllGroups = false;
        }
        // Type, star and sysdir are reset before the reload, so the new group opens with default
        // filters.
        fileParams.setType(0);
        fileParams.setStar(false);
        fileParams.setShowSysdir(1);
        groupId = group.getGid();
        // The gid is also written into the arguments so that it is kept when the fragment is
        // recreated.
        getArguments().putString("key_common_gid", groupId);
        showGroupInfo(group);
        refreshList();

        if (fileParams.isShowAllOtherShare()) {
            getActivity().setTitle(getString(R.string.bp6));
        } else {
            getActivity().setTitle(getString(R.string.b3_));
        }
        ((FilePresenter) presenter).loadDeletedFiles(groupId);
        resetAdapter();
        // The list scrolls to the top so the new group's content starts at the first row.
        mListView.setSelection(0);
        MethodBeat.o(49947);
    }


    public void reloadFiles() {
        MethodBeat.i(49948);
        if (isShareFolder()) {
            ((FilePresenter) presenter).onFileChangeIgnored(groupId, false);
        }
        MethodBeat.o(49948);
    }

    @Override
    public void onStar(FileDetailResult result) {
        MethodBeat.i(49949);
        hideLoading();
        if (result.isSuccess()) {
            result.setMessage(getString(R.string.cuo));
            if (listAdapter.isSelectMode()) {
                updateSelectionMode();
            }
        } else {
            showResultToast(groupId, result);
        }
        MethodBeat.o(49949);
    }

    public void onEventMainThread(CellEvent event) {
        MethodBeat.i(49950);
        if (event != null) {
            hideLoading();
            // Only row 1 events with an attached activity show the toast. Any non-null event still
            // hides the loading indicator.
            if (event.getRow() == 1 && getActivity() != null) {
                // The toast is suppressed while busy is set.
                if (!busy) {
                    ToastUtils.showWithType(getActivity(), getString(R.string.cuo), 1);
                }
            }
        }
        MethodBeat.o(49950);
    }

    @Override
    public void onLock(FileDetailResult result) {
        MethodBeat.i(49951);
        hideLoading();
        showResultToast(groupId, result);
        if (result.isSuccess()) {
            if (listAdapter.isSelectMode()) {
                updateSelectionMode();
            }
            // In the starred view the list is reloaded, since the change may alter which rows
            // belong there. Otherwise a redraw is enough.
            if (fileParams.isStar()) {
                showRefreshing();
            } else {
                listAdapter.notifyDataSetChanged();
            }

            FileListFragment fragment = this;
            Optional.ofNullable(result.getFileItem()).ifPresent(file -> fragment.openFileInfo(file));
        }
        MethodBeat.o(49951);
    }

    private void openFileInfo(FileModel2 fileModel2) {
        MethodBeat.i(50015);
        TargetEvent.post(fileModel2.getParentId(), FileListFragment.this);
        MethodBeat.o(50015);
    }

    @Override
    public void onListLoaded(FileDetailResult result, ArrayList<FileModel2> list) {
        MethodBeat.i(49952);
        loadFileList(result, list, true);
        MethodBeat.o(49952);
    }

    /**
     * On success, first clears the cached root id if it is among the listed files. It then
     * optionally notifies the home list, removes the items, leaves edit mode and refreshes. On
     * failure only the loading indicator is hidden.
     */
    private void loadFileList(FileDetailResult result, ArrayList<FileModel2> list, final boolean updateHome) {
        MethodBeat.i(49953);
        showResultToast(groupId, result);
        if (result.isSuccess()) {
            // Clear the stored root folder of the group if it is one of the listed files
            try {
                final String groupCid = SettingManager.getInstance().getFileSettings().getRootId(groupId);
                FileListFragment fragment = this;
                Stream.of(list).filter((com.annimon.stream.function.Predicate<FileModel2>) fileModel2 -> matchesGroup(groupCid, fileModel2))
                        .findFirst().ifPresent(fileModel2 -> fragment.clearCache(fileModel2));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // updateHome is true when called from onListLoaded.
            if (updateHome) {
                EventBusUtil.post(new FileModels.FileListParams(8, result, list, FileListFragment.this.toString()));
            }
            removeItems(list);
            exitEditModeIfActive();
            updatePathSelectable();
            onRefresh();
        } else {
            hideLoading();
        }
        MethodBeat.o(49953);
    }

    private static boolean matchesGroup(String currentGroup, FileModel2 fileModel2) {
        MethodBeat.i(50014);
        // An empty or null cached id never matches, so a group with no stored root leaves the
        // cache untouched.
        boolean matches = !TextUtils.isEmpty(currentGroup) && currentGroup.equals(fileModel2.getFileId());
        MethodBeat.o(50014);
        return matches;
    }

    private void clearCache(FileModel2 fileModel2) {
        MethodBeat.i(50013);
        // Removes the whole cached root id of the current group, not anything specific to the file
        // passed in.
        SettingManager.getInstance().getFileSettings().removeRootId(groupId);
        MethodBeat.o(50013);
    }

    /**
     * The path bar is selectable only while the list has items. A null adapter leaves it
     * unchanged.
     */
    private void updatePathSelectable() {
        MethodBeat.i(49954);
        if (listAdapter != null) {
            if (listAdapter.getCount() > 0) {
                Optional.ofNullable(pathAdapter).ifPresent(filePathAdapter -> showPathAdapter(filePathAdapter));
            } else {
                Optional.ofNullable(pathAdapter).ifPresent(filePathAdapter -> hidePathAdapter(filePathAdapter));
            }
        }
        MethodBeat.o(49954);
    }

    private static void showPathAdapter(FilePathAdapter filePathAdapter) {
        MethodBeat.i(50012);
        filePathAdapter.setSelectable(true);
        MethodBeat.o(50012);
    }

    private static void hidePathAdapter(FilePathAdapter filePathAdapter) {
        MethodBeat.i(50011);
        filePathAdapter.setSelectable(false);
        MethodBeat.o(50011);
    }

    @Override
    public void onOpen(FileDetailResult result) {
        MethodBeat.i(49955);
        hideLoading();
        showResultToast(groupId, result);
        if (result.isSuccess()) {
            if (listAdapter.isSelectMode()) {
                updateSelectionMode();
            }
            listAdapter.notifyDataSetChanged();
            FileModel2 openItem = null;

            // A result carrying a file list takes precedence over a single file. Only its first
            // element is treated as the opened folder, so the list must not be empty. In that
            // branch openItem stays null, and the event below is posted with an empty name.
            if (result.getFileItems() != null) {
                onFolderOpened(result.getFileItems().get(0));
                onRefresh();
            } else if (result.getFileItem() != null) {
                openItem = result.getFileItem();
                TargetEvent.post(result.getFileItem().getParentId(), FileListFragment.this);
                onFolderOpened(result.getFileItem());
            }

            // Both fragment types post the same event and differ only in the last argument. Any
            // other type posts nothing.
            if (fragmentType == 1) {
                FileModels.FileItemParams params;
                params = new FileModels.FileItemParams(10, openItem, result, openItem == null ? "" : openItem.getName(), 0);
                EventBusUtil.post(params);
            } else if (fragmentType == 0) {
                FileModels.FileItemParams params;
                params = new FileModels.FileItemParams(10, openItem, result, openItem == null ? "" : openItem.getName(), 1);
                EventBusUtil.post(params);
            }
        }
        MethodBeat.o(49955);
    }

    protected void onFolderOpened(FileModel2 model) {
        MethodBeat.i(49956);
        // A parent id of "0" marks a top-level folder. The title text is posted only there, and
        // only when the params carry no group.
        if ("0".equals(model.getParentId()) && !fileParams.hasGroup()) {
            EventBusUtil.post(new TextWithFlag(model.getNewName(), true));
        }
        MethodBeat.o(49956);
    }

    @Override
    public void onMove(FileDetailResult result) {
        MethodBeat.i(49957);
        hideLoading();
        showResultToast(groupId, result);
        if (result.isSuccess()) {
            reloadList();

            TargetEvent.post(result.getTargetId(), FileListFragment.this);
            openFolderItem(result.getFileItem());
        }
        MethodBeat.o(49957);
    }

    @Override
    public void onOperationDone(FileDetailResult result) {
        MethodBeat.i(49958);
        hideLoading();
        showResultToast(groupId, result);
        if (result.isSuccess()) {
            onRefresh();
        }
        MethodBeat.o(49958);
    }

    /**
     * selectMode takes the returned state only on success. onDownload runs either way.
     */
    @Override
    public void onFileLoaded(OperationStateResult result) {
        // The presenter delivers the plain operation state; it is read the same way.
        if (result.isState()) {
            selectMode = result.getState2();
        }
        onDownload();
    }

    public void onFileLoaded(FileStateResult result) {
        MethodBeat.i(49959);
        if (result.isSuccess()) {
            selectMode = result.isEnabled();
        }
        onDownload();
        MethodBeat.o(49959);
    }

    /**
     * A new sort type and order is applied, and the list scrolls back to the top, since the old
     * position no longer matches the new order.
     */
    @Override
    public void onMarkAdded(FileTagInfo tagInfo) {
        MethodBeat.i(49960);
        hideLoading();
        fileParams.setOrder(tagInfo.getCode3());
        fileParams.setAsc(tagInfo.getLevel());
        updateSortText();
        showRefreshing();
        mListView.setSelection(0);
        MethodBeat.o(49960);
    }

    @Override
    public void onMarkRemoved(FileTagInfo tagInfo) {
        MethodBeat.i(49961);
        hideLoading();
        MethodBeat.o(49961);
    }


    /**
     * Success shows the result's own message. Failures use either a common error text or a
     * group-specific error, as the result selects.
     */
    public void showResultToast(String groupId, FileDetailResult result) {
        MethodBeat.i(49962);
        if (result.isSuccess()) {
            ToastUtils.showWithType(getActivity(), result.getMessage(), 1);
        } else if (result.useCommonMessage()) {
            ToastUtils.showError(getActivity(), result.getCode(), getResources().getString(R.string.b5r));
        } else {
            ToastUtils.showError(getActivity(), groupId, result.getCode(), result.getMessage());
        }
        MethodBeat.o(49962);
    }

    public void setEmptyText(String text) {
        MethodBeat.i(49963);
        calennoteBackground.setText(text);
        MethodBeat.o(49963);
    }

    /**
     * Category 2 has its own empty text. Every other category shares one default.
     */
    protected String getEmptyMessage() {
        MethodBeat.i(49964);
        if (fileParams.getFileCategory() == 2) {
            String string = getString(R.string.b0i);
            MethodBeat.o(49964);
            return string;
        }
        String string2 = getString(R.string.b4g);
        MethodBeat.o(49964);
        return string2;
    }

    public boolean isAtRoot() {
        MethodBeat.i(49965);
        // A null or empty folder list both count as root.
        if (getFolderList() != null && getFolderList().size() > 0) {
            MethodBeat.o(49965);
            return false;
        }
        MethodBeat.o(49965);
        return true;
    }

    protected void openFolderAt(int index) {
        MethodBeat.i(49966);
        // index must be a valid position in pathList. An out-of-range index throws, and nothing
        // here clamps it.
        FilePathModel pathModel = pathList.get(index);
        FileModel2 folderModel = new FileModel2(0);
        folderModel.setFileId(pathModel.getCid());
        folderModel.setName(pathModel.getName());
        folderModel.setGridId(pathModel.getGrid());
        folderModel.setCommentMode(pathModel.getCm());
        // A sysdir of -1 means no value is set, so the system-dir field of the new model keeps its
        // constructor default.
        if (pathModel.getSysdir() != -1) {
            folderModel.setSystemDir(pathModel.getSysdir());
        }
        openFolderItem(folderModel);
        MethodBeat.o(49966);
    }

    /**
     * Handles back in this order: selection mode, then root, then parent folder. Selection mode is
     * checked first so that leaving it never changes the folder.
     */
    public void onBackPressed() {
        MethodBeat.i(49967);
        // Without an adapter there is no list state to unwind, so back closes the activity.
        if (listAdapter == null) {
            getActivity().finish();
        } else if (listAdapter.isSelectMode()) {
            updateSelectionMode();
        } else if (isAtRoot()) {
            getActivity().finish();
        } else if (getFolderList().size() == 1) {
            handleBack();
        } else {
            // The current folder is the last entry of the path list, so size - 2 is its parent.
            // With three entries [root child, a, b], backIndex is 1 and the list goes back to "a".
            int backIndex = getFolderList().size() - 2;
            // In a folder-choosing screen the parent is always reopened from its path entry, never
            // restored from pathStack.
            if (isChooseFolderActivity()) {
                openFolderAt(backIndex);
            } else if (popToFolder(pathList.get(backIndex).getCid())) {
                // Only reached when popToFolder accepted the parent's cid, so pathStack is
                // expected to hold a saved state for it to restore. Otherwise the parent folder is
                // reopened from the path list.
                restoreFolderState(pathStack.peek());
            } else {
                openFolderAt(backIndex);
            }
        }
        MethodBeat.o(49967);
    }

    public ArrayList<FilePathModel> getFolderList() {
        return pathList;
    }

    /**
     * Returns true when back was consumed, either by closing the open floating menu or by leaving
     * edit mode. Returns false when the caller should handle back itself. The menu is checked
     * first, so one press closes only the menu.
     */
    public boolean handleBack3() {
        MethodBeat.i(49968);
        if (floatingActionButtonMenu != null && floatingActionButtonMenu.isOpened()) {
            floatingActionButtonMenu.close(false);
            MethodBeat.o(49968);
            return true;
        } else if (isEditMode()) {
            updateSelectionMode();
            MethodBeat.o(49968);
            return true;
        } else {
            MethodBeat.o(49968);
            return false;
        }
    }

    /**
     * Flips selection mode and then brings every dependent view in line with the new state.
     * Nothing is done if the activity is gone or finishing, which keeps it from touching views of
     * a dying screen.
     */
    protected void updateSelectionMode() {
        MethodBeat.i(49969);
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Every later step reads listAdapter.isSelectMode() after this toggle, so the toggle
            // has to stay first.
            listAdapter.toggleSelectMode();

            if (listAdapter.isSelectMode()) {
                Optional.ofNullable(listener).ifPresent(callback -> enterSelectionMode(callback));
                // Pull-to-refresh is turned off while selecting so that a swipe cannot reload the
                // list under the current selection.
                mRefreshLayout.setCanMove(false);
                // The adapter gets the current params each time selection mode starts, so it sees
                // any type or sort changes made since.
                listAdapter.setFolderInfo(fileParams);
            } else {
                Optional.ofNullable(listener).ifPresent(callback -> exitSelectionMode(callback));
                mRefreshLayout.setCanMove(true);
            }

            FileListFragment fragment = this;

            Optional.ofNullable(getActivity()).filter((com.annimon.stream.function.Predicate<FragmentActivity>) activity -> isFileListActivity(activity))
                    .map((com.annimon.stream.function.Function<FragmentActivity, FileListActivity>) activity -> castFileList(activity))
                    .ifPresent(activity -> fragment.updateListActivity(activity));

            Optional.ofNullable(getActivity()).filter((com.annimon.stream.function.Predicate<FragmentActivity>) fragmentActivity -> isFileSearchActivity(fragmentActivity))
                    .map((com.annimon.stream.function.Function<FragmentActivity, FileSearchActivity>) fragmentActivity -> castFileSearch(fragmentActivity))
                    .ifPresent(activity -> fragment.updateSearchActivity(activity));

            Optional.ofNullable(getActivity()).filter((com.annimon.stream.function.Predicate<FragmentActivity>) fragmentActivity -> isMainSearchActivity(fragmentActivity))
                    .map((com.annimon.stream.function.Function<FragmentActivity, MainSearchActivity>) fragmentActivity -> castMainSearch(fragmentActivity))
                    .ifPresent(activity -> fragment.updateMainSearchActivity(activity));

            // The options menu is rebuilt so that its items match the new mode.
            getActivity().supportInvalidateOptionsMenu();

            updateFabVisibility();

            if (switchGroupLayout != null) {
                // Switching groups is turned off during selection, so a selection never spans two
                // groups.
                switchGroupLayout.setEnabled(!listAdapter.isSelectMode());
            }

            setEditLayoutVisible(listAdapter.isSelectMode());

            // Only MainActivity hosts the task pager title bar, so the event is posted only there.
            if (getActivity() instanceof MainActivity) {
                if (listAdapter.isSelectMode()) {
                    EventBus.getDefault().post(new TaskPagerFragment.TitleBarEvent(true));
                } else {
                    EventBus.getDefault().post(new TaskPagerFragment.TitleBarEvent(false));
                }
            }
        }
        MethodBeat.o(49969);
    }

    private static void enterSelectionMode(FileListCallback callback) {
        MethodBeat.i(50010);
        callback.onShowBottomChanged(true);
        MethodBeat.o(50010);
    }

    private static void exitSelectionMode(FileListCallback callback) {
        MethodBeat.i(50009);
        callback.onShowBottomChanged(true);
        MethodBeat.o(50009);
    }

    private void updateListActivity(FileListActivity fileListActivity) {
        MethodBeat.i(50008);
        fileListActivity.bindToolbarClose(!listAdapter.isSelectMode());
        MethodBeat.o(50008);
    }

    private static FileListActivity castFileList(FragmentActivity fragmentActivity) {
        return (FileListActivity) fragmentActivity;
    }

    private static boolean isFileListActivity(FragmentActivity fragmentActivity) {
        return fragmentActivity instanceof FileListActivity;
    }

    private void updateSearchActivity(FileSearchActivity activity) {
        MethodBeat.i(50007);
        activity.setSearchVisible(!listAdapter.isSelectMode());
        MethodBeat.o(50007);
    }

    private static FileSearchActivity castFileSearch(FragmentActivity fragmentActivity) {
        return (FileSearchActivity) fragmentActivity;
    }

    private static boolean isFileSearchActivity(FragmentActivity fragmentActivity) {
        return fragmentActivity instanceof FileSearchActivity;
    }

    private void updateMainSearchActivity(MainSearchActivity activity) {
        MethodBeat.i(50006);
        activity.setContentVisible(!listAdapter.isSelectMode());
        MethodBeat.o(50006);
    }

    private static MainSearchActivity castMainSearch(FragmentActivity fragmentActivity) {
        return (MainSearchActivity) fragmentActivity;
    }

    private static boolean isMainSearchActivity(FragmentActivity fragmentActivity) {
        return fragmentActivity instanceof MainSearchActivity;
    }

    protected void updateFabVisibility() {
        MethodBeat.i(49970);
        if (canShowFab()) {
            if (floatingActionButtonMenu != null) {
                floatingActionButtonMenu.setVisibility(listAdapter.isSelectMode() ? View.GONE : View.VISIBLE);
            }
        }
        MethodBeat.o(49970);
    }

    /**
     * Same view sync as updateSelectionMode, but without toggling: it re-applies the adapter's
     * current mode. Unlike updateSelectionMode, it does not update a MainSearchActivity host.
     */
    protected void refreshSelectionState() {
        MethodBeat.i(49971);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(49971);
            return;
        }

        if (listAdapter.isSelectMode()) {
            Optional.ofNullable(listener).ifPresent(callback -> enterSelectionModeQuiet(callback));
            mRefreshLayout.setCanMove(false);
            listAdapter.setFolderInfo(fileParams);
        } else {
            Optional.ofNullable(listener).ifPresent(callback -> exitSelectionModeQuiet(callback));
            mRefreshLayout.setCanMove(true);
        }

        FileListFragment fragment = this;

        Optional.ofNullable(getActivity()).filter((com.annimon.stream.function.Predicate<FragmentActivity>) activity -> isFileListActivityCheck(activity))
                .map((com.annimon.stream.function.Function<FragmentActivity, FileListActivity>) activity -> asFileListActivity(activity))
                .ifPresent(fileListActivity -> fragment.updateListActivityFromRefresh(fileListActivity));

        Optional.ofNullable(getActivity()).filter((com.annimon.stream.function.Predicate<FragmentActivity>) fragmentActivity -> isSearchActivity(fragmentActivity))
                .map((com.annimon.stream.function.Function<FragmentActivity, FileSearchActivity>) fragmentActivity -> asSearchActivity(fragmentActivity))
                .ifPresent(fileSearchActivity -> fragment.syncSearchVisibility(fileSearchActivity));

        getActivity().supportInvalidateOptionsMenu();

        updateFabVisibility();

        if (switchGroupLayout != null) {
            switchGroupLayout.setEnabled(!listAdapter.isSelectMode());
        }
        setEditLayoutVisible(listAdapter.isSelectMode());
        if (getActivity() instanceof MainActivity) {
            if (listAdapter.isSelectMode()) {
                EventBus.getDefault().post(new TaskPagerFragment.TitleBarEvent(true));
            } else {
                EventBus.getDefault().post(new TaskPagerFragment.TitleBarEvent(false));
            }
        }
        MethodBeat.o(49971);
    }

    private static void enterSelectionModeQuiet(FileListCallback callback) {
        MethodBeat.i(50005);
        callback.onShowBottomChanged(true);
        MethodBeat.o(50005);
    }

    private static void exitSelectionModeQuiet(FileListCallback callback) {
        MethodBeat.i(50004);
        callback.onShowBottomChanged(true);
        MethodBeat.o(50004);
    }

    private void updateListActivityFromRefresh(FileListActivity fileListActivity) {
        MethodBeat.i(50003);
        fileListActivity.bindToolbarClose(!listAdapter.isSelectMode());
        MethodBeat.o(50003);
    }

    private static FileListActivity asFileListActivity(FragmentActivity activity) {
        return (FileListActivity) activity;
    }

    private static boolean isFileListActivityCheck(FragmentActivity activity) {
        return activity instanceof FileListActivity;
    }
    boolean dataLoaded;
    private ArrayList<FilePathModel> filePathModels;

    private static FileSearchActivity asSearchActivity(FragmentActivity activity) {
        return (FileSearchActivity) activity;
    }

    private void syncSearchVisibility(FileSearchActivity activity) {
        activity.setSearchVisible(!listAdapter.isSelectMode());
    }

    private static boolean isSearchActivity(FragmentActivity activity) {
        return activity instanceof FileSearchActivity;
    }

    public boolean isEditMode() {
        return listAdapter != null && listAdapter.isSelectMode();
    }

    public boolean hasSelection() {
        return listAdapter != null && listAdapter.hasSelectableItems();
    }

    /**
     * updateSelectionMode is called only while editing, so it acts here as the exit from select
     * mode.
     */
    public void exitEditModeIfActive() {
        if (isEditMode()) {
            updateSelectionMode();
        }
    }

    /**
     * Returns false only before the adapter exists. Otherwise it selects or clears every item and
     * refreshes the title.
     */
    public boolean setEditMode2(boolean isEditMode2) {
        if (listAdapter == null) {
            return false;
        }
        listAdapter.selectAll(isEditMode2);
        updateSelectionTitle();
        return true;
    }

    @Override
    public void setFileListConfig(FileListConfig config) {
        fileDataSource = config;
    }

    @Override
    public void setGroup(Tgroup group) {
        this.group = group;
    }

    protected void setEditLayoutVisible(boolean isSelectMode) {
        // The bottom edit bar is shown only when hasExtra is set. Edit options are hidden inside a
        // group subfolder (any group folder except the group share root) and in share views.
        if (editBottomLayout != null && hasExtra) {
            editBottomLayout.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
            if (fileParams.hasGroup() && !fileParams.isGroupShareRoot()) {
                editBottomLayout.hideEditOptions();
            } else if (fileParams.isShareFile()) {
                editBottomLayout.hideEditOptions();
            } else {
                editBottomLayout.showEditOptions();
            }
        }
        // In select mode the title shows the selection count and the header is hidden. Leaving
        // select mode restores the folder name, or the default title in FileActivity.
        if (isSelectMode) {
            updateSelectionTitle();
            editHeader.setVisibility(View.GONE);
            if (getActivity() instanceof FileListActivity) {
                ((FileListActivity) getActivity()).setEditHeaderVisible(false);
            }
        } else {
            if (getActivity() instanceof FileActivity) {
                getActivity().setTitle(getString(R.string.b3_));
            } else {
                getActivity().setTitle(fileParams.getFolderName());
            }
            editHeader.setVisibility(View.VISIBLE);
            if (getActivity() instanceof FileListActivity) {
                ((FileListActivity) getActivity()).setEditHeaderVisible(true);
            }
        }
    }

    protected void updateSelectionTitle() {
        int count = listAdapter.getSelectedItems().size();
        // The title is set to a single space instead of an empty string when nothing is selected,
        // so the action bar keeps a title. FileActivity then overrides it with the default string.
        getActivity().setTitle(count > 0 ? count + "" : " ");
        if (getActivity() != null && getActivity() instanceof FileActivity) {
            ((FileActivity) getActivity()).setTitle(count > 0 ? count + "" : getString(R.string.b3_));
            if (listAdapter != null && listAdapter.isSelectMode()) {
                ((FileActivity) getActivity()).setTitleVisible(true);
            } else if (listAdapter != null && !listAdapter.isSelectMode() && ((FileActivity) getActivity()).searching) {
                ((FileActivity) getActivity()).setTitleVisible(false);
            }
        }
        // The count is forwarded only when a listener is set. A null listener is skipped.
        com.annimon.stream.Optional.ofNullable(listener).ifPresent(callback -> notifyCount(count, callback));
    }

    private static void notifyCount(int count, FileListCallback callback) {
        callback.onItemSelected(count);
    }

    public void copyItems(ArrayList<FileModel2> items) {
        chooseFolderForCopy(items);
    }

    public void downloadItems(ArrayList<FileModel2> items) {
        ArrayList<FileModel2> toDownload = new ArrayList<>();
        ArrayList<FileModel2> lockedItems = new ArrayList<>();
        for (FileModel2 item : items) {
            // The download source is tagged by context with a fixed priority: share view gives 4,
            // otherwise a group gives 5, otherwise 3. It is set on every item before the locked
            // check, so locked folders are tagged too.
            if (fileParams.isShareFile()) {
                item.setDownloadFrom(4);
            } else if (fileParams.hasGroup()) {
                item.setDownloadFrom(5);
            } else {
                item.setDownloadFrom(3);
            }
            // Only folders can be held back as locked, and only when the download task store holds
            // their pick code with state "0". Plain files always go into the download list.
            if (item.isFolder() && isFileLocked(item.getPickCode())) {
                lockedItems.add(item);
            } else {
                toDownload.add(item);
            }
        }
        // When every selected item is a locked folder, nothing is downloaded and a message is
        // shown instead. With a mix, the locked folders are dropped silently and the rest start
        // downloading.
        if (lockedItems.size() > 0 && toDownload.size() == 0) {
            ToastUtils.show(getActivity(), getString(R.string.ayj));
            exitEditModeIfActive();
            return;
        }
        Logger.debug("go:" + toDownload.size());
        YYWCloudOfficeApplication.getInstance().getDownloader().startDownload(toDownload, getActivity());
        exitEditModeIfActive();
    }

    private boolean isFileLocked(String fileId) {
        return YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().contains(fileId, "0");
    }

    public void moveItems(ArrayList<FileModel2> items) {
        chooseFolderForMove(items);
    }

    public void deleteItems(ArrayList<FileModel2> items) {
        showConfirmDialog(items);
    }

    /**
     * A removed transfer marks the item as downloaded again, while a changed task marks it as not
     * downloaded.
     */
    @Override
    public void onTaskRemoved(TransferFile file) {
        if (listAdapter != null) {
            listAdapter.updateDownloaded(file.getPickcode(), true);
        }
    }

    @Override
    public void onTasksChanged(ArrayList<TransferFile> transferFiles) {
        if (listAdapter != null && transferFiles != null) {
            // Null entries in the change list are skipped.
            for (TransferFile file : transferFiles) {
                if (file != null) {
                    listAdapter.updateDownloaded(file.getPickcode(), false);
                }
            }
        }
    }

    @Override
    public void onSelectionChanged(ArrayList<FileModel2> selected) {
        if (pathText != null && listAdapter.getSelectedItems() != null && listAdapter.getItems() != null) {
            // Compares the selected count with the total item count to choose between the two
            // header labels, so an empty list with an empty selection counts as all selected.
            if (listAdapter.getSelectedItems().size() == listAdapter.getItems().size()) {
                pathText.setText(getString(R.string.bxz));
                currentTitle = getString(R.string.bxz);
            } else {
                pathText.setText(getString(R.string.fb));
                currentTitle = getString(R.string.fb);
            }
        }
        updateSelectionTitle();
        getActivity().supportInvalidateOptionsMenu();
    }

    public FileListAdapter getListAdapter() {
        return listAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // busy is cleared on resume and set on pause, so it is true only while the fragment is not
        // in the foreground.
        busy = false;
        // The menu check runs 160 ms after resume on the main thread, so the fragment stack and
        // menus reflect the resumed state before an open menu is closed. Errors from the timer are
        // swallowed.
        rx.Observable.timer(160L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Long aLong) {
                // Close the floating menu still open on the previous or the top fragment
                if (getActivity() instanceof FileListActivity) {
                    Stack<FileListFragment> s = ((FileListActivity) getActivity()).getFragmentStack();
                    // Closes only one menu per resume: if the second-from-top fragment's menu is
                    // open it is closed and the top one is left as is, otherwise the top one is
                    // checked. s.peek() throws EmptyStackException on an empty stack, so the stack
                    // must hold at least one fragment whenever this fragment resumes inside
                    // FileListActivity.
                    if (s.size() > 1 && s.elementAt(s.size() - 2).floatingActionButtonMenu.isOpened()) {
                        s.elementAt(s.size() - 2).floatingActionButtonMenu.close(false);
                    } else if (s.peek() != null && s.peek().floatingActionButtonMenu.isOpened()) {
                        s.peek().floatingActionButtonMenu.close(false);
                    }
                }
            }
        });

        // Only one dialog regains input on resume: the password dialog takes priority when it
        // exists and isEditMode2 is set, otherwise the input dialog gets focus only if it was
        // marked as shown.
        if (pwdAlertDialog != null && isEditMode2) {
            pwdAlertDialog.showKeyboardDelayed();
        } else if (inputDialogShown && inputDialog != null) {
            inputDialog.requestInputFocus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        busy = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event bus before the super call, so no event handler runs during
        // teardown.
        com.melverel.cloudoffice.Util.EventBusUtil.unregister(this);
        super.onDestroy();
        // Upload progress listeners are removed only for fragment type 0 or fragments hosted by
        // FileListActivity.
        if (fragmentType == 0 || getActivity() instanceof FileListActivity) {
            com.melverel.cloudoffice.Upload.task2.UploadManager.removeProgressListener(this);
        }
        // messageHelper is dereferenced without a null check, so it must be set before this
        // fragment is destroyed.
        messageHelper.detach(this);
    }

    @Override
    public void onFileItemClick(final View view, int position, final FileModel2 item) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        // In select mode, an item with fps flag 1 that this view cannot access is only toggled, so
        // it can be picked for a batch action without opening it or requesting its info.
        if (listAdapter.isSelectMode() && item.getFpsFlag() == 1 && !FileRequests.canAccessFile(item, fileParams)) {
            listAdapter.toggleItemSelection(item);
            return;
        }
        // Outside select mode, such an item first needs its info from the server. That needs a
        // second network check, and a loading indicator stays up until the request answers.
        if (item.getFpsFlag() == 1 && !FileRequests.canAccessFile(item, fileParams)) {
            if (!NetworkChecker.isAvailable(getActivity())) {
                ToastUtils.showDefaultError(getActivity());
                return;
            }
            showLoading();
            FileRequests.requestFileInfo(new FileActionParams.FileActionParamsBuilder().withAnchor(view).withFile(item).withPath(groupId).withContext(getActivity()).withSubtitle(toString()).withMultiSelect(true).withIndex(1).withCount(5).build());
        } else {
            handleItemClick(item, view);
        }
    }

    @Override
    public void onFileItemLongClick(View view, int position, FileModel2 item) {
        // Long press does nothing in folder-only views, so those views never enter selection mode.
        if (fileParams.isNotOnlyFolderView()) {
            updateSelectionMode();
            // A long press enters or leaves selection first, then marks the pressed item. Items
            // without access are toggled on the adapter directly and skip the usual selection
            // handling.
            if (item.getFpsFlag() == 1 && !FileRequests.canAccessFile(item, fileParams)) {
                listAdapter.toggleItemSelection(item);
            } else {
                toggleSelection(item);
            }
        }
    }

    /**
     * Leaves selection mode after the delay so the move or copy chooser can open first.
     */
    protected void refreshAfterDelay(long delaySeconds) {
        rx.Observable.timer(delaySeconds, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Long aLong) {
                updateSelectionMode();
            }
        });
    }

    public void onEventMainThread(FileModels.FileItemParams event) {
        // Only rename results with position 10 are handled. An index of -1 updates the matching
        // item's name in any fragment type.
        if (event != null && event.position == 10) {
            if (event.source.isSuccess() && event.file != null && event.index == -1) {
                // Only the first item whose file id matches gets the new name. No match means no
                // change.
                Stream.of(listAdapter.getItems()).filter(item -> matchesRenamedFile(event, item)).findFirst().ifPresent(item -> applyRenamedFile(event, item));
            } else if (fragmentType == 1 || fragmentType == 0) {
                if (event.file != null && event.source != null && event.source.isSuccess()) {
                    Stream.of(listAdapter.getItems()).filter(item -> matchesRenamedFileInList(event, item)).findFirst().ifPresent(item -> applyRenamedFileInList(event, item));
                } else if (event.source != null && event.source.isSuccess()) {
                    onRefresh();
                }
            }
        }
    }

    private static boolean matchesRenamedFile(FileModels.FileItemParams event, FileModel2 item) {
        return item.getFileId().equals(event.file.getFileId());
    }

    private void applyRenamedFile(FileModels.FileItemParams event, FileModel2 item) {
        item.setName(event.name);
        listAdapter.notifyDataSetChanged();
    }

    private static boolean matchesRenamedFileInList(FileModels.FileItemParams event, FileModel2 item) {
        return item.getFileId().equals(event.file.getFileId());
    }

    private void applyRenamedFileInList(FileModels.FileItemParams event, FileModel2 item) {
        item.setName(event.name);
        listAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(FileEntryEvent event) {
        // Applies only to events addressed to this fragment by name. Each entry renames the first
        // item with that file id, and ids not in the list are ignored.
        if (event != null && IdentityUtils.hasIdentity(this, event.getName())) {
            if (fileParams != null && listAdapter != null) {
                Map<String, String> nameEntry = event.getEntry().getNameMap();
                for (Map.Entry<String, String> entry : nameEntry.entrySet()) {
                    String fileId = entry.getKey();
                    String newName = entry.getValue();
                    for (FileModel2 result : listAdapter.getItems()) {
                        if (result.getFileId().equals(fileId)) {
                            result.setName(newName);
                            break;
                        }
                    }
                }
                listAdapter.notifyDataSetChanged();
            } else {
                showRefreshing();
            }
        }
    }

    public void onEventMainThread(CacheSettingsBase event) {
        if (event != null && listAdapter != null) {
            // Marks every item as not downloaded after cache settings change, so no stale
            // downloaded badge remains.
            synchronized (FileListFragment.this) {
                for (FileModel2 model : listAdapter.getItems()) {
                    model.setDownloaded(false);
                }
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onEventMainThread(RefreshEvent event) {
        if (event.getFlag()) {
            // A refresh event reloads only the fragment the user is currently seeing.
            if (getUserVisibleHint()) {
                onRefresh();
            }
        }
    }

    public void setMenuCountListener(MenuCountListener menuCountListener) {
        this.menuCountListener = menuCountListener;
    }

    private static void doNothing() {
    }

    @Override
    public void onTargetSelected(HeaderImageResult result) {
    }

    public void onImagePathSelected(String path) {
    }

    @Override
    public void onActionResult(String id, int code, String message) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.p6;
    }

    @Override
    public void onTargetRemoved(HeaderImageResult result) {
    }

    protected boolean useEventBus() {
        return true;
    }

    protected boolean isFileListMode() {
        return true;
    }

    public boolean canShowMenu() {
        return true;
    }

    /** The files were added to the folder: the result is shown and the list reloaded. */
    @Override
    public void onItemSelected(FileDetailResult result) {
        hideLoading();
        showResultToast(groupId, result);
        if (result.isSuccess()) {
            reloadList();
        }
    }

    /** The presenter reports a loaded list as the start of a rename pass. */
    @Override
    public void onRenameStart(FileListResult3 result) {
        onFileListLoaded(result);
    }

    @Override
    public void onRenameDone(FileListResult3 result) {
        onFileListFailed(result);
    }

    @Override
    public void onBatchResult(FileListConfig result) {
        setFileListConfig(result);
    }

    @Override
    public void onGroupSelected(Tgroup tgroup) {
        setGroup(tgroup);
    }

    @Override
    public void onShare(FileLogResult result) {
        hideLoading();
        if (result != null && !result.isState()) {
            ToastUtils.showError(getActivity(), groupId, result.getCode(), result.getMessage());
        }
    }

    @Override
    public void onShow() {
        hideEmptyView();
    }

    @Override
    public void onHide() {
        updateEmptyView();
    }

    @Override
    public void onDataChanged(UserSizeResult result) {
        reloadList();
    }

    /** Opens the file last clicked. */
    @Override
    public void onOpen() {
        if (clickedFile != null) {
            openDownloadActivity(clickedFile);
        }
    }

    /** Queues the file last clicked for offline download. */
    @Override
    public void onOffline() {
        if (clickedFile != null) {
            addToOfflineDownload(clickedFile);
        }
    }

    /** A single picked picture is uploaded to the folder on screen. */
    @Override
    public void showTaskList(LocalPhoto item) {
        if (item == null || !NetworkUtils.isNetworkAvailable(getActivity())) {
            return;
        }
        ArrayList<MessageItem> taskList = new ArrayList<MessageItem>();
        taskList.add(buildUploadTask(item, groupId, fileParams.getCid(), fileParams.getTgroupId()));
        uploadFiles(taskList);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(getActivity(), msg);
    }

    /** The option button of a row opens the file's info screen. */
    @Override
    public void onItemOptionClick(View view, int position, FileModel2 fileModel2) {
        onFileItemClick2(view, position, fileModel2);
    }

    @Override
    public void onItemOptionClickInChoiceMode(View view, int position, FileModel2 fileModel2) {
        onFileItemClick2(view, position, fileModel2);
    }

    // ---- the names the hosting screens call ----

    /** Items kept while a search shows its results, put back by restoreList. */
    private ArrayList<FileModel2> savedItems = new ArrayList<>();

    /** A search list loads on its query, every other list on start. */
    protected boolean shouldShowFolders() {
        return fileParams != null && !fileParams.isFromSearch();
    }

    /** A load has ended: no refresh is waiting any more. */
    protected void clearPendingState() {
        busy = false;
        pendingRefresh = false;
    }

    /** Shows the restored crumbs in the path bar. */
    protected void onCrumbsLoaded(List<FilePathModel> crumbs) {
        if (pathAdapter != null) {
            pathAdapter.getPaths().clear();
            pathAdapter.getPaths().addAll(crumbs);
            pathAdapter.notifyDataSetChanged();
        }
    }

    /** Drops a running action: the loading state and the open menus. */
    private void onCancel() {
        hideLoading();
        if (popupMenu != null) {
            dismissMenu(popupMenu);
        }
        if (popupMenu2 != null) {
            dismissMenu(popupMenu2);
        }
    }

    public void toSearchActivity(FileSearchActivity activity) {
        syncSearchVisibility(activity);
    }

    public void moveSelected() {
        ArrayList<FileModel2> models = listAdapter.getSelectedItems();
        if (models != null && !models.isEmpty()) {
            moveItems(new ArrayList<>(models));
        }
    }

    public void sendToChat() {
        transferSelected();
    }

    public void setFileListCallback(FileListCallback callback) {
        setListener(callback);
    }

    /** Checks or clears every item; false when the list has nothing to check. */
    public boolean checkAll(boolean checked) {
        if (listAdapter == null || !listAdapter.hasSelectableItems()) {
            return false;
        }
        listAdapter.selectAll(checked);
        return true;
    }

    /** Empties the list for a search; the first call keeps the items for restoreList. */
    public void clearList() {
        if (listAdapter == null) {
            return;
        }
        if (savedItems.isEmpty()) {
            savedItems.addAll(listAdapter.getItems());
        }
        listAdapter.clearItems();
    }

    public void restoreList() {
        if (listAdapter != null && !savedItems.isEmpty()) {
            listAdapter.replaceItems(savedItems);
            savedItems.clear();
        }
    }

    /** True while the list shows its first row from the top. */
    public boolean isAtTop() {
        if (mListView == null || mListView.getChildCount() == 0) {
            return true;
        }
        return mListView.getFirstVisiblePosition() == 0 && mListView.getChildAt(0).getTop() >= 0;
    }

    public FileListParams getParams() {
        return fileParams;
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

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

        void setShowCopy(boolean show);

        void setShowMore(boolean show);
    }

    public interface MenuCountListener {
        void setMenuCount(int number);
    }

    public interface OnFileListStateListener {
        boolean isEditMode();

        void onEditModeChanged(boolean editMode, boolean animate);

        void onSelectedCountChanged(int count);

        String getTabTitle(int position);

        void onTotalCountChanged(int count);

        void setSearchVisible(boolean visible);

        void setSortVisible(boolean visible);

        void setUploadVisible(boolean visible);

        void setNewFolderVisible(boolean visible);

        void setMoreMenuVisible(boolean visible);

        void setEditVisible(boolean visible);
    }

    private class BottomOptionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ArrayList<FileModel2> selectedItems = listAdapter.getSelectedItems();
            // An empty or null selection makes every bottom action a no-op.
            if (selectedItems == null || selectedItems.isEmpty()) {
                return;
            }
            switch (v.getId()) {
                case R.id.bottom_opt_download:
                    downloadItems(selectedItems);
                    break;
                case R.id.bottom_opt_move:
                    moveItems(selectedItems);
                    refreshAfterDelay(1);
                    break;
                case R.id.bottom_opt_copy:
                    copyItems(selectedItems);
                    refreshAfterDelay(1);
                    break;
                case R.id.bottom_opt_delete:
                    deleteItems(selectedItems);
                    break;
            }
        }
    }
}
