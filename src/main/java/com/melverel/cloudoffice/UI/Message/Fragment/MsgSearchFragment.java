package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.orhanobut.dialogplus.DialogPlus;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.Adapter.MsgSearchAdapter;
import com.melverel.cloudoffice.UI.Message.activity.ChatLogActivity;
import com.melverel.cloudoffice.UI.Message.activity.MemberActivity;
import com.melverel.cloudoffice.UI.Message.activity.SearchChatsActivity;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ContactMessageView;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.entity.ChatSearchResult;
import com.melverel.cloudoffice.UI.Message.entity.IdWrapper;
import com.melverel.cloudoffice.UI.Message.entity.MessageListItem;
import com.melverel.cloudoffice.UI.Message.entity.NameCount;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactCache;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.event.LabelIndexEvent;
import com.melverel.cloudoffice.UI.Message.event.NullEvent;
import com.melverel.cloudoffice.UI.Message.event.ReloadEvent;
import com.melverel.cloudoffice.UI.Message.event.SearchResetEvent;
import com.melverel.cloudoffice.UI.Message.event2.ContactSummary;
import com.melverel.cloudoffice.UI.Message.notify.DialogHelper;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.presenter4.MessageSender;
import com.melverel.cloudoffice.UI.Message.view.MsgSwitchSettingView;
import com.melverel.cloudoffice.UI.user.account.e.AccountResultEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.view.HideDialogFragment;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorBaseActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.DefaultGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ChoiceOperations;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactManagePresenter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenterFactory;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAddResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactCreateResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactModifyResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactMoveResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.SimpleResponse;
import com.melverel.cloudoffice.UI.user.contact.event.ContactListEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactNameEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactRefreshNotifier;
import com.melverel.cloudoffice.UI.user.contact.event.ContactReloadEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.event2.SearchResultComparator;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactDetailAnotherFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactAvatarView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactRemarkView;
import com.melverel.cloudoffice.UI.user.contact.model.CardListModel;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactGroupContract;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactGroupPresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.remote2.CompositeContactRepository;
import com.melverel.cloudoffice.UI.user.contact.remote2.LocalContactRepository;
import com.melverel.cloudoffice.UI.user.contact.remote2.NetworkContactRepository;
import com.melverel.cloudoffice.UI.user.contact.view.ContactMoveOutDialog;
import com.melverel.cloudoffice.UI.user.contract.PresenterContract;
import com.melverel.cloudoffice.UI.user.model.response.ShareSettingResponse;
import com.melverel.cloudoffice.UI.user.model.service.UserListServiceProxy;
import com.melverel.cloudoffice.UI.user.model.service.impl.UserListServiceImpl;
import com.melverel.cloudoffice.UI.user.presenter.UserListPresenter;
import com.melverel.cloudoffice.UI.user2.activity.ValidateSecretKeyActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkHelper;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.DeletableEditText;
import com.melverel.cloudoffice.log.AnrTraceCopier;
import com.melverel.cloudoffice.pay.event.PayStatusEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索页
 */

public class MsgSearchFragment extends MsgBaseSearchFragment<MessageListItem> implements MsgBaseSearchFragment.ItemClickListener, ContactMessageView, PresenterContract.ResultView, ContactRemarkView, ContactCallbackView, ContactAvatarView, View.OnClickListener {

    protected MessageSender searchLoader;

    protected List<CloudContact> searchContacts;
    protected List<Tgroup> groups;

    protected ArrayList<RecentContact> recentContacts;
    protected ChoiceOperations contactApi;

    private boolean showMore;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    private View footerView;
    private View footerLayout;
    private ProgressBar footerProgress;
    private TextView footerText;
    private ImageView searchImage;
    protected MsgSearchAdapter searchAdapter;
    private String circleId;
    private ActionDialog popupMenu;

    private ContactManagePresenter contactManager;
    private MessagePresenter historyHelper;
    private HideDialogFragment hideDialog;
    private boolean showChatCall;
    protected String keyword;
    protected ArrayList<MessageListItem> displayItems = new ArrayList<>();
    protected ArrayList<MessageListItem> groupItems = new ArrayList<>();
    protected List<MessageListItem> contactItems = new ArrayList<>();
    protected List<MessageListItem> historyItems = new ArrayList<>();

    private int contactFlag;
    private int pageIndex = 0;
    private final int pageSize = 10;


    /**
     * This builds the fragment with the chat-call and more-menu flags stored as arguments, which
     * survive recreation.
     */
    public static class Builder {
        private boolean showChatCall;
        private boolean showMore;

        public Builder setShowChatCall(boolean showChatCall) {
            this.showChatCall = showChatCall;
            return this;
        }

        public Builder setShowMore(boolean showMore) {
            this.showMore = showMore;
            return this;
        }

        public MsgSearchFragment build() {
            MethodBeat.i(60854);
            Bundle arguments = new Bundle();
            arguments.putBoolean("show_chat_call", showChatCall);
            arguments.putBoolean("show_more", showMore);
            MsgSearchFragment fragment = new MsgSearchFragment();
            fragment.setArguments(arguments);
            MethodBeat.o(60854);
            return fragment;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(59044);
        // A new instance reads its flags from the Builder arguments, and a recreated one reads
        // them from the saved state. Both use the keys written in onSaveInstanceState.
        if (savedInstanceState == null) {
            showChatCall = getArguments().getBoolean("show_chat_call");
            showMore = getArguments().getBoolean("show_more");
        } else {
            showChatCall = savedInstanceState.getBoolean("show_chat_call");
            showMore = savedInstanceState.getBoolean("show_more");
        }
        // The flags are set before super.onActivityCreated, which keeps them in place before the
        // base class can call createAdapter, since createAdapter reads them.
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        historyHelper = new MessagePresenter();
        historyHelper.attachView(this);
        recentContacts = new ArrayList<>();
        // The recent contacts are copied into a list this fragment owns; a null cache result
        // leaves the list empty.
        List<RecentContact> tmp = RecentContactCache.getInstance().getContacts();
        if (tmp != null) {
            recentContacts.addAll(tmp);
        }
        groups = new ArrayList<>();
        // The group list is copied too, so removeItem can remove from it.
        groups.addAll(TgroupManager.getInstance().getTgroupList());
        if (recentContacts == null) {
            recentContacts = new ArrayList<>();
        }
        setItemClickListener(this);
        searchLoader = new MessageSender(getActivity());
        contactApi = new ContactPresenterFactory(this);
        contactApi.clear();
        circleId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        contactManager = ContactPresenter.create(this);
        // A keyword set before the activity was created starts a search at once, either a message
        // search or a contact query, depending on autoSearch.
        if (!TextUtils.isEmpty(keyword)) {
            hideEmptyView();
            if (autoSearch) {
                onClick(null);
            } else {
                contactApi.selectUser(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName(), null, null, keyword);
            }
        }
        // The group presenter uses a repository that combines local and network sources, and its
        // callbacks go to the callback field below.
        CompositeContactRepository impl = new CompositeContactRepository(new LocalContactRepository(getActivity()), new NetworkContactRepository(getActivity()));
        presenter = new ContactGroupPresenterImpl(callback, impl);
        circleMemberPresenter = new UserListPresenter(this, new UserListServiceProxy(new UserListServiceImpl()));
        MethodBeat.o(59044);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(59045);
        // Both flags are saved so onActivityCreated can restore them instead of reading the
        // arguments.
        outState.putBoolean("show_chat_call", showChatCall);
        outState.putBoolean("show_more", showMore);
        super.onSaveInstanceState(outState);
        MethodBeat.o(59045);
    }

