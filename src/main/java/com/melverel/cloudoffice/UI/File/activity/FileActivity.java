package com.melverel.cloudoffice.UI.File.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Download.New.transfer.TransferListener;
import com.melverel.cloudoffice.Download.New.transfer.TransferNotifier;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.adapter.FilePagerAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileListConfig;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.callback.FileTab2;
import com.melverel.cloudoffice.UI.File.event.IndexEvent;
import com.melverel.cloudoffice.UI.File.event.MessageEvent;
import com.melverel.cloudoffice.UI.File.event.NameCountEvent;
import com.melverel.cloudoffice.UI.File.event.SelectionState;
import com.melverel.cloudoffice.UI.File.fragment.FileListFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileMoreFragment;
import com.melverel.cloudoffice.UI.File.callback2.ViewModeListener;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.File.listener.FileBatchCallback;
import com.melverel.cloudoffice.UI.File.listener.FileRenameCallback;
import com.melverel.cloudoffice.UI.File.view.MainFileFilterView;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Upload.task2.UploadManager;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.NoSlideWithTouchViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.View.RedCircleView;

import java.util.ArrayList;
import java.util.List;

public class FileActivity extends BaseActivity implements TransferListener, FileListFragment.FileListCallback, ViewModeListener, FileBatchCallback, FileRenameCallback {

    @BindView(R.id.pager_task)
    protected NoSlideWithTouchViewPager mViewPager;

    @BindView(R.id.tabs)
    protected PagerSlidingTabStripWithRedDot tabs;

    protected FilePagerAdapter pagerAdapter;
    @BindView(R.id.title_fake_bg)
    protected View title_fake_bg;
    @BindView(R.id.title_divider)
    protected View title_divider;

    @BindView(R.id.editLayout)
    RelativeLayout editLayout;

    @BindView(R.id.toolbar_close)
    TextView toolbar_close;

    @BindView(R.id.menu_checked)
    TextView action_checked;

    @BindView(R.id.menu_we_chat)
    TextView menu_we_chat;

    @BindView(R.id.menu_down)
    TextView menu_down;

    @BindView(R.id.menu_more)
    TextView menu_more;

    public boolean inEditMode;
    public boolean searching;//是否处于搜索或筛选状态

    @BindView(R.id.file_filter)
    MainFileFilterView mainFileFilterView;

    private int screenWidth, screenHeight;

    private FileListConfig tabInfo;
    private ArrayList<FileTab2> fileTabs;

    private MenuItem uploadDownItem;

    private int uploadingCount, downloadingCount;

    private RedCircleView countBadge;

    private FilePresenter presenter;

    private String groupId;
    private FileListParams fileParams;

    private ImageView iconView;
    private String fileCount = "0";
    /**
     * 标签从搜索结果跳转,只显示单页,不显示标签
     */
    private boolean isFromSearch = false;

    /**
     * 标记是否从聊天页面跳转
     */
    private boolean isFromChat = false;

    public boolean isFromSearch() {
        return isFromSearch;
    }

    public boolean isFromChat() {
        return isFromChat;
    }

    private boolean backFinish = false;

    /**
     * Starts in normal mode with an empty group id, which onCreate replaces with the current
     * user's code.
     */
    public static void start(Context mContext) {
        MethodBeat.i(48217);
        start(mContext, false, "", null);
        MethodBeat.o(48217);
    }

