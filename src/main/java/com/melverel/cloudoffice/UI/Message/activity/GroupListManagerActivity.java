package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupChatListAzFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupChatListFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.CrossGroupListAzFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.TalkGroupListFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupListBaseAzFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupListBaseFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.TabFragmentHolder;
import com.melverel.cloudoffice.UI.Message.presenter4.CacheRequest;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.event.ShowEvent;
import com.melverel.cloudoffice.UI.Message.event.CrossGroupNotice;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.model.TgroupDetailResult;
import com.melverel.cloudoffice.UI.Message.model.GroupListResult;
import com.melverel.cloudoffice.UI.app.event.UnreadCountEvent;
import com.melverel.cloudoffice.UI.Message.presenter.ContactSelectPresenter;
import com.melverel.cloudoffice.UI.Message.presenter.GroupListPresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.SyncView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.TopicMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.NetworkView;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.notify.RedDotChecker;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.melverel.cloudoffice.Util.PagerSlidingHelper;
import com.melverel.cloudoffice.Util.ThemeUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtil;
import com.melverel.cloudoffice.View.OverflowMenuPopup;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.cloudoffice.event.GroupForbidHandler;
import com.melverel.cloudoffice.push.event.NetworkChangeEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing talk groups in up to two tabs, plain chat groups and cross groups, chosen by the
 * show_chat and show_cross flags. It registers on EventBus in onCreate and unregisters in
 * onDestroy, so the onEventMainThread handlers only fire while the activity exists.
 */
public class GroupListManagerActivity extends MVPBaseActivity implements ViewPager.OnPageChangeListener, GroupListBaseFragment.RefreshRequestListener, TopicMessageView, SyncView, NetworkView, PagerSlidingHelper.PagerListener {
    private ContactSelectPresenter presenter;

    @BindView(R.id.toolbar_title)
    TextView mTitleTv;

    @BindView(R.id.sg_group_list_choose)
    PagerSlidingIndicator sg_group_list_choose;

    @BindView(R.id.iv_message_more)
    ImageView more_btn;
    @BindView(R.id.iv_message_cross_notify)
    RedCircleView iv_message_cross_notify;

    @BindView(R.id.iv_message_search)
    ImageView search_btn;

    @BindView(R.id.group_list_fragment)
    ViewPager viewPager;
    @BindView(R.id.iv_message_order)
    ImageView orderIv;

    OverflowMenuPopup overflowMenu;

    private PagerSlidingHelper tabManager;

    /*聊天列表*/
    private TabFragmentHolder chatTab;
    /*跨组列表*/
    private TabFragmentHolder crossTab;

    /**
     * Both tab flags are overwritten in onCreate from the intent extras or the saved state. A
     * missing key reads as false, so that tab is not registered.
     */
    protected boolean showChat = true;
    protected boolean showCross = true;

    private boolean hasCrossNotify;

    //按字母排序
    protected boolean alphaSort = false;


    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    @OnClick(R.id.iv_message_order)
    public void onOrderClick() {
        // Only the fragment inside each holder is swapped. The holders stay registered with the
        // tab manager, and their current group list is handed to the new fragment.
        alphaSort = !alphaSort;
        loadChatTab(chatTab);
        loadCrossTab(crossTab);

        updateOrderIcon();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        // On a fresh start the extras from start() must be present. getExtras() returning null
        // would throw here.
        if (savedInstanceState == null) {
            Bundle b = getIntent().getExtras();
            showChat = b.getBoolean("show_chat");
            showCross = b.getBoolean("show_cross");
        } else {
            showChat = savedInstanceState.getBoolean("show_chat");
            showCross = savedInstanceState.getBoolean("show_cross");
        }

        // The tab manager must exist before the fragment init calls. On restore they read
        // getAdapter().getItemId from it to find the fragments the system re-attached.
        tabManager = new PagerSlidingHelper(this);
        tabManager.setPagerListener(this);

        //初始化chatTab
        chatTab = initChatFragment(savedInstanceState);

        crossTab = initCrossFragment(savedInstanceState);

        registerTabs();


        ((GroupListPresenter) getPresenter()).loadMembersWithPolicy(null, CacheRequest.CacheMode.USE_CACHE_NETWORK);

        //更新menu图标的颜色
        Drawable drawable = more_btn.getDrawable();
        if (drawable != null) {
            Drawable themeDrawable = ThemeUtils.tintDrawable(GroupListManagerActivity.this,
                    drawable);
            more_btn.setImageDrawable(themeDrawable);
        }

        Drawable drawable2 = search_btn.getDrawable();
        if (drawable2 != null) {
            Drawable themeDrawable = ThemeUtils.tintDrawable(GroupListManagerActivity.this,
                    drawable2);
            search_btn.setImageDrawable(themeDrawable);
        }

        // This is a second presenter, separate from getPresenter(), which loads the group list. This
        // one backs loadRemoteData() and the unread-count view used by the event handlers below.
        presenter = new ContactSelectPresenter();
        presenter.attachView((MvpView) this);
        presenter.loadRemoteData();

        //设置排序
        updateOrderIcon();
        // The sort icon starts hidden. onGroupListLoaded shows it only once a tab has at least one
        // visible group.
        orderIv.setVisibility(View.GONE);
    }