    @Override
    public void onDataReady() {
        MethodBeat.i(59046);
        hideEmptyView();
        MethodBeat.o(59046);
    }

    @Override
    protected void configureList(ListView listView) {
        MethodBeat.i(59047);
        // The footer starts hidden and is added as a selectable row, so onItemClick has to skip
        // positions past the items.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.ad9, null);
        listView.addFooterView(footerView, null, true);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.progress);
        footerText = (TextView) footerView.findViewById(R.id.tv);
        footerLayout = footerView.findViewById(R.id.footer_layout);
        searchImage = (ImageView) footerView.findViewById(R.id.search_img);
        Drawable draw = ContextCompat.getDrawable(getActivity(), R.mipmap.su);
        // The footer search icon uses a themed copy of the drawable, so the shared resource
        // drawable is left unchanged.
        searchImage.setImageDrawable(ThemeDrawableUtils.themeDrawableCopy(getActivity(), draw));
        footerLayout.setOnClickListener(this);
        footerLayout.setVisibility(View.GONE);
        MethodBeat.o(59047);
    }

    private void hideEmptyView() {
        MethodBeat.i(59048);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        MethodBeat.o(59048);
    }

    /**
     * The footer is hidden only once configureList has inflated it.
     */
    public void refreshEmptyState() {
        MethodBeat.i(59049);
        hideEmptyView();
        if (footerLayout != null) {
            hideFooter();
        }
        MethodBeat.o(59049);
    }

    @Override
    public SolidListAdapter<MessageListItem> createAdapter() {
        MethodBeat.i(59050);
        searchAdapter = new MsgSearchAdapter(getActivity());
        searchAdapter.setChatEnabled(showChatCall);
        searchAdapter.setMoreEnabled(showMore);
        searchAdapter.setOnContactActionListener(new MsgSearchAdapter.OnContactActionListener() {
            @Override
            public void onChatClick(CloudContact contact) {
                // Before the chat opens, the reload and null events are posted and all activities
                // but the main one are finished.
                MethodBeat.i(60372);
                ReloadEvent.postEvent();
                AppManager.getInstance().finishOthers(MainActivity.class);
                EventBus.getDefault().post(new NullEvent());
                MessageUtils.GroupDetailOpener opener = new MessageUtils.GroupDetailOpener(getContext());
                opener.setTarget(contact);
                opener.setFromSearch(2);
                opener.open();
                MethodBeat.o(60372);
            }

            @Override
            public void onCallClick(CloudContact contact) {
                MethodBeat.i(60371);
                if (contact != null) {
                    String[] mobiles = contact.getMobiles();
                    // A contact with no mobiles gets no chooser, and a null contact is ignored.
                    if (mobiles == null || mobiles.length == 0) {
                        MethodBeat.o(60371);
                        return;
                    }
                    CloudContactHelper.getInstance().showMobilePhoneChooser(getChildFragmentManager(), contact);
                }
                MethodBeat.o(60371);
            }

            @Override
            public void onMoreClick(CloudContact contact, int index) {
                MethodBeat.i(60373);
                showContactMenu(contact);
                MethodBeat.o(60373);
            }
        });
        MethodBeat.o(59050);
        return searchAdapter;
    }

    @Override
    public void onPause() {
        MethodBeat.i(59051);
        super.onPause();
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        MethodBeat.o(59051);
    }

    protected boolean isContactEditable(CloudContact mContact) {
        MethodBeat.i(59052);
        if (mContact == null) {
            MethodBeat.o(59052);
            return false;
        }
        // A manager of the gid may edit anyone but the owner, and every user may edit their own
        // contact.
        boolean editable = (AccountUtil.isManagerOf(currentContact.getGid()) && !mContact.isOwner())
                || AccountUtil.isCurrentUser(mContact.getUserId());
        MethodBeat.o(59052);
        return editable;
    }

    /**
     * The menu is built from two groups: star, edit, remark and category actions first, then
     * forbid, remove and add. Which items appear depends on the user's own status and the
     * permission-32 checks.
     */
    private boolean showContactMenu(CloudContact mContact) {
        MethodBeat.i(59053);
        if (mContact == null) {
            MethodBeat.o(59053);
            return false;
        }
        // The chosen contact is kept in currentContact, because later callbacks and events act on
        // it instead of receiving it.
        currentContact = mContact;
        String gid = currentContact.getGid();
        String userId = currentContact.getUserId();
        boolean isUser = AccountUtil.isCurrentUser(userId);
        if (getActivity() instanceof MemberActivity) {
            ((MemberActivity) getActivity()).hideSearchInput();
        }
        ActionDialog.Builder builder = new ActionDialog.Builder(getActivity());
        builder.setHeaderLayout(0);
        List<MenuItem2> group1 = new ArrayList<>();
        List<MenuItem2> group2 = new ArrayList<>();
        // Star actions are hidden for the user's own contact. A starred contact that is not a
        // special star can get item 1 as well as the unstar item 2.
        if (!isUser) {
            if (mContact.isStarred()) {
                if (!mContact.isSpecialStar()) {
                    group1.add(new MenuItem2(1, R.mipmap.zh, getString(R.string.chh)));
                }
                group1.add(new MenuItem2(2, R.mipmap.a0o, getString(R.string.cwx)));
            } else {
                group1.add(new MenuItem2(3, R.mipmap.a0n, getString(R.string.aom)));
            }
        }
        if (isContactEditable(mContact)) {
            group1.add(new MenuItem2(4, R.mipmap.pi, getString(R.string.ajt)));
        }
        // 添加修改备注名的操作
        group1.add(new MenuItem2(11, R.mipmap.r9, getString(R.string.d2m)));
        if (ContactAuthorityUtil.hasPermission(gid, 32)) {
            group1.add(new MenuItem2(5, R.mipmap.a9, getString(R.string.ane)));
        }
        // The forbid or allow item never appears for the user's own contact or the owner; which
        // one is shown depends on the current forbidden state.
        if (ContactAuthorityUtil.hasPermission(gid, 32) && !isUser && !mContact.isOwner()) {
            if (mContact.isForbidden()) {
                group2.add(new MenuItem2(7, R.mipmap.a0l, getString(R.string.ahs)));
            } else {
                group2.add(new MenuItem2(8, R.mipmap.m2, getString(R.string.akp)));
            }
        }
        // Removal needs permission 32 and may not target the user's own contact; non-admins also
        // cannot remove managers or owners.
        if (ContactAuthorityUtil.hasPermission(gid, 32)
                && !isUser && (AccountUtil.isAdminOf(gid) || (!mContact.isManager() && !mContact.isOwner()))) {
            group2.add(new MenuItem2(9, R.mipmap.a09, getString(R.string.an_)));
        }

        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // The add item is hidden when the contact's user ID equals the current account name.
        if (account != null && !userId.equals(account.getAccountName())) {
            group2.add(new MenuItem2(10, R.mipmap.q, getString(R.string.ajn)));
        }
        builder.addItemGroup(group1);
        builder.addItemGroup(group2);

        // With the cross switch, a custom header view is used; without it, the header layout is
        // set to -1 and the title is empty.
        if (shouldShowCrossSwitch(mContact)) {
            View customView = LayoutInflater.from(getActivity()).inflate(R.layout.a5u, null);
            bindCrossSwitch(customView, mContact);
            builder.setCustomView(customView);
        } else {
            builder.setHeaderLayout(-1).setTitle("");
        }
        builder.setItemClickListener((view, pos, item) -> onContactMenuClick(mContact, view, pos, item));
        builder.setItemLayout(R.layout.abd);
        builder.setBackgroundColor(R.color.ug);
        // The menu cannot be cancelled, so it closes through an item click, onPause or
        // handleBackPressed.
        builder.setUseDefaultAdapter(true).setCancelable(false);
        popupMenu = builder.build();
        popupMenu.show();
        MethodBeat.o(59053);
        return true;
    }