    public static void start(Context mContext, boolean showFloatActionMenu) {
        MethodBeat.i(48218);
        Intent mIntent = new Intent(mContext, FileActivity.class);
        mIntent.putExtra("IS_FROM_SEARCH", false);
        mIntent.putExtra("show_float_action_menu", showFloatActionMenu);
        mIntent.putExtra("key_common_gid", "");
        // A non-Activity context has no task to start in, so Android requires
        // FLAG_ACTIVITY_NEW_TASK here.
        if (!(mContext instanceof Activity)) {
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(mIntent);
        MethodBeat.o(48218);
    }

    public static void start(Context mContext, boolean fromSearch, String groupId, FileListParams fileParams) {
        MethodBeat.i(48219);
        start(mContext, fromSearch, groupId, fileParams, false);
        MethodBeat.o(48219);
    }

    public static void start(Context mContext, boolean fromSearch, String groupId, FileListParams fileParams, boolean isFromChat) {
        MethodBeat.i(48220);
        start(mContext, fromSearch, groupId, fileParams, isFromChat, false);
        MethodBeat.o(48220);
    }

    /**
     * backFinish makes back and the close button finish the screen instead of navigating folders.
     */
    public static void start(Context mContext, boolean fromSearch, String groupId, FileListParams fileParams, boolean isFromChat, boolean backFinish) {
        MethodBeat.i(48221);
        Intent mIntent = new Intent(mContext, FileActivity.class);
        mIntent.putExtra("IS_FROM_SEARCH", fromSearch);
        mIntent.putExtra("key_common_gid", groupId);
        if (fileParams != null) {
            mIntent.putExtra("key_file_params", fileParams);
        }
        if (!(mContext instanceof Activity)) {
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mIntent.putExtra("is_from_chat", isFromChat);
        mIntent.putExtra("back_finish", backFinish);
        mContext.startActivity(mIntent);
        MethodBeat.o(48221);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(48222);
        super.onDestroy();
        Optional.ofNullable(presenter).ifPresent(this::detachPresenter);
        UploadManager.removeProgressListener(this);
        TransferNotifier.removeListener(this);
        EventBusUtil.unregister(this);
        MethodBeat.o(48222);
    }

    private void detachPresenter(FilePresenter obj) {
        MethodBeat.i(48291);
        obj.detachView(this);
        MethodBeat.o(48291);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(48223);

        super.onSaveInstanceState(outState);

        Optional.ofNullable(pagerAdapter).ifPresent(instance -> {
            saveTabs(outState, instance);
        });

        // These keys must match the ones read back in onCreate. isFromChat is not saved; it is
        // re-read from the intent, which readIntentExtras does on every create.
        outState.putBoolean("isfromsearch", isFromSearch);
        outState.putBoolean("showFloatActionMenu", showFloatActionMenu);
        outState.putBoolean("back_finish", backFinish);
        outState.putString("gid", groupId);
        outState.putParcelable("params", fileParams);
        MethodBeat.o(48223);
    }

    private void saveTabs(Bundle obj, FilePagerAdapter instance) {
        MethodBeat.i(48288);
        pagerAdapter.saveFragments(obj);

        Optional.ofNullable(instance.getPages())
                .filter((com.annimon.stream.function.Predicate<List>) list -> isNotEmpty((List<FileTab2>) list))
                .ifPresent(list -> {
                    putTabs(obj, list);
                });

        MethodBeat.o(48288);
    }

    private static boolean isNotEmpty(List<FileTab2> list) {
        MethodBeat.i(48290);
        boolean flag = (list.size() > 0);
        MethodBeat.o(48290);
        return flag;
    }

    private static void putTabs(Bundle outState, List<FileTab2> tabs1) {
        MethodBeat.i(48289);
        outState.putParcelableArrayList("filetab",
                (ArrayList<? extends android.os.Parcelable>) tabs1);
        MethodBeat.o(48289);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(48224);
        super.onCreate(savedInstanceState);

        // Extras must be read first: groupId, isFromSearch and the other flags are used by the
        // loading code below.
        readIntentExtras();

        // Each listener registered here is removed in onDestroy, so the add and remove calls must
        // stay paired.
        UploadManager.getUploader();
        UploadManager.addProgressListener(this);
        TransferNotifier.addListener(this);
        EventBusUtil.register(this);

        DisplayMetrics mMetrics = getResources().getDisplayMetrics();
        screenWidth = mMetrics.widthPixels;
        screenHeight = mMetrics.heightPixels;

        setTitle(getString(R.string.b3_));
        title_fake_bg.setOnClickListener(view -> onFakeBgClick(view));

        presenter = new FilePresenter();
        presenter.setView(this);

        // A fresh start loads from the network, or the default list when offline. A recreate
        // restores state from the bundle instead of loading again.
        if (savedInstanceState == null) {
            // An empty or missing group id falls back to the current user's code before any load
            // uses it.
            if (TextUtils.isEmpty(groupId)) {
                groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
            }
            showLoadDialog();
            if (NetworkUtils.isNetworkAvailable(this)) {
                presenter.loadOfflineFiles(this, groupId, -1, HttpMethod.Get);
            } else {
                loadDefaultList();
            }
        } else {
            this.fileTabs = savedInstanceState.getParcelableArrayList("filetab");
            isFromSearch = savedInstanceState.getBoolean("isfromsearch");
            showFloatActionMenu = savedInstanceState.getBoolean("showFloatActionMenu");
            backFinish = savedInstanceState.getBoolean("back_finish");
            groupId = savedInstanceState.getString("gid");
            fileParams = savedInstanceState.getParcelable("params");
            if (fileTabs != null && !fileTabs.isEmpty()) {
                // Exactly three restored tabs means the system-tab layout, so the pager is rebuilt
                // with isSystem true. Any other non-empty count rebuilds the plain layout. An
                // empty or missing list leaves the pager unbuilt.
                if (fileTabs.size() == 3)
                    setupPager(true, savedInstanceState);
                else
                    setupPager(false, savedInstanceState);
            }
        }
        MethodBeat.o(48224);
    }

    private static void disableFloatMenu(FileListFragment obj) {
        MethodBeat.i(48287);
        obj.getFloatingActionButtonMenu().close(false);
        MethodBeat.o(48287);
    }

    private void onFakeBgClick(View view) {
        MethodBeat.i(48286);
        Optional.ofNullable(pagerAdapter.getFileListFragment(mViewPager.getCurrentItem())).ifPresent(FileActivity::disableFloatMenu);
        MethodBeat.o(48286);
    }

    @Override
    public void setTitle(CharSequence title) {
        MethodBeat.i(48225);
        // An empty title is replaced with the default file title.
        super.setTitle(TextUtils.isEmpty(title) ? getString(R.string.b3_) : title);
        MethodBeat.o(48225);
    }

    @Override
    public void setTitle(int titleId) {
        MethodBeat.i(48226);
        // The id passed in is ignored; the title is always the default file title.
        super.setTitle(R.string.b3_);
        MethodBeat.o(48226);
    }

    private void loadDefaultList() {
        MethodBeat.i(48227);
        // The default list is starred, named with R.string.b61, and includes system folders.
        FileListParams params = new FileListParams();
        params.setStar(true);
        params.setFolderName(YYWCloudOfficeApplication.getInstance().getString(R.string.b61));
        params.setShowSysdir(1);
        presenter.loadFileList(groupId, params, false);
        MethodBeat.o(48227);
    }

    /**
     * The pager rebuild touches views, so it is posted to the UI thread.
     */
    private void showLoading(boolean show) {
        MethodBeat.i(48228);
        runOnUiThread(() -> applyLoading(show));
        MethodBeat.o(48228);
    }

    private void applyLoading(boolean show) {
        MethodBeat.i(48285);
        refreshPager(show);
        MethodBeat.o(48285);
    }

    private void readIntentExtras() {
        MethodBeat.i(48229);
        isFromSearch = getIntent().getBooleanExtra("IS_FROM_SEARCH", false);
        isFromChat = getIntent().getBooleanExtra("is_from_chat", false);
        showFloatActionMenu = getIntent().getBooleanExtra("show_float_action_menu", false);
        groupId = getIntent().getStringExtra("key_common_gid");
        fileParams = getIntent().getParcelableExtra("key_file_params");
        backFinish = getIntent().getBooleanExtra("back_finish", false);
        MethodBeat.o(48229);
    }

    private boolean showFloatActionMenu = false;

    public boolean isShowFloatActionMenu() {
        return showFloatActionMenu;
    }

    public void setShowFloatActionMenu(boolean showFloatActionMenu) {
        this.showFloatActionMenu = showFloatActionMenu;
    }

    private void bindMenuClicks() {
        MethodBeat.i(48230);
        action_checked.setOnClickListener(view -> onCheckedClick(view));

        menu_we_chat.setOnClickListener(view -> onWeChatClick(view));

        menu_down.setOnClickListener(view -> onDownClick(view));

        menu_more.setOnClickListener(view -> handleNavigationClick(view));
        MethodBeat.o(48230);
    }

    private void onCheckedClick(View view) {
        MethodBeat.i(48284);
        // Edit mode is switched on when the button label equals R.string.fb. The label, set in
        // setEditable, is the only state consulted, so the label text and this comparison must
        // stay in step.
        pagerAdapter.getFileListFragment(mViewPager.getCurrentItem()).setEditMode(action_checked.getText().equals(getString(R.string.fb)));
        MethodBeat.o(48284);
    }

    private void onWeChatClick(View view) {
        MethodBeat.i(48283);
        FileListFragment fragment = pagerAdapter.getFileListFragment(mViewPager.getCurrentItem());
        // The fragment may not have a list adapter yet; then the click does nothing.
        if (fragment.getListAdapter() == null) {
            MethodBeat.o(48283);
            return;
        }

        int size = fragment.getListAdapter().getCheckedItems().size();
        // At most 115 checked items can be sent to a chat. Larger selections only show a toast
        // formatted with the same limit.
        if (size > 115) {
            ToastUtils.show(FileActivity.this, String.format(getResources().getString(R.string.b6h), 115), 2);
        } else {
            fragment.openContactChoice();
        }
        MethodBeat.o(48283);
    }

    private void onDownClick(View view) {
        MethodBeat.i(48282);
        pagerAdapter.getFileListFragment(mViewPager.getCurrentItem()).downloadSelected();
        MethodBeat.o(48282);
    }

    private void handleNavigationClick(View view) {
        MethodBeat.i(48281);
        pagerAdapter.getFileListFragment(
                mViewPager.getCurrentItem()).showActionMenu();
        MethodBeat.o(48281);
    }

    private void setupPager(boolean isSystem, Bundle savedInstanceState) {
        MethodBeat.i(48231);

        // The pager can be built late from callbacks, so it is skipped once the screen is
        // finishing or views are not bound.
        if (isFinishing() || mViewPager == null) {
            MethodBeat.o(48231);
            return;
        }

        pagerAdapter = new FilePagerAdapter(this, getSupportFragmentManager(), this, isFromSearch, fileParams, isSystem, groupId, showFloatActionMenu, isFromChat);

        // Pages are built from scratch when there are no saved tabs or no bundle. refreshPager
        // always passes a null bundle, so a refresh never reuses saved fragments. Only a real
        // restore in onCreate reaches setPages and restoreFragments.
        if (fileTabs == null || fileTabs.isEmpty() || savedInstanceState == null) {
            pagerAdapter.setOperationListener(tabInfo);
            pagerAdapter.buildPages();
        } else {
            pagerAdapter.setPages(fileTabs);
            pagerAdapter.restoreFragments(savedInstanceState);
        }

        dismissLoadDialog();

        mViewPager.setPageSize(screenWidth, screenHeight);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0, false);
        // A slide that starts acts as a back press. A slide that ends closes the more panel if it
        // is open, otherwise it steps back in the current list.
        mViewPager.setFileGestureListener(new NoSlideWithTouchViewPager.FileGestureListener() {
            @Override
            public void onSlideStart() {
                MethodBeat.i(47994);
                onBackPressed();
                MethodBeat.o(47994);
            }

            @Override
            public void onSlideEnd() {
                MethodBeat.i(47995);
                if (isMoreShown()) {
                    hideMore();
                } else {
                    pagerAdapter.getFileListFragment(mViewPager.getCurrentItem()).handleBack();
                }
                MethodBeat.o(47995);
            }
        });

        // Search-launched screens keep one offscreen page and no tab strip. Otherwise up to three
        // offscreen pages are kept, enough to hold every tab alive.
        if (isFromSearch) {
            tabs.setVisibility(View.GONE);
            mViewPager.setOffscreenPageLimit(1);
        } else {
            mViewPager.setOffscreenPageLimit(3);
            tabs.setViewPager(mViewPager);
            tabs.setOnItemReClick((parent, view, position, id) -> onTabReClick(parent, view, position, id));
        }

        mainFileFilterView.setOnFilterClickListener(() -> onFilterClick());

        bindMenuClicks();

        toolbar_close.setOnClickListener(view -> onCloseClick(view));

        supportInvalidateOptionsMenu();
        MethodBeat.o(48231);
    }

    private void onTabReClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(48280);
        supportInvalidateOptionsMenu();
        MethodBeat.o(48280);
    }

