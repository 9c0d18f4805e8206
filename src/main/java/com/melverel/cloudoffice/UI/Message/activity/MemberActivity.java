package com.melverel.cloudoffice.UI.Message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.Me.Activity.PerfectOrganizationalGuideActivity;
import com.melverel.cloudoffice.UI.Me.Activity.StatisticsSubActivity;
import com.melverel.cloudoffice.UI.Message.Fragment.MsgSearchFragment;
import com.melverel.cloudoffice.UI.Message.event.FlagCountEvent;
import com.melverel.cloudoffice.UI.Message.event.UpdateEvent;
import com.melverel.cloudoffice.UI.Message.presenter4.MessageApiClient;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactReviewActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.InviteContactActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactResponse;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupInfo;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactChangeDispatcher;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.NewContactListNormalShowFragment;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.EnhancedRedCircleView;
import com.melverel.cloudoffice.View.YYWSearchView;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.pay.event.PayStatusEvent;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * Member list screen: shows the contact list by default and swaps in a message search fragment
 * while the search box has text.
 */
public class MemberActivity extends BaseActivity implements NewContactListNormalShowFragment.RefreshListener {

    @BindView(R.id.iv_more)
    ImageView iv_more;

    @BindView(R.id.iv_add_member)
    ImageView iv_add_member;

    @BindView(R.id.layout_member)
    View layout_member;
    @BindView(R.id.ll_add_member)
    LinearLayout llAddMember;
    @BindView(R.id.rl_search)
    RelativeLayout layoutSearch;

    @BindView(R.id.search_view)
    YYWSearchView searchView;