    /*初始化tabView*/
    private void registerTabs() {
        if (showChat) {
            tabManager.addTab("chat", chatTab);
        }
        if (showCross) {
            tabManager.addTab("cross", crossTab);
        }

        //初始化viewPager
        tabManager.setup();
    }

    /*保存state*/
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keep these keys in step with start() and onCreate, or a recreated screen loses its tabs.
        outState.putBoolean("show_chat", showChat);
        outState.putBoolean("show_cross", showCross);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_of_group_list_manager;
    }


    @OnClick(R.id.iv_message_search)
    public void onMessageSearchClick() {
        SearchTgroupActivity.start(this, showChat, showCross, null, null);
    }


    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    /**
     * Subclasses may return another GroupListPresenter. Callers cast getPresenter() to that type.
     */
    protected GroupListPresenter newPresenter() {
        return new GroupListPresenter();
    }

    public static void start(Context context, boolean showChat, boolean showCross) {
        Intent intent = new Intent(context, GroupListManagerActivity.class);
        Bundle b = new Bundle();
        b.putBoolean("show_chat", showChat);
        b.putBoolean("show_cross", showCross);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @Override
    public void onRefreshRequested() {
        ((GroupListPresenter) getPresenter()).loadMembersWithPolicy(null, CacheRequest.CacheMode.ONLY_USE_NETWORK);
    }

    @OnClick(R.id.rl_title_bar)
    public void onRlTitleBarClick() {
        if (showChat) {
            chatTab.scrollToTop();
        }
        if (showCross) {
            crossTab.scrollToTop();
        }
    }

    @OnClick(R.id.back_layout)
    public void onBackLayoutClick() {
        finish();
    }


    @Override
    public void onEmojiLoaded(GroupListResult result) {
        List<Tgroup> allGroupList = result.getGroups();
        List<Tgroup> groupChatList = new ArrayList<>();
        List<Tgroup> groupCrossList = new ArrayList<>();

        // Each group lands in exactly one list, split by isCross(). The order from the result is
        // kept.
        for (Tgroup tgroup : allGroupList) {
            //跨组群与普通群分开
            if(tgroup.isCross()){
                groupCrossList.add(tgroup);
            }else{
                groupChatList.add(tgroup);
            }
        }


        if (showChat) {
            List<Tgroup> groupList = filterVisibleGroups(false, groupChatList);
            // When both tabs are shown, the cross tab runs second and wins. The sort icon follows
            // the cross list size alone. For example, 3 chat groups and 0 cross groups leave the
            // icon hidden.
            orderIv.setVisibility(groupList.size() == 0 ? View.GONE : View.VISIBLE);
            chatTab.setGroups(groupList);
        }
        if (showCross) {
            List<Tgroup> groupList = filterVisibleGroups(false, groupCrossList);
            orderIv.setVisibility(groupList.size() == 0 ? View.GONE : View.VISIBLE);
            crossTab.setGroups(groupList);
        }
    }

    /**
     * With forceFilter false and hidden groups allowed by settings, the same list object is
     * returned, not a copy. Otherwise a new list keeps only groups not marked hidden for this
     * context.
     */
    private List<Tgroup> filterVisibleGroups(boolean forceFilter, List<Tgroup> oldList) {
        List<Tgroup> newList = oldList;
        if (forceFilter || !MessageUtils.isRestrictedAccount()) {
            newList = new ArrayList<>();
            for (Tgroup groupEntity : oldList) {
                if (!RecentContactManager.getInstance().isContactHidden(this, groupEntity.getTid())) {
                    newList.add(groupEntity);
                }
            }
        }
        return newList;
    }

    @Override
    public void showError12(int code, String error) {
        ToastUtil.show(this, error);

        if (showChat) {
            chatTab.stopRefreshing();
        }
        if (showCross) {
            crossTab.stopRefreshing();
        }
    }


    @Override
    public void onTextChanged(String query) {
    }


    @OnClick(R.id.iv_message_more)
    public void onMessageMoreClick() {
        showMoreMenu();
    }

    /*显示添加菜单*/
    private void showMoreMenu() {
        // While the red notify dot is visible, tapping more skips the menu and goes straight to
        // group creation, which clears the dot.
        if (iv_message_cross_notify != null && iv_message_cross_notify.getVisibility() == View.VISIBLE) {
            openCreateTalkGroup();
        } else if (overflowMenu != null) {
            updateCreateGroupIcon();
            overflowMenu.showAgain();
        } else {
            overflowMenu = new OverflowMenuPopup(this, more_btn);
            overflowMenu.inflateMenu(R.menu.recent_contact_list_overflow);
            updateCreateGroupIcon();
            MenuItem inviteMenu = overflowMenu.getMenu().findItem(R.id.action_invite_friend);
            MenuItem scanMenu = overflowMenu.getMenu().findItem(R.id.action_scan);

            // The shared menu resource also has invite and scan items, and this screen hides both.
            inviteMenu.setVisible(false);
            scanMenu.setVisible(false);

            overflowMenu.setOnMenuItemClickListener(this::handleMenuItem);

            overflowMenu.show();
        }
    }

    /**
     * 处理菜单的点击事件
     */
    private boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_create_talk_group:
                openCreateTalkGroup();
                return true;
            case R.id.action_start_talk:
                //开启多联系人选择主页面，开启后不关心返回结果，在oncreate中注册的EventBus接收返回结果
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(YYWCloudOfficeApplication.getInstance().getAccount().getUserId());
                MultiContactChoiceMainActivity.Builder builder = new MultiContactChoiceMainActivity.Builder(this);
                builder.setGid(YYWCloudOfficeApplication.getInstance().getCurrentGroupId());
                builder.setContactFrom(0)
                        .setCateId((String) null)
                        .setEventBusFlag("manager_start_talk_frag")
                        .setCanSwitchGroup(true)
                        .setShowContactCombine(false)
                        .setShowChatGroup(false)
                        .setShowCrossGroup(false)
                        .setFilterEmptyGroup(false)
                        .setFilterAccounts(arrayList)
                        .setTargetClass(MultiContactChoiceMainActivity.class);
                builder.setBackAsConfirm(false).setUnzipCloudGroupToContact(true);
                builder.setToolBarTitleRes(R.string.menu_start_talk, new Object[0]);
                builder.start();
                return true;
        }
        // Unknown items are still reported as handled.
        return true;
    }


    private static final int TAB_INDEX_CHAT = 0;
    private static final int TAB_INDEX_CROSS = 1;


    /*初始化聊天fragment*/
    private TabFragmentHolder initChatFragment(Bundle savedInstanceState) {
        TabFragmentHolder tabFragmentHolder;
        // On a fresh start a new holder is built. On restore the one already in the fragment
        // manager is reused, and a new one is built only if none is found.
        if (savedInstanceState == null) {
            tabFragmentHolder = new TabFragmentHolder.TabFragmentHolderBuilder().setAlphaSort(alphaSort).build();
            loadChatTab(tabFragmentHolder);
        } else {
            tabFragmentHolder = (TabFragmentHolder) FragmentUtils.findFragment(getSupportFragmentManager(), viewPager, tabManager.getAdapter().getItemId(TAB_INDEX_CHAT));
            if (tabFragmentHolder == null) {
                tabFragmentHolder = new TabFragmentHolder.TabFragmentHolderBuilder().setAlphaSort(alphaSort).build();
                loadChatTab(tabFragmentHolder);
            }
        }
        return tabFragmentHolder;
    }

    /*初始化跨组fragment*/
    private TabFragmentHolder initCrossFragment(Bundle savedInstanceState) {

        TabFragmentHolder tabFragmentHolder;
        if (savedInstanceState == null) {
            tabFragmentHolder = new TabFragmentHolder.TabFragmentHolderBuilder().setAlphaSort(alphaSort).build();
            loadCrossTab(tabFragmentHolder);
        } else {
            tabFragmentHolder = (TabFragmentHolder) FragmentUtils.findFragment(getSupportFragmentManager(), viewPager, tabManager.getAdapter().getItemId(TAB_INDEX_CROSS));
            if (tabFragmentHolder == null) {
                tabFragmentHolder = new TabFragmentHolder.TabFragmentHolderBuilder().setAlphaSort(alphaSort).build();
                loadCrossTab(tabFragmentHolder);
            }
        }
        return tabFragmentHolder;
    }

    /*加载聊天tab*/
    protected void loadChatTab(TabFragmentHolder chatTab) {
        // A null holder is ignored. A fresh fragment of the kind matching alphaSort replaces the
        // old one and inherits its groups when any exist.
        if (chatTab != null) {

            if (alphaSort) {
                GroupListBaseAzFragment fragment = createChatAzFragment();

                List<Tgroup> list = chatTab.getGroups();
                if (list != null) {
                    fragment.setGroups(list);
                }

                chatTab.setFragment(fragment);

            } else {
                //修改fragment
                GroupListBaseFragment fragment = createChatFragment();

                List<Tgroup> list = chatTab.getGroups();
                if (list != null) {
                    fragment.setGroups(list);
                }
                chatTab.setFragment(fragment);
            }
        }
    }

    /*加载跨组tab*/
    protected void loadCrossTab(TabFragmentHolder crossTab) {
        if (crossTab != null) {

            if (alphaSort) {
                GroupListBaseAzFragment fragment = createCrossAzFragment();
                List<Tgroup> list = crossTab.getGroups();
                if (list != null) {
                    fragment.setGroups(list);
                }
                crossTab.setFragment(fragment);
            } else {
                //修改fragment
                GroupListBaseFragment fragment = createCrossFragment();
                List<Tgroup> list = crossTab.getGroups();
                if (list != null) {
                    fragment.setGroups(list);
                }
                crossTab.setFragment(fragment);
            }
        }
    }

    private GroupListBaseAzFragment createChatAzFragment() {
        return new GroupChatListAzFragment();
    }

    private GroupListBaseAzFragment createCrossAzFragment() {
        return new CrossGroupListAzFragment();
    }


    private GroupListBaseFragment createChatFragment() {
        return new GroupChatListFragment();
    }

    private GroupListBaseFragment createCrossFragment() {
        return new TalkGroupListFragment();
    }

    /*打开群组创建页面*/
    private void openCreateTalkGroup() {
        // Posting a zero count clears the badge through the UnreadCountEvent handler. Clearing the
        // stored flag keeps it off on the next start.
        UnreadCountEvent.postUnreadCount(0);
        RedDotChecker.getInstance(this).setChecking(false);
        CreateTalkGroupMainActivity.start((Context) this);
    }

    /*根据回调，handle返回的list*/
    public void onEventMainThread(ContactSelection msg) {
        // Only the two tags from this screen are handled. Events with other tags belong to other
        // listeners.
        if (msg.sign.equals("manager_start_talk_frag") || msg.sign.equals("manager_create_talk_group_frag")) {
            List<CloudContact> selectList = msg.getContacts();
            if (selectList.size() > 0) {
                CloudContact cloudContact = selectList.get(0);
                // A single pick opens a one-to-one chat, unless that contact is the current user.
                // Two or more picks create a talk group. For start_talk the group id comes from
                // the first contact, otherwise from the current group.
                if (selectList.size() == 1) {
                    //加自己的时候selectList是有长度的
                    if (!cloudContact.getUserId().equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId())) {
                        MessageUtils.openGroupDetail(this, cloudContact, 0);
                    }
                } else {
                    ((GroupListPresenter) getPresenter()).createTalkGroup(msg.sign.equals("manager_start_talk_frag") ?
                                    cloudContact.getGid() : YYWCloudOfficeApplication.getInstance().getCurrentGroupId(),
                            selectList, msg.sign.equals("manager_create_talk_group_frag"), null);
                }
            }
        }
    }



    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int index) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void showMessage(TgroupDetailResult msg) {
        MessageUtils.openGroupDetail(this, msg.getTgroup(), 0);
        ToastUtil.showMessage(this, msg.getCodeValue(), msg.getErrorCode(), msg.getErrorMessage());
    }

    @Override
    public void onSyncResult(String errorCode, int id, String message) {
        ToastUtil.showMessage(this, errorCode, id, message);
    }

    @Override
    public void onCountChanged(int unReadCount) {
        updateCrossBadge(unReadCount);
    }

    public void onEventMainThread(UnreadCountEvent event) {
        if (event != null) {
            updateCrossBadge(event.getCount());
        }
    }

    public void onEventMainThread(CrossGroupNotice event){
        if (event != null) {
            presenter.loadRemoteData();
        }
    }

    private void updateCrossBadge(int count) {

        // Any count at or below zero hides the badge. Positive counts set its text but leave its
        // visibility unchanged.
        if (count < 1) {
            if (iv_message_cross_notify != null) {
                iv_message_cross_notify.setText("" + count);
                iv_message_cross_notify.setVisibility(View.GONE);
            }
            hasCrossNotify = false;
        } else {
            hasCrossNotify = true;
            if (iv_message_cross_notify != null) {
                iv_message_cross_notify.setText("" + count);
            }
        }

        updateCreateGroupIcon();
    }


    /**
     * The create item uses the red icon while a cross notification is pending. Before the menu is
     * first built, this does nothing.
     */
    private void updateCreateGroupIcon() {
        if (overflowMenu != null) {
            MenuItem menuItem = overflowMenu.getMenu().findItem(R.id.action_create_talk_group);
            if (hasCrossNotify) {
                menuItem.setIcon(R.mipmap.ic_create_talk_group_red);
            } else {
                menuItem.setIcon(R.mipmap.ic_create_talk_group);
            }
        }
    }


    public void onEventMainThread(NetworkChangeEvent event) {
        // The refresh waits 1000 ms after the network comes back, and only when the event reports
        // it is available.
        if (event != null && event.isConnected()) {
            //网络状态改变，延迟1s刷新
            new Handler().postDelayed(() -> presenter.loadRemoteData(), 1000);
        }
    }


    @Override
    public PagerSlidingIndicator getIndicator() {
        return sg_group_list_choose;
    }

    /**
     * The toolbar title depends only on the tab flags. The returned page title is always the chat
     * string, whatever defaultTitle is.
     */
    @Override
    public String getTabTitle(String defaultTitle) {
        mTitleTv.setVisibility(View.VISIBLE);
        if (showChat) {
            mTitleTv.setText(getString(R.string.contact_chat_group_choice_chat));
        } else if (showCross) {
            mTitleTv.setText(getString(R.string.contact_chat_group_choice_cross));
        } else {
            mTitleTv.setVisibility(View.GONE);
        }
        return getString(R.string.contact_chat_group_choice_chat);
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public PagerSlidingHelper.SlidingPagerAdapter getPagerAdapter() {
        return null;
    }


    /*更新工具栏右边的排序图标*/
    private void updateOrderIcon() {
        // The icon shows the mode a tap would switch to. Alpha mode shows the time-sort icon, and
        // it is re-tinted after each change.
        orderIv.setImageResource(alphaSort ? R.drawable.ic_chat_timesort : R.drawable.ic_chat_alphabeticalsort);
        Drawable drawable = orderIv.getDrawable();
        if (drawable != null) {
            Drawable themeDrawable = ThemeUtils.tintDrawable(this,
                    drawable);
            orderIv.setImageDrawable(themeDrawable);
        }

    }

    /**
     * Reloads from cache only, with no network request.
     */
    public void onEventMainThread(ShowEvent event) {

        //加载缓存数据
        ((GroupListPresenter) getPresenter()).loadMembersWithPolicy(null, CacheRequest.CacheMode.ONLY_USE_CACHE);

    }

    public void onEventMainThread(GroupForbidHandler event){
        //重新从服务器加载数据
        onRefreshRequested();
    }
}
