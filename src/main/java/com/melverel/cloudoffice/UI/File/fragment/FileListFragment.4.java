package com.melverel.cloudoffice.UI.File.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.c.a.e_2;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.File.activity.FileChoiceActivity;
import com.melverel.cloudoffice.UI.File.activity.FileChooseFolderActivity;
import com.melverel.cloudoffice.UI.File.activity.FileListActivity;
import com.melverel.cloudoffice.UI.File.adapter.FileListAdapter;
import com.melverel.cloudoffice.UI.File.adapter.FilePathAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult;
import com.melverel.cloudoffice.UI.File.callback.ListPair;
import com.melverel.cloudoffice.UI.File.contract.Refreshable;
import com.melverel.cloudoffice.UI.File.contract.ViewModeListener;
import com.melverel.cloudoffice.UI.File.event.FileModels;
import com.melverel.cloudoffice.UI.File.event.TextEvent;
import com.melverel.cloudoffice.UI.File.mvp.presenter.FilePresenter;
import com.melverel.cloudoffice.UI.File.mvp.view.FileBatchCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileDetailCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileListViewCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileLoadCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileLockCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileMarkCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileMoveCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileOpenCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileRenameCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileStarCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.ItemSelectCallback;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageActionCallback;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rx.g_2;
import rx.schedulers.Schedulers;

/**
 * 文件列表fragment
 */
