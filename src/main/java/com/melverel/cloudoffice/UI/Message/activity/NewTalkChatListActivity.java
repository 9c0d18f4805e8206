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
import com.melverel.cloudoffice.UI.Message.Adapter.NewTalkChatListAdapter;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupListBaseFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.NewTalkChatListFragment;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.b.callbacks.TopicMessageView;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.model.GroupListResult;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.presenter4.CacheRequest;
import com.melverel.cloudoffice.UI.Message.view.OptionPopupWindow;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 群聊列表界面：全部、我创建的、我管理的
 */

public class NewTalkChatListActivity extends MVPBaseActivity implements ViewPager.OnPageChangeListener, GroupListBaseFragment.RefreshRequestListener, TopicMessageView {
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
    List<Tgroup> allGroups, createdGroups, managedGroups;
    private NewTalkChatListAdapter adapter;
    private boolean showAZOrder = false;
    private boolean hasCreatedGroups;
    private boolean dataLoaded = false;
    private int selectedSortPosition = 0;
    private OptionPopupWindow sortPopup;
    private MenuItem searchMenuItem;
    private View.OnLayoutChangeListener layoutChangeListener;

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(54553);
        TalkGroupPresenter talkGroupPresenter = newPresenter();
        MethodBeat.o(54553);
        return talkGroupPresenter;
    }

    @OnClick(R.id.rl_sort)
    public void onSortClick() {
        MethodBeat.i(54535);
        FileSortAdapter adapter = new FileSortAdapter(this, selectedSortPosition);
        String mFileSortCurStr = selectedSortPosition == 0 ? getResources().getString(R.string.ai3) : getResources().getString(R.string.ai2);
        sortPopup = new OptionPopupWindow(this, adapter, "", mFileSortCurStr);
        sortPopup.setBottomListener(sortPopup::dismiss);
        sortPopup.setPopItemListener(this::onSortSelected);
        // Clearing the field on dismiss lets the layout listener tell whether a popup is currently
        // open.
        sortPopup.setOnDismissListener(this::clearSortPopup);
        sortPopup.showAsDropDown(toolbar);
        MethodBeat.o(54535);
    }

    private void onSortSelected(View view, int position) {
        MethodBeat.i(54557);
        // Choosing the option that is already selected only closes the popup, so the fragments are
        // not re-sorted and showAZOrder is not toggled.
        if (selectedSortPosition == position) {
            sortPopup.dismiss();
            MethodBeat.o(54557);
            return;
        }
        selectedSortPosition = position;
        tv_selected_sort.setText(position == 0 ? getResources().getString(R.string.ai3) : getResources().getString(R.string.ai2));
        // This flips the flag instead of deriving it from position. It stays in step with
        // selectedSortPosition only because the early return above stops a repeated choice from
        // toggling it twice.
        showAZOrder = !showAZOrder;
        if (adapter != null) {
            // Every fragment the adapter holds gets the new order, not just the visible one. This
            // keeps off-screen pages consistent when the user swipes to them.
            for (NewTalkChatListFragment fragment : adapter.getFragments3()) {
                fragment.setShowAZOrder(showAZOrder);
            }
        }
        sortPopup.dismiss();
        MethodBeat.o(54557);
    }

    private void clearSortPopup() {
        sortPopup = null;
    }

    @SuppressWarnings("Convert2MethodRef")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(54536);
        super.onCreate(savedInstanceState);
        // Restore the sort state before loading groups, so the first refreshViews shows the saved
        // order label.
        if (savedInstanceState != null) {
            showAZOrder = savedInstanceState.getBoolean("mShowAZOrder");
            selectedSortPosition = savedInstanceState.getInt("mSelectedSortPosition");
        }
        EventBus.getDefault().register(this);

        // The listener is kept in a field because onDestroy must remove the same instance from the
        // content view.
        layoutChangeListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> NewTalkChatListActivity.this.onLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        findViewById(android.R.id.content).addOnLayoutChangeListener(layoutChangeListener);
        ((TalkGroupPresenter) presenter).loadMembersWithPolicy(null, CacheRequest.CacheMode.USE_CACHE_NETWORK);
        MethodBeat.o(54536);
    }

    private void onLayoutChanged(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        MethodBeat.i(54555);
        // The sort popup may be absent, because it is created only while the sort menu is open and
        // is cleared on dismiss, so nothing runs when no popup exists.
        Optional.ofNullable(sortPopup).ifPresent(popup -> repositionPopup(bottom, oldBottom, popup));
        MethodBeat.o(54555);
    }

    /**
     * This is static and takes the popup as an argument, so it works on the instance captured at
     * layout time rather than reading the field again.
     */
    private static void repositionPopup(int newBottom, int oldBottom, OptionPopupWindow sortPopup) {
        MethodBeat.i(54556);
        if (sortPopup.isShowing()) {
            // The popup grows by the change in the content view's bottom edge. For example, a
            // bottom edge moving from 1200 to 1500 adds 300 pixels, and a shrink passes a negative
            // amount.
            sortPopup.growContentHeight(newBottom - oldBottom);
        }
        MethodBeat.o(54556);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(54537);
        super.onSaveInstanceState(outState);
        outState.putBoolean("mShowAZOrder", showAZOrder);
        outState.putInt("mSelectedSortPosition", selectedSortPosition);
        MethodBeat.o(54537);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(54538);
        // Remove the listener before super.onDestroy, while the content view can still be looked
        // up.
        findViewById(android.R.id.content).removeOnLayoutChangeListener(layoutChangeListener);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(54538);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(54539);
        getMenuInflater().inflate(R.menu.bz, menu);
        searchMenuItem = menu.findItem(R.id.iv_searcher);
        // Search starts hidden and is shown only once a loaded page has at least one group.
        searchMenuItem.setVisible(false);
        // Repeated taps within 500 milliseconds are handled as a single search request.
        RxMenuItem.clicks(searchMenuItem).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(this::onSearchClick);
        boolean created = super.onCreateOptionsMenu(menu);
        MethodBeat.o(54539);
        return created;
    }

    private void onSearchClick(Void aVoid) {
        MethodBeat.i(54554);
        // Without a network connection, only a toast is shown and the search screen does not open.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(NewTalkChatListActivity.this);
        } else {
            SearchTgroupActivity.start(NewTalkChatListActivity.this, false, true, null, null);
        }
        MethodBeat.o(54554);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(54540);
        boolean handled = super.onOptionsItemSelected(item);
        MethodBeat.o(54540);
        return handled;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        MethodBeat.i(54541);
        updateGroupCount(position);
        MethodBeat.o(54541);
    }

    /**
     * Page 1 means the created tab when the user created any group at first load, and the managed
     * tab otherwise. Page 2 is reached only when both tabs exist.
     */
    private void updateGroupCount(int position) {
        MethodBeat.i(54542);
        switch (position) {
            case 0:
                // An empty or not yet loaded list hides both the sort bar and the search item.
                if (allGroups != null && allGroups.size() > 0) {
                    tv_group_count.setText(getString(R.string.ai1, String.valueOf(allGroups.size())));
                    showSortControls();
                } else {
                    hideSortControls();
                }
                break;
            case 1:
                // hasCreatedGroups is fixed at first load. Later reloads keep the same tab layout
                // even if the created count changes.
                if (hasCreatedGroups) {
                    if (createdGroups.size() > 0) {
                        tv_group_count.setText(getString(R.string.ai1, String.valueOf(createdGroups.size())));
                        showSortControls();
                    } else {
                        hideSortControls();
                    }
                }else {
                    if (managedGroups.size() > 0){
                        tv_group_count.setText(getString(R.string.ai1, String.valueOf(managedGroups.size())));
                        showSortControls();
                    } else {
                        hideSortControls();
                    }
                }
                break;
            case 2:
                if (managedGroups.size() > 0) {
                    tv_group_count.setText(getString(R.string.ai1, String.valueOf(managedGroups.size())));
                    showSortControls();
                } else {
                    hideSortControls();
                }
                break;
        }
        MethodBeat.o(54542);
    }

    private void hideSortControls() {
        MethodBeat.i(54543);
        rl_sort.setVisibility(View.GONE);
        if (searchMenuItem != null) {
            searchMenuItem.setVisible(false);
        }
        MethodBeat.o(54543);
    }

    private void showSortControls() {
        MethodBeat.i(54544);
        rl_sort.setVisibility(View.VISIBLE);
        if (searchMenuItem != null) {
            searchMenuItem.setVisible(true);
        }
        MethodBeat.o(54544);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onEmojiLoaded(GroupListResult result) {
        MethodBeat.i(54545);
        setGroups(result.getGroups());
        MethodBeat.o(54545);
    }

    /**
     * Only groups for which isCross is true are kept. They then pass the hidden-group filter
     * before being split by the current user's role.
     */
    public void setGroups(List<Tgroup> list) {
        MethodBeat.i(54546);
        List<Tgroup> tGroups = new ArrayList<>();
        for (Tgroup tgroup : list) {
            if (tgroup.isCross()) {
                tGroups.add(tgroup);
            }
        }
        allGroups = filterGroups(false, tGroups);
        createdGroups = new ArrayList<>();
        managedGroups = new ArrayList<>();
        for (Tgroup tgroup : allGroups) {
            // A group is added once for each member entry that matches the current user with the
            // role. Duplicate entries for that user would add the group more than once.
            if (null != tgroup && null != tgroup.getMembers() && tgroup.getMembers().size() > 0) {
                for (int i = 0; i < tgroup.getMembers().size(); i++) {
                    TgroupMember tgroupMember = tgroup.getMembers().get(i);
                    if (tgroupMember.getRole().equals(TgroupMember.MemberRole.CREATOR) && YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode().equals(tgroupMember.getUserId())) {
                        createdGroups.add(tgroup);
                    }
                    if (tgroupMember.getRole().equals(TgroupMember.MemberRole.MANAGER) && YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode().equals(tgroupMember.getUserId())) {
                        managedGroups.add(tgroup);
                    }
                }
            }
        }
        refreshViews();
        MethodBeat.o(54546);
    }

    /**
     * When hidden groups are set to visible and overrideHidden is false, the same list is returned
     * without copying. Otherwise, groups whose tid is marked hidden are dropped.
     */
    protected List<Tgroup> filterGroups(boolean overrideHidden, List<Tgroup> groups) {
        MethodBeat.i(54547);
        if (!overrideHidden && MessageUtils.isHiddenGroupsVisible()) {
            MethodBeat.o(54547);
            return groups;
        }
        List<Tgroup> filtered = new ArrayList<>();
        for (Tgroup group : groups) {
            if (!RecentContactManager.getInstance().isContactHidden(this, group.getTid())) {
                filtered.add(group);
            }
        }
        MethodBeat.o(54547);
        return filtered;
    }

    private void refreshViews() {
        MethodBeat.i(54548);
        // The adapter and pager are built only on the first load. Later results only update the
        // count and controls for the current page, so the lists the adapter holds are not
        // replaced.
        if (dataLoaded) {
            // 刷新
            if (mViewPage != null) {
                // 选中刷新
                int currentItem = mViewPage.getCurrentItem();
                updateGroupCount(currentItem);
            }
        } else {
            // 首次加载
            hasCreatedGroups = createdGroups.size() > 0;
            // 排序展示
            if (showAZOrder) {
                tv_selected_sort.setText(getResources().getString(R.string.ai2));
            } else {
                tv_selected_sort.setText(getResources().getString(R.string.ai3));
            }
            // 数据展示
            if (allGroups.size() > 0) {
                tv_group_count.setText(getString(R.string.ai1, String.valueOf(allGroups.size())));
                showSortControls();
            } else {
                hideSortControls();
            }
            // This is set before the adapter is built, so any result arriving later takes the
            // refresh branch and does not create a second adapter.
            dataLoaded = true;
            adapter = new NewTalkChatListAdapter(NewTalkChatListActivity.this, allGroups, createdGroups, managedGroups, getSupportFragmentManager());

            mViewPage.setAdapter(adapter);
            pageIndicator.setViewPager(mViewPage);
            // A limit of 3 keeps every tab's fragment alive, which lets the sort change and error
            // calls reach each one.
            mViewPage.setOffscreenPageLimit(3);
            mViewPage.addOnPageChangeListener(this);

            pageIndicator.setIndicatorColor(ThemeDrawableUtils.getThemeColor(NewTalkChatListActivity.this));
            pageIndicator.setTitleSelectedColor(ThemeDrawableUtils.resolveThemeColorAttr(NewTalkChatListActivity.this, R.attr.gz));
        }
        MethodBeat.o(54548);
    }

    @Override
    public void showError12(int code, String msg) {
        MethodBeat.i(54549);
        // With no fragments to show it, the error appears as a toast instead.
        if (adapter != null && adapter.getFragments3().size() > 0) {
            for (NewTalkChatListFragment fragment : adapter.getFragments3()) {
                fragment.onGroupsLoadFailed(code, msg);
            }
        } else {
            ToastUtils.show(this, msg);
        }
        MethodBeat.o(54549);
    }

    @Override
    public Context getContext() {
        return this;
    }

    protected TalkGroupPresenter newPresenter() {
        MethodBeat.i(54550);
        TalkGroupPresenter talkGroupPresenter = new TalkGroupPresenter();
        MethodBeat.o(54550);
        return talkGroupPresenter;
    }

    public static void launch(Context context) {
        MethodBeat.i(54551);
        Intent intent = new Intent(context, NewTalkChatListActivity.class);
        context.startActivity(intent);
        MethodBeat.o(54551);
    }

    @Override
    public void onRefreshRequested() {
        MethodBeat.i(54552);
        // Forward the refresh only when the current index is inside both the adapter count and the
        // fragment list, and that fragment is non-null.
        if (adapter != null && !adapter.getFragments3().isEmpty() && mViewPage != null &&
                mViewPage.getCurrentItem() >= 0 && mViewPage.getCurrentItem() < adapter.getCount() &&
                adapter.getFragments3().get(mViewPage.getCurrentItem()) != null) {
            adapter.getFragments3().get(mViewPage.getCurrentItem()).loadGroups();
        }
        MethodBeat.o(54552);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cj;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }
}
