package com.melverel.cloudoffice.UI.user.contact.fragment;

import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenterFactory;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.Activity.MyGroupListActivity;
import com.melverel.cloudoffice.UI.Me.event.CompanyNameEvent;
import com.melverel.cloudoffice.UI.Message.Adapter.MemberHeadAdapter;
import com.melverel.cloudoffice.UI.Message.activity.MemberActivity;
import com.melverel.cloudoffice.UI.Message.activity.MemberInviteActivity;
import com.melverel.cloudoffice.UI.Message.activity.NewGroupChatListActivity;
import com.melverel.cloudoffice.UI.Message.activity.NewTalkChatListActivity;
import com.melverel.cloudoffice.UI.Message.model.MemberCenterModel;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.event.FlagEvent;
import com.melverel.cloudoffice.UI.Message.event2.ContactDraft;
import com.melverel.cloudoffice.UI.Message.notify.DialogHelper;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.Message.view.MsgSwitchSettingView;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorBaseActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactGroupNormalListActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactActionAdapter;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactSelectAdapter;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.DefaultGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAddResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactFetchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactModifyResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactMoveResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactUnreadItem;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactUnreadResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactCreateResult;
import com.melverel.cloudoffice.UI.user.contact.entity.Department;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.SimpleResponse;
import com.melverel.cloudoffice.UI.user.contact.event.ContactCacheClearEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactNameEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactRefreshNotifier;
import com.melverel.cloudoffice.UI.user.contact.event.GroupEvent;
import com.melverel.cloudoffice.UI.user.contact.event.RefreshEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ReloadEvent;
import com.melverel.cloudoffice.UI.user.contact.model.CardListModel;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.MemberListView;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactManagePresenter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactAvatarView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactImportView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactItemListener;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactRemarkView;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactEmptyContract;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactEmptyPresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactGroupContract;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactGroupPresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.remote2.CompositeContactRepository;
import com.melverel.cloudoffice.UI.user.contact.remote2.LocalContactRepository;
import com.melverel.cloudoffice.UI.user.contact.remote2.NetworkContactRepository;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.view.ContactMoveOutDialog;
import com.melverel.cloudoffice.UI.user.contract.PresenterContract;
import com.melverel.cloudoffice.UI.user.model.response.ShareSettingResponse;
import com.melverel.cloudoffice.UI.user.model.service.UserListServiceProxy;
import com.melverel.cloudoffice.UI.user.model.service.impl.UserListServiceImpl;
import com.melverel.cloudoffice.UI.user.presenter.UserListPresenter;
import com.melverel.cloudoffice.UI.user2.activity.TopMemberSortActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.PreferenceHelper;
import com.melverel.cloudoffice.Util.StringUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.DeletableEditText;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