    private UserListPresenter circleMemberPresenter;

    private boolean onContactMenuClick(CloudContact mContact, DialogPlus view, int pos, MenuItem2 item) {
        MethodBeat.i(59106);
        boolean result = handleMenuAction(view, pos, item, mContact);
        MethodBeat.o(59106);
        return result;
    }

    /**
     * The switch needs the contact setting on for this circle. Admins see it for anyone but
     * themselves, while permission-32 holders also can't see it for owners or managers.
     */
    private boolean shouldShowCrossSwitch(CloudContact contact) {
        MethodBeat.i(59054);
        if (SettingManager.getInstance().getContactSettings().isEnabledFor(circleId)) {
            if (AccountUtil.isAdminOf(circleId)) {
                boolean result = !AccountUtil.getCurrentUid().equals(contact.getUserId());
                MethodBeat.o(59054);
                return result;
            }

            if (ContactAuthorityUtil.hasPermission(circleId, 32)) {
                boolean result = !AccountUtil.getCurrentUid().equals(contact.getUserId())
                        && !contact.isOwner() && !contact.isManager();
                MethodBeat.o(59054);
                return result;
            }
            MethodBeat.o(59054);
            return false;
        }
        MethodBeat.o(59054);
        return false;
    }

    private void bindCrossSwitch(View view, CloudContact contact) {
        MethodBeat.i(59055);
        MsgSwitchSettingView crossSwitch = view.findViewById(R.id.switch_task_cross);
        // The switch shows checked when cross is not forbidden; a change sends 2 when turned on
        // and 1 when turned off.
        crossSwitch.setChecked(!contact.isForbidCross());
        crossSwitch.setOnCheckedChangeListener(isChecked -> setCrossEnabled(contact, isChecked));
        MethodBeat.o(59055);
    }