    private void onFilterClick() {
        MethodBeat.i(48279);
        resetFilter();
        MethodBeat.o(48279);
    }

    private void onCloseClick(View view) {
        MethodBeat.i(48278);
        // With backFinish the close button finishes the screen. Otherwise it leaves edit mode,
        // steps back, and clears an active filter.
        if (backFinish) {
            finish();
        } else {
            currentFragment().exitEditModeIfActive();
            currentFragment().handleBack();

            if (searching && mainFileFilterView != null && mainFileFilterView.isShown()) {
                resetFilter();
            }
        }
        MethodBeat.o(48278);
    }

    private FileListFragment currentFragment() {
        MethodBeat.i(48232);
        FileListFragment fileListFragment = (FileListFragment) FragmentUtils.getFragment(mViewPager, mViewPager.getCurrentItem());
        MethodBeat.o(48232);
        return fileListFragment;
    }

    private void refreshPager(boolean showSystemTabs) {
        MethodBeat.i(48233);
        setupPager(showSystemTabs, (Bundle) null);
        MethodBeat.o(48233);
    }

    /** The list is narrowed to one file category. */
    public boolean isCategoryView() {
        return fileParams != null && fileParams.getType() != 0;
    }

    public void setTitleBgVisible(boolean visible) {
        MethodBeat.i(48234);
        if (isFinishing()) {
            MethodBeat.o(48234);
            return;
        }
        title_fake_bg.setVisibility(visible ? View.VISIBLE : View.GONE);
        MethodBeat.o(48234);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(48235);
        // The menu is rebuilt from empty on every invalidate. The guard skips items while no pager
        // exists or the screen is finishing.
        menu.clear();

        if (pagerAdapter != null && pagerAdapter.getCount() > 0 && mViewPager != null && !isFinishing()) {

            Fragment fragment = pagerAdapter.getFileListFragment(mViewPager.getCurrentItem());
            boolean isAdminFragment = fragment instanceof FileListFragment;

            // Edit mode swaps the toolbar for the edit layout, hides tabs and hides any visible
            // filter bar.
            if (isAdminFragment && ((FileListFragment) fragment).isEditMode()) {
                fragment.onPrepareOptionsMenu(menu);
                bindMenuClicks();
                setTabsVisible(false);
                editLayout.setVisibility(View.VISIBLE);
                inEditMode = true;
                action_checked.setTextColor(ThemeDrawableUtils.themeTextColor(this));
                if (mainFileFilterView != null && mainFileFilterView.isShown()) {
                    mainFileFilterView.setVisibility(View.GONE);
                }
            } else {
                editLayout.setVisibility(View.GONE);
                inEditMode = false;
                getMenuInflater().inflate(R.menu.h, menu);
                uploadDownItem = menu.findItem(R.id.action_upload_down);
                int currentItem = mViewPager.getCurrentItem();
                if (isFromSearch) {
                    setTabsVisible(false);
                    MenuItem searchItem = menu.findItem(R.id.action_more);
                    searchItem.setVisible(true);
                    if (isAdminFragment && searchItem != null) {
                        FileListFragment pageFragment = (FileListFragment) fragment;
                        if (!pageFragment.isEditMode()) {
                            //处理更多按钮显示
                            int showModel = pageFragment.getItemCount();
                            String pathText = pageFragment.getPathText();
                            // On the page whose path equals R.string.d2p, the more item shows only
                            // when the list has items. Every other page always shows it.
                            if (TextUtils.equals(YYWCloudOfficeApplication.getInstance().getString(R.string.d2p), pathText)) {
                                if (showModel <= 0) {
                                    searchItem.setVisible(false);
                                } else {
                                    searchItem.setVisible(true);
                                }
                            } else {
                                searchItem.setVisible(true);
                            }
                        }
                    }
                } else {
                    setTabsVisible(true);

                    PagerSlidingTabStripWithRedDot.TabItem currentPage = tabs.getTab(currentItem).getTabModel().orElse(null);//从0开始
                    MenuItem searchItem = menu.findItem(R.id.action_more);
                    if (isAdminFragment && searchItem != null) {
                        FileListFragment pageFragment = (FileListFragment) fragment;
                        if (!pageFragment.isEditMode()) {
                            //处理更多按钮显示
                            int showModel = pageFragment.getItemCount();
                            // Same rule as the search branch, but keyed on the tab title instead
                            // of the path text.
                            if (TextUtils.equals(YYWCloudOfficeApplication.getInstance().getString(R.string.d2p), currentPage.getTitle())) {
                                if (showModel <= 0) {
                                    searchItem.setVisible(false);
                                } else {
                                    searchItem.setVisible(true);
                                }
                            } else {
                                searchItem.setVisible(true);
                            }
                        }
                    }
                }
                FileTab2 fileTab2 = pagerAdapter.getPages().get(mViewPager.getCurrentItem());
                // Equivalent to "not the group-file tab, or the group-file tab below its root
                // folder". The saved filter in currentFolder is reapplied everywhere except the
                // group-file root.
                if (fileTab2.getTabId() != R.id.tag_group_file || (fileTab2.getTabId() == R.id.tag_group_file && !((FileListFragment) fragment).isAtRoot())) {
                    applyFilterType(currentFolder);
                }
            }

            // The upload and download icon with its badge replaces the menu item's default view,
            // so clicks go to handleToolbarClick.
            View uploadDown = View.inflate(this, R.layout.zk, null);
            iconView = (ImageView) uploadDown.findViewById(R.id.icon);
            countBadge = (RedCircleView) uploadDown.findViewById(R.id.rv_count);

            updateUploadBadge();
            iconView.setImageResource(R.mipmap.uu);
            iconView.setVisibility(View.VISIBLE);
            iconView.setOnClickListener(view -> handleToolbarClick(view));
            uploadDownItem.setActionView(uploadDown);
        }

        boolean result = super.onCreateOptionsMenu(menu);

        MethodBeat.o(48235);

        return result;
    }

