package com.melverel.cloudoffice.UI.File.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.adapter.FileSearchPagerAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.event.FileModels;
import com.melverel.cloudoffice.UI.File.fragment.FileListFragment;
import com.melverel.cloudoffice.UI.File.callback2.FileTouchListener;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;
import com.melverel.cloudoffice.UI.Search.controller.SearchDispatcher;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.Search.event.SearchRefreshEvent;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.NoSlideWithTouchViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.View.YYWSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局搜索界面，点击搜索之后弹出的界面
 */
public class MainSearchActivity extends BaseActivity implements FileListFragment.FileListCallback, FileTouchListener {

    @BindView(R.id.search_view)
    YYWSearchView searchView;
    private String searchKeyword;
    @BindView(R.id.pager_task)
    protected NoSlideWithTouchViewPager mViewPager;
    @BindView(R.id.tabs)
    protected PagerSlidingTabStripWithRedDot tabs;
    @BindView(R.id.focusview)
    View focusView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_search)
    View llRoot;

    private String groupId;
    private boolean startInSearch;//是否直接进入搜索界面

    FileSearchPagerAdapter pagerAdapter;

    @BindView(R.id.menu_checked)
        //选中+全选
    TextView menu_checked;
    @BindView(R.id.menu_we_chat)
        //发送到微聊
    TextView menu_we_chat;
    @BindView(R.id.menu_down)
        //转发+下载
    TextView menu_down;
    @BindView(R.id.menu_move)
        //移动+删除
    TextView menu_move;
    @BindView(R.id.menu_more)
        //上传+新建
    TextView menu_more;

    @BindView(R.id.action_checked)
    TextView itemChecked;
    @BindView(R.id.divider_line)
    View divider_line;

    private int fromSource = 0;    //区分从哪里进入文件搜索

    FileListParams fileParams;

    TextView toolbarTitleText;

    private String paramsId = "0";//用来区分 列表参数

    @OnClick(R.id.close)
    public void onClose() {
        onBackPressed();
    }

    @OnClick(R.id.action_checked)
    public void toggleCheckedAll() {
        // The label works as a toggle. While it reads R.string.fb, a click selects all, and after
        // a successful checkAll it reads R.string.bxz.
        setCheckedAll(itemChecked.getText().equals(getString(R.string.fb)));
    }

    @Override
    public void onItemSelected(int size) {
        Optional.ofNullable(toolbarTitleText).ifPresent(v -> setBadgeCount(size, v));
    }

    @Override
    public String getItemTitle(int position) {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setupMenuClickListeners() {
        menu_checked.setOnClickListener(this::onMenuCheckedClick);
        menu_we_chat.setOnClickListener(this::onMenuWeChatClick);
        menu_down.setOnClickListener(this::onMenuDownClick);
        menu_move.setOnClickListener(this::handleNavigationClick);
        menu_more.setOnClickListener(this::onMenuMoreClick);
    }

    private void onMenuCheckedClick(View v) {
        if (currentFragment() == null) return;
        // menu_checked is compared the same way: R.string.fb turns edit mode on. isSelectionMode
        // and setEditable read and write this label as the state.
        currentFragment().setEditMode(menu_checked.getText().equals(getString(R.string.fb)));
    }

    private void onMenuWeChatClick(View v) {
        if (currentFragment() == null) return;
        currentFragment().sendToChat();
    }

    private void onMenuDownClick(View v) {
        if (currentFragment() == null) return;
        currentFragment().downloadSelected();
    }

    private void handleNavigationClick(View v) {
        if (currentFragment() == null) return;
        currentFragment().moveSelected();
    }

    private void onMenuMoreClick(View v) {
        if (currentFragment() == null) return;
        currentFragment().showActionMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        bindOptionsMenu(menu);
        return result;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean result = super.onPrepareOptionsMenu(menu);
        bindOptionsMenu(menu);
        return result;
    }

    private void bindOptionsMenu(Menu menu) {
        MenuItem itemChecked = menu.findItem(R.id.action_checked);
        MenuItem itemMore = menu.findItem(R.id.action_more);
        MenuItem itemSearch = menu.findItem(R.id.action_search);

        // The toolbar's checked, more and search items are hidden every time the menu is created
        // or prepared. The bottom bar carries those actions instead.
        Optional.ofNullable(itemChecked).ifPresent(MainSearchActivity::hideCheckedItem);

        Optional.ofNullable(itemMore).ifPresent(MainSearchActivity::hideMoreItem);

        Optional.ofNullable(itemSearch).ifPresent(MainSearchActivity::hideSearchItem);

        if (menu_more != null) {
            // This replaces the listener set in setupMenuClickListeners, but both end up calling
            // showMoreMenu on the current page.
            menu_more.setOnClickListener(this::handleToolbarClick);
        }

    }

    private static void hideSearchItem(MenuItem v) {
        v.setVisible(false);
    }

    private static void hideMoreItem(MenuItem v) {
        v.setVisible(false);
    }

    private static void hideCheckedItem(MenuItem v) {
        v.setVisible(false);
    }

    private void handleToolbarClick(View v) {
        if (currentFragment() == null) return;
        currentFragment().showActionMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        if (savedInstanceState == null) {
            fileParams = getIntent().getParcelableExtra("key_file_params");
            if (fileParams == null)
                fileParams = new FileListParams();
            groupId = getIntent().getStringExtra("key_common_gid");
            fromSource = getIntent().getIntExtra("key_from", 0);
            startInSearch = getIntent().getBooleanExtra("key_search", false);

            pagerAdapter = new FileSearchPagerAdapter(this, getSupportFragmentManager(), fileParams, groupId, fromSource);
            pagerAdapter.initTabs();
        } else {
            // The tab list is only written when the adapter had at least one tab (see hasTabs), so
            // this can be null after a restore from a state saved with no tabs.
            ArrayList tabs = savedInstanceState.getParcelableArrayList("filetab");
            groupId = savedInstanceState.getString("gid");
            fileParams = savedInstanceState.getParcelable("params");
            // This key is never written by onSaveInstanceState, so after a restore startInSearch
            // is always false and the last tab gets selected below.
            startInSearch = savedInstanceState.getBoolean("key_search");

            // fromSource is not saved in onSaveInstanceState, so on restore the adapter is always
            // built with the field's initial value 0, whatever entry point first launched the
            // screen.
            pagerAdapter = new FileSearchPagerAdapter(this, getSupportFragmentManager(), fileParams, groupId, fromSource);
            pagerAdapter.setTabs(tabs);
            pagerAdapter.restoreState(savedInstanceState);
        }

        mViewPager.setAdapter(pagerAdapter);
        // Keeping every page alive means each tab's list fragment stays attached, which the search
        // loops rely on when they reach fragmentAt(i) for every index.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabs.setViewPager(mViewPager);

        tabs.setOnItemReClick(this::onTabReClicked);

        itemChecked.setTextColor(ThemeDrawableUtils.createEnabledColorStateList(this));
        menu_checked.setTextColor(ThemeDrawableUtils.createEnabledColorStateList(this));

        searchView.setQueryHint(getString(R.string.cqm));
        searchView.setQueryTextChangeDelay(true);
        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text made only of spaces counts as empty, so it clears the search instead of
                // querying with blanks.
                if (TextUtils.isEmpty(newText.trim())) {
                    searchKeyword = "";
                    resetSearchState();
                    updateFragmentsSearchMode(false);
                } else {
                    searchKeyword = newText;
                    doSearch(newText, false);
                }

                return super.onQueryTextChange(newText);

            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                searchKeyword = newText;
                doSearch(newText, true);

                return super.onQueryTextSubmit(newText);
            }
        });

        if (fileParams != null) {
            paramsId = fileParams.getCid();
        }

        // A search value carried in the params pre-fills the box, and setting the text goes
        // through the query listener and starts a search. Only an empty value leaves the cursor in
        // the box for typing.
        if (fileParams != null && !TextUtils.isEmpty(fileParams.getSearchValue())) {
            searchKeyword = fileParams.getSearchValue();
            searchView.setText(searchKeyword);
        } else {
            searchView.focusEditText();
        }

        toolbarTitleText = (TextView) findViewById(R.id.toolbar).findViewById(R.id.toolbar_title);
        setupMenuClickListeners();
        // This runs after the listeners and the initial text are set, so the search suggestion
        // fragment is shown and every page's search condition is cleared before the first query.
        resetSearchState();

        if (!startInSearch) {
            // Unless the caller asked to open straight into search, the screen starts on the last
            // tab, for example tab 2 when the adapter has three tabs.
            tabs.setCurrentItem(pagerAdapter.getCount() - 1);
        }
        updateFragmentsSearchMode(false); //default value
    }

    private void onTabReClicked(AdapterView parent, View view, int position, long id) {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // Only the re-clicked page keeps this activity as its callback, so the bottom menu
            // state comes from one page at a time.
            if (fragmentAt(i) != null) {
                if (i == position) {
                    fragmentAt(position).setFileListCallback(this);
                } else {
                    fragmentAt(i).setFileListCallback((FileListFragment.FileListCallback) null);
                }
            }
        }
        supportInvalidateOptionsMenu();
    }

    public boolean isCheckedAll() {
        // With no list fragment at the current index, this reports false.
        if (mViewPager != null && pagerAdapter.getListFragment(mViewPager.getCurrentItem()) != null) {
            return pagerAdapter.getListFragment(mViewPager.getCurrentItem()).isEditMode();
        }
        return false;
    }

    public FileListFragment currentFragment() {
        return pagerAdapter.getListFragment(mViewPager.getCurrentItem());
    }

    public FileListFragment fragmentAt(int index) {
        return pagerAdapter.getListFragment(index); // TODO this could be null;
    }

    @Override
    public void supportInvalidateOptionsMenu() {
        super.supportInvalidateOptionsMenu();

        // While the current page is in edit mode, the search box gives up focus so the keyboard
        // does not cover the selection.
        if (isCheckedAll() && searchView != null) {
            searchView.clearFocus();
        }
    }

    protected void setCheckedAll(boolean isSelect) {
        FileListFragment fragment = currentFragment();
        if (fragment != null && fragment.checkAll(isSelect)) {
            itemChecked.setText(getString(isSelect ? R.string.bxz : R.string.fb));
        }
    }

    protected void reloadCurrentFragment() {
        FileListFragment fragment = currentFragment();
        if (fragment != null) {
            fragment.refreshList();
        }
    }

    private void showSearchFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Type 8 matches the history type saved in saveSearchHistory, so the suggestion page lists
        // this screen's saved keywords for the same group.
        searchFragment = SearchFragmentV2.newInstance(8, groupId);
        // State-loss commits let this run from text callbacks even after the state has been saved.
        // It accepts that the change may be lost on recreation.
        ft.add(R.id.search_content, searchFragment, "SearchFragmentV2").commitAllowingStateLoss();
    }

    private void performSearch(String keyword) {
        try {
            if (isFinishing()) {
                return;
            }
            // Only a non-blank trimmed keyword is saved to history. The suggestion fragment is
            // created if needed and then removed at once.
            keyword = keyword.trim();
            if (!TextUtils.isEmpty(keyword)) {
                if (searchFragment == null) {
                    showSearchFragment();
                }

                hideSearchFragment();

                saveSearchHistory(keyword);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void saveSearchHistory(String keyword) {
        keyword = keyword.trim();

        SearchDispatcher dis = new SearchDispatcher(this);
        SearchHistory his = new SearchHistory();
        his.setType(8);
        his.setGid(groupId);
        his.setKeyword(keyword);
        dis.saveHistory(his);
    }

    private void hideSearchFragment() {
        if (searchFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(searchFragment).commitAllowingStateLoss();
            searchFragment = null;
        }
    }

    private void resetSearchState() {
        try {
            if (isFinishing()) {
                return;
            }

            // The suggestion fragment is created on demand, so the show and refresh calls below
            // always have a fragment. Any exception in this method is only printed, so a partial
            // reset is possible.
            reloadCurrentFragment();
            if (searchFragment == null) {
                searchFragment = getSupportFragmentManager().findFragmentByTag("SearchFragmentV2");
            }
            if (searchFragment == null) {
                showSearchFragment();
            }
            getSupportFragmentManager().beginTransaction().show(searchFragment).commitAllowingStateLoss();
            ((SearchFragmentV2) searchFragment).refresh();

            //清空各页的搜索条件
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (fragmentAt(i) == null) {
                    if (pagerAdapter.getMixFragment(i) != null) {
                        pagerAdapter.getMixFragment(i).clearList();
                        pagerAdapter.getMixFragment(i).setSearchKey("");
                    }
                } else {
                    // restoreList brings back the list that was there before searching, and the
                    // empty search value keeps later reloads unfiltered.
                    fragmentAt(i).clearList();
                    fragmentAt(i).restoreList();
                    fragmentAt(i).getParams().setSearchValue("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(SearchKeyword event) {
        searchView.setText(event.getQuery());
        searchView.clearFocus();
    }

    public void onEventMainThread(SearchRefreshEvent event) {
        focusView.setVisibility(View.VISIBLE);
    }


    public void onEventMainThread(FileModels.FileItemParams event) {
        if (event.position == 10 && event.source.isSuccess()) {
            // The delay gives the event's success time to settle before the same keyword is
            // searched again. Only position 10 with a successful source triggers it.
            new Handler().postDelayed(this::retrySearch, 800);
        }
    }

    private void retrySearch() {
        // searchKeyword is the last text seen by the listener, null before anything was typed. An
        // empty, blank or null keyword only turns search mode off here.
        doSearch(searchKeyword == null ? "" : searchKeyword, true);
    }

    private void doSearch(String newText, boolean isSubmit) {
        // With no network nothing changes, including the current fragment, which is not reloaded.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        if (!TextUtils.isEmpty(newText.trim())) {
            performSearch(newText);

            // Pages whose list fragment is missing get the keyword stored on their mixed fragment
            // with setNeedSearch, so they can search later. Pages with a list fragment search
            // right away and report back to this activity.
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (fragmentAt(i) == null) {
                    if (pagerAdapter.getMixFragment(i) != null) {
                        pagerAdapter.getMixFragment(i).clearList();
                        pagerAdapter.getMixFragment(i).setSearchKey(newText);
                        pagerAdapter.getMixFragment(i).setNeedSearch(true);
                    }
                } else {
                    fragmentAt(i).clearList();
                    fragmentAt(i).getParams().setSearchValue(newText);
                    fragmentAt(i).startSearch();
                    fragmentAt(i).setFileListCallback(this);
                    updateFragmentsSearchMode(true);
                }
            }

            if (isSubmit) {
                searchView.clearFocus();
            }
        } else {
            updateFragmentsSearchMode(false);
        }

        // This runs for both branches, so an empty query still refreshes the visible page.
        reloadCurrentFragment();
    }

    private Fragment searchFragment;

    private void updateFragmentsSearchMode(boolean inSearchMode) {
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (fragmentAt(i) == null) {
                    if (pagerAdapter.getMixFragment(i) != null) {
                        pagerAdapter.getMixFragment(i).setSearchMode(inSearchMode);
                    }
                } else {
                    fragmentAt(i).setSearchMode(inSearchMode);
                }
            }
        }
    }

    private static void setBadgeCount(int count, TextView selectCountView) {
        // A count of 0 clears the badge rather than showing "0".
        selectCountView.setText(count == 0 ? "" : ("" + count));
    }

    @Override
    public void onTouch(View view, MotionEvent motionEvent) {
        searchView.clearFocus();
        hideSoftInput();
    }

    @Override
    public boolean isSelectionMode() {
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
    public void onSearchChanged(boolean inSearch) {
        menu_we_chat.setEnabled(inSearch);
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
    public void setShowShare(boolean showShare) {
        menu_down.setEnabled(showShare);
    }

    @Override
    public void setShowDelete(boolean showDelete) {
        menu_move.setEnabled(showDelete);
    }

    @Override
    public void setUploadVisible(boolean uploadVisible) {
        menu_more.setEnabled(uploadVisible);
    }

    @Override
    public void setActionsVisible(boolean show, boolean byTouch) {
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ak_;
    }

    @Override
    public void onCountChanged(int count) {

    }

    @Override
    public void onShowBottomChanged(boolean show) {

    }

    public static void launch(Context context, String gid, FileListParams fileParams, int fromSource) {
        Intent intent = new Intent(context, MainSearchActivity.class);
        intent.putExtra("key_common_gid", gid);
        if (fileParams != null) {
            intent.putExtra("key_file_params", fileParams);
        }
        // A non-activity context has no task to start into, so the new-task flag is required for
        // startActivity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_from", fromSource);
        context.startActivity(intent);
    }

    /**
     * Same as the other launch method, but with directInSearch true the screen stays on its first
     * tab instead of jumping to the last.
     */
    public static void launch(Context context, String gid, FileListParams fileParams, int fromSource, boolean directInSearch) {
        Intent intent = new Intent(context, MainSearchActivity.class);
        intent.putExtra("key_common_gid", gid);
        if (fileParams != null) {
            intent.putExtra("key_file_params", fileParams);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_from", fromSource);
        intent.putExtra("key_search", directInSearch);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    public void setContentVisible(boolean visible) {
        if (visible) {
            llRoot.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
        } else {
            llRoot.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        }

        setTabsVisible(visible);
    }

    public void setTabsVisible(boolean visible) {
        tabs.setVisibility(visible ? View.VISIBLE : View.GONE);
        divider_line.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // finish() does not return here, so the chain below still runs. When the fragment is null,
        // the null wrapper is expected to skip the call.
        if (currentFragment() == null) {
            finish();
        }
        Optional.ofNullable(currentFragment()).filter((com.annimon.stream.function.Predicate<FileListFragment>) MainSearchActivity::isFileListFragment).flatMap(MainSearchActivity::wrapFragment).ifPresent(MainSearchActivity::dispatchBackPressed);
    }

    private static void dispatchBackPressed(FileListFragment v) {
        v.onBackPressed();
    }

    private static Optional<FileListFragment> wrapFragment(FileListFragment v) {
        return Optional.ofNullable(v);
    }

    private static boolean isFileListFragment(FileListFragment v) {
        return (v instanceof FileListFragment);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Optional.ofNullable(pagerAdapter).ifPresent(v -> saveAdapterState(outState, v));
        outState.putString("gid", groupId);
        outState.putParcelable("params", fileParams);
    }

    private void saveAdapterState(Bundle outState, FileSearchPagerAdapter v) {
        pagerAdapter.saveState(outState);
        Optional.ofNullable(v.getTabs()).filter((com.annimon.stream.function.Predicate<List>) MainSearchActivity::hasTabs).ifPresent(v1 -> putTabsInBundle(outState, v1));
    }

    private static void putTabsInBundle(Bundle outState, List v) {
        outState.putParcelableArrayList("filetab", (ArrayList) v);
    }

    private static boolean hasTabs(List v) {
        // An empty tab list is not stored, so a restore with none reads null from "filetab".
        return v.size() > 0;
    }
}