public class NewContactListNormalShowFragment extends AbsContactListFragment implements View.OnClickListener, PresenterContract.ResultView, ContactActionAdapter.ContactActionListener, ContactItemListener, ContactImportView, ContactRemarkView, ContactAvatarView, ContactManagePresenter.UnreadCountView, MemberListView {
    private FrameLayout inviteReviewLayout;
    private TextView waitInviteCountTv;
    private int waitInviteCount;
    RecyclerView recyclerView;
    MemberHeadAdapter headAdapter;
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.company_layout)
    @Nullable
    protected View mCompanyLayout;
    @BindView(R.id.company_logo)
    @Nullable
    protected ImageView mGroupIconIv;
    @BindView(R.id.company_name)
    @Nullable
    protected TextView mGroupNameTv;
    private List<AccountManager2.AccountGroup> companyList;
    private AccountManager2.AccountGroup currentCompany;
    @BindView(R.id.view_red_count)
    RedCircleView redCircleView;
    private StringBuilder groupIds;
    private int pageNo;
    private ContactPresenter pageLoader;

    /**
     * Sends the star, remove, move and reload requests; its results come back as events.
     */
    private ContactPresenterFactory deliveryPresenter;
    private ActionDialog popupDialog;

    private RefreshListener refreshListener;
    private ContactGroupContract.ContactGroupPresenter contactGroupPresenter;
    private ContactEmptyContract.ContactEmptyPresenter contactPresenter;

    private ContactEmptyContract.ContactEmptyView contactViewCallback;
    private ContactGroupContract.ContactGroupView contactCallback;
    private ContactManagePresenter groupManager;
    private UserListPresenter cloudManager;
    private CloudContact selectedContact;
    private int totalCount;
    private final int maxCount = 10;

    public NewContactListNormalShowFragment() {
        contactViewCallback = new ContactEmptyContract.ContactEmptyView() {
            @Override
            public void setPresenter(ContactEmptyContract.ContactEmptyPresenter presenter) {
                contactPresenter = presenter;
            }
        };

        contactCallback = new ContactGroupContract.ContactGroupViewAdapter() {
            @Override
            public void showLoading(boolean loading) {
                if (loading) {
                    NewContactListNormalShowFragment.this.showLoading();
                } else {
                    NewContactListNormalShowFragment.this.hideLoadingView();
                }

            }

            @Override
            public void showGroup(ContactGroup2 group) {
                // Status 1 and any other status show different toasts; the status comes from the
                // group result.
                if (group.getStatus() == 1) {
                    ToastUtils.showResource(getActivity(), R.string.akq, new Object[0]);
                } else {
                    ToastUtils.showResource(getActivity(), R.string.aht, new Object[0]);
                }
                // After a freeze or restore, the name event is posted with visible=false for this
                // gid. The handler clears this gid's cache and reloads without the loading view,
                // and ReloadEvent tells other screens to reload.
                ContactNameEvent.postWithVisible(gid, false);
                ReloadEvent.post();
            }

            @Override
            public void showErrorWithGroup(int code, String message, ContactGroup2 group) {
                ToastUtils.showMessage(getActivity(), message);

            }

            @Override
            public void showStatus(ContactCreateResult result) {
                ToastUtils.showWithType(getActivity(), getString(R.string.ann), 1);
                loadContacts();
            }

            @Override
            public void showError(int code, String message) {
                ToastUtils.showError(getActivity(), gid, code, message);
            }

            @Override
            public void setPresenter(ContactGroupContract.ContactGroupPresenter presenter) {
                contactGroupPresenter = presenter;
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        groupManager = ContactPresenter.create(this);
        // currentCompany is resolved again whenever an AccountEvent changes the gid.
        currentCompany = YYWCloudOfficeApplication.getInstance().getAccountManager().findGroup(gid);
    }

    @Override
    public void loadContacts() {
        // After a language change the cache flag is false, so labels are fetched fresh. The
        // preference is then reset so later loads can use the cache again.
        if (isLanguageChanged()) {
            requestContacts(gid, contactFrom, cateId, false, showStarContact);
            clearLanguageChanged();
        } else {
            requestContacts(gid, contactFrom, cateId, true, showStarContact);
        }

    }

    private boolean isLanguageChanged() {
        if (getActivity() == null) {
            return false;
        }
        // Returns false when detached, so a load started after detaching never reads or clears the
        // flag.
        return PreferenceHelper.getInstance().getPreferences("languageChange").getBoolean("changeLanguageSuccess", false);
    }

    private void clearLanguageChanged() {
        // Skipped when detached, in the same way the read is, so the flag stays set until an
        // attached load consumes it.
        if (getActivity() != null) {
            PreferenceHelper.getInstance().getPreferences("languageChange").edit().putBoolean("changeLanguageSuccess", false).apply();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            refreshUnread();
        }
        loadAllCount("-1");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        ListScrollHelper.scrollListToPosition(mListView, 0);
        refreshUnread();
        // refreshListener is set only when the host activity implements RefreshListener; any other
        // host makes this call throw.
        refreshListener.refresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host is optional: only a host that implements RefreshListener receives refresh
        // calls.
        if (context instanceof NewContactListNormalShowFragment.RefreshListener) {
            refreshListener = (RefreshListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        refreshListener = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateCompanyHeader(YYWCloudOfficeApplication.getInstance().getAccountManager().findGroup(gid));
        CompositeContactRepository compositeContactRepository = new CompositeContactRepository(new LocalContactRepository(getActivity()), new NetworkContactRepository(getActivity()));
        contactGroupPresenter = new ContactGroupPresenterImpl(contactCallback, compositeContactRepository);
        contactPresenter = new
                ContactEmptyPresenterImpl(contactViewCallback, compositeContactRepository);

        pageLoader = new ContactPresenter();
        pageLoader.attachView((ContactBaseView) this);
        // Groups are loaded as page pageNo with 20 per page; pageNo is never advanced in this
        // class.
        pageLoader.loadMembers(true, pageNo, 20, gid);
        deliveryPresenter = ContactPresenterFactory.create(null);
        deliveryPresenter.clear();
        cloudManager = new UserListPresenter(this, new UserListServiceProxy(new UserListServiceImpl()));
        loadContacts();
        autoScrollBackLayout.init();
        // White background written as ARGB, fully opaque.
        root_layout.setBackgroundColor(0xffffffff);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // These presenters are built in onActivityCreated; if the view was never created before
        // destroy, they are null here.
        contactGroupPresenter.destroy();
        contactPresenter.destroy();
        pageLoader.detachView(this);
        if (deliveryPresenter != null) {
            deliveryPresenter.refresh();
        }
        // groupManager is attached through the static helper here, which mirrors how it was
        // created in onCreate.
        ContactPresenter.attachTo(groupManager, this);
        cloudManager.detachView();
    }

    protected void updateCompanyHeader(AccountManager2.AccountGroup group) {
        if (mCompanyLayout != null) {
            AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccountManager();
            companyList = account.getGroups();
            // The company switcher shows only with more than one company and keySwitchGroup set.
            // Otherwise it is hidden, so one company never sees it.
            if (account.getGroups().size() > 1 &&  keySwitchGroup) {
                mCompanyLayout.setVisibility(View.VISIBLE);
                mCompanyLayout.setOnClickListener(this);
                if (group != null) {
                    ImageLoadHelper.loadImage(mGroupIconIv, group.getUrl());
                    if (mGroupNameTv != null) {
                        // The name text view is filled from getTitle() of the group.
                        mGroupNameTv.setText(group.getTitle());
                    }
                }
            } else {
                mCompanyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void checkChoiceMode() {
        // Only choice modes 0 and 3 are accepted here; any other value fails fast when the check
        // runs.
        if (choiceMode != 0 && choiceMode != 3) {
            throw new IllegalArgumentException("联系人页面的选择模式参数 mChoiceMode=" + choiceMode + " 传错了！");
        }
    }

    @Override
    public int getLayoutResId() {
        // The super call's return value is discarded; this fragment always uses its own layout.
        super.getLayoutResId();
        return R.layout.a5b;
    }

    @Override
    protected void bindListView(ListView listView) {
        // The header carries the horizontal entry strip and the invite review banner. It must be
        // added before the adapter is set, or the list will not show it.
        View header = View.inflate(getActivity(), R.layout.a6e, null);
        recyclerView= (RecyclerView) header.findViewById(R.id.recyclerView);
        inviteReviewLayout = (FrameLayout) header.findViewById(R.id.layout_invite_review);
        waitInviteCountTv = (TextView) header.findViewById(R.id.tv_wait_invite_count);

        headAdapter = new MemberHeadAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(headAdapter);
        listView.addHeaderView(header);

        // Listeners are bound only after the header views and headAdapter exist, because
        // bindInviteListeners dereferences both.
        bindInviteListeners();

        header.setOnLongClickListener(v -> canLongClick(v));
        initGroupEntries();
    }

    public void setWaitInviteCount(int count) {
        // Skip when detached. waitInviteCount is then left unchanged, so the invite screen still
        // receives the last known count.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        waitInviteCount = count;
        // A count of zero or less hides the banner but keeps the old text.
        if (count > 0) {
            if (inviteReviewLayout != null) {
                inviteReviewLayout.setVisibility(View.VISIBLE);
            }
            if (waitInviteCountTv != null) {
                waitInviteCountTv.setText(count + "人");
            }
        } else {
            if (inviteReviewLayout != null) {
                inviteReviewLayout.setVisibility(View.GONE);
            }
        }
    }

    private void bindInviteListeners() {

        inviteReviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                MemberInviteActivity.start(getActivity(), waitInviteCount, gid);
            }
        });
        headAdapter.setOnItemClickListener((itemView, position) -> {
            // Taps within 400 ms of the previous one are ignored, which stops the same screen from
            // opening twice.
            if (DisplayUtil.isFastClick(400L)) {
                return;
            }
            if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                ToastUtils.showNoNetwork(getActivity());
                return;
            }
            // Guards against a position that outlived the item list after initGroupEntries rebuilt
            // it.
            if (position >= headAdapter.getItems().size()) {
                return;
            }
            MemberCenterModel centerModel = headAdapter.getItems().get(position);

            switch (centerModel.getType()) {
                case "cloudGroup":
                    ContactBaseActivity.ContactBaseBuilder builder = new ContactBaseActivity.ContactBaseBuilder(getActivity());
                    builder.setGid(gid).setShowCallChat(showCallChat)
                            .setGotoInfo(gotoInfo);
                    builder.setTargetClass(ContactGroupNormalListActivity.class);
                    builder.start();
                    break;
                case "chatGroup":
                    NewGroupChatListActivity.start(getActivity());
                    break;
                case "crossGroup":
                    NewTalkChatListActivity.launch(getActivity());
                    break;
                case "waitReview":
                    // The wait-review entry works only inside MemberActivity; in other hosts the
                    // tap does nothing.
                    if(getActivity() instanceof MemberActivity) {
                        ((MemberActivity) getActivity()).gotoWaitReview();
                    }

                    break;
            }
        });
    }

    @Override
    protected ContactSelectAdapter createAdapter() {
        ContactActionAdapter adapter = new ContactActionAdapter(getActivity());
        adapter.setListener(this);
        adapter.setChatEnabled(showCallChat);
        adapter.setMoreEnabled(showMore);
        return adapter;
    }

    @Override
    public void onLoadStateChanged(int stage, String extra) {
        super.onLoadStateChanged(stage, extra);
        switch (stage) {
            // Stages 973 to 975 show a plain loading view. Stage 984 shows a loading view with the
            // extra text, and onSectionChanged hides it again.
            case 973:
                showLoading();
                break;
            case 974:
                showLoading();
                break;
            case 975:
                showLoading();
                break;
            case 984:
                showLoading(extra);
                break;
        }
    }

    @Override
    public void onSectionChanged(int section) {
        super.onSectionChanged(section);
        switch (section) {
            case 984:
                hideLoading();
                break;
        }
    }

    @Override
    public void onDataEvent(int type, Object data) {
        super.onDataEvent(type, data);
        switch (type) {
            case 984:
                ContactModifyResult modifyResult = (ContactModifyResult) data;
                if (IdentityUtils.matchesSignature(this, modifyResult)) {
                    ToastUtils.showMessage(getActivity(), modifyResult.getErrorMessageOr(getResources().getString(R.string.ang)));
                    loadContacts();
                    ReloadEvent.post();
                }

                break;
            case 973:
                // After a fetch, the contacts are requested again with source 1 and the cache
                // allowed.
                requestContacts(gid, 1, cateId, true, showStarContact);
                break;
            case 974:
                // Results are posted to every listener, so each case first checks the signature.
                // That keeps this fragment from reacting to requests made by another screen.
                if (!IdentityUtils.matchesSignature(this, (ContactAddResult) data)) {
                    break;
                }
                notifyContactChanged();
                break;
            case 975:
                if (!IdentityUtils.matchesSignature(this, (ContactMoveResult) data)) {
                    break;
                }
                notifyContactChanged();
                break;
            case 986:
                ToastUtils.showWithType(getActivity(), getResources().getString(R.string.ani), 1);
                loadContacts();
                loadAllCount("-1");
                break;
            case 987:
                Department department1 = (Department) data;
                if (!IdentityUtils.matchesSignature(this, department1)) {
                    break;
                }
                ToastUtils.showResource(getActivity(), department1.isManager ? R.string.anl : R.string.an9, new Object[0]);
                if (selectedContact != null) {
                    // The flag chooses the level written into the cached contact: true gives level
                    // 2, false gives level 3. The list is then re-requested with source 2.
                    if (department1.isManager) {
                        selectedContact.setLevel(2);
                    } else {
                        selectedContact.setLevel(3);
                    }
                }
                requestContacts(gid, 2, cateId, true, showStarContact);
                break;
        }
    }

    @Override
    public void onDataRefreshed(int type, Object data) {
        super.onDataRefreshed(type, data);
        switch (type) {
            case 984:
                ContactModifyResult modifyResult = (ContactModifyResult) data;
                if (IdentityUtils.matchesSignature(this, modifyResult)) {
                    ToastUtils.showError(getActivity(), gid, modifyResult.errorCode, modifyResult.getErrorMessageOr(getResources().getString(R.string.anf)));
                }
                break;
            case 973:
                ContactFetchResult result = (ContactFetchResult) data;
                if (IdentityUtils.matchesSignature(this, result)) {
                    hideLoadingView();
                }
                break;
            case 974:
                ContactAddResult addResult = (ContactAddResult) data;
                if (!IdentityUtils.matchesSignature(this, addResult)) {
                    break;
                }
                hideLoadingView();
                ToastUtils.showError(getActivity(), gid, addResult.errorCode, addResult.errorMessage);
                break;
            case 975:
                ContactMoveResult moveResult = (ContactMoveResult) data;
                if (!IdentityUtils.matchesSignature(this, moveResult)) {
                    break;
                }
                hideLoadingView();
                ToastUtils.showError(getActivity(), gid, moveResult.errorCode, moveResult.errorMessage);
                break;
            case 986:
                SimpleResponse response = (SimpleResponse) data;
                if (IdentityUtils.matchesSignature(this, response)) {
                    ToastUtils.showError(getActivity(), gid, response.errorCode, response.getErrorMessageOr(getResources().getString(R.string.anh)));
                }
                break;
            case 987:
                Department department1 = (Department) data;
                if (!IdentityUtils.matchesSignature(this, department1)) {
                    break;
                }
                ToastUtils.showError(getActivity(), gid, department1.errorCode, department1.getErrorMessageOr(getResources().getString(R.string.anj)));
                break;
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, int id, CloudContact contact, int type) {
        // Only item types 0 and 3 open a contact; any other row type ignores the tap.
        if (type == 0 || type == 3) {
            if (gotoInfo) {
                CloudContactHelper.openContactDetailDefault(getActivity(), contact.getGid(), contact.getUserId());
            } else {
                MessageUtils.GroupDetailOpener opener = new MessageUtils.GroupDetailOpener(getActivity());
                opener.setTarget(contact);
                opener.setFromSearch(0);
                opener.open();
            }

        }
    }

    @Override
    protected boolean onItemLongClick(AdapterView<?> parent, View view, int position, int id, CloudContact contact, int type) {
        return false;
    }

    @Override
    protected void updateEmptyView() {
        super.updateEmptyView();
        mEmptyView.setIcon(R.mipmap.gn);
    }

    @Override
    protected List<String> getCharacterList() {
        List<String> chars = super.getCharacterList();
        // The parent list is copied before the insert so the parent's list is never changed. Index
        // 0 gets the extra leading entry, for example [A, B] becomes [extra, A, B].
        if (chars == null) {
            chars = new ArrayList<>();
        } else {
            chars = new ArrayList<>(chars);
        }
        chars.add(0, getString(R.string.al7));

        return chars;
    }

    @Override
    protected void bindContactData(ContactListResult2 data) {
        super.bindContactData(data);
    }

    private void openDefaultGroupChoice(CloudContact contact) {
        DefaultGroupChoiceActivity.GroupChoiceBuilder builder = new DefaultGroupChoiceActivity.GroupChoiceBuilder(getActivity());
        builder.setGid(contact.getGid());
        // Choice type 32 with multi-select, at most 15 groups, pre-selected with the contact's
        // current categories.
        builder.setChoiceMode(32);
        // The identity string ties the picker's ContactSelection result back to this fragment, and
        // the sign check in the event handler depends on it.
        builder.setChoiceSign(IdentityUtils.identityString(this));
        builder.setChoiceData(ContactSelection.fromIdList(contact.getGid(), contact.getCateIds(), contact.getCateNames()));
        builder.setMultiChoice(true);
        builder.setAllowSearch(false);
        builder.setShowAllGroup(false);
        builder.setMaxSelectCount(15);
        builder.setShowDefaultGroupIfNoContact(true);
        builder.setTargetClass(DefaultGroupChoiceActivity.class);
        builder.start();
    }


    @Override
    public void onClick(View v) {
        if (DisplayUtil.isFastClick(400L)) {
            return;
        }
        switch (v.getId()) {
            // company list -> MyGroupListActivity
            case R.id.company_layout:
                MyGroupListActivity.GroupListBuilder builder = new MyGroupListActivity.GroupListBuilder(getActivity());
                builder.setTag(getClass().getName());
                // Unread companies are marked only when buildUnreadIds produced some.
                if(groupIds != null && !TextUtils.isEmpty(groupIds.toString())) {
                    builder.setShowRedCircle(true);
                }
                builder.start();
                break;
        }
    }

    private boolean showContactMenu(CloudContact contact, final int itemType, final int position) {
        if (contact == null) {
            return false;
        }
        final String gid = contact.getGid();
        final String uid = contact.getUserId();
        boolean isCurrent = AccountUtil.isCurrentUser(uid);
        if (getActivity() instanceof MemberActivity) {
            ((MemberActivity) getActivity()).hideSearchInput();
        }
        ActionDialog.Builder builder = new ActionDialog.Builder(getActivity());
        // The header layout starts at 0 and is set to -1 later when no cross-switch view is shown.
        builder.setHeaderLayout(0);

        List<MenuItem2> itemGroup1 = new ArrayList<>();
        List<MenuItem2> itemGroup2 = new ArrayList<>();
        // A user cannot star, remark, freeze or move out themselves; those items need !isCurrent.
        if (!isCurrent) {
            if (contact.isStarred()) {
                // Set-top appears only for a starred contact that matches the starred state and is
                // not a special star.
                if (contact.isStarredMatching(true) && !contact.isSpecialStar()) {
                    itemGroup1.add(new MenuItem2(1, R.mipmap.zh, getString(R.string.chh)));
                }
                itemGroup1.add(new MenuItem2(2, R.mipmap.a0o, getString(R.string.cwx)));
            } else {
                itemGroup1.add(new MenuItem2(3, R.mipmap.a0n, getString(R.string.aom)));
            }
        }

        if (isContactIncomplete(contact)) {
            itemGroup1.add(new MenuItem2(4, R.mipmap.pi, getString(R.string.ajt)));
        }
        if (!isCurrent) {
            itemGroup1.add(new MenuItem2(11, R.mipmap.r9, getString(R.string.d2m)));
        }

        // Permission 32 gates the group, freeze/restore and move-out items.
        if (ContactAuthorityUtil.hasPermission(gid, 32)) {
            itemGroup1.add(new MenuItem2(5, R.mipmap.a9, getString(R.string.ane)));
        }

        AccountUtil.hasAccount(gid);
        if (ContactAuthorityUtil.hasPermission(gid, 32) && !isCurrent) {
            if (!contact.isOwner()) {
                if (contact.isForbidden()) {
                    itemGroup2.add(new MenuItem2(7, R.mipmap.a0l, getString(R.string.ahs)));
                } else {
                    itemGroup2.add(new MenuItem2(8, R.mipmap.m2, getString(R.string.akp)));
                }
            }
        }

        if (ContactAuthorityUtil.hasPermission(gid, 32) && !isCurrent) {
            // Admins may move anyone out; other holders of permission 32 may not move out managers
            // or owners.
            if (AccountUtil.isAdminOf(gid) || (!contact.isManager() && !contact.isOwner())) {
                itemGroup2.add(new MenuItem2(9, R.mipmap.a09, getString(R.string.an_)));
            }
        }

        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccountManager();

        // Item 10 is offered for anyone but the account's own name; a null account manager hides
        // it.
        if (null != account && !uid.equals(account.getAccountName())) {
            itemGroup2.add(new MenuItem2(10, R.mipmap.q, getString(R.string.ajn)));
        }

        builder.addItemGroup(itemGroup1);
        builder.addItemGroup(itemGroup2);

        // Only editable contacts get the cross-group switch view; the others get an empty title
        // and no custom header.
        if (isEditable(contact)) {
            View switchView = LayoutInflater.from(getActivity()).inflate(R.layout.a5u, null);
            bindCrossSwitch(switchView, contact);
            builder.setCustomView(switchView);
        } else {
            builder.setHeaderLayout(-1).setTitle("");
        }

        builder.setItemClickListener((sheet, i, dataObject) -> onMenuItemSelected(contact, itemType, position, sheet, i, dataObject));

        builder.setItemLayout(R.layout.abd);
        builder.setBackgroundColor(R.color.ug);
        // The sheet is not cancelable, so onBackPressed dismisses it through popupDialog.
        builder.setUseDefaultAdapter(true).setCancelable(false);
        popupDialog = builder.build();
        popupDialog.show();

        return true;
    }

    private boolean onMenuItemSelected(CloudContact contact, int itemType, int position, com.orhanobut.dialogplus.DialogPlus sheet, int menuIndex, MenuItem2 dataObject) {
        return handleMenuAction(sheet, menuIndex, dataObject, contact, itemType, position);
    }

    private boolean isEditable(CloudContact contact) {
        // Editing needs the contact settings for this gid to be enabled. Admins may then edit
        // anyone but themselves. Permission-32 holders may also not edit owners or managers.
        if (!SettingManager.getInstance().getContactSettings().isEnabled(gid)) {
            return false;
        }
        if (AccountUtil.isAdminOf(gid)) {
            return !AccountUtil.getCurrentUid().equals(contact.getUserId());
        }
        if (ContactAuthorityUtil.hasPermission(gid, 32)) {
            return !AccountUtil.getCurrentUid().equals(contact.getUserId())
                    && !contact.isOwner() && !contact.isManager();
        }
        return false;
    }

    private void bindCrossSwitch(View switchView, final CloudContact contact) {
        MsgSwitchSettingView taskSwitchView = (MsgSwitchSettingView) switchView.findViewById(R.id.switch_task_cross);
        // The switch shows the allowed state, the inverse of the forbid-cross flag.
        taskSwitchView.setChecked(!contact.isForbidCross());
        taskSwitchView.setOnCheckedChangeListener(checked -> {
            setCrossGroup(contact, checked);
        });
    }

    private void setCrossGroup(CloudContact contact, boolean checked) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        // Checked sends 2 and unchecked sends 1; the result comes back in showResult, which
        // reloads the list.
        cloudManager.loadUsers(getActivity(), gid, contact.getUserId(), checked ? 2 : 1);
    }

    private boolean handleMenuAction(com.orhanobut.dialogplus.DialogPlus sheet, int menuIndex, MenuItem2 dataObject,
                                     final CloudContact contact, int itemType, int position) {
        switch (menuIndex) {
            case 1:
                // Case 1 moves the pressed contact to the front of its group and saves the whole
                // group order. For a group [a, b, c] with b pressed, the order sent is "b,a,c".
                List<CloudContact> items = adapter.getSectionItems(position);
                // Remove before re-adding so the contact appears once; the add at index 0 then
                // makes it the head of the order.
                items.remove(contact);
                items.add(0, contact);
                StringBuilder b = new StringBuilder();
                for (CloudContact item : items) {
                    b.append(item.getUserId());
                    b.append(",");
                }
                // Items are joined as "id," so the result always ends in a comma; dropping the
                // last char leaves "a,b,c". An empty group list gives length 0 and substring(0,
                // -1) throws, so this path relies on the group holding at least the pressed
                // contact.
                deliveryPresenter.updateUser(b.toString().substring(0, b.length() - 1), gid);
                break;
            case 2:
                // 取消标星
                deliveryPresenter.moveUser(gid, contact.getUserId(), false);
                break;
            case 3:
                // 标星好友
                deliveryPresenter.moveUser(gid, contact.getUserId(), true);
                break;
            case 4:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                } else {

                    ContactEditorBaseActivity.ContactEditorBuilder caceEditorbuilder = new ContactEditorBaseActivity.ContactEditorBuilder(getActivity());
                    caceEditorbuilder.setGid(gid);
                    caceEditorbuilder.setUserId(contact.getUserId());
                    caceEditorbuilder.setTargetActivity(ContactEditorActivity.class);
                    caceEditorbuilder.start();
                }
                break;
            case 5:
                // Remember the contact before opening the picker. The ContactSelection result
                // arrives later as an event and moves this stored contact.
                selectedContact = contact;
                openDefaultGroupChoice(contact);
                break;
            case 7:
                // 恢复账号
                selectedContact = contact;
                confirmDelete(contact);
                break;
            case 8:
                // 冻结账号
                selectedContact = contact;
                confirmDelete(contact);
                break;
            case 9:
                confirmMoveOut(contact);
                break;
            case 10:
                groupManager.loadByTag(gid, contact.getUserId(), (ContactEntity) null);
                break;
            case 11:
                showRemarkDialog(contact);
                break;
        }
        // The sheet is closed after every selection, including indexes that match no case.
        sheet.dismiss();
        return true;
    }

    private void confirmMoveOut(final CloudContact contact) {
        if (contact == null || TextUtils.isEmpty(contact.getUserId())) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        // The dialog shows the remark name when one is set, otherwise the user name.
        final ContactMoveOutDialog dialog = ContactMoveOutDialog.newInstance(contact.getUserId(), TextUtils.isEmpty(contact.getRemarkName()) ? contact.getUserName() : contact.getRemarkName());
        dialog.setConfirmListener(dialog1 -> {
            moveOutContact(contact, dialog1);
        });

        dialog.show(getChildFragmentManager(), "");
    }

    private void moveOutContact(CloudContact contact, ContactMoveOutDialog dialog) {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        // The dialog closes only after the request is sent; with no network it stays open so the
        // user can retry.
        deliveryPresenter.selectUsers(contact.getGid(), new String[]{contact.getUserId()});
        dialog.dismiss();
    }

    private void confirmDelete(final CloudContact contact) {
        if (contact == null || TextUtils.isEmpty(contact.getUserId())) {
            return;
        }
        // The positive button works for both freeze and restore; the message set below decides
        // which one the user sees.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setNegativeButton(R.string.a6l, null).setPositiveButton(R.string.c0_, (di, i1) -> {
            deleteContact(contact, di, i1);
        }).create();

        if (contact.isForbidden()) {
            dialog.setMessage(getString(R.string.ahu, contact.getUserName()));
        } else {
            dialog.setMessage(getString(R.string.akr, contact.getUserName()));
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void deleteContact(CloudContact contact, DialogInterface di, int i2) {

        // The flag sent is 1 when the contact is not yet forbidden and 0 when it is, so the same
        // call freezes or restores depending on the current state. The result arrives through
        // contactCallback.showGroup, which picks the toast from the returned status.
        contactGroupPresenter.updateGroup(contact.getGid(), contact.getUserId(), !contact.isForbidden() ? 1 : 0);
    }

    protected boolean isContactIncomplete(CloudContact contact) {
        if (contact == null) {
            return false;
        }

        // The edit entry shows for the current user, or for non-owners when the gid key is valid.
        return (AccountUtil.isValidKey(gid) && !contact.isOwner()) || AccountUtil.isCurrentUser(contact.getUserId());
    }

    public void onEventMainThread(com.melverel.cloudoffice.event.ContactInfoEvent event) {
        if (event != null) {
            Logger.debug("ContactMoveGroupEvent CloudContactPushEvent");
            requestContacts(gid, 2, cateId, false, showStarContact);
        }
    }

    public void onEventMainThread(GroupEvent event) {
        if (event.contact.state) {
            notifyContactChanged();
        }
    }

    public void onEventMainThread(com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent event) {
        if (event != null && event.getAccount() != null) {
            String code = YYWCloudOfficeApplication.getInstance().getCurrentGid();
            if (!TextUtils.isEmpty(event.getAccount().getName())) {
                code = event.getAccount().getName();
            }
            // An account event without a name falls back to the application's current gid.
            // Everything gid-bound is then reloaded: header, contacts, unread, counts and groups.
            setGid(code);
            currentCompany = YYWCloudOfficeApplication.getInstance().getAccountManager().findGroup(code);
            updateCompanyHeader(event.getAccount());
            loadContacts();
            refreshUnread();
            loadAllCount("-1");
            pageLoader.loadMembers(true, pageNo, 20, gid);
        deliveryPresenter = ContactPresenterFactory.create(null);
        deliveryPresenter.clear();

        }
    }

    private void reloadGroupAfterDelay() {
        loadAllCount("-1");
    }


    public void onEventMainThread(com.melverel.cloudoffice.UI.user.contact.event.ContactBlacklistEvent event) {
        // The blacklist reload is delayed 1 s on the layout's handler; it only reloads counts.
        autoScrollBackLayout.postDelayed(() -> reloadGroupAfterDelay(), 1000L);
    }

    /**
     *  receive company update avatar
     * */
    public void onEventMainThread(com.melverel.cloudoffice.UI.Me.event.AvatarEvent event) {
        if (event != null && event.isUpdated()) {
            updateCompanyHeader(YYWCloudOfficeApplication.getInstance().getAccountManager().findGroup(gid));
        }
    }


    public void onEventMainThread(CompanyNameEvent event) {
        // mGroupNameTv is nullable; this assumes the company header layout is present.
        if (gid.equals(event.getGid())) {
            mGroupNameTv.setText(event.getName());
        }
    }

    public void onEventMainThread(com.melverel.cloudoffice.UI.user.contact.event.ContactListEvent event) {
        if (event != null) {
            notifyContactChanged();
        }
    }


    public void onEventMainThread(ContactNameEvent event) {
        if (event != null) {
            // A name event for another company refreshes that company's cache in the background.
            // An empty name or this gid reloads the visible list, with the event's visible flag
            // choosing whether the loading view shows.
            if (!TextUtils.isEmpty(event.getName()) && !event.getName().equals(gid)) {
                CloudContactHelper.getInstance().clearCache(event.getName());
                CloudContactHelper.getInstance().requestContactsFull(event.getName(), 2, null);
            } else {
                CloudContactHelper.getInstance().clearCache(gid);

                requestContacts(gid, contactFrom, cateId, event.isVisible(), showStarContact);
            }
        }
    }

    public void onEventMainThread(ContactRefreshNotifier notifier) {
        CloudContactHelper.getInstance().clearCache(gid);
        loadContacts();
    }

    public void onEventMainThread(RefreshEvent event) {
        if (event != null) {
            notifyContactChanged();
        }
    }

    public void onEventMainThread(ContactSelection selection) {
        // The selection event is broadcast, so only one whose sign matches this fragment's
        // identity is handled. The identity was set on the picker in openDefaultGroupChoice.
        if (selection == null || !IdentityUtils.hasIdentity(this, selection.sign)) {
            return;
        }
        List<CloudGroup> groups = selection.getGroups();
        if (groups.size() > 0) {
            String calloutGroupIds = CloudGroup.joinCateIds(groups);
            // Only issue a move when the chosen category ids differ from the contact's current
            // ones, which avoids a no-op request. An empty selection never moves anything.
            if (selectedContact != null && !selectedContact.getCateIds().equals(calloutGroupIds)) {

                deliveryPresenter.selectUser(gid, calloutGroupIds, new String[]{selectedContact.getUserId()});
            }
        }
    }

    public void onEventMainThread(FlagEvent flagEvent) {
        System.out.println("接收到 RecentContactLoadResultEvent");
        loadContacts();
    }

    public void onEventMainThread(ContactCacheClearEvent event) {
        refreshUnread();
    }

    public void onEventMainThread(ContactDraft draft) {
        if (draft != null) {
            refreshUnread();
        }
    }

    public void onEventMainThread(com.melverel.cloudoffice.pay.event.PayStatusEvent event) {
        if (event != null && event.getPaid()) {
            onRefresh();
        }
    }

    public void reloadGroups() {
        // getActivity() is null once detached, so this is only safe while attached.
        if (getActivity().isFinishing()) {
            return;
        }

        assert mCharacterListView != null;
        mCharacterListView.reset();
        if (mRefreshLayout != null) {
            mRefreshLayout.stopRefresh();
        }

        com.annimon.stream.Optional.ofNullable(mListView).ifPresent(view -> {
            applyListStyle(view);
        });
    }

    private void applyListStyle(PinnedHeaderListView listView) {
        ThemeDrawableUtils.applyScrollbarThumb(getActivity(), listView);
    }

    public void reloadDelayed() {
        // The 300 ms delay lets pending changes settle before the reload.
        new Handler().postDelayed(() -> loadContacts(), 300L);
    }

    protected void notifyContactChanged() {
        deliveryPresenter.selectUser(gid);
    }


    private void initGroupEntries() {
        // The entry strip is rebuilt from scratch, so calling this again never duplicates entries.
        // The contacts entry is always first, and chat and cross entries appear only when such
        // groups exist.
        headAdapter.getItems().clear();
        MemberCenterModel model = new MemberCenterModel();
        model.setType("cloudGroup");
        model.setCenterName(getResources().getString(R.string.an4));
        model.setIconResource(R.mipmap.b6);
        headAdapter.getItems().add(model);
        if (TgroupManager.getInstance().getNormalTgroups().size() > 0) {
            if (headAdapter != null) {
                model = new MemberCenterModel();
                model.setType("chatGroup");
                model.setCenterName(getResources().getString(R.string.ahx));
                model.setHasNotice(false);
                model.setIconResource(R.mipmap.b5);
                headAdapter.getItems().add(model);
            }
        }
        if (TgroupManager.getInstance().getSpecialTgroups().size() > 0) {
            if (headAdapter != null) {
                model = new MemberCenterModel();
                model.setType("crossGroup");
                model.setCenterName(getString(R.string.cy1));
                model.setHasNotice(false);
                model.setIconResource(R.mipmap.b0);
                headAdapter.getItems().add(model);
            }
        }

        headAdapter.notifyDataSetChanged();
    }

    private static boolean isWaitReview(MemberCenterModel model) {
        // This compares string references, not contents. Only entries whose type is the same
        // "waitReview" literal match.
        return model.getType() == "waitReview";
    }


    public void markWaitReviewRead() {
        // Clears the badge on every wait-review entry in the header strip.
        com.annimon.stream.Stream.of(headAdapter.getItems()).filter((com.annimon.stream.function.Predicate<MemberCenterModel>) model -> isWaitReview(model)).findFirst().ifPresent(model -> clearEntryBadge(model));
    }

    private void clearEntryBadge(MemberCenterModel model) {
        model.setHasNotice(false);
        headAdapter.notifyDataSetChanged();
    }

    private void refreshUnread() {
        if (groupManager != null) {
            groupManager.refreshCount(gid);
        }
    }

    @Override
    public void onSuccess(InviteInfo inviteInfo) {

    }

    @Override
    public void onFailure(InviteInfo inviteInfo) {

    }

    @Override
    public void onInviteInfoLoaded(ContactUnreadResult contactUnreadResult) {
        updateRedCircle(contactUnreadResult);
        // companyList is filled in updateCompanyHeader, and only while mCompanyLayout is bound.
        // buildUnreadIds runs only with unread entries and more than one company, which is also
        // when the company header is shown.
        if (contactUnreadResult.getUnreadCount() > 0 && companyList.size() > 1) {
            buildUnreadIds(contactUnreadResult);
        }
    }

    @Override
    public void onRedCountError(ContactUnreadResult contactUnreadResult) {
        ToastUtils.showWithType(getActivity(), contactUnreadResult.getErrorMessage(), 2);
    }

    private void updateRedCircle(ContactUnreadResult result) {
        if (result == null) {
            return;
        }
        List<ContactUnreadItem> items = result.getItems();
        int groupNum = 0;
        // A company counts only when an unread item's gid matches its name, ignoring case, and the
        // user holds permission 32 there. The dot shows only when such a company exists and the
        // total unread count is above zero.
        for (int index = 0; index < companyList.size(); index++) {
            AccountManager2.AccountGroup group = companyList.get(index);
            for (int i = 0; i < items.size(); i++) {
                ContactUnreadItem item = items.get(i);
                if (item.getGid().equalsIgnoreCase(group.getName())) {
                    if (ContactAuthorityUtil.hasPermission(item.getGid(), 32)) {
                        groupNum = groupNum + 1;
                    }
                }
            }
        }
        if (redCircleView != null) {
            if (redCircleView != null) {
                if (groupNum > 0) {
                    redCircleView.setVisibility(result.getUnreadCount() > 0 ? View.VISIBLE: View.GONE);
                } else {
                    redCircleView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void buildUnreadIds(ContactUnreadResult result) {
        if (result == null) {
            return;
        }
        List<ContactUnreadItem> items = result.getItems();
        groupIds = new StringBuilder();
        // The same company-by-unread-item match as updateRedCircle, but it collects the matching
        // ids instead of counting them; the onClick handler passes them to the group list.
        for (int index = 0; index < companyList.size(); index++) {
            AccountManager2.AccountGroup group = companyList.get(index);
            for (int i = 0; i < items.size(); i++) {
                ContactUnreadItem item = items.get(i);
                if (item.getGid().equalsIgnoreCase(group.getName())) {
                    if (ContactAuthorityUtil.hasPermission(item.getGid(), 32)) {
                        groupIds.append(item.getGid() + ",");
                    }
                }
            }
        }
        if (groupIds.length() > 0) {
            // Strip the trailing comma left by the append loop, so two matching companies give
            // "g1,g2" rather than "g1,g2,".
            groupIds.delete(groupIds.length() - 1, groupIds.length());
        }
    }

    @Override
    public Context getHostContext() {
        return getActivity();
    }

    @Override
    public void onSuccess(ContactInfo contact) {
        String[] choices = {getString(R.string.aiw), getString(R.string.aka)};
        AlertDialog inviteDialog = new MessageDialogs.ListDialogBuilder(getActivity()).setItems(choices, (dialogInterface, i) -> onInviteChoice(contact, dialogInterface, i)).buildListDialog();
        inviteDialog.setCancelable(true);
        inviteDialog.setCanceledOnTouchOutside(true);
        inviteDialog.show();
    }

    private void onInviteChoice(ContactInfo contact, DialogInterface dialog, int i) {

        ContactDetailAnotherFragment.exportContactCard(getActivity(), contact, i == 1);
    }

    public boolean onBackPressed() {
        // Returns false when it consumed the back press by closing the menu; true lets the host
        // handle it.
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
            return false;
        }
        return true;
    }

    private static boolean canLongClick(View v) {
        return true;
    }

    private void showRemarkDialog(final CloudContact contact) {
        final View view = View.inflate(getActivity(), R.layout.ag0, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        final DeletableEditText editText = (DeletableEditText) view.findViewById(R.id.de_text);
        title.setText(R.string.d2m);
        if (!TextUtils.isEmpty(contact.getRemarkName())) {
            editText.setText(contact.getRemarkName());
        }
        editText.setHint(getResources().getString(R.string.d9q));

        // show() comes before setPositiveButton, so the button is wired on a dialog that already
        // exists. The listener returns early to keep the dialog open on invalid input.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setNegativeButton(R.string.bwo, null)
                .show();
        DialogHelper.setPositiveButton(dialog, getString(R.string.dh1), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String remarkName = editText.getText().toString();
                // Remarks longer than 10 characters are rejected and the dialog stays open. The
                // toast names the 10-character limit.
                if (!TextUtils.isEmpty(remarkName) && remarkName.length() > 10) {
                    String message = String.format(getString(R.string.csr), 10);
                    ToastUtils.showWithType(getActivity(), message, 3);
                    return;
                }
                if (StringUtils.isInvalidText(remarkName)) {
                    ToastUtils.showWithType(getActivity(), getString(R.string.d9q), 3);
                    return;
                }
                // A blank remark is sent as an empty string, which clears the remark.
                remarkName = (remarkName == null || remarkName.trim().length() == 0) ? "" : remarkName;
                contactGroupPresenter.createGroup(contact.getUserId(), remarkName, gid);

                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        editText.setSelection(editText.getText().toString().length());
        editText.showSoftInputDelayed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Request 1 comes from TopMemberSortActivity. The list reloads only when the
                // result reports a star change.
                if (data.getBooleanExtra("update_star", false)) {
                    notifyContactChanged();
                }
                break;
        }
    }

    public void reloadGroupsNow() {
        initGroupEntries();
    }

    public void onPrimaryAction() {

    }

    public void onSearchCleared() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    protected void onLoadFinished() {

    }

    @Override
    public void onMemberCountChanged(CardListModel model) {
        totalCount = model.getCount();
    }

    @Override
    public void showResult(ShareSettingResponse response) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (!response.isEnabled()) {
            ToastUtils.showWithType(getActivity(), response.getMessage(), 2);
        }
        loadContacts();
    }

    @Override
    public void onCallClicked(CloudContact contact) {
        if (contact != null) {
            String[] phones = contact.getMobiles();
            if (phones == null || phones.length == 0) {
                return;
            }
            CloudContactHelper.getInstance().showMobilePhoneChooser(getChildFragmentManager(), contact);
        }
    }

    @Override
    public void onChatClicked(CloudContact contact) {
        if (contact != null) {
            MessageUtils.openChat(getActivity(), contact.getUserId(), 0);
        }
    }

    @Override
    public void onGroupCallClicked(List<CloudContact> contactList) {
        TopMemberSortActivity.start(this, new ArrayList<CloudContact>(contactList), 1);
    }

    @Override
    public void onMoreClicked(int position, int itemType, CloudContact contact, int type) {


        // The contact menu opens only for row types 0 and 3, matching onItemClick.
        if (type == 0 || type == 3) {
            {
                showContactMenu(contact, itemType, position);
            }
        }
    }

    public interface RefreshListener {
        void refresh();
    }
}
