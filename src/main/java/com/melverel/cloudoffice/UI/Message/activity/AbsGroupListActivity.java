package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.FileSortAdapter;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupChatListWrapFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupListBaseFragment;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.event.CrossGroupNotice;
import com.melverel.cloudoffice.UI.Message.event.ShowEvent;
import com.melverel.cloudoffice.UI.Message.b.callbacks.NetworkView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.SyncView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.TopicMessageView;
import com.melverel.cloudoffice.UI.Message.model.GroupListResult;
import com.melverel.cloudoffice.UI.Message.model.TgroupDetailResult;
import com.melverel.cloudoffice.UI.app.event.UnreadCountEvent;
import com.melverel.cloudoffice.UI.Message.presenter.ContactSelectPresenter;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.notify.RedDotChecker;
import com.melverel.cloudoffice.UI.Message.presenter4.CacheRequest;
import com.melverel.cloudoffice.UI.Message.view.OptionPopupWindow;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.melverel.cloudoffice.Util.PagerSlidingHelper;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.OverflowMenu;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.event.GroupForbidHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Base screen for a group list: one pager page holding a wrapper fragment whose child is swapped
 * between default and ordered lists by the sort state.
 */
public abstract class AbsGroupListActivity extends MVPBaseActivity
        implements ViewPager.OnPageChangeListener, GroupListBaseFragment.RefreshRequestListener,
        TopicMessageView, SyncView, NetworkView, PagerSlidingHelper.PagerListener {

    @BindView(R.id.tv_selected_sort)
    TextView tv_selected_sort;

    @BindView(R.id.toolbar_title)
    TextView mTitleTv;

    @BindView(R.id.iv_message_more)
    ImageView more_btn;

    @BindView(R.id.iv_message_search)
    ImageView search_btn;

    @BindView(R.id.iv_message_order)
    ImageView orderIv;

    @BindView(R.id.back_img)
    ImageView back_img;

    @BindView(R.id.rl_title_bar)
    RelativeLayout mToolbar;

    @BindView(R.id.group_list_fragment)
    ViewPager viewPager;

    @BindView(R.id.sg_group_list_choose)
    PagerSlidingIndicator sg_group_list_choose;

    @BindView(R.id.iv_message_cross_notify)
    RedCircleView iv_message_cross_notify;

    @BindView(R.id.rl_sort)
    RelativeLayout rl_sort;

    @BindView(R.id.tv_group_count)
    TextView tv_group_count;

    private OptionPopupWindow sortPopup;
    private View.OnLayoutChangeListener layoutListener;

    OverflowMenu overflowMenu;
    protected ContactSelectPresenter contactSelectPresenter;

    protected GroupChatListWrapFragment listFragment;
    protected PagerSlidingHelper pagerHelper;
    protected boolean fromSearch;
    /**
     * Index chosen in the sort popup; 0 selects the string ai3 label, any other value ai2.
     */
    private int sortMode = 0;

    /**
     * Picks the ordered child fragment when true, the default one when false.
     */
    protected boolean reversed = false;

    protected boolean hasCrossNotify;

    public abstract String getTitleText();

    public abstract void startSearch();

    public abstract AbsGroupListFragment createDefaultFragment();

    public abstract AbsGroupListFragment createOrderedFragment();

    public abstract void setGroups(List<Tgroup> groups);

    @Override
    public int getLayoutResId() {
        return R.layout.ac5;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return createModel();
    }

    @OnClick(R.id.iv_message_order)
    public void onOrderClick() {
        // Flipping the flag alone is not enough; the child fragment is rebuilt and the header
        // redrawn to match.
        reversed = !reversed;
        setupFragment(listFragment);
        refreshSortView();
    }

    @OnClick(R.id.rl_sort)
    public void onSortClick() {

        final FileSortAdapter adapter = new FileSortAdapter(AbsGroupListActivity.this, sortMode);

        // Popup title mirrors the current sort mode so it shows what is active.
        String title  =  (sortMode ==0) ? getResources().getString(R.string.ai3) : getResources().getString(R.string.ai2);

        sortPopup = new OptionPopupWindow(AbsGroupListActivity.this, adapter, "",title);
        sortPopup.setBottomListener(sortPopup::dismiss);
        sortPopup.setPopItemListener((View v, int position) -> onSortSelected(v, position));
        // Dropping the reference on dismiss lets the layout listener skip a stale popup.
        sortPopup.setOnDismissListener(() -> clearSortPopup());
        sortPopup.showAsDropDown(mToolbar);
    }

    private void onSortSelected(View v, int position) {
        // Choosing the active mode only closes the popup, so reversed is not toggled twice.
        if (sortMode == position) {
            if (sortPopup != null) sortPopup.dismiss();
            return;
        }
        sortMode = position;
        tv_selected_sort.setText((position == 0) ? getResources().getString(R.string.ai3): getResources().getString(R.string.ai2));
        // A new mode toggles reversed rather than deriving it from position; mode and order stay
        // in step only while every change goes through here.
        reversed = !reversed;
        setupFragment(listFragment);
        refreshSortView();
        // sortPopup is set whenever this listener fires, since it is cleared only on dismiss.
        sortPopup.dismiss();
    }
    private void clearSortPopup() {
        sortPopup = null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        // A fresh start reads the flag from the launch extras, which Launcher always supplies; a
        // missing extras bundle would throw here.
        if (savedInstanceState == null)
            fromSearch = getIntent().getExtras().getBoolean("from_search");
        else
            fromSearch = savedInstanceState.getBoolean("from_search");
        pagerHelper = new PagerSlidingHelper(this);
        pagerHelper.setPagerListener(this);
        // Must run before setupPager, which adds this fragment as the only page.
        listFragment = restoreFragment(savedInstanceState);
        setupPager();
        ((TalkGroupPresenter) presenter).loadMembersWithPolicy(null, CacheRequest.CacheMode.USE_CACHE_NETWORK);
        Drawable moreDraw = more_btn.getDrawable();
        if (moreDraw != null) {
            moreDraw = ThemeDrawableUtils.tintDarkGrayCopy(moreDraw);
            more_btn.setImageDrawable(moreDraw);
        }

        Drawable searchDraw = search_btn.getDrawable();
        if (searchDraw != null) {
            searchDraw = ThemeDrawableUtils.tintDarkGrayCopy(searchDraw);
            search_btn.setImageDrawable(searchDraw);
        }
        if(back_img != null){
            back_img.setImageDrawable(ThemeDrawableUtils.loadDarkTintedDrawable(this,R.mipmap.sa));
        }
        contactSelectPresenter = new ContactSelectPresenter();
        contactSelectPresenter.attachView((MvpView) this);
        contactSelectPresenter.loadRemoteData();
        refreshSortView();
        orderIv.setVisibility(View.GONE);

        // When the content view resizes, an open sort popup grows by the height change, e.g.
        // bottom 1800 to 1200 grows it by -600.
        layoutListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        };
        findViewById(android.R.id.content).addOnLayoutChangeListener(layoutListener);
    }
    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        com.annimon.stream.Optional.ofNullable(sortPopup).ifPresent(p -> {
            adjustSortPopup(bottom, oldBottom, p);
        });
    }

    private static void adjustSortPopup(int bottom, int oldBottom, OptionPopupWindow p) {
        if (p.isShowing()) {
            p.growContentHeight(bottom - oldBottom);
        }
    }


    private void setupPager() {
        pagerHelper.addPage("chat", listFragment);
        pagerHelper.setup();
    }

    @OnClick(R.id.iv_message_search)
    public void onMessageSearchClick() {
        startSearch();
    }

    protected TalkGroupPresenter createModel() {
        return new TalkGroupPresenter();
    }

    @Override
    public void onRefreshRequested() {
        ((TalkGroupPresenter) presenter).loadMembersWithPolicy(null, CacheRequest.CacheMode.ONLY_USE_NETWORK);
    }

    @OnClick(R.id.rl_title_bar)
    public void onRlTitleBarClick() {
        listFragment.scrollToTop();
    }
    @OnClick(R.id.back_layout)
    public void onBackLayoutClick() {
        finish();
    }

    @Override
    public void onEmojiLoaded(final GroupListResult result) {
        setGroups(result.getGroups());
    }

    protected List<Tgroup> filterGroups(boolean extractHidden, List<Tgroup> groups) {
        // Hidden contacts are removed unless the account is restricted and extractHidden is false;
        // then the list is returned as given. Always returns a new list when filtering.
        if (extractHidden || !MessageUtils.isRestrictedAccount()) {
            List<Tgroup> extracted = new ArrayList<>();
            for (Tgroup group : groups)
                if (!RecentContactManager.getInstance().isContactHidden(this, group.getTid()))
                    extracted.add(group);

            return extracted;
        }
        return groups;
    }

    @Override
    public void showError12(int errno, String message) {
        ToastUtils.show(this, message);
        listFragment.stopRefreshing();
    }

    @OnClick(R.id.iv_message_more)
    public void onMessageMoreClick() {
        showMoreMenu();
    }

    private void showMoreMenu() {
        // While the cross-notice badge shows, the more button goes straight to group creation
        // instead of the menu.
        if (iv_message_cross_notify != null && iv_message_cross_notify.getVisibility() == View.VISIBLE) {
            openCreateTalkGroup();
            return;
        }

        // The menu is built once and reused; only its icon is refreshed before showing again.
        if (overflowMenu != null) {
            refreshMenuIcon();
            overflowMenu.showAgain();
            return;
        }
        overflowMenu = new OverflowMenu(this, more_btn);
        overflowMenu.inflate(R.menu.ce);

        refreshMenuIcon();
        MenuItem addFriend = overflowMenu.getMenu().findItem(R.id.action_invite_friend);
        MenuItem scan = overflowMenu.getMenu().findItem(R.id.action_scan);
        // These two menu entries are always hidden on this screen.
        addFriend.setVisible(false);
        scan.setVisible(false);

        overflowMenu.setOnMenuItemClickListener(item -> {
            return handleMenuItem(item);
        });
        overflowMenu.show();
    }

    private boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_create_talk_group:
                openCreateTalkGroup();
                break;
            case R.id.action_start_talk:
                // The current user is filtered out of the picker so they cannot choose themselves.
                ArrayList<String> filterAccounts = new ArrayList<>();
                filterAccounts.add(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
                MultiContactChoiceMainActivity.MultiContactChoiceBuilder builder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(this);
                builder.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
                builder.setContactFrom(0)
                        .setCateId(null)
                        .setEventBusFlag("manager_start_talk_frag")
                        .setCanSwitchGroup(true)
                        .setShowContactCombine(false)
                        .setShowChatGroup(false)
                        .setShowCrossGroup(false)
                        .setFilterEmptyGroup(false)
                        .setFilterAccounts(filterAccounts)
                        .setTargetClass(MultiContactChoiceMainActivity.class);
                builder.setBackAsConfirm(false).setUnzipCloudGroupToContact(true);
                builder.setToolBarTitleRes(R.string.bo7);
                builder.start();
                break;
        }
        // Every item is reported handled, including unknown ids.
        return true;
    }


    private GroupChatListWrapFragment restoreFragment(Bundle savedInstanceState) {
        GroupChatListWrapFragment fragment = null;

        if (savedInstanceState == null) {
            fragment = new GroupChatListWrapFragment.FragmentBuilder().setShowAzOrder(reversed).build();
            setupFragment(fragment);
        } else {
            // After recreation the existing fragment is looked up by the pager's item id for page
            // 0; a new one is built only if it was not retained.
            fragment = (GroupChatListWrapFragment) FragmentUtils.findFragment(getSupportFragmentManager(), viewPager, pagerHelper.getAdapter().getItemId(0));
            if (fragment == null) {
                fragment = new GroupChatListWrapFragment.FragmentBuilder().setShowAzOrder(reversed).build();
                setupFragment(fragment);
            }

        }
        return fragment;
    }


    protected void setupFragment(GroupChatListWrapFragment fragment) {
        // Null fragment is ignored; otherwise a fresh child is created on every call.
        if (fragment == null)
            return;

        AbsGroupListFragment child = selectFragment();

        List<Tgroup> groups = fragment.getGroups();

        // Groups already loaded in the wrapper are handed to the new child so a sort switch needs
        // no reload.
        if (groups != null) {
            child.setGroups(groups);
        }

        fragment.attachListFragment(child, reversed);
    }


    public AbsGroupListFragment selectFragment() {
        return reversed ? createOrderedFragment() : createDefaultFragment();
    }
    private void openCreateTalkGroup() {
        // Opening group creation clears the unread badge and stops red-dot checking.
        UnreadCountEvent.postUnreadCount(0);
        RedDotChecker.getInstance(this).setChecking(false);
        CreateTalkGroupMainActivity.start(AbsGroupListActivity.this);
    }



    public void onEventMainThread(ContactSelection event) {
        // Only replies tagged by this screen's pickers are handled; other ContactSelection events
        // pass through.
        if (event.sign.equals("manager_start_talk_frag")
                || event.sign.equals("manager_create_talk_group_frag")) {
            List<CloudContact> contacts = event.getContacts();
            if (contacts.size() > 0) {
                CloudContact contact = contacts.get(0);
                // A single contact opens a detail screen, unless it is the current user, in which
                // case nothing happens.
                if (contacts.size() == 1) {
                    if (!contact.getUserId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId())) {
                        MessageUtils.GroupDetailOpener opener = new MessageUtils.GroupDetailOpener(this);
                        opener.setTarget(contact);
                        opener.setFromSearch(0);
                        opener.open();
                    }
                    return;
                }

                ((TalkGroupPresenter) presenter).createGroup(event.sign.equals("manager_start_talk_frag") ? contact.getGid() : YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), contacts, event.sign.equals("manager_create_talk_group_frag"), null);
            }
        }
    }

    protected boolean useButterKnife() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Layout listener and EventBus registration made in onCreate are undone here to avoid
        // leaking the activity.
        findViewById(android.R.id.content).removeOnLayoutChangeListener(layoutListener);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showMessage(final TgroupDetailResult result) {
        MessageUtils.openGroupDetail(this, result.getTgroup(), 0);
        ToastUtils.showErrorWithCode(this, result.getCodeValue(), result.getErrorCode(), result.getErrorMessage());
    }

    @Override
    public void onSyncResult(String gid, int state, String error) {
        ToastUtils.showErrorWithCode(this, gid, state, error);
    }

    @Override
    public void onCountChanged(int count) {
        updateCrossNotify(count);
    }

    /*
     * 角标消息事件
     * */
    public void onEventMainThread(UnreadCountEvent event) {
        if (event != null) {
            updateCrossNotify(event.getCount());
        }
    }

    @Override
    public void onTextChanged(String text) {
    }

    public void onEventMainThread(CrossGroupNotice notice) {
        if (notice != null) {
            contactSelectPresenter.loadRemoteData();
        }
    }

    private void updateCrossNotify(int count) {
        // Counts below 1, including negatives, hide the badge; positive counts only update its
        // text and do not make it visible.
        if (count < 1) {
            if (iv_message_cross_notify != null) {
                iv_message_cross_notify.setText(count + "");
                iv_message_cross_notify.setVisibility(View.GONE);
            }
            hasCrossNotify = false;

        } else {
            hasCrossNotify = true;
            if (iv_message_cross_notify != null) {
                iv_message_cross_notify.setText(count + "");
            }
        }
        refreshMenuIcon();
    }

    private void refreshMenuIcon() {
        if (overflowMenu == null)
            return;
        MenuItem create = overflowMenu.getMenu().findItem(R.id.action_create_talk_group);
        if (hasCrossNotify) {
            create.setIcon(R.mipmap.g9);
        } else {
            create.setIcon(R.mipmap.g8);
        }
    }


    /*
    * 刷新事件
    * */
    public void onEventMainThread(FlagEvent event) {
        if (event != null) {
            if (event.getFlag()) {
                // The reload is delayed by 1000 ms on a handler bound to the main thread.
                new Handler().postDelayed(() -> reloadGroups(), 1000);
            }
        }
    }

    private void reloadGroups() {
        contactSelectPresenter.loadRemoteData();
    }

    @Override
    public PagerSlidingIndicator getIndicator() {
        return sg_group_list_choose;
    }

    @Override
    public PagerSlidingHelper.SlidingPagerAdapter getPagerAdapter() {
        // Returns null; the pager adapter comes from pagerHelper's own setup.
        return null;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public String getTabTitle(String activeTag) {
        mTitleTv.setVisibility(View.VISIBLE);
        final String sliderTitle = this.getTitleText();
        if (!TextUtils.isEmpty(sliderTitle)) {
            mTitleTv.setText(sliderTitle);
        } else {
            mTitleTv.setVisibility(View.GONE);
        }
        // Returns the title even when empty, though the view is hidden in that case.
        return this.getTitleText();
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    public void onEventMainThread(ShowEvent event) {
        ((TalkGroupPresenter) presenter).loadMembersWithPolicy(null, CacheRequest.CacheMode.ONLY_USE_CACHE);
    }

    public void onEventMainThread(GroupForbidHandler event) {
        onRefreshRequested();
    }

    private void refreshSortView() {
        orderIv.setImageResource(
                reversed ? R.drawable.a2a : R.drawable.a1x);

        if(reversed) {
            tv_selected_sort.setText(getResources().getString(R.string.ai2));
        } else {
            tv_selected_sort.setText(getResources().getString(R.string.ai3));
        }

        // The icon is tinted on a copy after it is set, so each refresh starts from the untinted
        // resource.
        Drawable reverDraw = orderIv.getDrawable();
        if (reverDraw != null) {
            reverDraw = ThemeDrawableUtils.tintDarkGrayCopy(reverDraw);
            orderIv.setImageDrawable(reverDraw);
        }

    }

    protected void hideSortBar(){
        rl_sort.setVisibility(View.GONE);
    }

    protected void showSortBar(){
        rl_sort.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Starts a group list screen with the from_search extra that onCreate reads on first launch.
     */
    public static class Launcher {
        protected boolean fromSearch;
        protected Context context;

        public Launcher(Context context) {
            this.context = context;
        }

        public void start(Class<? extends AbsGroupListActivity> activityClass) {
            MethodBeat.i(54991);
            final Intent i = new Intent(context, activityClass);
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_search", fromSearch);
            i.putExtras(bundle);
            context.startActivity(i);
            MethodBeat.o(54991);
        }
    }
}
