package com.melverel.cloudoffice.UI.File.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback2.FileTouchListener;
import com.melverel.cloudoffice.UI.File.event.FileModels;
import com.melverel.cloudoffice.UI.File.fragment.FileListFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileSearchFragment;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.event.QueryChangedEvent;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.Search.event.SearchRefreshEvent;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.MessageUtils;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

/**
 * 文件搜索
 */
public class FileSearchActivity extends FileListActivity implements FileTouchListener, FileListFragment.FileListCallback {

    TextView titleView;

    @BindView(R.id.search_view)
    YYWSearchView searchView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.action_checked)
    TextView itemChecked;
    @BindView(R.id.focusview)
    View focusView;
    @BindView(R.id.ll_search)
    View llRoot;

    @BindView(R.id.toolbar)
    View bar;

    @BindView(R.id.tv_current)
    TextView mCurrentPath;
    @BindView(R.id.tv_all)
    TextView mRootPath;
    @BindView(R.id.view_current)
    View mCurrentView;
    @BindView(R.id.view_all)
    View mAllView;

    @BindView(R.id.menu_checked)
    TextView menu_checked;
    @BindView(R.id.menu_we_chat)
    TextView menu_we_chat;
    @BindView(R.id.menu_down)
    TextView menu_down;
    @BindView(R.id.menu_move)
    TextView menu_move;
    @BindView(R.id.menu_more)
    TextView menu_more;
    //当前搜索的文件夹id
    private String currentPathId = "0";

    @OnClick(R.id.iv_close)
    public void onClose() {
        onBackPressed();
    }

    @OnClick(R.id.action_checked)
    public void toggleCheckedAll() {
        // The label text is the state: while it reads the "fb" string, the click turns select-all
        // on; otherwise it turns it off.
        updateCheckedAll(itemChecked.getText().equals(getString(R.string.fb)));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Puts focus in the search box only when there is no list or the list has loaded empty, so
        // returning to a screen with results does not pop up the keyboard. The 300 ms delay gives
        // the window time to attach before focus and the keyboard are requested.
        if (rootFragment == null || (rootFragment.getListAdapter().getItems() != null && rootFragment.getListAdapter().getItems().isEmpty())) {
            searchView.postDelayed(() -> focusSearchInput(), 300);
        }

    }

    private void focusSearchInput() {
        // Wrapped by Optional so that a null search view skips the focus step.
        Optional.ofNullable(searchView).ifPresent(this::showSearchInput);

    }

    private void showSearchInput(YYWSearchView searchView) {
        searchView.focusEditText();
        showInput(searchView.getEditText());
    }

    private void bindMenuListeners() {
        menu_checked.setOnClickListener(this::onMenuCheckedClick);
        menu_we_chat.setOnClickListener(this::onMenuWeChatClick);
        menu_down.setOnClickListener(this::onMenuDownClick);
        menu_move.setOnClickListener(this::handleNavigationClick);
        menu_more.setOnClickListener(this::onMenuMoreClick);
    }

    private void onMenuCheckedClick(View v) {
        // Same label-as-state rule as toggleCheckedAll: the "fb" text means edit mode is off and
        // the click turns it on.
        rootFragment.setEditMode(menu_checked.getText().equals(getString(R.string.fb)));
    }

    private void onMenuWeChatClick(View v) {
        rootFragment.openContactChoice();
    }

    private void onMenuDownClick(View v) {
        rootFragment.downloadSelected();
    }

    private void handleNavigationClick(View v) {
        rootFragment.moveSelected();
    }

    private void onMenuMoreClick(View v) {
        rootFragment.showActionMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        // Runs on both create and prepare, because the parent menu can bring back the search, more
        // and select-all items each time the menu is rebuilt.
        bindMenuItems(menu);
        return result;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean result = super.onPrepareOptionsMenu(menu);
        bindMenuItems(menu);
        return result;
    }

    private void bindMenuItems(Menu menu) {
        //搜索
        MenuItem menuSearch = menu.findItem(R.id.action_search);
        //更多
        MenuItem menuItem = menu.findItem(R.id.action_more);
        //全选
        MenuItem checkedItem = menu.findItem(R.id.action_checked);
        //存在时隐藏
        Optional.ofNullable(checkedItem).ifPresent(FileSearchActivity::hideCheckedItem);
        //存在时隐藏--更多
        Optional.ofNullable(menuItem).ifPresent(FileSearchActivity::hideMoreItem);
        //存在时隐藏--搜索
        Optional.ofNullable(menuSearch).ifPresent(FileSearchActivity::hideSearchItem);

        if (menu_more != null) {
            // Replaces the listener set in bindMenuListeners; both end in showActionMenu, so only
            // the last-set listener counts.
            menu_more.setOnClickListener(this::handleToolbarClick);
        }
    }

    private static void hideCheckedItem(MenuItem menuItem) {
        menuItem.setVisible(false);
    }

    private static void hideMoreItem(MenuItem menuItem) {
        menuItem.setVisible(false);
    }

    private static void hideSearchItem(MenuItem menuItem) {
        menuItem.setVisible(false);
    }

    private void handleToolbarClick(View view) {
        rootFragment.showActionMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取复制
        if (savedInstanceState == null) {
            // A first launch reads copy/move state from the intent; a restore reads isCopyOrMove
            // from the saved bundle.
            isCopyOrMove = getIntent().getBooleanExtra("isCopyOrMove", false);
            copyOrMove = getIntent().getIntExtra("copyOrMove", 1);
        } else {
            isCopyOrMove = savedInstanceState.getBoolean("isCopyOrMove", false);
            // copyOrMove is still read from the intent on restore, defaulting to 1, because it is
            // not taken from the bundle.
            copyOrMove = getIntent().getIntExtra("copyOrMove", 1);
        }
        // Shows the suggestion panel before any query exists, so the list starts in its reset,
        // empty-search state.
        showSearchFragment();
        itemChecked.setTextColor(ThemeDrawableUtils.getThemeColor(this));
        menu_checked.setTextColor(ThemeDrawableUtils.getThemeColor(this));

        searchView.setQueryTextChangeDelay(true);
        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // A blank or whitespace-only query clears the stored text, turns off
                // pull-to-refresh and goes back to the suggestion panel.
                if (TextUtils.isEmpty(newText.trim())) {
                    searchText = "";
                    //查询为空
                    Optional.ofNullable(rootFragment).ifPresent(fragment -> fragment.setRefreshEnabled(false));
                    showSearchFragment();
                } else {
                    searchText = newText;
                    Optional.ofNullable(rootFragment).ifPresent(fragment -> fragment.setRefreshEnabled(true));
                    //查询的时候文件内容
                    doSearch(newText, false);

                }
                return super.onQueryTextChange(newText);
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchText = query;
                doSearch(query, true);
                // Refresh is only enabled for a non-blank submitted query.
                Optional.ofNullable(rootFragment).ifPresent(l -> l.setRefreshEnabled(!TextUtils.isEmpty(query.trim())));
                return super.onQueryTextSubmit(query);
            }
        });
        if (fileParams != null) {
            // Remembers the folder the search began in, so the "current" tab can scope back to it
            // after "all" has reset the cid to "0".
            currentPathId = fileParams.getCid();

        }

        titleView = findViewById(R.id.toolbar).findViewById(R.id.toolbar_title);

        bindMenuListeners();
    }

    //是否为复制或移动
    private boolean isCopyOrMove;
    //复制或移动的类型
    private int copyOrMove;

    private Fragment searchFragment;
    /**
     * 当前搜索关键字
     */
    private String searchText;

    @OnClick(R.id.rl_current)
    public void searchCurrentPath() {
        // Clicks within 500 ms are dropped so quick taps do not fire repeated searches.
        if (DisplayUtil.isFastClick(500L)) {
            return;
        }
        //设置tab状态
        mRootPath.setTextColor(getResources().getColor(R.color.o8));
        mCurrentPath.setTextColor(getResources().getColor(R.color.o6));
        mCurrentView.setBackgroundColor(getResources().getColor(R.color.i0));
        mCurrentView.setVisibility(View.VISIBLE);
        mAllView.setVisibility(View.INVISIBLE);

        //存储搜索的文件路径id
        rootFragment.getFolderParams().setCid(currentPathId);
        // A scope change re-runs only an existing keyword; with no keyword it just records the
        // scope.
        if (!TextUtils.isEmpty(searchText)) {
            doSearch(searchText, true);
        }
    }

    @OnClick(R.id.rl_all)
    public void searchAllPath() {
        if (DisplayUtil.isFastClick(500L)) {
            return;
        }
        //设置tab状态
        mCurrentPath.setTextColor(getResources().getColor(R.color.o8));
        mRootPath.setTextColor(getResources().getColor(R.color.o6));
        mAllView.setBackgroundColor(getResources().getColor(R.color.i0));
        mCurrentView.setVisibility(View.INVISIBLE);
        mAllView.setVisibility(View.VISIBLE);

        //存储搜索的文件路径id 到根目录
        rootFragment.getFolderParams().setCid("0");
        if (!TextUtils.isEmpty(searchText)) {
            doSearch(searchText, true);
        }
    }


    @Override
    protected FileListFragment createRootFragment(String cid, FileListParams fileParams) {
        return FileSearchFragment.newInstance(cid, fileParams);
    }

    /**
     * 设置搜索界面是否显示
     */
    public void setSearchVisible(boolean visible) {
        if (visible) {
            llRoot.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
        } else {
            llRoot.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        }
        setTabVisible(visible);
    }

    @BindView(R.id.tab_layout)
    LinearLayout tab_layout;
    @BindView(R.id.divider_line)
    View divider_line;

    /**
     * 设置tab是否显示
     */
    public void setTabVisible(boolean visible) {
        tab_layout.setVisibility(visible ? View.VISIBLE : View.GONE);
        divider_line.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean hasFilterMenu() {
        return isCopyOrMove;
    }


    public int toggleFilterMenu() {
        return copyOrMove;
    }

    @Override
    public void supportInvalidateOptionsMenu() {
        super.supportInvalidateOptionsMenu();
        // In select mode, focus is taken off the search box so the keyboard does not cover the
        // selection actions.
        if (isSelectMode() && searchView != null) {
            searchView.clearFocus();
        }
    }


    protected void updateCheckedAll(boolean checkedAll) {
        FileListFragment fragment = getCurrentFragment();
        // The label only changes when the fragment accepts the new edit state.
        if (fragment != null && fragment.setEditMode2(checkedAll)) {

            itemChecked.setText(getString(checkedAll ? R.string.bxz : R.string.fb));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pe;
    }

    protected void refreshFragment() {
        FileListFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.exitEditModeIfActive();
        }
    }

    private void addSearchFragment() {
        searchFragment = getSupportFragmentManager().findFragmentByTag("SearchFragmentV2");
        if (searchFragment != null) {
            return;
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // Created lazily and added once; the fragment is then kept and only shown or hidden.
        searchFragment = SearchFragmentV2.newInstance(8, groupId);
        trans.add(R.id.search_content, searchFragment, "SearchFragmentV2")
                .commitAllowingStateLoss();
    }

    private void nullToZero(String query) {
        try {
            if (isFinishing()) {
                return;
            }
            // Whitespace-only queries do nothing here: no fragment is created and no event is
            // posted.
            String text = query.trim();
            if (!TextUtils.isEmpty(text)) {
                if (searchFragment == null) {
                    addSearchFragment();
                }
                hideSearchFragment();
                // The suggestion panel is hidden before the query event goes out, so results take
                // its place.
                EventBus.getDefault().post(new QueryChangedEvent(text));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideSearchFragment() {
        if (searchFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(searchFragment).commitAllowingStateLoss();
        }
    }

    private void showSearchFragment() {
        try {
            if (!isFinishing()) {

                // Leaves edit mode before resetting, so no selection survives into the cleared
                // list.
                refreshFragment();
                if (searchFragment == null) {
                    addSearchFragment();
                }
                getSupportFragmentManager().beginTransaction().show(searchFragment).commitAllowingStateLoss();
                ((SearchFragmentV2)searchFragment).refresh();
                //切换回搜索框 也重置查询结果
                rootFragment.resetAdapter();
                rootFragment.showLoadedContent();
                if (rootFragment.getFolderParams() != null) {
                    rootFragment.getFolderParams().setSearchValue("");
                }
                popFragment();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onEventMainThread(SearchKeyword keyword) {

        searchView.setText(keyword.getQuery());
        searchView.clearFocus();
    }

    public void onEventMainThread(SearchRefreshEvent refreshEvent) {
        focusView.setVisibility(View.VISIBLE);
    }

    /**
     * 文件操作完成后重新搜索
     */
    public void onEventMainThread(FileModels.FileItemParams event) {
        // Only position 10 events trigger a re-search, and only when the operation succeeded.
        if (event.position == 10) {
            if (event.source.isSuccess()) {
                // Waits 800 ms before searching again so the list is not re-queried right away.
                new Handler().postDelayed(this::retrySearch, 800);
            }
        }
    }

    /**
     * 重试查询
     */
    private void retrySearch() {
        doSearch(searchText, true);
    }

    private void doSearch(String query, boolean needF) {
        // With no network this only shows a notice; the list and edit mode are left unchanged.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            MessageUtils.showNoNetwork(this);
            return;
        }
        // A blank query skips the search, but edit mode is still exited below.
        if (!TextUtils.isEmpty(query.trim())) {
            nullToZero(query);
            rootFragment.resetAdapter();
            popFragment();
            // The adapter is reset and the fragment stack popped before the new value is set, so
            // refreshList loads fresh results for this query only.
            rootFragment.getFolderParams().setSearchValue(query);
            rootFragment.refreshList();

            if (needF) {
                searchView.clearFocus();
            }
            rootFragment.toSearchActivity(this);
        }
        refreshFragment();

    }

    @Override
    public void onTouch(View view, MotionEvent event) {
        searchView.clearFocus();
        hideSoftInput();
    }


    public static void launchSearch(Context context, String cid, FileListParams fileParams) {
        launchWithClass(context, cid, fileParams, FileSearchActivity.class);
    }

    public static void launchForCopyOrMove(Context context, String cid, FileListParams fileParams, boolean isCopyOrMove, int copyOrMove) {
        launchCopyOrMove(context, cid, fileParams, FileSearchActivity.class, isCopyOrMove, copyOrMove);
    }

    @Override
    public boolean isSelectionMode() {
        // Selection mode is read from the label: the "bxz" text means select-all is active.
        return getString(R.string.bxz).equals(menu_checked.getText());
    }

    @Override
    public void setEditable(boolean editable) {
        if (editable) {
            menu_checked.setText(R.string.bxz);
        } else {
            menu_checked.setText(R.string.fb);
        }
    }

    @Override
    public void onSearchChanged(boolean hasItems) {
        menu_we_chat.setEnabled(hasItems);
    }

    @Override
    public void setShowCopy(boolean show) {
        menu_move.setEnabled(show);
    }

    @Override
    public void setShowMore(boolean show) {
        menu_more.setEnabled(show);
    }

    @Override
    public void setShowShare(boolean visible) {
        menu_down.setEnabled(visible);
    }

    @Override
    public void setShowDelete(boolean visible) {
        menu_move.setEnabled(visible);
    }

    @Override
    public void setUploadVisible(boolean visible) {
        menu_more.setEnabled(visible);
    }

    @Override
    public void onItemSelected(int count) {
        Optional.ofNullable(titleView).ifPresent(view -> setCountText(count, view));
    }

    private static void setCountText(int count, TextView target) {
        // A count of zero clears the title instead of showing "0".
        String value = count == 0 ? "" : "" + count;
        target.setText(value);
    }

    @Override
    public void onShowBottomChanged(boolean s) {
    }

    @Override
    public void setActionsVisible(boolean visible, boolean enabled) {
    }

    @Override
    public void onCountChanged(int count) {
    }

    @Override
    public String getItemTitle(int pos) {
        return null;
    }


}
