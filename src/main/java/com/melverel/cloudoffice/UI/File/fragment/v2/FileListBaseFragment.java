package com.melverel.cloudoffice.UI.File.fragment.v2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.File.activity.FileChooseFolderActivity;
import com.melverel.cloudoffice.UI.File.activity.FileListActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceSearchActivity;
import com.melverel.cloudoffice.UI.File.adapter.FilePathAdapter;
import com.melverel.cloudoffice.UI.File.adapter.v2.FileListBaseAdapter;
import com.melverel.cloudoffice.UI.File.callback.ListPair;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback2.FileItemListener;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.File.listener.FileRenameCallback;
import com.melverel.cloudoffice.UI.File.view.FileTypeFilterView;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.message.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class FileListBaseFragment extends MVPBaseFragment
        implements AdapterView.OnItemClickListener, FileRenameCallback, SwipeRefreshLayout.OnRefreshListener {
    protected FileListParams fileParams;
    // The group whose files are listed, from the "key_common_gid" argument.
    protected String groupId;

    protected int fileType;

    protected FilePathModel currentFolder;

    protected FilePathAdapter pathAdapter;

    protected String titleName;

    @BindView(R.id.common_path_bar)
    LinearLayout common_path_bar;

    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.change_edit_view)
    ImageView change_edit_view;

    @BindView(R.id.tv_file)
    TextView tvFile;

    @BindView(R.id.id_recyclerview)
    RecyclerView mRecyclerView;

    protected LinearLayoutManager pathLayoutManager;

    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter mListView;

    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;
    @BindView(R.id.calennote_background)
    @Nullable
    CommonEmptyView calennoteBackground;

    @BindView(R.id.header_layout)
    View headerLayout;

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    @BindView(R.id.file_filter)
    @Nullable
    FileTypeFilterView file_filter;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    protected FileListBaseAdapter adapter;

    protected ArrayList<FilePathModel> loadedItems;

    protected ArrayList<FilePathModel> items = new ArrayList<>();

    public Stack<ListPair> pathStack = new Stack<>();

    private int loadOffset = 0;

    protected boolean enabled = true;

    protected boolean pendingLoad = false;

    protected boolean searchMode = false;

    protected boolean fromSearch = false;

    @Override
    protected com.melverel.cloudoffice.Base.New.MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Needs a public no-argument constructor. Returns null if instantiation fails, so callers must
     * check.
     */
    protected static <T extends FileListBaseFragment> T createFragment(Bundle bundle, Class<T> clazz) {
        T fragment;
        try {
            fragment = clazz.newInstance();
            fragment.setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return fragment;
    }

    protected FilePresenter newPresenter() {
        return new FilePresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            restoreParams(bundle);
        }
    }

    /**
     * Works on a new FileListParams built from the argument, so offset and folder changes here go
     * to that instance and not to the one read from the Bundle.
     */
    protected void restoreParams(Bundle bundle) {
        fileParams = bundle.getParcelable("key_file_params");
        groupId = bundle.getString("key_common_gid");
        fileType = bundle.getInt("key_115_file_type");
        if (fileParams != null) {
            fileParams = new FileListParams(fileParams);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = createAdapter();
        mListView.setAdapter(adapter);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mListView.setOnListViewLoadMoreListener(FileListBaseFragment.this::loadMore);
        mListView.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        initData();
        // Category 2 has its own empty text.
        if(fileParams!=null&&fileParams.getFileCategory()==2){
            emptyView.setText(getString(R.string.b0i));
        }else{
            emptyView.setText(getString(R.string.b0h));
        }
        headerLayout.setOnClickListener(v->{
            onHeaderClickHook();
        });
    }

    protected void onHeaderClickHook(){

    }

    protected void initData() {
        refreshIfOnline();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    void loadFileList(final List<FilePathModel> list, final boolean z, final FileListResult3 fileListResult3) {
        if (list == null || list.size() <= 0) {
            onEmptyList(fileListResult3, list);
            return;
        }
        Optional.ofNullable(list)
                .filter(l -> l.size() > 0)
                .ifPresent(l2 -> {
                    // z drops the first path entry before the bar is rebuilt.
                    if (z) {
                        l2.remove(0);
                    }
                    items.clear();
                    if (getActivity() instanceof FileChooseFolderActivity
                            || (!(getActivity() instanceof FileListActivity) && (!(getActivity() instanceof FileActivity)
                            || !((FileActivity) getActivity()).isFromSearch()))) {
                        Optional.ofNullable((FilePathModel) null).ifPresent(n -> {
                            items.add(n);
                        });
                    }
                    if (fileParams.hasGroup()) {
                        Stream.of(list).forEach(n2 -> {
                            n2.setGrid(fileParams.getGroupId());
                        });
                    }
                    if (fileListResult3 != null && fileListResult3.hasGroup()) {
                        onListLoadedHook(l2, z, fileListResult3);
                    }
                    items.addAll(l2);
                    refreshPathBar();
                });
    }

    protected void refreshPathBar() {
        // The path bar may not be built yet, because initPathBar runs only once the stack is
        // deeper than one level.
        if (pathAdapter != null && items != null && pathLayoutManager != null && tvFile != null) {
            pathAdapter.notifyDataSetChanged();
            if (items.size() > 0) {
                pathLayoutManager.scrollToPosition(items.size() - 1);
                tvFile.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ut, 0);
            } else {
                tvFile.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    private void openPathEntry(int position) {
        FilePathModel sysPathModel = items.get(position);
        FileModel2 fileModel = new FileModel2(0);
        fileModel.setFileId(sysPathModel.getCid());
        fileModel.setName(sysPathModel.getName());
        fileModel.setGridId(sysPathModel.getGrid());
        if (sysPathModel.getSysdir() != -1) {
            fileModel.setSystemDir(sysPathModel.getSysdir());
        }
        openItem(fileModel);
    }

    void initPathBar() {
        this.divider.setVisibility(View.GONE);
        this.change_edit_view.setVisibility(View.GONE);
        this.common_path_bar.setVisibility(View.VISIBLE);
        tvFile.setText(titleName);
        tvFile.setOnClickListener(v -> {
            if (getPathCount() > 0)
                navigateToRoot();
        });
        pathAdapter = new FilePathAdapter(getActivity(), items);
        pathLayoutManager = new LinearLayoutManager(getActivity());
        pathLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(pathLayoutManager);
        mRecyclerView.setAdapter(pathAdapter);
        pathAdapter.setOnItemClickListener((pathView, position) -> {
            if (items == null) return;
            // Tapping the last entry, the folder already shown, does nothing.
            if (!(position == items.size() - 1))
                navigateToPath(position);
        });
        if (items.size() > 0) {
            pathLayoutManager.scrollToPosition(items.size() - 1);
        }
    }

    /**
     * Keeps the tapped entry (index + 1 entries remain) and then opens it.
     */
    protected void navigateToPath(int index) {
        trimPathTo(index + 1);
        openPathEntry(index);
    }

    @Override
    public Context getHostContext() {
        return getActivity();
    }

    protected FileListBaseAdapter createAdapter() {
        return new FileListBaseAdapter(getActivity());
    }

    public void refreshIfOnline() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            showLoading();
            onRefresh();
        } else {
            ToastUtils.showNoNetwork(getActivity());
        }
    }

    /**
     * Does nothing without a presenter. Params flagged isSysdirOnlyGroup go to loadFileSearch and
     * all others to loadFileList.
     */
    protected void loadFolder(FileListParams fileListParams) {
        if (this.presenter != null) {
            if (fileListParams.isSysdirOnlyGroup()) {
                ((FilePresenter) this.presenter).loadFileSearch(this.groupId, fileListParams);
            } else {
                ((FilePresenter) this.presenter).loadFileList(this.groupId, fileListParams, false);
            }
        }
    }


    /**
     * Keeps the offset in use before paging, so onRenameDone can restore it if this request fails.
     * Example: offset 20, limit 20 requests offset 40, and a failure puts it back to 20.
     */
    protected void loadMore() {
        onRefreshState(true);
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        loadOffset = fileParams.getOffset();
        fileParams.setOffset(loadOffset + fileParams.getLimit());
        loadFolder(fileParams);
    }

    /**
     * Pull-to-refresh always restarts at offset 0. When offline, the spinner is stopped here
     * because no load will arrive to stop it.
     */
    @Override
    public void onRefresh() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            return;
        }
        onRefreshState(true);
        fileParams.setOffset(0);
        loadFolder(fileParams);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FileModel2 item = (FileModel2) parent.getItemAtPosition(position);
        if (item == null) return;
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        // Folders open in place and are debounced to one open per 500 ms. Files go to the
        // onItemSelected hook instead.
        if (item.isFolder()) {
            if (DisplayUtil.isFastClick(500L)) {
                return;
            }
            onRefreshState(true);
            openItem(item);
        } else {
            onItemSelected(item);
        }
    }

    protected void openItem(FileModel2 fileModel) {
        showLoading();
        FileListParams fileParams = buildChildParams(fileModel, this.fileParams);
        loadFolder(fileParams);
    }

    protected FileListParams buildChildParams(FileModel2 item, FileListParams fileListParams) {
        FileListParams fileListParams2 = new FileListParams(fileListParams);
        fileListParams2.setOffset(0);
        fileListParams2.setCid(item.getFileId());
        fileListParams2.setFolderName(item.getName());
        fileListParams2.setGroupId(item.getGridId());
        fileListParams2.setSysdir(item.getSystemDir());
        fileListParams2.setSearchValue(null);
        return fileListParams2;
    }

    /**
     * Going back needs at least two levels, because the current folder stays as the bottom entry.
     * The scroll position saved in the previous entry is restored after its list is shown again.
     */
    public boolean goBack() {
        if (pathStack.size() <= 1) {
            return false;
        }
        onRefreshState(false);
        pathStack.pop();
        ListPair peek = pathStack.peek();
        handleLoadResult(peek.getList(), false);
        notifyNavigate(Math.max(pathStack.size(), peek.getList().getPaths().size()), peek.getListParams());
        updateList(peek.getListParams(), peek.getList(), true);
        mListView.setSelectionFromTop(peek.getRangeStart(), peek.getRangeEnd());
        return true;
    }

    /**
     * Keeps only the bottom entry of the stack and shows its saved list and scroll position
     * without a reload.
     */
    public boolean goToRoot() {
        if (pathStack.size() <= 1) {
            return false;
        }
        ListPair old = pathStack.get(0);
        pathStack.clear();
        pathStack.push(old);
        notifyNavigate(Math.max(pathStack.size(), old.getList().getPaths().size()), old.getListParams());
        updateList(old.getListParams(), old.getList(), true);
        mListView.setSelectionFromTop(old.getRangeStart(), old.getRangeEnd());
        return true;
    }

    public int getStackSize() {
        return pathStack.size();
    }

    protected void onNavigate(int depth, FileListParams fileListParams) {
        if (getActivity() instanceof FileItemListener) {
            ((FileItemListener) getActivity()).onItemSelected(depth, fileListParams);
        }
    }

    @Override
    public void onRenameStart(FileListResult3 fileListResult3) {
        // Capture the scroll position before the list changes: the first visible row, and the
        // pixel top of its view (0 when no child is laid out). This is stored on the entry being
        // left so goBack can return to it.
        int rangeStart = mListView.getFirstVisiblePosition();
        View firstChild = mListView.getChildAt(0);
        int rangeEnd = firstChild == null ? 0 : firstChild.getTop();
        FileListParams fileListParams = fileListResult3.getListParams();
        // Offset 0 means a first page, which opens a new level on pathStack. Any later offset is
        // an extra page of the level already on top.
        if (fileListParams.getOffset() == 0) {
            if (!pathStack.isEmpty() && isPathStackEnabled()) {
                ListPair prev = pathStack.peek();
                // Reloading the same folder replaces the top entry instead of stacking a duplicate
                // level.
                if (prev.matches(fileListParams)) {
                    pathStack.pop();
                } else {
                    prev.setRange(rangeStart, rangeEnd);
                }
            }
            if (isPathStackEnabled())
                pathStack.push(new ListPair(fileListParams, fileListResult3));
            // For lists outside a group, the folder name follows the last server path entry
            // whenever that entry has a different non-empty name.
            if (fileListResult3.getPaths().size() > 0) {
                FilePathModel current = fileListResult3.getPaths().get(fileListResult3.getPaths().size() - 1);
                if (!TextUtils.isEmpty(current.getName()) && !current.getName().equals(fileListParams.getFolderName())) {
                    if (fileListParams.hasGroup()) {
                        fileListParams.setFolderName(fileListParams.getFolderName());
                    } else {
                        fileListParams.setFolderName(current.getName());
                    }
                }
            }
            handleLoadResult(fileListResult3, true);
            // Root (cid empty or "0") always reports depth 1. Otherwise the deeper of stack size
            // and server path count wins, e.g. stack 2 with 4 path entries gives 4.
            int depth = Math.max(pathStack.size(), fileListResult3.getPaths().size());
            onNavigate(TextUtils.isEmpty(fileListParams.getCid()) || "0".equals(fileListParams.getCid()) ? 1 : depth, fileListParams);
        } else if (!pathStack.isEmpty()) {
            ListPair prev = pathStack.peek();
            prev.mergeFrom(fileListParams, fileListResult3);
        }
        updateList(fileListParams, fileListResult3, false);
        scrollToTop(fileListParams);
    }

    /**
     * Only a first page jumps to the top. Appended pages keep the current position.
     */
    protected void scrollToTop(FileListParams fileListParams) {
        if (fileListParams != null && fileListParams.getOffset() == 0) {
            mListView.setSelection(0);
        }
    }

    protected void handleLoadResult(FileListResult3 fileListResult3, boolean isClick) {
        // Path bar handling applies only inside FileListChoiceSearchActivity.
        if (!(getActivity() instanceof FileListChoiceSearchActivity)) {
            return;
        }
        if (prepareTitle(fileListResult3, isClick)) {
            loadedItems = fileListResult3.getPaths();
            if (!fileParams.hasGroup())
                Optional.ofNullable(loadedItems).filter(l -> l.size() > 0).ifPresent(s2 -> {
                    currentFolder = s2.get(0);
                });
            loadFileList(loadedItems, isClick, fileListResult3);
        }
    }

    protected boolean isPathStackEnabled() {
        return true;
    }

    protected void updateList(FileListParams fileListParams, FileListResult3 fileListResult3, boolean z) {
        fileParams.copyFrom(fileListParams);
        fileParams.setSearchValue(fileListParams.getSearchValue());
        hideLoading();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // A first page or a restore from the stack (z) replaces the rows. Any other page is
        // appended.
        if (fileListParams.getOffset() == 0 || z) {
            adapter.setItems(fileListResult3.getFiles());
        } else {
            adapter.addItems(fileListResult3.getFiles());
        }
        // The footer stays loadable while the server count is above the rows held, e.g. count 45
        // with 40 rows shows it, and 45 rows hides it.
        if (fileListResult3.getCount() > adapter.getCount()) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        if (adapter.getCount() > 0) {
            hideEmptyView();
        } else {
            updateEmptyView();
        }
    }

    @Override
    public void onRenameDone(FileListResult3 fileListResult3) {
        hideLoading();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        ToastUtils.showErrorWithCode(getActivity(), this.groupId, fileListResult3.getErrorCode(), fileListResult3.getErrorMessage());
        // A failed first page leaves the offset at 0. Only a failed extra page rolls back, and the
        // footer is reset so the user can retry.
        if (fileListResult3.getListParams().getOffset() > 0) {
            fileParams.setOffset(loadOffset);
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        }
    }

    /**
     * At root level inside FileListChoiceSearchActivity the path bar is hidden.
     */
    protected void notifyNavigate(int depth, FileListParams fileListParams) {
        if (getActivity() instanceof FileItemListener) {
            if (getStackSize() <= 1 && getActivity() instanceof FileListChoiceSearchActivity) {
                common_path_bar.setVisibility(View.GONE);
            }
            ((FileItemListener) getActivity()).onItemDeselected(depth, fileListParams);
        }
    }

    /**
     * Drops every path entry from position onward, so trimPathTo(2) on five entries keeps entries
     * 0 and 1. Position 0 clears the bar. A negative position leaves entries untouched and only
     * refreshes the bar.
     */
    void trimPathTo(int position) {
        if (position > 0) {
            List<FilePathModel> list = new ArrayList<>();
            for (int i = position; i < items.size(); i++) {
                list.add(items.get(i));
            }
            for (int i = 0; i < list.size(); i++) {
                FilePathModel model = list.get(i);
                if (items.contains(list.get(i))) {
                    this.items.remove(model);
                }
            }
        } else if (position == 0) {
            items.clear();
        }
        pathAdapter.notifyDataSetChanged();
        if (items.size() > 0) {
            pathLayoutManager.scrollToPosition(items.size() - 1);
            tvFile.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.aq, 0);
        } else {
            tvFile.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }


    /**
     * Group lists take the title from the group, whose lookup id carries a "T" prefix that is
     * added when absent. Returns true only below the root level, creating the path bar on first
     * use.
     */
    protected boolean prepareTitle(FileListResult3 fileListResult3, boolean isClick) {
        if (fileParams.hasGroup()) {
            String groupId = fileParams.getGroupId();
            if (!groupId.startsWith("T")) {
                groupId = "T" + groupId;
            }
            titleName = TgroupManager.getInstance().getTgroupByTid(groupId).mName;
        } else {
            titleName = (getString(R.string.b3_));
        }
        if (getStackSize() > 1) {
            if (pathAdapter == null) {
                initPathBar();
            } else {
                common_path_bar.setVisibility(View.VISIBLE);
            }
            return true;
        } else {
            return false;
        }
    }

    void openFolderAt(FilePathModel model, int i) {
        if (model != null) {
            trimPathTo(i);
            FileModel2 fileModel = new FileModel2(0);
            fileModel.setFileId(model.getCid());
            fileModel.setName(model.getName());
            fileModel.setSystemDir(model.getSysdir());
            fileModel.setGridId(model.getGrid());
            openItem(fileModel);
        }
    }

    /**
     * Group lists reload from cid "0" with the current params. Otherwise currentFolder is
     * reopened, and nothing happens while it is null.
     */
    public void navigateToRoot() {
        if (fileParams.hasGroup()) {
            trimPathTo(0);
            fileParams.setCid("0");
            loadFolder(fileParams);
        } else {
            openFolderAt(currentFolder, 0);
        }

    }

    /**
     * Returns 0 until the path bar has been created.
     */
    public int getPathCount() {
        if (pathAdapter != null) {
            return pathAdapter.getItemCount();
        }
        return 0;
    }

    public void setRefreshEnabled(boolean pendingLoad) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(pendingLoad);
        }
    }

    protected void onItemSelected(FileModel2 item) {
    }

    protected void onEmptyList(FileListResult3 fileListResult3, List<FilePathModel> list) {
    }

    protected void onListLoadedHook(List<FilePathModel> list, boolean isClick, FileListResult3 result) {
    }

    protected void onRefreshState(boolean enable) {
    }


    /**
     * Starts over from offset 0 with a new search value and an empty stack. The reload itself is
     * left to onParamsChanged.
     */
    public void switchFolder(String newName) {
        fileParams.setOffset(0);
        fileParams.setSearchValue(newName);
        pathStack.clear();
        adapter.clearItems();
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        showLoading();
        onParamsChanged(fileParams);
    }

    protected void onParamsChanged(FileListParams fileParams) {

    }

    public void refreshEmptyState() {
        updateEmptyView();
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
    }

    protected void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (this.calennoteBackground != null) {
            calennoteBackground.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.p3;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

}
