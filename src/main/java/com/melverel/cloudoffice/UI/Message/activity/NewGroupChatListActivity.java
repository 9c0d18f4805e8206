package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.jakewharton.rxbinding.view.RxMenuItem;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.FileSortAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.NewGroupChatListAdapter;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupListBaseFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.NewGroupChatListFragment;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.b.callbacks.TopicMessageView;
import com.melverel.cloudoffice.UI.Message.model.GroupListResult;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter4.CacheRequest;
import com.melverel.cloudoffice.UI.Message.view.OptionPopupWindow;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Hosts the group list pager and the sort bar. Group lists are rebuilt on every load, but the
 * pager is built only once, on the first load.
 */
public class NewGroupChatListActivity extends MVPBaseActivity implements ViewPager.OnPageChangeListener, GroupListBaseFragment.RefreshRequestListener, TopicMessageView {
    @BindView(R.id.page_indicator)
    PagerSlidingTabStripWithRedDot pageIndicator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_sort)
    RelativeLayout rl_sort;
    @BindView(R.id.tv_selected_sort)
    TextView tv_selected_sort;
    @BindView(R.id.tv_group_count)
    TextView tv_group_count;
    @BindView(R.id.view_page)
    ViewPager mViewPage;
    /**
     * All non-cross groups, after hidden contacts are dropped unless the account is restricted.
     * Null until the first load arrives.
     */
    List<Tgroup> allGroups;
    /**
     * Groups where the current user holds the MANAGER role. They are built in setGroups and are
     * null before that, so updateGroupCount must not run for pages 1 and 2 until then.
     */
    List<Tgroup> managedGroups;
    List<Tgroup> createdGroups;
    private OptionPopupWindow sortPopup;
    private NewGroupChatListAdapter pagerAdapter;
    private MenuItem searchMenuItem;
    /**
     * Fixed on the first load and never recomputed. It decides whether page 1 shows created or
     * managed groups, so that page keeps its meaning after later reloads.
     */
    private boolean hasCreatedGroups;
    private boolean showAZOrder = false;
    // 重建导致多次 过滤
    private boolean dataLoaded = false;
    // 当前选中的排序方式
    private int selectedSortPosition = 0;
    /**
     * Kept in a field so onDestroy can remove the same listener instance.
     */
    private View.OnLayoutChangeListener layoutChangeListener;

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(54523);
        TalkGroupPresenter buildPresenter = buildPresenter();
        MethodBeat.o(54523);
        return buildPresenter;
    }

    @OnClick(R.id.rl_sort)
    public void onSortClick() {
        MethodBeat.i(54505);
        // Position 0 is the time order and any other position is A-Z. The label below follows the
        // same split.
        FileSortAdapter sortAdapter = new FileSortAdapter(this, selectedSortPosition);
        String time = selectedSortPosition == 0 ? getResources().getString(R.string.ai3) : getResources().getString(R.string.ai2);
        sortPopup = new OptionPopupWindow(this, sortAdapter, "", time);
        sortPopup.setBottomListener(sortPopup::dismiss);
        sortPopup.setPopItemListener((view, position) -> NewGroupChatListActivity.this.onSortOptionSelected(view, position));
        sortPopup.setOnDismissListener(() -> NewGroupChatListActivity.this.clearSortPopup());
        sortPopup.showAsDropDown(toolbar);
        MethodBeat.o(54505);
    }

    private void onSortOptionSelected(View view, int position) {
        MethodBeat.i(54527);
        // Picking the current option again only closes the popup. Otherwise showAZOrder would flip
        // while selectedSortPosition stayed the same, and the two would drift apart.
        if (selectedSortPosition == position) {
            sortPopup.dismiss();
            MethodBeat.o(54527);
            return;
        }
        selectedSortPosition = position;
        tv_selected_sort.setText(position == 0 ? getResources().getString(R.string.ai3) : getResources().getString(R.string.ai2));
        // A toggle, not a value taken from position. It stays correct only while there are exactly
        // two options and the early return above guards re-selection.
        showAZOrder = !showAZOrder;
        // 通知子Fragment进行排序
        for (NewGroupChatListFragment fragment : pagerAdapter.getFragments2()) {
            fragment.setShowAZOrder(showAZOrder);
        }
        sortPopup.dismiss();
        MethodBeat.o(54527);
    }

    /**
     * Runs on dismiss, so a later layout change cannot move a popup that is already closed.
     */
    private void clearSortPopup() {
        sortPopup = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(54506);
        super.onCreate(savedInstanceState);
        // Restores the sort state so refreshViews shows the same order label after the activity is
        // recreated.
        if (savedInstanceState != null) {
            showAZOrder = savedInstanceState.getBoolean("mShowAZOrder");
            selectedSortPosition = savedInstanceState.getInt("mSelectedSortPosition");
        }
        EventBus.getDefault().register(this);
        layoutChangeListener = ((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> NewGroupChatListActivity.this.onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        // When the content view changes height (for example the keyboard or window resizing), an
        // open sort popup is shifted by the same amount.
        findViewById(android.R.id.content).addOnLayoutChangeListener(layoutChangeListener);
        MethodBeat.o(54506);
    }

    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        MethodBeat.i(54525);
        // The sort popup may be null when no popup is open. The offset is applied only when one
        // exists.
        Optional.ofNullable(sortPopup).ifPresent(popup -> updateSortPopupOffset(bottom, oldBottom, popup));
        MethodBeat.o(54525);
    }

    private static void updateSortPopupOffset(int bottom, int oldBottom, OptionPopupWindow popup) {
        MethodBeat.i(54526);
        if (popup.isShowing()) {
            // Positive when the bottom edge moved down. For example, bottom 1800 and oldBottom
            // 1200 gives an offset of 600.
            popup.growContentHeight(bottom - oldBottom);
        }
        MethodBeat.o(54526);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(54507);
        super.onSaveInstanceState(outState);
        outState.putBoolean("mShowAZOrder", showAZOrder);
        outState.putInt("mSelectedSortPosition", selectedSortPosition);
        MethodBeat.o(54507);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(54508);
        // Removed before super.onDestroy while the content view can still be reached.
        findViewById(android.R.id.content).removeOnLayoutChangeListener(layoutChangeListener);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(54508);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(54509);
        getMenuInflater().inflate(R.menu.bz, menu);
        searchMenuItem = menu.findItem(R.id.iv_searcher);
        // Stays hidden until groups load. showSortEntry and hideSortEntry control it after that.
        searchMenuItem.setVisible(false);
        // Clicks within 500 ms of a handled click are dropped, so one tap opens only one search
        // screen.
        RxMenuItem.clicks(searchMenuItem).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> onSearchClick(v));
        ((TalkGroupPresenter) presenter).loadMembersWithPolicy(null, CacheRequest.CacheMode.USE_CACHE_NETWORK);
        boolean createOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(54509);
        return createOptionsMenu;
    }

    private void onSearchClick(Void v) {
        MethodBeat.i(54524);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
        } else {
            SearchTgroupActivity.start(this, true, false, null, null);
        }
        MethodBeat.o(54524);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(54510);
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(54510);
        return onOptionsItemSelected;
    }

    @Override
    public void onPageSelected(int position) {
        MethodBeat.i(54511);
        updateGroupCount(position);
        MethodBeat.o(54511);
    }

    /**
     * The page order follows the adapter: 0 is all groups, 1 is created groups (or managed groups
     * when none were created), and 2 is managed groups. Pages with no groups hide the sort bar and
     * search.
     */
    private void updateGroupCount(int position) {
        MethodBeat.i(54512);
        switch(position) {
            case 0:
                // Page 0 is the only page checked for null, because allGroups is the only list
                // read before a load could have set it.
                if (allGroups == null || allGroups.size() <= 0) {
                    hideSortEntry();
                } else {
                    tv_group_count.setText(getString(R.string.ai1, String.valueOf(allGroups.size())));
                    showSortEntry();
                }
                break;
            case 1:
                if (hasCreatedGroups) {
                    if (createdGroups.size() > 0) {
                        tv_group_count.setText(getString(R.string.ai1, String.valueOf(createdGroups.size())));
                        showSortEntry();
                    } else {
                        hideSortEntry();
                    }
                } else if (managedGroups.size() > 0) {
                    tv_group_count.setText(getString(R.string.ai1, String.valueOf(managedGroups.size())));
                    showSortEntry();
                } else {
                    hideSortEntry();
                }
                break;
            case 2:
                // 管理群组
                if (managedGroups.size() > 0) {
                    tv_group_count.setText(getString(R.string.ai1, String.valueOf(managedGroups.size())));
                    showSortEntry();
                } else {
                    hideSortEntry();
                }
                break;
            default:
                break;
        }
        MethodBeat.o(54512);
    }

    private void hideSortEntry() {
        MethodBeat.i(54513);
        rl_sort.setVisibility(View.GONE);
        if (searchMenuItem != null)
            searchMenuItem.setVisible(false);

        MethodBeat.o(54513);
    }

    private void showSortEntry() {
        MethodBeat.i(54514);
        rl_sort.setVisibility(View.VISIBLE);
        if (searchMenuItem != null)
            searchMenuItem.setVisible(true);

        MethodBeat.o(54514);
    }

    @Override
    public void onEmojiLoaded(GroupListResult result) {
        MethodBeat.i(54515);
        setGroups(result.getGroups());
        MethodBeat.o(54515);
    }

    /**
     * A null element in data would throw here. The null check further down only protects the
     * filtered list.
     */
    public void setGroups(List<Tgroup> data) {
        MethodBeat.i(54516);
        List<Tgroup> groups = new ArrayList<>();
        for (Iterator<Tgroup> it = data.iterator(); it.hasNext(); ) {
            Tgroup group = it.next();
            // Cross groups are left out of every tab and every count.
            if (!group.isCross()) {
                groups.add(group);
            }
        }
        allGroups = filterGroups(false, groups);
        createdGroups = new ArrayList<>();
        managedGroups = new ArrayList<>();
        // 把自己创建或管理的群分别放到各自的 list 中
        for (Tgroup g : allGroups) {
            if (g != null) {
                if (g.getMembers() != null && g.getMembers().size() > 0) {
                    // Every member is scanned and nothing breaks out of the loop. A group that
                    // lists the user twice in the same role would be added twice, and the count
                    // would grow with it.
                    for (int gi = 0; gi < g.getMembers().size(); gi++) {
                        TgroupMember member = g.getMembers().get(gi);
                        // Only the role and the current user code are compared. The user code is
                        // read again for each member.
                        if (member.getRole().equals(TgroupMember.MemberRole.CREATOR) && YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode().equals(member.getUserId())) {
                            createdGroups.add(g);
                        }
                        if (member.getRole().equals(TgroupMember.MemberRole.MANAGER) && YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode().equals(member.getUserId())) {
                            managedGroups.add(g);
                        }
                    }
                }
            }
        }
        refreshViews();
        MethodBeat.o(54516);
    }

    /**
     * When reverse is false and the account is restricted, the input list itself is returned
     * without filtering.
     */
    protected List<Tgroup> filterGroups(boolean reverse, List<Tgroup> data) {
        MethodBeat.i(54517);
        if (!reverse && MessageUtils.isRestrictedAccount()) {
            MethodBeat.o(54517);
            return data;
        }
        List<Tgroup> result = new ArrayList<>();
        for (Tgroup g : data) {
            if (!RecentContactManager.getInstance().isContactHidden(this, g.getTid()))
                result.add(g);
        }
        MethodBeat.o(54517);
        return result;
    }

    private void refreshViews() {
        MethodBeat.i(54518);
        // After the first load, later results are handed to the pages already made, each taking its
        // own share of the groups, and the counts are refreshed.
        if (dataLoaded) {
            for (NewGroupChatListFragment fragment : pagerAdapter.getFragments2()) {
                fragment.updateGroups(new ArrayList<>(allGroups));
            }
            if (mViewPage != null) {
                updateGroupCount(mViewPage.getCurrentItem());
            }
            MethodBeat.o(54518);
            return;
        }
        hasCreatedGroups = createdGroups.size() > 0;
        // 当前排序方式
        if (showAZOrder) {
            tv_selected_sort.setText(getResources().getString(R.string.ai2));
        } else {
            tv_selected_sort.setText(getResources().getString(R.string.ai3));
        }
        if (allGroups.size() > 0) {
            tv_group_count.setText(getString(R.string.ai1, String.valueOf(allGroups.size())));
            showSortEntry();
        } else {
            // 当群为空时 隐藏搜索群入口
            hideSortEntry();
        }
        // Set before the pager is built, so a reload cannot create a second adapter even if the
        // setup below throws.
        dataLoaded = true;
        pagerAdapter = new NewGroupChatListAdapter(this, allGroups, createdGroups, managedGroups, getSupportFragmentManager());
        mViewPage.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(mViewPage);
        // Keeps all three pages alive so their lists and sort state survive swiping.
        mViewPage.setOffscreenPageLimit(3);
        mViewPage.addOnPageChangeListener(this);
        pageIndicator.setIndicatorColor(ThemeDrawableUtils.themePrimaryColor(this));
        pageIndicator.setTitleSelectedColor(ThemeDrawableUtils.resolveThemeResourceId(this, R.attr.gz));
        MethodBeat.o(54518);
    }

    @Override
    public void showError12(int code, String message) {
        MethodBeat.i(54519);
        // 是否存在 Fragment
        if (pagerAdapter != null && pagerAdapter.getFragments2().size() > 0) {
            for (NewGroupChatListFragment fragment : pagerAdapter.getFragments2()) {
                fragment.onGroupsLoadFailed(code, message);
            }
        } else {
            ToastUtils.show(this, message);
        }
        MethodBeat.o(54519);
    }

    protected TalkGroupPresenter buildPresenter() {
        MethodBeat.i(54520);
        TalkGroupPresenter presenter = new TalkGroupPresenter();
        MethodBeat.o(54520);
        return presenter;
    }

    public static void start(Context context) {
        MethodBeat.i(54521);
        Intent intent = new Intent(context, NewGroupChatListActivity.class);
        context.startActivity(intent);
        MethodBeat.o(54521);
    }

    @Override
    public void onRefreshRequested() {
        MethodBeat.i(54522);
        // Bounds-checked because the fragment list can be shorter than the page count, or not
        // filled in yet.
        if (pagerAdapter != null && !pagerAdapter.getFragments2().isEmpty() && mViewPage != null && mViewPage.getCurrentItem() >= 0
                && mViewPage.getCurrentItem() < pagerAdapter.getCount() && pagerAdapter.getFragments2().get(mViewPage.getCurrentItem()) != null) {
            pagerAdapter.getFragments2().get(mViewPage.getCurrentItem()).loadGroups();
        }
        MethodBeat.o(54522);
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain every view bound in NewGroupChatListActivity_ViewBinding, or
        // binding fails at startup.
        return R.layout.cj;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Unused ViewPager.OnPageChangeListener
        
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Unused ViewPager.OnPageChangeListener
        
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        // Zero here is the value returned for the title resource.
        return 0;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