    private void handleToolbarClick(View view) {
        MethodBeat.i(48277);

        // Downloads take priority. Any download opens the default transfer screen, and the upload
        // tab is chosen only when uploads are running with no downloads.
        if (downloadingCount > 0) {
            FileUploadDownActivity.start(FileActivity.this);
        } else {
            if (uploadingCount > 0) {
                FileUploadDownActivity.startOnUploadTab(FileActivity.this);
            } else {
                FileUploadDownActivity.start(FileActivity.this);
            }
        }
        MethodBeat.o(48277);
    }

    private boolean isSelectionEmpty(Fragment obj) {
        MethodBeat.i(48236);
        if (obj != null && obj instanceof FileListFragment) {

            ArrayList<FilePathModel> pathList = ((FileListFragment) obj).getFolderList();
            if (pathList != null && pathList.size() >= 1) {
                MethodBeat.o(48236);
                return false;
            }
        }
        MethodBeat.o(48236);
        return true;
    }

    private void updateUploadBadge() {
        MethodBeat.i(48237);
        // The badge is a bare dot. It is shown with empty text whenever either count is above zero
        // and never shows a number.
        if (uploadingCount <= 0 && downloadingCount <= 0) {
            countBadge.setVisibility(View.GONE);
        } else {
            countBadge.setVisibility(View.VISIBLE);
            countBadge.setText("");
        }
        MethodBeat.o(48237);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        MethodBeat.i(48238);
        super.onPostCreate(savedInstanceState);
        findViewById(R.id.root_pager_layout).setFitsSystemWindows(true);
        MethodBeat.o(48238);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(48239);
        switch (item.getItemId()) {
            case R.id.action_more:
                toggleMore();
                break;
            case R.id.action_search:
                //防止快速重复点击
                if (DisplayUtil.isFastClick(1000L)) {
                    MethodBeat.o(48239);
                    return false;
                }
                Fragment f = pagerAdapter.getFileListFragment(mViewPager.getCurrentItem());
                if (f instanceof FileListFragment) {
                    FileListFragment fileListFragment = (FileListFragment) f;
                    // An empty list whose folder params carry no group opens the global search
                    // screen. Otherwise the fragment searches within itself.
                    if (fileListFragment.getItemCount() <= 0 && fileListFragment.getFolderParams() != null && !fileListFragment.getFolderParams().hasGroup()) {
                        openSearch();
                    } else
                        ((FileListFragment) f).startSearch();
                }
                break;
            case R.id.action_upload_down:
                FileUploadDownActivity.start(FileActivity.this);
                break;
            default:
                break;
        }

        boolean flag = super.onOptionsItemSelected(item);
        MethodBeat.o(48239);
        return flag;
    }

