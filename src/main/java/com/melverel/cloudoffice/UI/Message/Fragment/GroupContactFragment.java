package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.SecurityInfo;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.AbsChatContactAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.RecentContactAdapter;
import com.melverel.cloudoffice.UI.Message.activity.HideModeTipActivity;
import com.melverel.cloudoffice.UI.Message.activity.RecruitConversationListActivity;
import com.melverel.cloudoffice.UI.Message.builder.ContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.FriendRecentContactBuilder;
import com.melverel.cloudoffice.UI.Message.builder.ImRecentContactBuilder;
import com.melverel.cloudoffice.UI.Message.builder.RecentContactContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.RecentContactUpdater;
import com.melverel.cloudoffice.UI.Message.builder.RecruitRecentContactBuilder;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactSortItem;
import com.melverel.cloudoffice.UI.Message.entity.SavedMessage;
import com.melverel.cloudoffice.UI.Message.event.BlankEvent;
import com.melverel.cloudoffice.UI.Message.event.ChatMessageEvent;
import com.melverel.cloudoffice.UI.Message.event.CloseEvent2;
import com.melverel.cloudoffice.UI.Message.event.ContentEvent;
import com.melverel.cloudoffice.UI.Message.event.EmptyStateEvent;
import com.melverel.cloudoffice.UI.Message.event.FlagEvent;
import com.melverel.cloudoffice.UI.Message.event.IndexTextEvent;
import com.melverel.cloudoffice.UI.Message.event.ItemEvent;
import com.melverel.cloudoffice.UI.Message.event.MessageEvent2;
import com.melverel.cloudoffice.UI.Message.event.RecentContactEvent;
import com.melverel.cloudoffice.UI.Message.event.ShowEvent;
import com.melverel.cloudoffice.UI.Message.event.SingleValue;
import com.melverel.cloudoffice.UI.Message.event.TextEvent;
import com.melverel.cloudoffice.UI.Message.event.ViewModeEvent;
import com.melverel.cloudoffice.UI.Message.event.contact.ContactChangedEvent;
import com.melverel.cloudoffice.UI.Message.event2.ContactDraft;
import com.melverel.cloudoffice.UI.Message.event2.ContactSummary;
import com.melverel.cloudoffice.UI.Message.event2.CountEvent;
import com.melverel.cloudoffice.UI.Message.event2.EntityHolder;
import com.melverel.cloudoffice.UI.Message.event2.NamedItems;
import com.melverel.cloudoffice.UI.Message.event2.OptionBase;
import com.melverel.cloudoffice.UI.Message.event.contact.ReadStateEvent;
import com.melverel.cloudoffice.UI.Message.event2.TextCountEvent;
import com.melverel.cloudoffice.UI.Message.event.push.TgroupFixContactEvent;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.presenter4.MessageApiClient;
import com.melverel.cloudoffice.UI.Message.presenter4.MessageSender;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ImageMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageMarkCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageRemoveCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.RedPacketView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.SwipeView;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactListResponse;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactResponse;
import com.melverel.cloudoffice.UI.Message.model.RecentContactResult;
import com.melverel.cloudoffice.UI.Message.api.response.UnreadRecentContactListResponse;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.presenter.RecentContactsPresenter;
import com.melverel.cloudoffice.UI.Message.observer.GroupNotifier;
import com.melverel.cloudoffice.UI.Message.observer.GroupObserver;
import com.melverel.cloudoffice.UI.Message.observer.MessageNotifier;
import com.melverel.cloudoffice.UI.Message.observer.MessageObserver;
import com.melverel.cloudoffice.UI.Message.observer.MessageStatusNotifier;
import com.melverel.cloudoffice.UI.Message.observer.MessageStatusObserver;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.diary.util.AccountSafeHelper;
import com.melverel.cloudoffice.UI.user.account.activity.AccountSafeKeySwitchActivity;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.e.AccountResultEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactMemoryCacheUpdateEvent;
import com.melverel.cloudoffice.UI.user.setting.model.DisplaySettings;
import com.melverel.cloudoffice.UI.user.setting.presenter.UserSettingContract;
import com.melverel.cloudoffice.UI.user.setting.presenter.SettingPresenter;
import com.melverel.cloudoffice.UI.user.setting.repository.CompositeSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.ContextSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.LocalSettingRepository;
import com.melverel.cloudoffice.UI.user2.activity.ValidateSecretKeyActivity;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.FloatingActionListView;
import com.melverel.cloudoffice.event.ContactInfoEvent;
import com.melverel.cloudoffice.UI.Message.event.NoticeStatusEvent;
import com.melverel.cloudoffice.event.MessageListEvent;
import com.melverel.cloudoffice.event.GroupForbidEvent;
import com.melverel.cloudoffice.event.MessageEvent;
import com.melverel.cloudoffice.event.RefreshEvent;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupContactFragment extends MVPBaseFragment implements ImageMessageView, RedPacketView, SwipeView, MessageMarkCallback, MessageRemoveCallback, MessageObserver, GroupObserver, MessageStatusObserver {
    protected MessagePresenter messagePresenter;
    protected RecentContactManager contactManager;
    protected MessageSender messageManager;
    protected MessageApiClient settingManager;
    @BindView(R.id.listView)
    protected FloatingActionListView mListView;
    protected AbsChatContactAdapter adapter;
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    protected ImageView emptyImageView;
    protected TextView emptyTextView;
    @BindView(R.id.loading_view)
    View loading_view;
    @BindView(R.id.content_layout)
    FrameLayout content_layout;

    protected ContentBuilder<FlaggedSpannableText> contactBuilder;
    protected ArrayList<RecentContact> contacts = new ArrayList<>();   // 群组列表对象
    protected int groupType;   //当前控制展示逻辑的变量
    protected View emptyView;

    protected SecurityInfo accountInfo;
    protected int pendingCode;
    protected int pendingType;
    protected ProfileContract.ProfileView verifyHelper;
    protected String pendingContactId;
    protected String pendingTag;
    protected UserSettingContract.UserSettingView settingsPresenter;

    private ProfileContract.ProfilePresenter profileView = new ProfileContract.ProfileViewDelegate() {
        @Override
        public void setProfileLoading(boolean loading) {
            if (loading) {
                GroupContactFragment.this.showLoading();
            } else {
                GroupContactFragment.this.hideLoading();
            }
        }

        // Once security info arrives, a key that is set but disabled goes straight to the account
        // check. In every other state the key-switch screen opens with request code 1005, and
        // onActivityResult picks that result up again.
        @Override
        public void showProfile(SecurityInfo info) {
            accountInfo = info;
            if (info != null) {
                if (!accountInfo.isSecretKeyOld() && accountInfo.isSecretKeySwitch()) {
                    // The pending code and tag were stored by requestAccountVerify before loading
                    // started.
                    checkAccountState(pendingCode, pendingTag);
                } else {
                    AccountSafeKeySwitchActivity.launch(GroupContactFragment.this,
                            !accountInfo.isSecretKeyOld() && accountInfo.isSecretKeySwitch(),
                            accountInfo.isSecretKeyOld() || accountInfo.isSecretKeySwitch(),
                            accountInfo.getMobile(), String.valueOf(accountInfo.getCountryCode()), 1005);
                }
            }
        }

        @Override
        public void showErrorDetail(int code, String message, SecurityInfo info) {
            if (getActivity() != null) {
                ToastUtils.show(getActivity(), message);
            }
        }

        @Override
        public void setPresenter(ProfileContract.ProfileView profilePresenter) {
            verifyHelper = profilePresenter;
        }
    };

    protected UserSettingContract.UserSettingPresenter settingView = new UserSettingContract.PresenterWrapper() {
        @Override
        public void showSaveError(int code, String message, DisplaySettings result) {
            // revert the switch after a failed update
            SettingManager.getInstance().getUserSettings().setSettingEnabled(!SettingManager.getInstance().getUserSettings().isSettingEnabled());
        }

        @Override
        public void setPresenter(UserSettingContract.UserSettingView userSettingPresenter) {
            settingsPresenter = userSettingPresenter;
        }





    };

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q5;
    }

    /**
     * 构造一个群组展示的page
     */
    public static GroupContactFragment newInstance(int args) {
        GroupContactFragment fragment = new GroupContactFragment();
        Bundle arg = new Bundle();
        arg.putInt("group_type", args);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Observers registered here are removed in onDestroy. A restored state takes priority over the
     * arguments for groupType, because onSaveInstanceState writes it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        GroupNotifier.getInstance().addObserver(this);
        MessageNotifier.getInstance().addObserver(this);
        MessageStatusNotifier.getInstance().addObserver(this);
        if (savedInstanceState == null) {
            groupType = getArguments().getInt("group_type");
        } else {
            groupType = savedInstanceState.getInt("group_type");
        }
        messagePresenter = new MessagePresenter();
        messagePresenter.attachView(this);

        // Loads contacts before the adapter exists. The results arrive through the presenter
        // callbacks, which replace contacts.
        loadContacts();

        FallbackCloudService accountRepository = new FallbackCloudService(new DataRepository(getActivity()), new StubDataApi(getActivity()));
        new AccountPresenter(profileView, accountRepository);

        CompositeSettingRepository settingRepository = new CompositeSettingRepository(new ContextSettingRepository(getActivity()),
                new LocalSettingRepository());
        settingsPresenter = new SettingPresenter(settingView, settingRepository);

        contactManager = RecentContactManager.getInstance();
        messageManager = new MessageSender(getActivity());
        settingManager = new MessageApiClient(getActivity());

        bindClicks();
        mListView.setOnItemLongClickListener((parent, view, position, id) -> onItemLongClicked(parent, view, position, id));
        mListView.setHeaderDividersEnabled(true);

        // 加入adaptor 显示
        adapter = new RecentContactAdapter(getActivity());
        adapter.setData(contacts);
        mListView.setAdapter(adapter);
        contactBuilder = new RecentContactContentBuilder();
        autoScrollBackLayout.init();
    }

    /**
     * throttleFirst drops further item clicks for getDelayMillis (1000 ms) after the first one,
     * which prevents opening a chat twice.
     */
    private void bindClicks() {
        RxAdapterView.itemClickEvents(mListView).throttleFirst(getDelayMillis(), TimeUnit.MILLISECONDS)
                .subscribe(viewClickEvent -> onListClicked(viewClickEvent));
    }

    /**
     * List positions include header views, so they are shifted back. Clicks on a header or past
     * the end are ignored. Only type 0 items open a contact.
     */
    private void onListClicked(AdapterViewItemClickEvent viewClickEvent) {
        int position = viewClickEvent.position() - mListView.getHeaderViewsCount();
        if (position < 0 || position >= adapter.getItems().size()) {
            return;
        }

        RecentContactSortItem item = adapter.getItems().get(position);

        switch (item.getType()) {
            case 0:
                RecentContact contact = item.getRecentContact();
                refreshContact(contact);
                break;
        }
    }

    /**
     * Always consumes the long click, so no normal click follows it. Only the lower bound is
     * checked here.
     */
    private boolean onItemLongClicked(AdapterView<?> parent, View view, int position, long id) {
        if (position - mListView.getHeaderViewsCount() >= 0) {
            RecentContactSortItem item = adapter.getItems().get(position - mListView.getHeaderViewsCount());
            switch (item.getType()) {

                case 0:
                    RecentContact contact = item.getRecentContact();
                    // 显示消息框
                    showContactMenu(contact);
                    break;
            }
        }
        return true;
    }

    protected void loadContacts() {
        ((RecentContactsPresenter) presenter).loadRecentContacts(groupType);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("group_type", groupType);
        super.onSaveInstanceState(outState);
    }

    /**
     * Opens the contact and persists its cleared counts. The list is redrawn when it is non-empty;
     * otherwise it is reloaded.
     */
    public void refreshContact(RecentContact contact) {
        handleContactAction(contact);
        if (contacts.size() > 0) {
            updateListView(contacts);
        } else {
            refreshList();
        }
    }

    /**
     * Types 1 and 2 clear unread and at-me before opening the chat. Type 501013 opens the recruit
     * list. Every type is saved, including unknown types.
     */
    public void handleContactAction(RecentContact contact) {
        switch (contact.getType()) {
            case 1:
                contact.setUnread(0);
                contact.setAtMe(0);
                openSingleChat(contact);

                break;
            case 2:
                contact.setUnread(0);
                contact.setAtMe(0);
                openGroupChat(contact);

                break;
            case 501013:
                new RecruitConversationListActivity.IntentBuilder(getActivity())
                        .setContactId(contact.getTid()).start(RecruitConversationListActivity.class);
                break;
        }
        contactManager.saveContact(contact);
    }

    protected void openSingleChat(RecentContact contact) {
        MessageUtils.openChat(getActivity(), contact.getGid(), contact.getTid(), 2);
    }

    protected void openGroupChat(RecentContact contact) {
        MessageUtils.openChat(getActivity(), contact.getGid(), contact.getTid(), 2);
    }

    public void showContactMenu(RecentContact contact) {
        showContactOptions(contact);
    }

    protected void showContactOptions(final RecentContact contact) {
        final List<String> items = new ArrayList<>();

        if (contact.getUnread() > 0) {
            items.add(getString(R.string.bne));
        }
        // The pin and remove options are offered only while fixContacts is below 2, so
        // creator-range contacts (2 and 3) never get them.
        if (contact.getFixContacts() < 2) {
            if (contact.getFixContacts() != 0) {
                items.add(getString(R.string.cwx));
            } else {
                items.add(getString(R.string.d5i));
            }
        }
        // Notice contacts never get the hide/show option. toggleStar checks the same id rule.
        if (!RecentContact.isNoticeContactId(contact.getTid())) {
            if (contact.isHide()) {
                items.add(getString(R.string.a6u));
            } else {
                items.add(getString(R.string.cut));
            }
        }

        if (contact.getFixContacts() < 2) {
            items.add(getString(R.string.aua));
        }
        String[] dialogItems = items.toArray(new String[items.size()]);
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setItems(dialogItems, (dialog, which) -> {
                    // With no network, every option stops here and the list is left as it was.
                    if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                        ToastUtils.showNoNetwork(getActivity());
                        return;
                    }
                    // Picks the action by comparing label text rather than position, because the
                    // list is built conditionally and positions shift. This only works while the
                    // resource strings are distinct.
                    String item = items.get(which);
                    if (item.equals(getString(R.string.bne))) {
                        messageManager.markRead(contact.getMid(), contact.getTid());
                        contact.setUnread(0);
                        contactManager.saveContact(contact);
                        com.melverel.cloudoffice.UI.Message.notify.MessageNotifier.getInstance().cancelNotification(contact.getTid());
                    } else if (item.equals(getString(R.string.cwx)) || item.equals(getString(R.string.d5i))) {
                        boolean creator = contact.isCompany() && contact.getGid().equals(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())
                                && contact.isImNotify();
                        if (contact.getFixContacts() != 0) {
                            contact.setFixContacts(creator ? 2 : 0);
                            settingManager.setContactStatus(contact.getTid(), 0, contact.getType() == 501013 ? 1 : 0);
                            contacts.remove(contact);
                        } else {
                            settingManager.setContactStatus(contact.getTid(), 1, contact.getType() == 501013 ? 1 : 0);
                            contact.setFixContacts(creator ? 3 : 1);
                            contacts.remove(contact);
                        }
                    } else if (item.equals(getString(R.string.aua))) {
                        contacts.remove(contact);
                        contactManager.removeByTopicId(contact.getTid());
                        com.melverel.cloudoffice.UI.Message.notify.MessageNotifier.getInstance().cancelNotification(contact.getTid());
                    } else if (item.equals(getString(R.string.cut)) || item.equals(getString(R.string.a6u))) {
                        // Hiding a contact while hide mode is enabled is not applied at once. The
                        // contact id is parked in pendingType 2 and pendingContactId, and a tip
                        // screen is shown. The toggle is finished later by AccountResultEvent or
                        // clearPendingContact. Showing a hidden contact always toggles straight
                        // away.
                        if (!item.equals(getString(R.string.cut)) || !SettingManager.getInstance().getChatSettings().isHideModeEnabled()) {

                            toggleStar(contact);
                        } else if (getActivity() != null) {
                            pendingType = 2;
                            pendingContactId = contact.getTid();
                            HideModeTipActivity.startWithContact(getActivity(), 2, contact.getTid());
                        }
                    }
                    // Runs after every branch, including the pending hide branch, which has not
                    // changed the contact yet.
                    updateListView(contacts);
                }).show();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Notice contacts are never hidden. The new hide value is sent to the server.
     */
    protected void toggleStar(RecentContact contact) {
        if (!RecentContact.isNoticeContactId(contact.getTid())) {
            contact.setHide(!contact.isHide());
            settingManager.setContactFlag(contact.getTid(), contact.isHide(), true);
        }
    }

    /**
     * The empty view is inflated and added only once, then reused.
     */
    protected void updateEmptyView() {
        if (emptyView == null) {
            emptyView = View.inflate(getActivity(), R.layout.k0, null);
            emptyImageView = emptyView.findViewById(R.id.img);
            emptyTextView = emptyView.findViewById(R.id.text);
            emptyImageView.setImageResource(R.mipmap.gn);
            emptyTextView.setText(R.string.bow);
            emptyTextView.setGravity(Gravity.CENTER);
            content_layout.addView(emptyView);
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    protected void hideEmptyView() {
        if (emptyView == null)
            return;
        emptyView.setVisibility(View.GONE);
    }

    protected void refreshList() {
        hideEmptyView();
        String userId = SettingManager.getInstance().getChatSettings().getUserId();
        ((RecentContactsPresenter) presenter).refreshChatContacts(groupType, contacts, null);
    }

    public void refreshUnread() {
        CloseEvent2.post();
    }

    /**
     * The adapter takes the given list, and the empty view follows the adapter's items.
     */
    public void updateListView(List<RecentContact> contacts) {
        AnrTraceCopier.log(5, "updateListView update topics size=" + contacts.size());
        adapter.setData(contacts);
        if (adapter == null || (adapter.getItems().size() <= 0)) {
            updateEmptyView();
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        messagePresenter.detachView(this);
        EventBus.getDefault().unregister(this);
        GroupNotifier.getInstance().removeObserver(this);
        MessageNotifier.getInstance().removeObserver(this);
        MessageStatusNotifier.getInstance().removeObserver(this);
        settingsPresenter.destroy();
    }

    @Override
    public Context getHostContext() {
        return getActivity();
    }

    protected RecentContactsPresenter newPresenter() {
        return new RecentContactsPresenter();
    }

    protected long getDelayMillis() {
        return 1000;
    }

    /**
     * Clears the parked hide action, and the pending id becomes an empty string.
     */
    protected void resetPending() {
        pendingType = 0;
        pendingContactId = "";
    }

    /**
     * Stores the pending action, then starts loading security info through the profile presenter.
     * The result comes back in onSecurityInfoLoaded. With no activity or no network, nothing is
     * stored.
     */
    protected void requestAccountVerify(int pendingType, String contactId) {
        if (getActivity() != null) {
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                ToastUtils.showNoNetwork(getActivity());
                return;
            }

            // These must be set before showLoading, because the loaded callback reads them.
            pendingCode = pendingType;
            pendingTag = contactId;
            verifyHelper.showLoading();
        }
    }

    /**
     * Decides whether a pending action needs the secret key first. A remaining time of 0, or no
     * stored secret key, opens the key dialog. Otherwise the pending action runs directly.
     */
    protected void checkAccountState(final int pendingType, final String contactId) {
        AccountSafeHelper.getInstance()
                .loadAccountDetail(getContext())
                .subscribe(retryInfo -> {
                    if (retryInfo.getRemainingTime() == 0) {
                        showSecretKeyDialog(pendingType, contactId);
                    } else {
                        if (TextUtils.isEmpty(SettingManager.getInstance().getChatSettings().getSecretKey())) {
                            showSecretKeyDialog(pendingType, contactId);
                        } else {
                            clearPendingContact(pendingType, contactId);
                        }
                    }
                });
    }

    /**
     * Pending type 2 is the only action carried out: it toggles hide on the first contact with a
     * matching tid. The pending flag is cleared whatever the type, even when no contact matches.
     */
    private void clearPendingContact(int pendingType, String contactId) {
        //执行挂起的操作
        if (pendingType == 2) {
            for (RecentContact contact : contacts) {
                if (contact.getTid().equals(contactId)) {
                    toggleStar(contact);
                    updateListView(contacts);
                    break;
                }
            }
        }
        resetPending();
    }

    /**
     * The pending action runs only after a successful verification, and the returned secret key is
     * stored before it runs.
     */
    private void showSecretKeyDialog(final int pendingType, final String contactId) {
        new ValidateSecretKeyActivity.Builder(getContext())
                .setMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserInfo().getMobile())
                .setModel(5)
                .setSuccessCallback((verify1, secretKey) -> {
                    if (verify1) {
                        SettingManager.getInstance().getChatSettings().setSecretKey(secretKey);
                        clearPendingContact(pendingType, contactId);
                    }
                }).start(ValidateSecretKeyActivity.class);
    }

    /**
     * Resumes the account check only for request 1005 with RESULT_OK, and only if security info
     * was already loaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1005) {
            if (accountInfo != null) {
                checkAccountState(pendingCode, pendingTag);
            }
        }
    }

    public void onEventMainThread(EmptyStateEvent event) {
        if (adapter == null || (adapter.getItems().size() <= 0)) {
            updateEmptyView();
        } else {
            hideEmptyView();
        }
    }

    /**
     * Applies a pin change for one contact, but only for code 0. fixContacts values 0 and 1 are
     * for an ordinary contact; a creator uses 2 and 3. A creator here means a company contact
     * whose gid equals the current user code and that has IM notify set. Which list keeps the
     * contact depends on groupType: list 0 drops pinned entries, and any other list drops unpinned
     * ones.
     */
    public void onEventMainThread(TgroupFixContactEvent event) {
        if (event.getCode() != 0) {
            return;
        }
        // The loop returns right after the first removal, so the list is never changed again
        // during this iteration.
        for (RecentContact recentContact : contacts) {
            if (recentContact.getTid().equals(event.getGid())) {
                boolean creator = recentContact.isCompany() && recentContact.getGid().equals(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())
                        && recentContact.isImNotify();
                if (creator) {
                    if (event.getFixType() == 0) {
                        recentContact.setFixContacts(2);
                        if (groupType == 0) {
                            contacts.remove(recentContact);
                        }
                    } else {
                        // Shifts a creator's fixType 0 or 1 up by two into the creator range and
                        // keeps any other value. For example, fixType 1 becomes 3 and fixType 2
                        // stays 2.
                        recentContact.setFixContacts(event.getFixType() < 2 ? event.getFixType() + 2 :
                                event.getFixType());
                        if (recentContact.getFixContacts() == 1 || recentContact.getFixContacts() == 3) {
                            if (groupType != 0) {
                                contacts.remove(recentContact);
                            }
                        } else {
                            if (groupType == 0) {
                                contacts.remove(recentContact);
                            }
                        }
                    }
                } else {
                    recentContact.setFixContacts(event.getFixType());
                    if (recentContact.getFixContacts() != 0) {
                        if (groupType != 0) {
                            contacts.remove(recentContact);
                        }
                    } else {
                        if (groupType == 0) {
                            contacts.remove(recentContact);
                        }
                    }
                }
                updateListView(contacts);
                return;
            }
        }
        // No visible contact matched the id, so the whole list is reloaded to pick up the change.
        refreshList();
    }

    public void onEventMainThread(CountEvent event) {
        for (RecentContact recentContact : contacts) {
            if (recentContact.getTid().equals(event.getName())) {
                recentContact.setHide(event.getCount() == 1);
                updateListView(contacts);
                return;
            }
        }
        refreshList();
    }

    /**
     * A non-zero position means another kind of change and triggers a full reload. For position 0,
     * the matching contact's IM notify flag is updated. It leaves list 4 when notify turns on. It
     * leaves every list except 0 and 4 when notify turns off.
     */
    public void onEventMainThread(OptionBase event) {
        if (event.getPosition() != 0) {
            refreshList();
            return;
        }
        boolean found = false;
        for (RecentContact contact : contacts) {
            if (contact.getTid().equals(event.getLabel())) {
                found = true;
                contact.setImNotify(event.isEnabled() ? 1 : 0);
                if (contact.isImNotify()) {
                    if (groupType == 4) {
                        contacts.remove(contact);
                    }
                } else {
                    if (groupType != 4 && groupType != 0) {
                        contacts.remove(contact);
                    }
                }
                updateListView(contacts);
                break;
            }
        }
        // A contact that was not visible and just turned notify off may now belong in this list,
        // so the list is loaded again.
        if (!found && !event.isEnabled()) {
            ((RecentContactsPresenter) presenter).loadRecentContacts(groupType);
        }
    }

    /**
     * Updates name or face only when both the tid and the gid match. A non-empty name wins: the
     * face is applied only when the name is empty.
     */
    public void onEventMainThread(ContactInfoEvent event) {
        if (adapter != null) {
            for (int i = 0; i < contacts.size(); i++) {
                RecentContact recentContact = contacts.get(i);
                if (recentContact.getTid().equals(event.getAvatar())
                        && !TextUtils.isEmpty(recentContact.getGid())
                        && recentContact.getGid().equals(event.getName())) {
                    if (event.getContact() != null && event.getContact().getContact() != null
                            && (!TextUtils.isEmpty(event.getContact().getContact().getName())
                            || !TextUtils.isEmpty(event.getContact().getContact().getFaceUrl()))) {
                        if (!TextUtils.isEmpty(event.getContact().getContact().getName())) {
                            recentContact.setName(event.getContact().getContact().getName());
                        } else {
                            recentContact.setFace(event.getContact().getContact().getFaceUrl());
                        }
                        updateListView(contacts);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Removes contacts whose tid matches the text. Filtering runs on io and removal happens on the
     * main thread, which is why it is scheduled separately.
     */
    public void onEventMainThread(TextCountEvent event) {
        Observable.from(contacts)
                .filter(recentContact -> recentContact.getTid().equals(event.text))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recentContact -> {
                    contacts.remove(recentContact);
                    updateListView(contacts);
                }, e -> {
                    e.getMessage();
                });
    }

    /**
     * Only small-group contacts are affected. Clearing fromId to "0" removes the sender prefix
     * from the rebuilt preview.
     */
    public void onEventMainThread(TextEvent event) {
        Observable.from(contacts)
                .filter(recentContact -> recentContact.getTid().equals(event.getText()) && MessageUtils.isSmallGroup(event.getText()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recentContact -> {
                    recentContact.setFromId("0");
                    recentContact.setBuilderContent(
                            contactBuilder.setGid(recentContact.getGid())
                                    .setTid(recentContact.getTid())
                                    .setContent(recentContact.getContent())
                                    .setSenderId(recentContact.getFromId())
                                    .setPinned(recentContact.isAtMe())
                                    .setSeq(recentContact.getSendTime())
                                    .setGroupChat(recentContact.isNewInform())
                                    .build());
                    updateListView(contacts);
                }, e1 -> {
                    e1.printStackTrace();
                });
    }

    /**
     * When enabled is false, member messages load from the last id in the item list, and an empty
     * list does nothing. When enabled is true, the contact's preview and unread count are cleared
     * and its notification, keyed by the tid hash, is cancelled.
     */
    public void onEventMainThread(NamedItems event) {

        Observable.from(contacts)
                .filter(recentContact -> recentContact.getTid().equals(event.getName()))
                .subscribe(
                        recentContact -> {
                            if (!event.getEnabled()) {
                                if (event.getItems() != null && event.getItems().size() > 0) {
                                    messagePresenter.loadHistory(recentContact.getGid(), recentContact.getTid(), event.getItems().get(event.getItems().size() - 1));
                                }
                            } else {
                                recentContact.setContent("");
                                recentContact.setUnread(0);
                                recentContact.setBuilderContent(new FlaggedSpannableText());
                                updateListView(contacts);
                                com.melverel.cloudoffice.UI.Message.notify.MessageNotifier.getInstance().cancelNotification(recentContact.getTid().hashCode());
                            }
                        }, e1 -> {
                            e1.printStackTrace();
                        });
    }

    public void onEventMainThread(RefreshEvent event) {
        refreshList();
    }

    public void onEventMainThread(MessageEvent2 event) {
        Observable.from(contacts)
                .filter(recentContact -> recentContact.getTid().equals(event.getMessage()) && MessageUtils.isSmallGroup(event.getMessage()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recentContact -> {
                    recentContact.setFromId("0");
                    recentContact.setBuilderContent(
                            contactBuilder.setGid(recentContact.getGid())
                                    .setTid(recentContact.getTid())
                                    .setContent(recentContact.getContent())
                                    .setSenderId(recentContact.getFromId())
                                    .setSeq(recentContact.getSendTime())
                                    .setPinned(recentContact.isAtMe())
                                    .setGroupChat(recentContact.isNewInform())
                                    .build());
                    updateListView(contacts);
                }, e1 -> {
                    e1.printStackTrace();
                });
    }

    /**
     * Flag events set the hide state of a matching non-notice contact and cancel its notification
     * by tid hash. A toast shows only when enabled is set. Non-flag events only show the toast.
     */
    public void onEventMainThread(ItemEvent event) {
        if (getActivity() != null && event != null) {
            if (event.isFlag()) {
                if (!RecentContact.isNoticeContactId(event.text2)) {
                    RecentContact recentContact = null;
                    for (RecentContact contact : contacts) {
                        if (contact.getTid().equals(event.text2)) {
                            recentContact = contact;
                            break;
                        }
                    }
                    if (recentContact != null) {
                        recentContact.setHide(event.checked);
                    }
                    refreshUnread();
                    com.melverel.cloudoffice.UI.Message.notify.MessageNotifier.getInstance().cancelNotification(event.text2.hashCode());
                }
                if (event.enabled) {
                    ToastUtils.show(getActivity(), event.getText3());
                }
            } else {
                ToastUtils.show(getActivity(), event.getText3());
            }
        }
    }

    /**
     * Only priority 0 is handled per contact; any other value reloads everything. The contact is
     * cleared only when its mid, parsed as a long, is not after the event time. This means a newer
     * unseen message keeps its unread state. Long.valueOf throws if mid is not numeric.
     */
    public void onEventMainThread(ReadStateEvent event) {
        String tid = event.getName();
        int type = event.getPriority();
        if (type != 0) {
            refreshList();
            return;
        }
        for (int i = 0; i < contacts.size(); i++) {
            RecentContact recentContact = contacts.get(i);
            if (recentContact.getTid().equals(tid)) {
                if (Long.valueOf(recentContact.getMid()) <= event.getTime()) {
                    recentContact.setUnread(0);
                    recentContact.setAtMe(0);
                    recentContact.setNewInform(false);
                    recentContact.setBuilderContent(
                            contactBuilder.setGid(recentContact.getGid())
                                    .setTid(recentContact.getTid())
                                    .setContent(recentContact.getContent())
                                    .setSenderId(recentContact.getFromId())
                                    .setSeq(recentContact.getSendTime())
                                    .setPinned(recentContact.isAtMe())
                                    .setGroupChat(false)
                                    .build());
                    updateListView(contacts);
                    break;
                }
            }
        }
    }

    /**
     * An index of -1 cancels the pending action. Any other index starts verification after 500 ms.
     * The delay is posted on the fragment's view, so nothing happens once the view is gone.
     */
    public void onEventMainThread(IndexTextEvent event) {
        if (event == null || getView() == null) return;
        if (-1 != event.index) {
            getView().postDelayed(() -> requestAccountVerify(event.index, event.text), 500);
        } else {
            resetPending();
        }
    }

    public void onEventMainThread(RecentContactEvent event) {
        if (contacts == null || event.getContact() == null)
            return;
        Observable.from(contacts)
                .filter(recentContact -> recentContact.getTid().equals(event.getContact().getTid()))
                .subscribe(recentContact -> {
                    recentContact.setFace(event.getContact().getFace());
                    recentContact.setName(event.getContact().getName());
                    updateListView(contacts);
                }, e1 -> {
                    e1.printStackTrace();
                });
    }

    public void onEventMainThread(ContactDraft event) {
        String tid = event.getText();
        if (!TextUtils.isEmpty(tid)) {
            Observable.from(contacts)
                    .filter(recentContact -> recentContact.getTid().equals(tid))
                    .subscribe(recentContact -> {
                        recentContact.setBuilderContent(new FlaggedSpannableText());
                        recentContact.setContent("");
                        recentContact.setUnread(0);
                        recentContact.setSendState(true);
                        updateListView(contacts);
                    }, e1 -> {
                        e1.printStackTrace();
                    });
        }
    }

    /**
     * Persists the current list, but only after the adapter exists.
     */
    public void onEventMainThread(ContactMemoryCacheUpdateEvent event) {
        if (adapter != null) {
            contactManager.saveContacts(contacts);
        }
    }

    public void onEventMainThread(ShowEvent event) {
        if (adapter != null) {
            ((RecentContactsPresenter) presenter).pushRecentContacts(contacts);
        }
    }

    public void onEventMainThread(ContactChangedEvent event) {
        if (event.isEnabled()) {
            refreshList();
        }
    }

    /**
     * Rebuilds the preview of every contact matching the id; it does not stop at the first match.
     */
    public void onEventMainThread(ContentEvent event) {
        for (int i = 0; i < contacts.size(); i++) {
            RecentContact contact = contacts.get(i);
            if (contact.getTid().equals(event.getContent())) {
                contact.setBuilderContent(
                        contactBuilder.setGid(contact.getGid())
                                .setTid(contact.getTid())
                                .setContent(contact.getContent())
                                .setSenderId(contact.getFromId())
                                .setSeq(contact.getSendTime())
                                .setPinned(contact.isAtMe())
                                .setGroupChat(contact.isNewInform())
                                .build());
                updateListView(contacts);
            }
        }
    }

    /**
     * Removes the contact whose tid equals the remark, clears its unread count and cancels the
     * notification stored under pendingTag. temp is the same list object as contacts, not a copy.
     * The break stops the loop right after the removal.
     */
    public void onEventMainThread(ContactSummary event) {
        if (TextUtils.isEmpty(event.getRemark())) {
            return;
        }
        if (event.isEnabled()) {
            ArrayList<RecentContact> temp = contacts;
            for (int i = 0; i < temp.size(); i++) {
                RecentContact contact = temp.get(i);
                if (contact != null && contact.getTid() != null && event.getRemark() != null && contact.getTid().equals(event.getRemark())) {
                    contact.setUnread(0);
                    temp.remove(i);
                    refreshUnread();
                    com.melverel.cloudoffice.UI.Message.notify.MessageNotifier.getInstance().cancelNotification(pendingTag);
                    updateListView(temp);
                    break;
                }
            }
        }
    }

    /**
     * Count 1 reloads everything. Other counts are merged incrementally, but only when the gid
     * falls in this fragment's category. The builder then calls back to redraw.
     */
    public void onEventMainThread(MessageListEvent event) {
        if (event.getCount() == 1) {
            refreshList();
        } else if (MessageUtils.checkCategoryMatch(groupType, event.getGid())) {
            RecentContactUpdater builder = event.getCount() == 1 ? new RecruitRecentContactBuilder(getActivity()) : new FriendRecentContactBuilder(getActivity());
            builder.setContacts(contacts).setType(event.getCount()).setLimit(event.getStart()).setMessages(event.getMessages())
                    .setListener(() -> refreshContactList()).load();
        }
    }

    private void refreshContactList() {
        updateListView(contacts);
    }

    public void onEventMainThread(EntityHolder entity) {
        ChatMessage3 chatMessage3 = entity.getEntity();
        Observable.from(contacts)
                .filter(recentContact -> recentContact.getTid().equals(chatMessage3.getTargetId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recentContact -> {
                    messagePresenter.loadHistory(recentContact.getGid(), recentContact.getTid(), entity.getEntity().getMid());
                }, e1 -> {
                    e1.printStackTrace();
                });
    }

    /**
     * Merges an incoming IM message into the list in place, only for sessions in this fragment's
     * category. The builder's load is called before the redraw.
     */
    public void onEventMainThread(MessageEvent event) {
        if (MessageUtils.checkCategoryMatch(groupType, event.getSessionId())) {
            new ImRecentContactBuilder(getActivity()).setMessage(event.getMessage()).setCount(event.getCount()).setSessionId(event.getSessionId())
                    .setContacts(contacts).load();
            MessageUtils.logRecentContacts(contacts, "ImOfflineFilterMsgEvent updateListView update before");
            updateListView(contacts);
        }
    }

    /**
     * Only messages with state 0 or send status 2 are forwarded as MessageEvent, with count and
     * position 0.
     */
    public void onEventMainThread(ChatMessageEvent event) {
        ChatMessage3 message = event.getMessage();
        if (message.getState() == 0 || message.sendStatus == 2) {
            MessageEvent.post(message.getSessionId(), message, 0, 0);
        }
    }

    public void onEventMainThread(SingleValue event) {
        for (RecentContact contact : contacts) {
            if (contact.getTid().equals(event.getValue())) {
                contact.setUnread(0);
                updateListView(contacts);
                break;
            }
        }
    }

    /**
     * Completes a parked hide toggle after successful, non-silent verification. The pending state
     * is reset even when no contact matches.
     */
    public void onEventMainThread(AccountResultEvent event) {
        if (event != null && event.getSuccess() && !event.getSilent() && pendingType == 2) {
            Observable.from(contacts).filter(recentContact -> recentContact.getTid().equals(pendingContactId)).subscribe(recentContact -> {
                toggleStar(recentContact);
                updateListView(contacts);
            }, Throwable::printStackTrace);

            resetPending();
        }
    }

    /**
     * Redraws and posts the flag and unread events only when the event's modes differ from the
     * stored ones. The values written back are the ones already stored.
     */
    public void onEventMainThread(ViewModeEvent event) {
        if (event != null) {
            int chatMode = SettingManager.getInstance().getChatSettings().getChatMode();
            int listMode = SettingManager.getInstance().getChatSettings().getListMode();
            if ((chatMode != event.getChatMode()) || (listMode != event.getListMode())) {
                SettingManager.getInstance().getChatSettings().setChatMode(chatMode);
                SettingManager.getInstance().getChatSettings().setListMode(listMode);
                updateListView(contacts);
                FlagEvent.postFlag(true);
                refreshUnread();
            }
        }
    }

    /**
     * Sets the new-notice flag from the notice state, UNREAD meaning true. The preview is rebuilt
     * with the event's target id.
     */
    public void onEventMainThread(NoticeStatusEvent event) {
        Observable.from(contacts)
                .filter(recentContact -> recentContact.getTid().equals(event.getContactId()))
                .subscribe(recentContact -> {
                    recentContact.setNewInform(event.getState() == NoticeStatusEvent.NoticeState.UNREAD);
                    recentContact.setBuilderContent(
                            contactBuilder.setGid(recentContact.getGid())
                                    .setTid(recentContact.getTid())
                                    .setContent(recentContact.getContent())
                                    .setSenderId(recentContact.getFromId())
                                    .setPinned(recentContact.isAtMe())
                                    .setGroupChat(recentContact.isNewInform())
                                    .setSeq(recentContact.getSendTime())
                                    .setTargetId(event.getTargetId())
                                    .build());
                    updateListView(contacts);
                }, e1 -> {
                    e1.printStackTrace();
                });
    }

    /**
     * Removes every contact whose gid matches a forbidden group, then asks the presenter to
     * refresh the remaining list. It goes through the iterator because removing while looping over
     * an ArrayList with for-each would throw ConcurrentModificationException. The event is passed
     * on so the presenter knows what triggered the refresh.
     */
    public void onEventMainThread(GroupForbidEvent event) {
        Iterator<RecentContact> iterator = contacts.listIterator();
        while (iterator.hasNext()) {
            RecentContact contact = iterator.next();
            // A contact is dropped only when both conditions hold. An event that lifts the forbid
            // still triggers the refresh but removes nothing.
            if (contact.getGid().equals(event.getGid()) && event.isForbidden()) {
                iterator.remove();
            }
        }
        String userId = SettingManager.getInstance().getChatSettings().getUserId();
        ((RecentContactsPresenter) presenter).refreshChatContacts(groupType, contacts, event);
    }

    @Override
    public void onRestored(UnreadRecentContactListResponse response) {

    }

    /**
     * The brief recruit list replaces the shown contacts when it loaded; the empty view then
     * follows the adapter's items, as after onMarked.
     */
    @Override
    public void onRecruitContactsLoaded(UnreadRecentContactListResponse response) {
        loading_view.setVisibility(View.GONE);
        if (response != null && response.isSuccess() && response.getContactList() != null) {
            contacts = new ArrayList<>(response.getContactList());
            updateListView(contacts);
        }
        if (adapter == null || (adapter.getItems().size() <= 0)) {
            updateEmptyView();
        } else {
            hideEmptyView();
        }
    }

    public void onEventMainThread(BlankEvent event) {
        refreshList();
    }

    /**
     * Replaces the list with the loaded result. The adapter is always fed, and the empty view
     * then follows the adapter's items.
     */
    @Override
    public void onUrlPreviewLoaded(RecentContactResult result) {
        loading_view.setVisibility(View.GONE);
        contacts = (ArrayList<RecentContact>) result.getContacts();
        updateListView(contacts);
        refreshUnread();
        if (adapter == null || (adapter.getItems().size() <= 0)) {
            updateEmptyView();
        } else {
            hideEmptyView();
        }
    }

    /**
     * Applies a recalled or updated latest message to the matching contact. When the contact's
     * latest mid equals the response's contact id, the sender is cleared to "0". Sort time is only
     * raised, never lowered.
     */
    @Override
    public void onRecallItemLoaded(RecentContactResponse resp) {
        RecentContact tempContact = resp.getContact();
        if (tempContact != null) {
            Observable
                    .from(contacts)
                    .filter(recentContact -> recentContact.getTid().equals(tempContact.getTid()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(recentContact -> {
                        recentContact.setCreater(tempContact.getCreater());
                        if (tempContact.getMid().equals(resp.getContactId())) {
                            recentContact.setFromId("0");
                        } else {
                            recentContact.setFromId(tempContact.getFromId());
                        }
                        recentContact.setMid(tempContact.getMid());
                        recentContact.setGid(tempContact.getGid());
                        recentContact.setTid(recentContact.getTid());
                        recentContact.setAtMe(tempContact.isAtMe() ? 1 : 0);
                        recentContact.setType(recentContact.getType());
                        recentContact.setUnread(tempContact.getUnread());
                        recentContact.setSendTime(tempContact.getSendTime());
                        // Keeps sort order monotonic: a recall never moves a contact down.
                        if (recentContact.getSortTime() < tempContact.getSendTime()) {
                            recentContact.setSortTime(tempContact.getSendTime());
                        }
                        recentContact.setContent(tempContact.getContent());
                        recentContact.setBuilderContent(
                                contactBuilder.setGid(recentContact.getGid())
                                        .setTid(recentContact.getTid())
                                        .setContent(recentContact.getContent())
                                        .setSenderId(recentContact.getFromId())
                                        .setSeq(recentContact.getSendTime())
                                        .setPinned(recentContact.isAtMe())
                                        .setGroupChat(recentContact.isNewInform())
                                        .build());
                        updateListView(contacts);
                    }, e1 -> {
                        e1.printStackTrace();
                    });
        }
    }

    @Override
    public void onMarkComplete() {
        // Hides the loading view and leaves the data as it is.
        loading_view.setVisibility(View.GONE);
    }

    /**
     * Replaces the list with the marked result and redraws it, even when empty. It then asks for
     * contact detail using the stored sort order.
     */
    @Override
    public void onMarked(RecentContactListResponse resp) {
        loading_view.setVisibility(View.GONE);
        contacts = (ArrayList<RecentContact>) resp.getRecentContacts();
        updateListView(contacts);
        refreshUnread();
        if (adapter == null || (adapter.getItems().size() <= 0)) {
            updateEmptyView();
        } else {
            hideEmptyView();
        }
        ((RecentContactsPresenter) presenter).loadContactDetail(YYWCloudOfficeApplication.getInstance().getCurrentGroupId(), SettingManager.getInstance().getChatSettings().getSortType());
    }

    @Override
    public void onMarkFailed(int errorCode, String errorMsg) {

    }

    @Override
    public void onRemoveStart() {

    }

    /**
     * As onUrlPreviewLoaded, the adapter is only updated when the new list is non-empty.
     */
    @Override
    public void onUnmarked(RecentContactListResponse resp) {
        loading_view.setVisibility(View.GONE);
        contacts = (ArrayList<RecentContact>) resp.getRecentContacts();
        if (contacts.size() > 0) {
            updateListView(contacts);
        }
        refreshUnread();
    }

    @Override
    public void onRemoveFailed(int errorCode, String errorMsg) {

    }

    @Override
    public void showError4(int errorCode, String errorMsg) {

    }

    /**
     * Handles draft changes. data[0] is the tid, data[1] the saved draft or null, and data[2] says
     * whether to re-sort. Fewer than three entries are ignored. A draft can move the contact up to
     * its save time. Clearing a draft rebuilds the preview and resets sort time to send time.
     */
    @Override
    public void onChanged(GroupNotifier observable, Object... data) {
        Logger.debug("update MsgDraftWatched ");
        if (data.length < 3)
            return;
        String tid = String.valueOf(data[0]);
        for (int i = 0; i < contacts.size(); i++) {
            RecentContact contact = contacts.get(i);
            if (contact.getTid().equals(tid)) {
                if (data[1] != null) {
                    SavedMessage message = (SavedMessage) data[1];
                    contact.setBuilderContent(MessageUtils.buildMessageContent(contact.getContent(), message));
                    contact.setUnread(0);
                    contact.setNewInform(false);
                    boolean isUpdate = Boolean.parseBoolean(data[2].toString());
                    if (isUpdate) {
                        contact.setSortTime(message.getSaveTime());
                    }
                    updateListView(contacts);
                    contactManager.saveContact(contact);
                } else {
                    contact.setBuilderContent(
                            contactBuilder.setGid(contact.getGid())
                                    .setTid(contact.getTid())
                                    .setContent(contact.getContent())
                                    .setSenderId(contact.getFromId())
                                    .setPinned(false)
                                    .setSeq(contact.getSendTime())
                                    .setDraft(null)
                                    .setGroupChat(false)
                                    .build());
                    Logger.debug("update MsgDraftWatched content=" + contact.getBuilderContent());
                    contact.setSortTime(contact.getSendTime());
                    contact.setUnread(0);
                    updateListView(contacts);
                }
                break;
            }
        }

    }

    /**
     * data[0] is the contact id, data[1] the message, and the optional data[2] the count of unsent
     * messages. A positive count marks the contact as not sent. The unread count is reset even
     * when the message is null, but the row is only rebuilt when a message is present.
     */
    @Override
    public void onChanged(MessageNotifier observable, Object... data) {
        ChatMessage3 message = (ChatMessage3) data[1];
        String contactId = String.valueOf(data[0]);
        boolean sendState = true;
        int unSendCount = 0;
        if (data.length >= 3) {
            unSendCount = Integer.valueOf(data[2].toString());
        }

        for (int i = 0; i < contacts.size(); i++) {
            RecentContact contact = contacts.get(i);
            if (contact.getTid().equals(contactId)) {
                contact.setUnread(0);
                if (message != null) {
                    ChatMessage3.MessageType msgType = MessageUtils.getMessageType(contactId);
                    if (msgType == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
                        contact.setAtMe(0);
                        // In groups, a reply or a small group clears the sender id to "0", so the
                        // preview shows no sender name.
                        if (message.getReplyInfo() != null || MessageUtils.isSmallGroup(contact.getTid())) {
                            contact.setFromId("0");
                        } else {
                            contact.setFromId(message.getSenderId());
                        }
                    } else {
                        contact.setFromId(message.getSenderId());
                    }
                    // Send time only moves forward, and only for notifiable messages. Sort time
                    // never goes back: with sortTime 100 and sendTime 120, sortTime becomes 120.
                    if (MessageUtils.isNotifiableMessage(message) && (message.getSendTime() >= contact.getSendTime())) {
                        contact.setSendTime(message.getSendTime());
                        if (contact.getSortTime() < contact.getSendTime()) {
                            contact.setSortTime(contact.getSendTime());
                        }
                    }
                    if (message.getTagFlag() == 1) {
                        message.setTag(null);
                    }
                    contact.setMid(message.getMid());
                    contact.setContent(MessageUtils.getMessageText(message));
                    contact.setNewInform(false);
                    if (unSendCount > 0) sendState = false;
                    contact.setSendState(sendState);
                    contact.setBuilderContent(
                            contactBuilder.setGid(contact.getGid())
                                    .setTid(contact.getTid())
                                    .setContent(MessageUtils.getMessageText(message))
                                    .setSenderId(contact.getFromId())
                                    .setPinned(contact.isAtMe())
                                    .setSeq(contact.getSendTime())
                                    .setGroupChat(false)
                                    .build());
                    updateListView(contacts);
                }
                break;
            }
        }
    }

    /**
     * Clears unread and at-me once the status message is at or after the contact's latest mid.
     * mids are compared as strings, so the result follows lexicographic order, not numeric order.
     */
    @Override
    public void onChanged(MessageStatusNotifier observable, Object... data) {
        ChatMessage3 message = (ChatMessage3) data[1];
        String contactId = String.valueOf(data[0]);
        for (int i = 0; i < contacts.size(); i++) {
            RecentContact contact = contacts.get(i);
            if (contact.getTid().equals(contactId)) {
                if (contact.getMid().compareTo(message.getMid()) <= 0) {
                    contact.setUnread(0);
                    contact.setAtMe(0);
                    updateListView(contacts);
                }
                break;
            }
        }
    }

    @Override
    public void onRemoved(UnreadRecentContactListResponse response) {
        updateNoticeContact(response);
    }

    /**
     * Copies the unread totals to the first contact of type 501013 and persists it. Contacts of
     * other types are not touched.
     */
    private void updateNoticeContact(UnreadRecentContactListResponse response) {
        if (contacts == null || response == null) {
            return;
        }
        for (int i = 0; i < contacts.size(); i++) {
            RecentContact contact = contacts.get(i);
            if (contact != null && contact.getType() == 501013) {
                contact.setUnread(response.getTotalUnread());
                contact.setImNotifyUnreadCount(response.getTotalUnreadNotMuted());
                updateListView(contacts);
                contactManager.saveContact(contact);
                break;
            }
        }
    }
}