    private void setCrossEnabled(CloudContact contact, boolean isChecked) {
        MethodBeat.i(59105);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(59105);
            return;
        }
        // The contact's user ID is sent in the request; showResult later finds the row by the
        // response note and toggles its flag locally.
        circleMemberPresenter.loadUsers(getActivity(), circleId, contact.getUserId(), isChecked ? 2 : 1);
        MethodBeat.o(59105);
    }

    /**
     * Every action closes the sheet item and returns true, including an unknown id and the cases
     * that stop early for no network.
     */
    private boolean handleMenuAction(DialogPlus view, int id, MenuItem2 item, CloudContact contact) {
        MethodBeat.i(59056);
        switch (id) {
            case 1: {
                contactApi.updateUser(contact.getUserId(), contact.getGid());
                break;
            }
            case 2: {
                contactApi.moveUser(contact.getGid(), contact.getUserId(), false);
                break;
            }
            case 3: {
                contactApi.moveUser(contact.getGid(), contact.getUserId(), true);
                break;
            }
            case 4: {
                //修改信息
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }
                ContactEditorBaseActivity.Builder builder = new ContactEditorBaseActivity.Builder(getActivity());
                builder.setGid(contact.getGid());
                builder.setUserId(contact.getUserId());
                builder.start(ContactEditorActivity.class);
                builder.execute();
                break;
            }
            case 5: {
                //修改分组
                showGroupChoice(contact);
                break;
            }
            // Items 7 and 8 both open the same confirm dialog; the dialog text and the new state
            // depend on isForbidden.
            case 7:
            case 8: {
                showDeleteConfirm(contact);
                break;
            }
            case 9: {
                //移除该联系人
                showMoveOutDialog(contact);
                break;
            }
            case 10: {
                contactManager.loadByTag(contact.getGid(), contact.getUserId(), (ContactEntity) null);
                break;
            }
            case 11: {
                // 修改备注名
                showRemarkDialog(contact);
                break;
            }
        }
        view.dismiss();
        MethodBeat.o(59056);
        return true;
    }


    public void showLoading() {
        MethodBeat.i(59057);
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(59057);
    }

    public void hideLoading() {
        MethodBeat.i(59058);
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        MethodBeat.o(59058);
    }

    @BindView(R.id.loading_view)
    @Nullable
    View mLoadingView;


    private ContactGroupContract.ContactGroupPresenter presenter;
    private ContactGroupContract.ContactGroupView callback = new ContactGroupContract.ContactGroupViewAdapter() {
        @Override
        public void showStatus(ContactCreateResult result) {
            MethodBeat.i(60859);
            ToastUtils.showWithType(getActivity(), getString(R.string.ann), 1);
            contactApi.selectUser(currentContact.getGid());
            MethodBeat.o(60859);
        }

        @Override
        public void showError(int errorCode, String message) {
            MethodBeat.i(60860);
            ToastUtils.showErrorWithCode(getActivity(), circleId, errorCode, message);
            MethodBeat.o(60860);
        }

        @Override
        public void setPresenter(ContactGroupContract.ContactGroupPresenter presenter) {
            MethodBeat.i(60858);
            MsgSearchFragment.this.presenter = presenter;
            MethodBeat.o(60858);
        }

        @Override
        public void showGroup(ContactGroup2 contacts) {
            MethodBeat.i(60856);
            // State 1 means the contact is now forbidden, and any other state means allowed. The
            // local flag is changed to match before the reload events are posted.
            if (contacts.getStatus() == 1) {
                currentContact.setForbidden(1);
                ToastUtils.showWithType(getActivity(), getResources().getString(R.string.akq), 1);
            } else {
                ToastUtils.showWithType(getActivity(), getResources().getString(R.string.aht), 1);
                currentContact.setForbidden(0);
            }
            ContactNameEvent.postWithVisible(currentContact.getGid(), false);
            ContactReloadEvent.post();
            MethodBeat.o(60856);
        }

        @Override
        public void showErrorWithGroup(int errorCode, String message, ContactGroup2 result) {
            MethodBeat.i(60857);
            ToastUtils.show(getActivity(), message);
            MethodBeat.o(60857);
        }

        @Override
        public void showLoading(boolean show) {
            MethodBeat.i(60855);
            if (show) {
                MsgSearchFragment.this.showLoading();
            } else {
                MsgSearchFragment.this.hideLoading();
            }
            MethodBeat.o(60855);
        }
    };

    private CloudContact currentContact;

    private void showDeleteConfirm(CloudContact contact) {
        MethodBeat.i(59059);
        if (contact == null || TextUtils.isEmpty(contact.getUserId())) {
            MethodBeat.o(59059);
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (dialog1, which) -> onDeleteConfirmed(contact, dialog1, which))
                .create();
        dialog.setMessage(getString(contact.isForbidden() ? R.string.ahu : R.string.akr,
                contact.getUserName()));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(59059);
    }

    private void onDeleteConfirmed(CloudContact contact, DialogInterface dialog1, int which) {
        MethodBeat.i(59104);
        // This sends 0 for a forbidden contact and 1 otherwise, so it flips the current forbidden
        // state.
        presenter.updateGroup(contact.getGid(), contact.getUserId(), contact.isForbidden() ? 0 : 1);
        MethodBeat.o(59104);
    }

    /**
     * Single choice with a limit of 15 and permission 32. The signature ties the reply event to
     * this fragment.
     */
    private void showGroupChoice(CloudContact mContact) {
        MethodBeat.i(59060);
        DefaultGroupChoiceActivity.GroupChoiceBuilder builder = new DefaultGroupChoiceActivity.GroupChoiceBuilder(getActivity());
        builder.setGid(mContact.getGid());
        builder.setPermission(32);
        builder.setChoiceSign(IdentityUtils.identityString(this));
        builder.setChoiceData(ContactSelection.fromIdList(mContact.getGid(), mContact.getCateIds(), mContact.getCateNames()));
        builder.setCheckable(true);
        builder.setMultiChoice(false);
        builder.setShowSearch(false);
        builder.setMaxSelectCount(15);
        builder.setShowAllGroup(true);
        builder.setTargetClass(DefaultGroupChoiceActivity.class);
        builder.start();
        MethodBeat.o(59060);
    }

    public void onEventMainThread(ContactSelection event) {
        MethodBeat.i(59061);
        // Only selections with this fragment's signature are used. An empty selection or one equal
        // to the current category IDs sends no change.
        if (event != null && IdentityUtils.hasIdentity(this, event.sign)) {
            List<CloudGroup> groups = event.getGroups();
            if (groups.size() > 0) {
                String cateIds = CloudGroup.joinCateIds(groups);
                if (currentContact != null && !currentContact.getCateIds().equals(cateIds)) {
                    contactApi.selectUser(currentContact.getGid(), cateIds, new String[]{currentContact.getUserId()});
                }
            }
        }
        MethodBeat.o(59061);
    }

    private void showMoveOutDialog(CloudContact mContact) {
        MethodBeat.i(59062);
        if (mContact == null || TextUtils.isEmpty(mContact.getUserId())) {
            MethodBeat.o(59062);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(59062);
            return;
        }
        ContactMoveOutDialog moveOutDialog = ContactMoveOutDialog.newInstance(
                mContact.getUserId(),
                TextUtils.isEmpty(mContact.getRemarkName()) ? mContact.getUserName() : mContact.getRemarkName()
        );
        moveOutDialog.setConfirmListener(view -> moveOutContact(mContact, view));
        moveOutDialog.show(getChildFragmentManager(), "");
        MethodBeat.o(59062);
    }

    private void moveOutContact(CloudContact mContact, ContactMoveOutDialog view) {
        MethodBeat.i(59103);
        // The network is checked again when confirming, since the dialog can stay open after the
        // connection drops; the dialog stays open when offline.
        if (NetworkHelper.isNetworkAvailable((Context) getActivity())) {
            contactApi.selectUsers(mContact.getGid(), new String[]{mContact.getUserId()});
            view.dismiss();
        } else {
            ToastUtils.showNoNetwork(getActivity());
        }
        MethodBeat.o(59103);
    }

    @Override
    public void onSuccess(int action, Object result) {
        MethodBeat.i(59063);
        AnrTraceCopier.log(4, "MsgSearch search contact end");
        // Action 985 starts a new contact search, so all four row lists are cleared before the
        // results are rebuilt.
        if (action == 985) {
            AnrTraceCopier.log(4, "MsgSearch search contact sort begin");
            ContactSearchResult2 searchResult = (ContactSearchResult2) result;
            String keyword = searchResult.getKeyword();
            displayItems.clear();
            groupItems.clear();
            contactItems.clear();
            historyItems.clear();
            searchAdapter.setFilterKeyword(keyword);
            List<CloudContact> contacts = searchResult.getContacts();
            // Stale contacts are removed for the current user code before the empty check, so a
            // result that only had stale entries goes straight to the group search.
            CloudContactHelper.getInstance().removeStaleContacts(contacts, YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
            if (contacts == null || contacts.size() <= 0) {
                searchGroups(keyword);
                AnrTraceCopier.log(4, "MsgSearch search contact sort end");
            } else {
                // When contacts remain, the rows are built later in onContactEntityLoaded, and
                // that method also runs searchGroups.
                historyHelper.loadRecentContacts(recentContacts, searchResult);
            }
        } else if (action == 975) {
            ContactMoveResult moveResult = (ContactMoveResult) result;
            for (MessageListItem item : searchAdapter.getItems()) {
                if (item.getItem() instanceof CloudContact) {
                    CloudContact contact = (CloudContact) item.getItem();
                    if (contact.getUserId().equals(moveResult.userId)) {
                        // The star flag is set to 16777216 when starred and 0 otherwise; every row
                        // with the moved user ID is updated, and each update refreshes contacts
                        // for that gid.
                        contact.setStar(moveResult.enabled ? 16777216 : 0);
                        contactApi.selectUser(contact.getGid());
                    }
                }
            }
        } else if (action == 999) {
            // Action 999 stores the member list and then reruns the search with the current
            // keyword.
            searchContacts = (List<CloudContact>) (List) ((ContactListResult) result).getItems();
            search(keyword);
        } else if (action == 984) {
            ContactModifyResult shareResult = (ContactModifyResult) result;
            // The result is applied only when its signature matches this fragment, so results
            // started by another screen are ignored.
            if (!IdentityUtils.matchesSignature(this, shareResult)) {
                MethodBeat.o(59063);
                return;
            }
            ToastUtils.show(getActivity(), shareResult.getErrorMessageOr(getResources().getString(R.string.ang)));
            ContactReloadEvent.post();
            // The refresh uses currentContact's gid, which showContactMenu set when the menu
            // opened.
            contactApi.selectUser(currentContact.getGid());
        }
        MethodBeat.o(59063);
    }


    /**
     * On a successful list event, the current contact's star is set to 16777217. Any other contact
     * already at 16777217 is moved to 16777218, so only the current contact keeps 16777217.
     */
    public void onEventMainThread(ContactListEvent event) {
        MethodBeat.i(59064);
        if (event != null && event.getContactList().isState() && currentContact != null) {
            for (MessageListItem item : searchAdapter.getItems()) {
                if (item.getItem() instanceof CloudContact) {
                    CloudContact contact = (CloudContact) item.getItem();
                    // This relies on currentContact being set by showContactMenu before the event
                    // arrives.
                    if (currentContact.getUserId().equals(contact.getUserId())) {
                        contact.setStar(16777217);
                    } else {
                        if (contact.getStar() == 16777217) {
                            contact.setStar(16777218);
                        }
                    }
                }
            }
        }
        MethodBeat.o(59064);
    }

    /**
     * 群组搜索
     *
     * @param keyword 关键字
     */
    private void searchGroups(String keyword) {
        MethodBeat.i(59065);
        boolean matchKeyword = false;
        String lowerCase = keyword.toLowerCase();
        for (int i = 0; i < groups.size(); i++) {
            Tgroup group = groups.get(i);
            try {
                RecentContact contact;
                MessageListItem item;
                if (!TextUtils.isEmpty(group.getPinyinHeader()) && group.getPinyinHeader().toLowerCase().contains(lowerCase)
                        || !TextUtils.isEmpty(group.getPinyinFull()) && group.getPinyin().toLowerCase().contains(lowerCase)
                        || !TextUtils.isEmpty(group.getName()) && group.getName().toLowerCase().contains(lowerCase)) {
                    if ((contact = findRecentContact(group.getTid())) != null) {
                        item = new MessageListItem(group, contact.getUnreadCount());
                        group.setSendTime(contact.getSendTime());
                    } else {
                        item = new MessageListItem(group);
                    }
                    groupItems.add(item);
                    matchKeyword = true;
                }
            } catch (Exception ignored) {
            }

        }

        try {
            Collections.sort(groupItems, new SearchResultComparator(AccountUtil.getCurrentGid(), lowerCase));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The header row goes in at index 0 only after sorting, so the comparator never sees it;
        // its count excludes itself, so 3 matching groups give a header with count 3 and 4 rows.
        NameCount name = new NameCount();
        MessageListItem nameItem = new MessageListItem(name);
        groupItems.add(0, nameItem);
        // With no match, the list holds only the header just added, so removing the last element
        // empties groupItems again.
        if (!matchKeyword) {
            groupItems.remove(groupItems.size() - 1);
        } else {
            name.setName(getString(R.string.an6));
            name.setCount(groupItems.size() - 1);
        }
        // The sort mode gets the row count including the header, but before the load-more row is
        // appended.
        searchAdapter.setSortMode(groupItems.size());
        // Equality of the load-more row depends on MessageListItem and IdWrapper; the contains
        // check keeps a second one out of groupItems.
        MessageListItem loadMore = new MessageListItem(new IdWrapper(1));
        // An empty group list gets no load-more row, so a search with no group hits adds nothing
        // for groups.
        if (!groupItems.contains(loadMore) && !groupItems.isEmpty()) {
            groupItems.add(loadMore);
        }
        // Group rows are appended after any contact rows already in displayItems, so contacts
        // always come first in this result.
        displayItems.addAll(groupItems);
        adapter.replaceItems(displayItems);
        showFooterEnd();
        MethodBeat.o(59065);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The keyword is stored before the search, because the message search in onClick and the later
     * result checks read the field.
     */
    public void search(String keyword) {
        MethodBeat.i(59066);
        this.keyword = keyword;
        hideEmptyView();
        // In auto-search mode this path starts a message search with the footer loader; otherwise
        // it queries contacts by the current account name.
        if (autoSearch) {
            onClick(null);
        } else {
            contactApi.selectUser(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName(), null, null, keyword);
        }
        MethodBeat.o(59066);
    }

    protected RecentContact findRecentContact(String tid) {
        MethodBeat.i(59067);
        if (recentContacts != null) {
            for (RecentContact contact : recentContacts) {
                if (contact.getTid().equals(tid)) {
                    MethodBeat.o(59067);
                    return contact;
                }
            }
        }
        MethodBeat.o(59067);
        return null;
    }

    public void onEventMainThread(SearchResetEvent event) {
        MethodBeat.i(59068);
        search(keyword);
        MethodBeat.o(59068);
    }

    /**
     * History results apply only when their label still equals the current keyword; an older
     * search that finishes late is dropped.
     */
    public void onEventMainThread(LabelIndexEvent event) {
        MethodBeat.i(59069);
        AnrTraceCopier.log(4, "MsgSearch search history end");
        // History rows are cleared first, even when the event is dropped or failed, so stale
        // history rows are not added again.
        historyItems.clear();
        if (event.isFlag()) {
            if (!event.getLabel().equals(keyword)) {
                MethodBeat.o(59069);
                return;
            }
            displayItems.clear();
            // A positive index adds a history header whose count is the index, followed by the
            // payload rows. The display order is contacts, groups, then history.
            if (event.getIndex() > 0) {
                NameCount count = new NameCount();
                count.setName(getString(R.string.a86));
                count.setCount(event.getIndex());
                MessageListItem nameItem = new MessageListItem(count);
                historyItems.add(nameItem);
                historyItems.addAll((List<MessageListItem>) event.getPayload());
                displayItems.addAll(contactItems);
                displayItems.addAll(groupItems);
                displayItems.addAll(historyItems);
            } else {
                displayItems.addAll(contactItems);
                displayItems.addAll(groupItems);
            }
            searchAdapter.setFilterKeyword(event.getLabel());
            emptyView.setText(getString(R.string.cqk, event.getLabel()));
            emptyView.setVisibility((displayItems == null || displayItems.size() <= 0) ? View.VISIBLE : View.GONE);
            // History rows hide the footer. Contact or group rows alone show the no-more text, and
            // an empty result hides it.
            if (historyItems.size() > 0) {
                hideFooter();
            } else if (displayItems.size() > 0) {
                showFooterNoMore();
            } else {
                hideFooter();
            }
            searchAdapter.replaceItems(displayItems);
        } else {
            // On failure, the rows already shown are kept. The empty text shows only if
            // displayItems is empty, and the event message is shown as a toast.
            hideFooter();
            emptyView.setText(getString(R.string.cqk, event.getLabel()));
            emptyView.setVisibility((displayItems == null || displayItems.size() <= 0) ? View.VISIBLE : View.GONE);
            ToastUtils.show(getActivity(), event.getMessage());
        }
        MethodBeat.o(59069);
    }

    public void onEventMainThread(ContactSummary event) {
        MethodBeat.i(59070);
        // Only group rows whose Tgroup tid equals the event remark are removed; the filter reads
        // displayItems on the io scheduler.
        Observable.from(displayItems)
                .filter(messageListItem -> messageListItem.getItemType() == MessageListItem.ItemType.GROUP
                        && messageListItem.getItem() instanceof Tgroup
                        && ((Tgroup) messageListItem.getItem()).getTid().equals(event.getRemark()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::removeItem, MsgSearchFragment::onRemoveGroupError);
        MethodBeat.o(59070);
    }

    /**
     * The row is removed from the display list, the group source and the group rows, so a later
     * searchGroups won't match this group again.
     */
    private void removeItem(MessageListItem item) {
        MethodBeat.i(59098);
        displayItems.remove(item);
        groups.remove(item.getItem());
        groupItems.remove(item);
        // After the group row is removed, the group header, found by its title string, has its
        // count lowered or is removed.
        Observable.from(displayItems)
                .filter(this::isCategoryItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::removeOrDecrement, MsgSearchFragment::onUpdateCategoryError);
        MethodBeat.o(59098);
    }

    /**
     * A category row counts as the group header only when its name equals the group title string
     * set in searchGroups; a header with another title is left alone.
     */
    private Boolean isCategoryItem(MessageListItem messageListItem) {
        MethodBeat.i(59101);
        Boolean flag = messageListItem.getItemType() == MessageListItem.ItemType.CATEGORY
                && messageListItem.getItem() instanceof NameCount
                && ((NameCount) messageListItem.getItem()).getName()
                .equals(getString(R.string.an6));
        MethodBeat.o(59101);
        return flag;
    }

    private void removeOrDecrement(MessageListItem item) {
        MethodBeat.i(59100);
        NameCount nameCount = (NameCount) item.getItem();
        // At a count of 1 or less, the removed group was the last one, so the header is removed
        // instead of dropping to 0.
        if (nameCount.getCount() <= 1) {
            displayItems.remove(item);
            groupItems.remove(item);
        } else {
            nameCount.setCount(nameCount.getCount() - 1);
        }
        searchAdapter.replaceItems(displayItems);
        MethodBeat.o(59100);
    }

    private static void onUpdateCategoryError(Throwable throwable) {
        MethodBeat.i(59099);
        throwable.printStackTrace();
        MethodBeat.o(59099);
    }

    private static void onRemoveGroupError(Throwable throwable) {
        MethodBeat.i(59097);
        throwable.printStackTrace();
        MethodBeat.o(59097);
    }

    @Override
    public Context getContext() {
        MethodBeat.i(59071);
        FragmentActivity activity = getActivity();
        MethodBeat.o(59071);
        return activity;
    }


    @Override
    public void onDestroy() {
        MethodBeat.i(59078);
        super.onDestroy();
        // The fragment unregisters from the bus first, then detaches its presenters, so no events
        // arrive after the views are gone.
        EventBus.getDefault().unregister(this);
        contactApi.refresh();
        presenter.destroy();
        contactManager.detachView(this);
        historyHelper.detachView(this);
        circleMemberPresenter.detachView();
        MethodBeat.o(59078);
    }

    @Override
    public void finishLoading(int code) {
        MethodBeat.i(59072);
        hideLoading();
        MethodBeat.o(59072);
    }

    /**
     * Only actions 974, 975, 999 and 984 are handled here; any other failed action switches the
     * footer to its end state.
     */
    @Override
    public void onFailure(int action, Object result) {
        MethodBeat.i(59073);
        switch (action) {
            case 974: {
                ContactAddResult addResult = (ContactAddResult) result;
                // Add and move errors check the signature first, so errors from another screen's
                // request show no toast and leave the loading view as it is.
                if (!IdentityUtils.matchesSignature(this, addResult)) {
                    break;
                }
                hideLoading();
                ToastUtils.showErrorWithCode(getActivity(), circleId, addResult.errorCode, addResult.errorMessage);
                break;
            }
            case 975: {
                ContactMoveResult moveResult = (ContactMoveResult) result;
                if (!IdentityUtils.matchesSignature(this, moveResult)) {
                    break;
                }
                hideLoading();
                ToastUtils.showErrorWithCode(getActivity(), circleId, moveResult.errorCode, moveResult.errorMessage);
                break;
            }
            case 999: {
                hideLoading();
                break;
            }
            case 984: {
                ContactModifyResult shareResult = (ContactModifyResult) result;
                if (!IdentityUtils.matchesSignature(this, shareResult)) {
                    break;
                }
                // A modify error with no message falls back to the default string.
                ToastUtils.showErrorWithCode(getActivity(), circleId, shareResult.errorCode, shareResult.getErrorMessageOr(getResources().getString(R.string.anf)));
                break;
            }
            default: {
                showFooterEnd();
                break;
            }
        }
        MethodBeat.o(59073);
    }

    @Override
    public void onItemClick4(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(59074);
        // Clicks are ignored once the fragment is detached or its activity is finishing, because
        // every branch below starts an activity or posts with getActivity().
        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
            // The footer view added in configureList sits after the last adapter item, so its
            // position equals the item count; that position, or any past it, returns before get()
            // can throw.
            if (position >= adapter.getItems().size()) {
                MethodBeat.o(59074);
                return;
            }
            MessageListItem item = adapter.getItems().get(position);
            switch (item.getItemType()) {
                case GROUP:
                    if (item.getItem() instanceof Tgroup) {
                        MessageUtils.openGroupDetail(getActivity(), (Tgroup) item.getItem(), 2);
                        EventBus.getDefault().post(new NullEvent());
                    }
                    break;
                case CONTACT:
                    if (item.getItem() instanceof CloudContact) {
                        if (showChatCall) {
                            CloudContact contact = (CloudContact) item.getItem();
                            CloudContactHelper.openContactDetailDefault(getActivity(), contact.getGid(), contact.getUserId());
                        } else {
                            MessageUtils.GroupDetailOpener opener = new MessageUtils.GroupDetailOpener(getActivity());
                            opener.setTarget(item.getItem());
                            opener.setFromSearch(2);
                            opener.open();
                            EventBus.getDefault().post(new NullEvent());
                        }
                    }
                    break;
                case OTHER:
                    if (item.getItem() instanceof ChatSearchResult) {
                        ChatSearchResult message = (ChatSearchResult) item.getItem();
                        Bundle bundle = new Bundle();
                        // A chat with more than one matching message opens the per-chat search
                        // list; a single match opens the chat log at that message, unless the chat
                        // is hidden.
                        if (message.getTotal() > 1) {
                            bundle.putString("circleID", message.getCircleId());
                            bundle.putString("gID", message.getTid());
                            bundle.putString("keyword", searchAdapter.getFilterKeyword());
                            bundle.putString("gName", message.getName());
                            SearchChatsActivity.start(getActivity(), bundle);
                        } else {
                            if (tryOpenHiddenChat(getActivity(), message)) {
                                MethodBeat.o(59074);
                                return;
                            }
                            openChatLog(message);
                        }
                    }
                    break;
                default:
                    break;
            }
            MethodBeat.o(59074);
            return;
        }
        MethodBeat.o(59074);
    }

    private void openChatLog(ChatSearchResult message) {
        MethodBeat.i(59075);
        Bundle bundle = new Bundle();
        bundle.putString("gID", message.getTid());
        bundle.putString("mid", message.getMid());
        bundle.putString("gName", message.getName());
        bundle.putString("circleID", message.getCircleId());
        ChatLogActivity.launch(getActivity(), bundle);
        MethodBeat.o(59075);
    }

    /**
     * This returns true when the chat is hidden, so the caller does not open the log directly; the
     * unlock dialog opens it instead.
     */
    private boolean tryOpenHiddenChat(Context context, ChatSearchResult message) {
        MethodBeat.i(59076);
        // Restricted accounts and non-FragmentActivity contexts skip the hidden check and open the
        // chat at once.
        if (MessageUtils.isRestrictedAccount()) {
            MethodBeat.o(59076);
            return false;
        }
        if (context == null || !(context instanceof FragmentActivity)) {
            MethodBeat.o(59076);
            return false;
        }
        boolean hidden = RecentContactManager.getInstance().isContactHidden(context, message.getTid());
        if (hidden) {
            // Fast repeat taps within 1000 ms, or a dialog already showing, still return true, so
            // the chat does not open and no second dialog appears.
            if (DisplayUtil.isFastClick(1000L) || hideDialog != null && hideDialog.isShowing((FragmentActivity) context)) {
                MethodBeat.o(59076);
                return hidden;
            }

            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideSoftInput();
            }
            hideDialog = new HideDialogFragment.DialogBuilder(context)
                    .setClickListener(v -> onHideClick(message, v))
                    .build();
            hideDialog.show(context);
        }
        MethodBeat.o(59076);
        return hidden;
    }

    private void onHideClick(ChatSearchResult message, View v) {
        MethodBeat.i(59096);
        validateAndOpenChat(message);
        if (hideDialog != null) {
            hideDialog.dismiss();
        }
        MethodBeat.o(59096);
    }

    private void validateAndOpenChat(ChatSearchResult message) {
        MethodBeat.i(59077);
        if (getActivity() != null && !getActivity().isFinishing()) {
            new ValidateSecretKeyActivity.Builder(getContext())
                    .setMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getSettings().getMobile())
                    .setSuccessCallback((mode, password) -> onSecretKeyValidated(message, mode, password))
                    .start(ValidateSecretKeyActivity.class);
        }
        MethodBeat.o(59077);
    }

    private void onSecretKeyValidated(ChatSearchResult message, boolean success, String password) {
        MethodBeat.i(59095);
        // The chat log opens only after successful validation, but the account result event is
        // posted either way.
        if (success) {
            openChatLog(message);
        }
        AccountResultEvent.post(success, true);
        MethodBeat.o(59095);
    }

    /**
     * Contact rows are ordered in three tiers: exact matches, then prefix matches, then the rest,
     * each tier in its original list order.
     */
    @Override
    public void onContactEntityLoaded(ContactSearchResult2 result) {
        MethodBeat.i(59084);
        List<CloudContact> list = result.getContacts();
        // With no contacts, no header or rows are added, and only the group search below fills the
        // list.
        if (list != null && list.size() > 0) {
            NameCount name = new NameCount();
            name.setCount(list.size());
            name.setName(getString(R.string.ase));
            MessageListItem nameItem = new MessageListItem(name);
            contactItems.add(nameItem);
            List<CloudContact> fullMatchList = new ArrayList<>();
            for (CloudContact cloudContact : list) {
                // Exact matching checks one field per contact, in this order: user name, full
                // character, header character, user ID, first mobile, work number. The first field
                // that matches wins, so a contact lands in the list at most once.
                if (!TextUtils.isEmpty(cloudContact.getUserName()) && cloudContact.getUserName().equals(result.getKeyword())) {
                    Logger.debug("MsgSearch equals getUserName=" + cloudContact.getUserName());
                    fullMatchList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getAllCharacter()) && cloudContact.getAllCharacter().equalsIgnoreCase(result.getKeyword())) {
                    Logger.debug("MsgSearch equals getAllCharacter=" + cloudContact.getAllCharacter());
                    fullMatchList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getHeaderCharacter()) && cloudContact.getHeaderCharacter().equalsIgnoreCase(result.getKeyword())) {
                    Logger.debug("MsgSearch equals getFirstCharacter=" + cloudContact.getHeaderCharacter());
                    fullMatchList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getUserId()) && cloudContact.getUserId().equals(result.getKeyword())) {
                    Logger.debug("MsgSearch equals getUserId=" + cloudContact.getUserId());
                    fullMatchList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getFirstMobile()) && cloudContact.getFirstMobile().equals(result.getKeyword())) {
                    Logger.debug("MsgSearch equals getMobile=" + cloudContact.getFirstMobile());
                    fullMatchList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getWorkNumber()) && cloudContact.getWorkNumber().equals(result.getKeyword())) {
                    Logger.debug("MsgSearch equals getWorkNumber=" + cloudContact.getWorkNumber());
                    fullMatchList.add(cloudContact);
                }
            }

            for (CloudContact cloudContact : fullMatchList) {
                MessageListItem item = new MessageListItem(cloudContact);
                contactItems.add(item);
            }

            // This removes from the result's own list, so the contacts in the ContactSearchResult
            // are changed too; the matched ones are dropped so the prefix pass only sees the rest.
            list.removeAll(fullMatchList);
            List<CloudContact> partialMatchList = new ArrayList<>();
            for (CloudContact cloudContact : list) {
                if (!TextUtils.isEmpty(cloudContact.getUserName()) && cloudContact.getUserName().startsWith(result.getKeyword())) {
                    Logger.debug("MsgSearch startsWith name=" + cloudContact.getUserName());
                    partialMatchList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getAllCharacter()) && cloudContact.getAllCharacter().toLowerCase().startsWith(result.getKeyword().toLowerCase())) {
                    Logger.debug("MsgSearch startsWith getAllCharacter=" + cloudContact.getAllCharacter());
                    partialMatchList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getHeaderCharacter()) && cloudContact.getHeaderCharacter().toLowerCase().startsWith(result.getKeyword().toLowerCase())) {
                    Logger.debug("MsgSearch startsWith getFirstCharacter=" + cloudContact.getHeaderCharacter());
                    partialMatchList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getUserId()) && cloudContact.getUserId().startsWith(result.getKeyword())) {
                    Logger.debug("MsgSearch startsWith getUserId=" + cloudContact.getUserId());
                    partialMatchList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getFirstMobile()) && cloudContact.getFirstMobile().startsWith(result.getKeyword())) {
                    Logger.debug("MsgSearch startsWith getMobile=" + cloudContact.getFirstMobile());
                    partialMatchList.add(cloudContact);
                } else if (!TextUtils.isEmpty(cloudContact.getWorkNumber()) && cloudContact.getWorkNumber().startsWith(result.getKeyword())) {
                    Logger.debug("MsgSearch startsWith getWorkNumber=" + cloudContact.getWorkNumber());
                    partialMatchList.add(cloudContact);
                }
            }
            //部分匹配排列
            for (CloudContact cloudContact : partialMatchList) {
                MessageListItem item = new MessageListItem(cloudContact);
                contactItems.add(item);
            }

            // After both removals, only contacts that matched neither tier stay in the list, and
            // they are appended last.
            list.removeAll(partialMatchList);
            //剩余联系人排列
            for (CloudContact cloudContact : list) {
                MessageListItem item = new MessageListItem(cloudContact);
                contactItems.add(item);
            }

            // The column count is set from the rows, including the header but before the load-more
            // row is added. For example, 5 contacts give 6.
            searchAdapter.setColumnCount(contactItems.size());
            MessageListItem loadMore = new MessageListItem(new IdWrapper(1));
            if (!contactItems.contains(loadMore) && !contactItems.isEmpty()) {
                contactItems.add(loadMore);
            }
            displayItems.addAll(contactItems);
            searchAdapter.setFilterKeyword(result.getKeyword());
            searchAdapter.replaceItems(displayItems);
        }
        // The group search runs for both empty and non-empty contact results, so the group rows
        // always follow the contact rows.
        searchGroups(result.getKeyword());
        AnrTraceCopier.log(4, "MsgSearch search contact sort end");
        MethodBeat.o(59084);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(59085);
        FragmentActivity activity = getActivity();
        MethodBeat.o(59085);
        return activity;
    }

    public void onLoadStart() {

    }

    public void onLoadFinish() {

    }

    @Override
    public void onFailure(ContactInfo contact) {

    }

    /**
     * The contact detail asked for by the export option (case 10) has loaded: offers the export
     * choices.
     */
    @Override
    public void onSuccess(ContactInfo contactInfo) {
        MethodBeat.i(59086);
        String[] camera = new String[]{getString(R.string.aiw), getString(R.string.aka)};
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setItems(camera, (dialog1, which) -> onContactOptionSelected(contactInfo, dialog1, which))
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(59086);

    }

    /**
     * Index 1 in the two-item dialog passes true to the export; index 0 passes false.
     */
    private void onContactOptionSelected(ContactInfo contactInfo, DialogInterface dialog1, int which) {
        MethodBeat.i(59094);
        ContactDetailAnotherFragment.exportContactCard(getActivity(), contactInfo, which == 1);
        MethodBeat.o(59094);
    }

    @Override
    public void onMessage(int type, String text) {
    }


    /**
     * Returns false when this call closed the open menu; true means the back press was not handled
     * here.
     */
    public boolean handleBackPressed() {
        MethodBeat.i(59087);
        if (popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();
            MethodBeat.o(59087);
            return false;
        }
        MethodBeat.o(59087);
        return true;
    }

    /**
     * This serves both the footer tap and the direct calls with null; v is never read.
     */
    @Override
    public void onClick(View v) {
        MethodBeat.i(59079);
        showFooterLoading();
        searchLoader.searchMessages(keyword);
        MethodBeat.o(59079);
    }

    private void showFooterLoading() {
        MethodBeat.i(59080);
        // These footer helpers assume configureList has run, since they use the footer views
        // without a null check.
        footerLayout.setVisibility(View.VISIBLE);
        footerProgress.setVisibility(View.VISIBLE);
        footerText.setVisibility(View.GONE);
        MethodBeat.o(59080);
    }

    private void showFooterEnd() {
        MethodBeat.i(59081);
        footerLayout.setVisibility(View.VISIBLE);
        footerProgress.setVisibility(View.GONE);
        footerText.setVisibility(View.VISIBLE);
        footerText.setText(R.string.bse);
        MethodBeat.o(59081);
    }

    /**
     * Unlike showFooterEnd, this does not change the footer layout visibility; it only shows the
     * text if the layout is already visible.
     */
    private void showFooterNoMore() {
        MethodBeat.i(59082);
        footerProgress.setVisibility(View.GONE);
        footerText.setVisibility(View.VISIBLE);
        footerText.setText(R.string.bsf);
        MethodBeat.o(59082);
    }

    private void hideFooter() {
        MethodBeat.i(59083);
        footerLayout.setVisibility(View.GONE);
        MethodBeat.o(59083);
    }

    @Override
    public void showResult(ShareSettingResponse response) {
        MethodBeat.i(59089);
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            if (response.isEnabled()) {
                for (MessageListItem item : searchAdapter.getItems()) {
                    if (item.getItem() instanceof CloudContact && ((CloudContact) item.getItem()).getUserId().equals(response.getNote())) {
                        ((CloudContact) item.getItem()).toggleForbidCross();
                        break;
                    }
                }
                ContactRefreshNotifier.notifyChanged();
            } else {
                ToastUtils.showWithType(getActivity(), response.getMessage(), 2);
            }
        }
        MethodBeat.o(59089);
    }

    @Override
    public void showCardList(CardListModel result) {
        MethodBeat.i(59088);
        contactFlag = result.getCount();
        MethodBeat.o(59088);
    }

    private void showRemarkDialog(CloudContact mContact) {
        MethodBeat.i(59090);
        View contentView = View.inflate(getActivity(), R.layout.ag0, null);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        final DeletableEditText editText = (DeletableEditText) contentView.findViewById(R.id.de_text);
        title.setText(R.string.d2m);
        editText.setHint(getResources().getString(R.string.d9q));
        if (!TextUtils.isEmpty(mContact.getRemarkName())) {
            editText.setText(mContact.getRemarkName());
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(contentView)
                .setNegativeButton(R.string.bwo, null)
                .show();
        // The positive button is set through DialogHelper after show(), and it closes the dialog
        // only on valid input, so an invalid remark keeps the dialog open.
        DialogHelper.setPositiveButton(dialog, getString(R.string.dh1), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MethodBeat.i(60297);
                String remarkName = editText.getText().toString();
                // Remarks are limited to 10 characters and must be valid file names. An empty
                // remark passes both checks and is sent as it is.
                if (!TextUtils.isEmpty(remarkName) && remarkName.length() > 10) {
                    String errorMsg = String.format(getString(R.string.csr), 10);
                    ToastUtils.showWithType(getActivity(), errorMsg, 3);
                } else if (!TextUtils.isEmpty(remarkName) && !FileUtils.isValidFileName(remarkName)) {
                    ToastUtils.showWithType(getActivity(), getString(R.string.d9q), 3);
                } else {
                    presenter.createGroup(mContact.getUserId(), remarkName, mContact.getGid());
                    dialog.dismiss();

                }
                MethodBeat.o(60297);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The cursor is put after any prefilled remark.
        editText.setSelection(editText.getText().toString().length());
        editText.showSoftInputDelayed();
        MethodBeat.o(59090);
    }

    /**
     * A successful response or a paid status reruns the contact query for the current keyword, but
     * only when a keyword is set.
     */
    public void onEventMainThread(SimpleResponse event) {
        MethodBeat.i(59091);
        if (event != null && event.state && !TextUtils.isEmpty(keyword)) {
            hideEmptyView();
            contactApi.selectUser(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName(), null, null, keyword);
        }
        MethodBeat.o(59091);
    }

    public void onEventMainThread(PayStatusEvent event) {
        MethodBeat.i(59092);
        if (event != null && event.getPaid() && !TextUtils.isEmpty(keyword)) {
            hideEmptyView();
            contactApi.selectUser(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName(), null, null, keyword);
        }
        MethodBeat.o(59092);
    }

    public void onEventMainThread(ContactNameEvent event) {
        MethodBeat.i(59093);
        if (event != null) {
            contactApi.selectUser(circleId);
        }
        MethodBeat.o(59093);
    }

    private boolean autoSearch = false;

    public void setAutoSearch(boolean autoSearch) {
        this.autoSearch = autoSearch;
    }

    @Override
    public void onProgress(int progress) {
        // contact searches here report no progress
    }
}