    private void openSearch() {
        MethodBeat.i(48240);
        FileListParams param = new FileListParams(new FileListParams());
        param.setOffset(0);
        param.setType(0);
        int fragmentType = 0;
        // Maps the current page to the search fragment type. With three pages the index is the
        // type (0, 1, 2). With two pages the second page maps to type 2, so a two-page pager skips
        // type 1. Any other count or position searches as type 0.
        if (pagerAdapter.getCount() == 3) {
            if (mViewPager.getCurrentItem() == 1) {
                fragmentType = 1;
            } else if (mViewPager.getCurrentItem() == 2) {
                fragmentType = 2;
            }
        } else if (pagerAdapter.getCount() == 2 && mViewPager.getCurrentItem() == 1) {
            fragmentType = 2;
        }
        MainSearchActivity.launch(FileActivity.this, YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), param, fragmentType);
        MethodBeat.o(48240);
    }

    /**
     * An empty filter restores the title and tabs and leaves the searching state. Any other text
     * hides them and shows the filter bar.
     */
    public void applyFilterType(String filtertype) {
        MethodBeat.i(48241);
        if (TextUtils.isEmpty(filtertype)) {
            toolbarTitle.setVisibility(View.VISIBLE);
            searching = false;
            setTabsVisible(true);
            if (mainFileFilterView != null && mainFileFilterView.isShown()) {
                mainFileFilterView.setVisibility(View.GONE);
            }
        } else {
            toolbarTitle.setVisibility(View.GONE);
            searching = true;
            setTabsVisible(false);
            if (mainFileFilterView != null) {
                mainFileFilterView.setFiterType(filtertype);
                mainFileFilterView.setVisibility(View.VISIBLE);
            }
        }
        MethodBeat.o(48241);
    }

    private static void setViewVisible(boolean visible, TextView obj) {
        MethodBeat.i(48276);
        obj.setVisibility(visible ? View.VISIBLE : View.GONE);
        MethodBeat.o(48276);
    }

    public void setTitleVisible(boolean show) {
        MethodBeat.i(48242);
        Optional.ofNullable(toolbarTitle).ifPresent(view -> {
            setViewVisible(show, view);
        });
        MethodBeat.o(48242);
    }

    public void setTabsVisible(boolean show) {
        MethodBeat.i(48243);

        // Tabs stay hidden while the current fragment has any folder path (it is inside a
        // subfolder) or while the close button is showing. Hiding is never blocked by these
        // checks.
        if (show && !isSelectionEmpty(pagerAdapter.getFileListFragment(mViewPager.getCurrentItem()))) {
            MethodBeat.o(48243);
            return;
        }
        if (show && toolbar_close.getVisibility() == View.VISIBLE) {
            MethodBeat.o(48243);
            return;
        }
        // A search-launched screen never shows tabs, whatever is requested.
        if (isFromSearch) {
            tabs.setVisibility(View.GONE);
        } else {
            tabs.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(48243);
    }

    /**
     * Clearing the filter is broadcast with an empty filter, tagged with the current fragment's
     * string.
     */
    private void resetFilter() {
        MethodBeat.i(48244);
        searching = false;
        setTabsVisible(true);
        mainFileFilterView.setVisibility(View.GONE);
        SelectionState.post(false, "", pagerAdapter.getFileListFragment(mViewPager.getCurrentItem()).toString());
        MethodBeat.o(48244);
    }

    public boolean isMoreShown() {
        MethodBeat.i(48245);
        // The more panel counts as shown only when its tagged fragment exists and is not hidden.
        boolean shown = (findMoreFragment() != null && !findMoreFragment().isHidden());
        MethodBeat.o(48245);
        return shown;
    }

    public void toggleMore() {
        MethodBeat.i(48246);
        if (isMoreShown()) {
            hideMore();
        } else {
            showMore();
        }
        MethodBeat.o(48246);
    }

    private FileMoreFragment moreFragment;
    private int ownerType;
    private String ownerId;
    private String currentFolder;

    public void showMore() {
        MethodBeat.i(48247);
        // Opening is a no-op while the panel is already visible.
        if (moreFragment != null && moreFragment.isVisible()) {
            MethodBeat.o(48247);
            return;
        }

        FileListFragment mFragment = pagerAdapter.getFileListFragment(mViewPager.getCurrentItem());

        if (mFragment instanceof FileListFragment) {
            // The panel is seeded from the current list: display mode, sort direction and order,
            // and current type. The tag used here is the one findMoreFragment looks up.
            fileCount = String.valueOf(mFragment.getDisplayMode());
            ownerType = mFragment.getFolderParams().getAsc();
            ownerId = mFragment.getFolderParams().getOrder();
            currentFolder = mFragment.currentType;
            moreFragment = FileMoreFragment.newInstance(fileCount, ownerType, ownerId, currentFolder, mFragment.toString());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_file_more_activity, moreFragment, "file_more_fragment")
                    .commit();
        }
        MethodBeat.o(48247);
    }

    public void hideMore() {
        MethodBeat.i(48248);
        FileMoreFragment moreFragment = findMoreFragment();
        if (moreFragment != null) {
            moreFragment.dismissFragment();
        }
        MethodBeat.o(48248);
    }

    public FileMoreFragment findMoreFragment() {
        MethodBeat.i(48249);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("file_more_fragment");
        if (fragment != null) {
            FileMoreFragment resultFragment = (FileMoreFragment) fragment;
            MethodBeat.o(48249);
            return resultFragment;
        } else {
            MethodBeat.o(48249);
            return null;
        }
    }

    /**
     * A successful message event applies the filter and remembers it. The next menu build
     * reapplies it through currentFolder.
     */
    public void onEventMainThread(MessageEvent event) {
        MethodBeat.i(48250);
        if (event != null && event.isSuccess()) {
            applyFilterType(event.getMessage());
            currentFolder = event.getMessage();
        }
        MethodBeat.o(48250);
    }

    public boolean isFilterShown() {
        MethodBeat.i(48251);
        if (mainFileFilterView != null) {
            boolean shown = mainFileFilterView.isShown();
            MethodBeat.o(48251);
            return shown;
        } else {
            MethodBeat.o(48251);
            return false;
        }
    }

    public void onEventMainThread(NameCountEvent event) {
        MethodBeat.i(48252);
        // Offline, the event is dropped after a no-network toast and the stored order stays
        // unchanged.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(48252);
            return;
        }
        if (event != null) {
            ownerId = event.getName();
            ownerType = event.getCount();
        }
        MethodBeat.o(48252);
    }

    public void onEventMainThread(IndexEvent event) {
        MethodBeat.i(48253);
        if (event != null) {
            fileCount = String.valueOf(event.getIndex());
        }
        MethodBeat.o(48253);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(48254);
        // Back is handled in this order: finish if backFinish, close the more panel, clear an
        // active filter, then let the current list step back. With no pager the screen just
        // finishes.
        if (backFinish) {
            finish();
        } else if (isMoreShown()) {
            hideMore();
        } else if (searching && mainFileFilterView != null && mainFileFilterView.isShown()) {
            resetFilter();
        } else {
            Optional.ofNullable(pagerAdapter).ifPresent(adapter -> {
                dispatchBack(adapter);
            });
            if (pagerAdapter == null) {
                finish();
            }
        }
        MethodBeat.o(48254);
    }

    private void dispatchBack(FilePagerAdapter adapter) {
        MethodBeat.i(48273);
        // Back is forwarded only when the current page is a FileListFragment.
        Optional.ofNullable(adapter.getFileListFragment(mViewPager.getCurrentItem()))
                .filter((com.annimon.stream.function.Predicate<Fragment>) fragment -> isFileListFragment(fragment))
                .flatMap(fragment -> wrapFragment((Fragment) fragment))
                .ifPresent(fragment -> {
                    backFragment((FileListFragment) fragment);
                });
        MethodBeat.o(48273);
    }

    private static void backFragment(FileListFragment obj) {
        MethodBeat.i(48274);
        obj.onBackPressed();
        MethodBeat.o(48274);
    }

    private static Optional wrapFragment(Fragment fragment) {
        MethodBeat.i(48275);
        Optional result = Optional.ofNullable((FileListFragment) fragment);
        MethodBeat.o(48275);
        return result;
    }

    private static boolean isFileListFragment(Fragment fragment) {
        return fragment instanceof FileListFragment;
    }

    @Override
    public boolean isSelectionMode() {
        MethodBeat.i(48255);
        // Selection mode is read back from the button label, which only setEditable writes.
        boolean flag = getString(R.string.bxz).equals(action_checked.getText());
        MethodBeat.o(48255);
        return flag;
    }

    @Override
    public void setEditable(boolean enabled) {
        MethodBeat.i(48256);
        if (enabled)
            action_checked.setText(R.string.bxz);
        else
            action_checked.setText(R.string.fb);
        MethodBeat.o(48256);
    }

    @Override
    public void onSearchChanged(boolean enabled) {
        MethodBeat.i(48257);
        menu_we_chat.setEnabled(enabled);
        MethodBeat.o(48257);
    }

    @Override
    public void setShowCopy(boolean show) {
        menu_more.setEnabled(show);
    }

    @Override
    public void setShowMore(boolean show) {
        menu_more.setEnabled(show);
    }

    @Override
    public void setShowShare(boolean visible) {
        MethodBeat.i(48258);
        menu_down.setEnabled(visible);
        MethodBeat.o(48258);
    }

    @Override
    public void setUploadVisible(boolean enabled) {
        MethodBeat.i(48259);
        menu_more.setEnabled(enabled);
        MethodBeat.o(48259);
    }

    @Override
    public void onShowBottomChanged(boolean show) {
        MethodBeat.i(48260);
        title_divider.setVisibility(show ? View.VISIBLE : View.GONE);
        MethodBeat.o(48260);
    }

    @Override
    public void onCountChanged(int position) {
        MethodBeat.i(48261);
        if (mViewPager.getCurrentItem() != position)
            mViewPager.setCurrentItem(position);
        MethodBeat.o(48261);
    }

    @Override
    public String getItemTitle(int position) {
        MethodBeat.i(48262);
        if (position == 0) {
            String result = IdentityUtils.identityString(pagerAdapter.getFileListFragment(position));
            MethodBeat.o(48262);
            return result;
        } else if (position == 1) {
            String result = IdentityUtils.identityString(pagerAdapter.getFileListFragment(position));
            MethodBeat.o(48262);
            return result;
        } else if (position == 2) {
            // Mirrors the page-to-type mapping in openSearch. Position 2 with only two pages takes
            // its title from page 1.
            if (pagerAdapter.getCount() == 3) {
                String result = IdentityUtils.identityString(pagerAdapter.getFileListFragment(position));
                MethodBeat.o(48262);
                return result;
            } else if (pagerAdapter.getCount() == 2) {
                String result = IdentityUtils.identityString(pagerAdapter.getFileListFragment(1));
                MethodBeat.o(48262);
                return result;
            }
        }
        MethodBeat.o(48262);
        return "";
    }

    @Override
    public void setActionsVisible(boolean needClose, boolean needCompany) {
        MethodBeat.i(48263);
        toolbar_close.setVisibility(needClose ? View.VISIBLE : View.GONE);
        setTabsVisible(needCompany);
        MethodBeat.o(48263);
    }

    @Override
    public void onViewModeChanged(MessageItem t, int position) {
        MethodBeat.i(48264);
        // The position argument carries the uploading count.
        uploadingCount = position;
        Log.d("mUploadingCount", uploadingCount + "");
        // countBadge stays null until the options menu has been created once. Counts that arrive
        // earlier are kept and shown at the next menu build or resume.
        if (countBadge != null) {
            updateUploadBadge();
        }
        MethodBeat.o(48264);
    }

    @Override
    public void onActiveTransferCountChanged(int count) {
        MethodBeat.i(48265);
        downloadingCount = count;
        Log.d("mDownloadCount", downloadingCount + "");
        if (countBadge != null) {
            updateUploadBadge();
        }
        MethodBeat.o(48265);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(48266);
        super.onResume();
        if (countBadge != null) {
            updateUploadBadge();
        }
        MethodBeat.o(48266);
    }

    public void onEventMainThread(TabEvent event) {
        MethodBeat.i(48267);
        // Search-launched screens show a single page without tabs, so tab changes are ignored
        // there.
        if (isFromSearch) {
            MethodBeat.o(48267);
            return;
        }

        Optional.ofNullable(event).ifPresent(tabEvent -> {
            handleTabEvent(tabEvent);
        });
        MethodBeat.o(48267);
    }

    private void handleTabEvent(TabEvent event) {
        MethodBeat.i(48272);

        // Type 0 rebuilds only when the pager does not already have three pages. The adapter is
        // dropped and the default list reloaded, which sets up a new pager when the result
        // arrives. Type 1 removes the favourites page by its tab id.
        if (event.type == 0) {
            if (pagerAdapter != null && pagerAdapter.getCount() != 3) {
                mViewPager.removeAllViewsInLayout();
                pagerAdapter = null;
                loadDefaultList();
            }
        } else if (event.type == 1 && pagerAdapter != null) {
            pagerAdapter.removePageAt(R.id.tag_fav_file);
        }

        MethodBeat.o(48272);
    }

    @Override
    public void onBatchResult(FileListConfig config) {
        // The result may arrive off the main thread, so the reload is posted to the UI thread.
        // tabInfo is set first because setupPager passes it to the new adapter.
        MethodBeat.i(48268);
        tabInfo = config;
        runOnUiThread(() -> reloadList());
        MethodBeat.o(48268);
    }

    private void reloadList() {
        MethodBeat.i(48271);
        loadDefaultList();
        MethodBeat.o(48271);
    }

    @Override
    public void onRenameStart(FileListResult3 result) {
        MethodBeat.i(48269);
        // Loading is shown (refreshPager(true), the system-tab layout) only for a successful
        // result with a non-empty list. A failure, a null list or an empty list all rebuild the
        // plain layout with showLoading(false).
        if (result.isSuccess()) {
            if (result.getList() != null) {
                if (result.getList().size() > 0) {
                    showLoading(true);
                } else {
                    showLoading(false);
                }
            } else {
                showLoading(false);
            }
        } else {
            showLoading(false);
        }
        MethodBeat.o(48269);
    }

    @Override
    public void onRenameDone(FileListResult3 result) {
        MethodBeat.i(48270);
        showLoading(false);
        MethodBeat.o(48270);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.c7;
    }

    @Override
    public void onTaskAdded(TransferFile trans) {

    }

    @Override
    public void onTasksChanged(ArrayList<TransferFile> trans) {

    }

    @Override
    public void onTaskRemoved(TransferFile trans) {

    }

    @Override
    protected int getTitleResId() {
        return R.string.b3_;
    }

    /**
     * type is 0 to rebuild the full tab set and 1 to remove the favourites tab; other values are
     * ignored.
     */
    public static class TabEvent {
        /** Type 0: rebuild the tabs. */
        public TabEvent() {
        }

        public TabEvent(byte type) {
            this.type = type;
        }

        public byte type;
    }

    @Override
    public void onItemSelected(int selectionCount) {

    }

    @Override
    public void setShowDelete(boolean visible) {
    }

    public Context getViewContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