public class FileListFragment extends FileBaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        com.github.clans.fab.a_2.b_2,
        FileListAdapter.OnItemActionListener, FileListAdapter.OnSelectionChangeListener,
        ViewModeListener, ItemSelectCallback, FileBatchCallback, FileLoadCallback, FileMoveCallback,
        FileListViewCallback, FileCallback, FileRenameCallback, FileOpenCallback, FileStarCallback, FileLockCallback,
        FileMarkCallback, FileDetailCallback, MessageActionCallback, AlbumHelper.Callback, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter mListView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.id_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.common_path_bar)
    LinearLayout common_path_bar;

    @BindView(R.id.change_edit_view)
    ImageView change_edit_view;
    protected FileListAdapter listAdapter;
    protected FileListParams fileParams;
    protected View headerView;
    protected boolean fileMode;
    protected FileListCallback listener;
    TextView pathText;
    protected FilePathModel firstItem;
    private TalkGroupPresenter messageHelper;
    protected boolean selectMode;
    protected int viewMode;
    @BindView(R.id.tv_file)
    TextView tvFile;
    boolean hasMore;
    private LinearLayoutManager layoutManager;
    private FileModel clickedFile;
    private FileModel selectedFile;
    private FilePathModel currentFolder;
    protected boolean isRootList;
    protected boolean isNewRoot;
    protected ArrayList<FilePathModel> currentItems;
    private InputDialog inputDialog;
    private ListPopupMenu popupMenu;
    private ActionDialog fileHelper;
    public FileListResult currentData;
    private FilePathAdapter pathAdapter;
    private ArrayList<FilePathModel> pathItems;
    private int lastIndex;
    private int pageIndex2;
    private String currentName;
    private String currentTitle;
    private int fileCount;
    private int pageIndex;
    private boolean hasExtra;
    private boolean isEmptyState;
    private boolean canRefresh;
    FileRenameCallback dataSource;
    public Stack<ListPair> pathStack;
    protected boolean hasPendingClick;
    CountDownLatch loadLatch;
    private boolean autoLoad;

    public interface MenuCountListener {
        void setMenuCount(int count);
    }

    public interface FileListCallback {
        boolean isSelectionMode();

        void setActionsVisible(boolean visible, boolean animate);

        void onCountChanged(int count);

        String getItemTitle(int size);

        void onItemSelected(int count);

        void setEditable(boolean enable);

        void onSearchChanged(boolean toggle);

        void setShowShare(boolean show);

        void setShowDelete(boolean show);

        void setUploadVisible(boolean visible);

        void onShowBottomChanged(boolean toggle);
    }

    public void loadFolder(FileListResult result3, boolean b) {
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
            dataSource.onFileListLoaded(result3);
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
        com.c.a.d_2.b(mRefreshLayout)
                .a(FileListFragment::isRefreshing)
                .a(FileListFragment::hideRefresh);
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
                com.c.a.d_2.b(mListView)
                        .a(footer -> {
                            this.restoreScrollPosition(footer);
                        });
            }
            //下面获得从服务器获取的文件路径集合
            currentItems = result3.getPaths();

            if (isRootList) {
                if (!fileParams.hasGroup()) {
                    //不属于群组则记录第一项路径
                    com.c.a.d_2.b(currentItems)
                            .a(FileListFragment::hasItems)
                            .a(this::setFirstItem);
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
            listAdapter.addAll(result3.getFiles());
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
            com.c.a.d_2.b(pathAdapter)
                    .a(FileListFragment::showPathBar);
        } else {
            this.updateEmptyView();
            com.c.a.d_2.b(pathAdapter)
                    .a(FileListFragment::hidePathBar);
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
        rx.f_2.a(result3.getFiles())
                .c(FileListFragment.this::matchesCurrentName)
                .b(Schedulers.newThread())
                .a(rx.a.b.a_2.a())
                .d(FileListFragment.this::postFileEvent);
        // The latch is counted down only after a load finishes, so a thread waiting on it resumes
        // once the data is shown.
        com.c.a.d_2.b(loadLatch)
                .a(FileListFragment::releaseLatch);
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
                com.c.a.d_2.b(mListView)
                        .a(anchor -> {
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

    private Boolean matchesCurrentName(FileModel file) {
        MethodBeat.i(50038);
        Boolean result = file.getFileId().equals(currentName);
        MethodBeat.o(50038);
        return result;
    }

    private void postFileEvent(FileModel fileModel) {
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

    private void updateFooterState(FileListResult result3) {
        MethodBeat.i(49852);
        // In file mode with view mode 1 each adapter row holds three files, so the loaded file
        // count is the row count times three; if the server total is larger, more pages remain.
        if (result3.getCount() > (fileMode && (viewMode == 1) ?
                listAdapter.getCount() * 3 : listAdapter.getCount())) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
            // After 300 ms, once layout has settled, the next page is loaded only if the user is
            // within one row of the end; otherwise scrolling to the footer loads it.
            rx.f_2.b(300L, TimeUnit.MILLISECONDS).a(rx.a.b.a_2.a()).a(new g_2() {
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
                public void a(Throwable e) {
                }

                @Override
                public void a() {
                }

                @Override
                public void a(Object value) {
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
    public void onFileListLoaded(FileListResult data) {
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
    public void onFileListFailed(FileListResult data) {
        MethodBeat.i(49854);
        clearPendingState();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // When a one-time dataSource is waiting, the failure goes only to it, and no toast or
        // empty state is shown here.
        if (dataSource != null) {
            dataSource.onFileListFailed(data);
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
                ToastUtils.showNoNetwork(getAttachedContext());
            }
        } else {
            ToastUtils.show(getActivity(), data.getMessage());
            resetAdapter();
            updateEmptyView();
            com.c.a.d_2.b(pathAdapter)
                    .a(FileListFragment::hidePathBarQuietly);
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
        com.c.a.d_2.b(pathModels)
                .a(FileListFragment::isNotEmpty)
                .a(e -> this.populateList(pathModels, e));
        MethodBeat.o(49855);

    }

    private void populateList(List<FilePathModel> pathModels, List<FilePathModel> e) {
        MethodBeat.i(50031);
        // The first path entry is dropped from the bar; it is kept separately as firstItem or the
        // current folder.
        e.remove(0);
        pathItems.clear();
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
            com.c.a.d_2.b(currentFolder)
                    .a(this::addItem);
        }
        //说明是群组文件夹,将后台返回的pathModel添加当前群组id
        if (fileParams.hasGroup()) {
            if (isActivityFlagged()) {//添加后台没有返回的群组title
                addHeaderItem(pathModels);
            }
            // The group id is set on every crumb, including a header crumb inserted just before,
            // so later navigation stays within the group.
            e_2.a(pathModels).a(this::bindFolderId);
        }
        //添加从服务器获取的当前进入的文件夹目录
        pathItems.addAll(e);
        pathAdapter.notifyDataSetChanged();
        // The bar is scrolled to the last crumb so the deepest folder stays visible.
        if (pathItems.size() > 0) {
            layoutManager.scrollToPosition(pathItems.size() - 1);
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
        pathItems.add(e);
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
        pathAdapter = new FilePathAdapter(getActivity(), pathItems);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(pathAdapter);
        pathAdapter.setOnItemClickListener((view, pos) -> {
            this.onPathItemClick(view, pos);
        });
        if (pathItems.size() > 0) {
            layoutManager.scrollToPosition(pathItems.size() - 1);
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
        if (pos == pathItems.size() - 1) {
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
        } else if (popToFolder(pathItems.get(pos).getCid())) {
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
}