    @BindView(R.id.iv_center_search)
    ImageView mIvCenterSearch;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.red_circle)
    EnhancedRedCircleView mRedDot;

    @BindView(R.id.rl_wait_review)
    RelativeLayout layoutWaitReview;
    @BindView(R.id.tv_wait_review_count)
    TextView mTvWaitReviewCount;

    @BindView(R.id.tv_add_member)
    TextView tv_add_member;
    private String groupId;
    private AccountManager2.AccountGroup permission;
    /**
     * 搜索界面
     */
    private MsgSearchFragment searchFragment;
    /**
     * 联系人列表
     */
    private NewContactListNormalShowFragment contactFragment;

    private String keyword;
    private boolean onlyShowChatRecord;

    private int memberCount;

    private boolean redDotVisible = false;

    protected MessageApiClient presenter;

    public MemberActivity() {
        MethodBeat.i(56313);
        MethodBeat.o(56313);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(56314);
        super.onResume();
        // Raises the keyboard after a short delay each time the screen resumes.
        KeyboardUtils.showSoftInput(searchView, 200L);
        MethodBeat.o(56314);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(56315);
        // Back leaves the screen only when every existing fragment reports it handled nothing
        // else. A null fragment does not hold back.
        if ((contactFragment == null || contactFragment.onBackPressed())
                && (searchFragment == null || searchFragment.handleBackPressed())) {
            super.onBackPressed();
        }
        MethodBeat.o(56315);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(56316);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The current user code serves as the group id for permissions, contact refresh and the
        // review screen.
        groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        permission = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(groupId);
        presenter = new MessageApiClient(this);
        presenter.loadContacts();
        ContactChangeDispatcher.getInstance().addListener(contactListener);

        // First launch builds both fragments but attaches only one: the search fragment when a
        // keyword came in the intent, else the contact list.
        if (savedInstanceState == null) {
            onlyShowChatRecord = getIntent().getBooleanExtra("key_only_show_chat_record", false);
            AbsContactListFragment.Builder builder = new AbsContactListFragment.Builder();
            builder.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())
                    .setShowAllCountBottom(true)
                    .setShowMore(true)
                    .setContactFrom(0);
            contactFragment = builder.newFragment(NewContactListNormalShowFragment.class);
            searchFragment = new MsgSearchFragment.Builder()
                    .setShowChatCall(true)
                    .setShowMore(true)
                    .build();
            searchFragment.setAutoSearch(onlyShowChatRecord);
            keyword = getIntent().getStringExtra("keyword");
            if (TextUtils.isEmpty(keyword)) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, contactFragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, searchFragment).commit();
            }
        } else {
            onlyShowChatRecord = savedInstanceState.getBoolean("key_only_show_chat_record");
            // After recreation only fragments that were attached when saved come back; the other
            // stays null until the query listener builds it.
            restoreFragments(savedInstanceState);
            keyword = savedInstanceState.getString("keyword");
            // The search fragment is only saved while it is attached
            if (searchFragment != null) {
                searchFragment.setAutoSearch(onlyShowChatRecord);
            }
        }
        // Putting the keyword into the search view can fire the query listener, which then routes
        // to the matching fragment.
        if (!TextUtils.isEmpty(keyword)) {
            searchView.setText(keyword);
        }
        refreshContacts();
        loadContactList();
        initSearchView();
        mToolbarTitle.setText(getString(R.string.ei));
        refreshPermission();
        MethodBeat.o(56316);
    }

    /**
     * 刷新权限
     */
    private void refreshPermission() {
        MethodBeat.i(56317);
        // A user with no matching group keeps the default visibility of the member controls.
        Optional.ofNullable(permission).ifPresent(account -> applyPermission(account));
        Drawable drawable = ThemeDrawableUtils.loadThemedDrawable(this, R.mipmap.s9);
        iv_add_member.setImageDrawable(drawable);
        MethodBeat.o(56317);
    }

    /**
     * The member area shows if the group is hidden, the session uid is a valid key, or permission
     * 1024 is held. Adding members needs hidden or a valid session uid; the more menu needs hidden
     * or that permission.
     */
    private void applyPermission(AccountManager2.AccountGroup account) {
        MethodBeat.i(56344);
        boolean isHidden = account.isHidden();
        boolean isSessionUid = AccountUtil.isValidKey(AccountUtil.getSessionUid());
        boolean isHasPermission = ContactAuthorityUtil.hasAccountPermission(1024);
        if (!isHidden && !isSessionUid && !isHasPermission) {
            layout_member.setVisibility(View.GONE);
        } else {
            layout_member.setVisibility(onlyShowChatRecord ? View.GONE : View.VISIBLE);
            llAddMember.setVisibility(isHidden || isSessionUid ? View.VISIBLE : View.GONE);
            iv_more.setVisibility(isHidden || isHasPermission ? View.VISIBLE : View.GONE);
            if (tv_add_member != null) {
                tv_add_member.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
            }
            // Assumes the add-member background is a GradientDrawable; any other drawable fails
            // this cast.
            GradientDrawable backgroundDrawable = (GradientDrawable) llAddMember.getBackground();
            backgroundDrawable.setStroke(DensityUtil.dpToPx(this, 0.5f),
                    ThemeDrawableUtils.themePrimaryColor(this));
        }
        MethodBeat.o(56344);
    }

    private void initSearchView() {
        MethodBeat.i(56318);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.cqr));
        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(55346);
                hideInput(searchView);
                searchView.clearFocus();
                boolean ret = super.onQueryTextSubmit(query);
                MethodBeat.o(55346);
                return ret;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(55347);
                // Query changes can still arrive while the screen finishes; they are dropped so no
                // fragment transaction runs then.
                if (isFinishing()) {
                    MethodBeat.o(55347);
                    return false;
                }
                // The untrimmed text is kept for saving state, while routing and search use the
                // trimmed text.
                keyword = newText;
                String trimKeyword = newText.trim();
                if (searchFragment == null) {
                    MsgSearchFragment.Builder searchBuilder = new MsgSearchFragment.Builder()
                            .setShowChatCall(true)
                            .setShowMore(true);
                    searchFragment = searchBuilder.build();
                }
                searchFragment.setAutoSearch(onlyShowChatRecord);
                if (contactFragment == null) {
                    AbsContactListFragment.Builder builder = new AbsContactListFragment.Builder();
                    builder.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())
                            .setContactFrom(0)
                            .setShowCallChat(true)
                            .setShowMore(true)
                            .setShowAddMemberEnter(false)
                            .setShowAllCountBottom(true)
                            .setGotoInfo(false);
                    contactFragment = builder.newFragment(NewContactListNormalShowFragment.class);
                }
                // Clearing the box, or leaving only spaces, closes the screen in chat-record mode
                // and otherwise returns to the contact list.
                if (TextUtils.isEmpty(trimKeyword)) {
                    //用户清空搜索框的时候结束当前Activity
                    if (onlyShowChatRecord) {
                        finish();
                    } else {
                        if (searchFragment.isAdded()) {
                            searchFragment.refreshEmptyState();
                        }
                        if (contactFragment != null && !contactFragment.isAdded()) {
                            // State loss is allowed because text changes can happen after state is
                            // saved.
                            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, contactFragment).commitAllowingStateLoss();
                        }
                        refreshContacts();
                    }
                } else {
                    if (!searchFragment.isAdded()) {
                        // A detached search fragment takes the keyword before attaching, so it
                        // searches when it appears; an attached one searches directly.
                        searchFragment.setKeyword(trimKeyword);
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, searchFragment).commitAllowingStateLoss();
                    } else {
                        searchFragment.search(trimKeyword);
                    }
                }
                boolean ret = super.onQueryTextChange(trimKeyword);
                MethodBeat.o(55347);
                return ret;
            }
        });

        RxView.clicks(mIvCenterSearch)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(this::showSearch, Throwable::printStackTrace);

        toolbar.setNavigationOnClickListener(view -> handleToolbarClick(view));
        RxView.clicks(llAddMember)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onAddMemberClick(aVoid));

        RxView.clicks(iv_more)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onMoreClick(aVoid));
        MethodBeat.o(56318);
    }

    private void showSearch(Void aVoid) {
        MethodBeat.i(56343);
        layoutSearch.setVisibility(View.VISIBLE);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.focusEditText();
        MethodBeat.o(56343);
    }

    private void handleToolbarClick(View view) {
        MethodBeat.i(56342);
        finish();
        MethodBeat.o(56342);
    }

    private void onAddMemberClick(Void aVoid) {
        MethodBeat.i(56341);
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(56341);
            return;
        }
        // Auth status 0 sends the user to finish organisation setup before inviting anyone.
        if (SettingManager.getInstance().getGroupAuthentionSettings().getAuthStatus(groupId) == 0) {
            PerfectOrganizationalGuideActivity.start(this, groupId);
        } else {
            InviteContactActivity.start(this);
        }
        MethodBeat.o(56341);
    }

    private void onMoreClick(Void aVoid) {
        MethodBeat.i(56339);
        new ListPopupMenu.Builder(this).setAnchor(iv_more).addItem(getString(R.string.bnw), R.drawable.aas, () -> openStatistics())
                .build().show();
        MethodBeat.o(56339);
    }

    private void openStatistics() {
        MethodBeat.i(56340);
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(56340);
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (SettingManager.getInstance().getConfigureSettings().isRcDomain()) {
            sb.append("http://office-test.example/");
        } else {
            sb.append("https://office.example/");
        }
        // The statistics page gets the session uid appended as its gid query value.
        sb.append("m_r/html/statistical.login.wap.html?_vh=a6e80ae_5&_=1&type=1&gid=");
        sb.append(AccountUtil.getSessionUid());
        StatisticsSubActivity.start(MemberActivity.this, sb.toString(), ThemeHelper.getEffectiveStyle(this));
        MethodBeat.o(56340);
    }

    /**
     * 隐藏输入法
     */
    public void hideSearchInput() {
        MethodBeat.i(56319);
        hideInput(searchView);
        MethodBeat.o(56319);
    }

    public static void start(Context context) {
        MethodBeat.i(56320);
        Intent intent = new Intent(context, MemberActivity.class);
        context.startActivity(intent);
        MethodBeat.o(56320);
    }

    public static void startWithKeyword(Context context, String keyword) {
        MethodBeat.i(56321);
        startWithKeywordAndRecord(context, keyword, false);
        MethodBeat.o(56321);
    }

    public static void startWithKeywordAndRecord(Context context, String keyword, boolean onlyShowChatRecord) {
        MethodBeat.i(56322);
        Intent intent = new Intent(context, MemberActivity.class);
        // Starting from a non-activity context needs a new task, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("keyword", keyword);
        intent.putExtra("key_only_show_chat_record", onlyShowChatRecord);
        context.startActivity(intent);
        MethodBeat.o(56322);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(56323);
        super.onDestroy();
        ContactChangeDispatcher.getInstance().removeListener(contactListener);
        EventBus.getDefault().unregister(this);
        MethodBeat.o(56323);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(56324);
        if (event.getFlag()) {
            refreshContacts();
        }
        MethodBeat.o(56324);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(AccountEvent event) {
        MethodBeat.i(56325);
        if (event == null || event.getAccount() == null) {
            MethodBeat.o(56325);
            return;
        }

        groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        permission = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(groupId);
        refreshContacts();
        refreshPermission();
        MethodBeat.o(56325);
    }

    public void onEventMainThread(FlagCountEvent event) {
        MethodBeat.i(56326);
        // Any positive count shows the dot; zero or less hides it.
        setRedDotVisible(event.count > 0);
        MethodBeat.o(56326);
    }

    public void onEventMainThread(PayStatusEvent event) {
        MethodBeat.i(56327);
        if (event == null || !event.getPaid()) {
            MethodBeat.o(56327);
            return;
        }

        refreshContacts();
        MethodBeat.o(56327);
    }

    public void setRedDotVisible(boolean visible) {
        MethodBeat.i(56328);
        if (visible) {
            redDotVisible = true;
            mRedDot.setVisibility(View.VISIBLE);
        } else {
            redDotVisible = false;
            mRedDot.setVisibility(View.GONE);
        }
        MethodBeat.o(56328);
    }

    @OnClick(R.id.rl_wait_review)
    public void gotoWaitReview() {
        MethodBeat.i(56329);
        UpdateEvent.postEvent();
        presenter.loadGroups();
        setRedDotVisible(false);
        // After recreation the contact fragment may be null if it was not attached when saved.
        if (contactFragment != null) {
            contactFragment.markWaitReviewRead();
        }
        SettingManager.getInstance().getNoticeSettings().recordClickReview();

        ContactReviewActivity.Builder builder = new ContactReviewActivity.Builder(this);
        builder.setGroupId(groupId);
        builder.setReviewMode(true);
        builder.setTargetClass(ContactReviewActivity.class);
        builder.start();
        MethodBeat.o(56329);
    }

    public void refreshContacts() {
        MethodBeat.i(56330);
        ContactChangeDispatcher.getInstance().refreshContacts(groupId);
        MethodBeat.o(56330);
    }

    public void saveFragments(Bundle bundle) {
        MethodBeat.i(56331);
        // Saving a fragment can throw when the fragment manager state does not allow it; failures
        // are logged so state saving continues.
        try {
            Optional.ofNullable(contactFragment).ifPresent(contactFragment1 -> saveContactFragment(bundle, contactFragment1));

            Optional.ofNullable(searchFragment).ifPresent(searchFragment1 -> saveSearchFragment(bundle, searchFragment1));

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(56331);
    }

    private void saveContactFragment(Bundle bundle, NewContactListNormalShowFragment normalShowFragment) {
        MethodBeat.i(56338);
        // The fragment manager accepts only attached fragments, so detached ones are skipped; keys
        // 0 and 1 must match those read in restoreFragments.
        if (normalShowFragment.isAdded()) {
            getSupportFragmentManager().putFragment(bundle, "QuickChatActivity" + 0, normalShowFragment);
        }
        MethodBeat.o(56338);
    }

    private void saveSearchFragment(Bundle bundle, MsgSearchFragment searchFragment) {
        MethodBeat.i(56337);
        if (searchFragment.isAdded()) {
            getSupportFragmentManager().putFragment(bundle, "QuickChatActivity" + 1, searchFragment);
        }
        MethodBeat.o(56337);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(56332);
        saveFragments(outState);
        outState.putString("keyword", keyword);
        outState.putBoolean("key_only_show_chat_record", onlyShowChatRecord);
        // Fragments and fields are written before the superclass saves the rest of the state.
        super.onSaveInstanceState(outState);
        MethodBeat.o(56332);
    }

    public void restoreFragments(Bundle savedInstanceState) {
        MethodBeat.i(56333);
        contactFragment = (NewContactListNormalShowFragment) getSupportFragmentManager().getFragment(savedInstanceState, "QuickChatActivity" + 0);

        searchFragment = (MsgSearchFragment) getSupportFragmentManager().getFragment(savedInstanceState, "QuickChatActivity" + 1);
        MethodBeat.o(56333);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.d4;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    private void loadContactList() {
        MethodBeat.i(56334);
        if (contactFragment != null) {
            contactFragment.reloadDelayed();
        }
        MethodBeat.o(56334);
    }

    @Override
    public void onThemeChanged() {
        MethodBeat.i(56335);
        super.onThemeChanged();
        if (contactFragment != null) {
            contactFragment.reloadGroups();
        }
        MethodBeat.o(56335);
    }

    @Override
    public void refresh() {
        MethodBeat.i(56336);
        refreshContacts();
        MethodBeat.o(56336);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    private ContactChangeDispatcher.NoOpContactListener contactListener = new ContactChangeDispatcher.NoOpContactListener() {
        @Override
        public void onGroupChange(boolean isMaster, int action, String path, String gid, GroupInfo groupInfo) {

        }

        @Override
        public void onContactChange(boolean isMaster, int action, String path, String key, ContactResponse response) {
            MethodBeat.i(54690);
            // Only changes for the current group apply. The wait-invite count is shown when the
            // group is hidden, or the group id is a valid key and the count is positive; otherwise
            // it is zeroed. A null permission counts as not hidden.
            if (groupId.equals(key)) {
                memberCount = response.getUndoCount();
                if (contactFragment != null) {
                    if (permission != null && permission.isHidden() || AccountUtil.isValidKey(groupId) && memberCount > 0) {
                        contactFragment.setWaitInviteCount(memberCount);
                    } else {
                        contactFragment.setWaitInviteCount(0);
                    }
                }
            }
            MethodBeat.o(54690);
        }
    };

}
