package com.melverel.cloudoffice.UI.user.contact.fragment;

import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenterFactory;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.orhanobut.dialogplus.DialogPlus;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.MyGroupListActivity;
import com.melverel.cloudoffice.UI.Me.event.AvatarEvent;
import com.melverel.cloudoffice.UI.Me.event.CompanyNameEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.Message.activity.FriendChatDetailActivity;
import com.melverel.cloudoffice.UI.Message.activity.NewGroupChatListActivity;
import com.melverel.cloudoffice.UI.Message.activity.NewTalkChatListActivity;
import com.melverel.cloudoffice.UI.Message.event.FlagEvent;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorBaseActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactGroupNormalListActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.QuickChatActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactActionAdapter;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactSelectAdapter;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.DefaultGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactCreateResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactFetchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAddResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactModifyResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactMoveResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.Department;
import com.melverel.cloudoffice.UI.user.contact.entity.SimpleResponse;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.UI.user.contact.event.ContactListEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactNameEvent;
import com.melverel.cloudoffice.UI.user.contact.event.RefreshEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ReloadEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactAvatarView;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactEmptyContract;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactEmptyPresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactGroupContract;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactGroupPresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.remote2.CompositeContactRepository;
import com.melverel.cloudoffice.UI.user.contact.remote2.LocalContactRepository;
import com.melverel.cloudoffice.UI.user.contact.remote2.NetworkContactRepository;
import com.melverel.cloudoffice.UI.user.contact.view.ContactMoveOutDialog;
import com.melverel.cloudoffice.UI.user2.activity.TopMemberSortActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工列表
 */
public class ContactListNormalShowFragment extends AbsContactListFragment implements View.OnClickListener,
        ContactActionAdapter.ContactActionListener, ContactAvatarView {

    /**
     * Presenter created in onActivityCreated and handed back through ContactPresenter.attachTo in
     * onDestroy; it backs the "loadByTag" menu action (item 10).
     */
    private ContactPresenter presenterA;

    /**
     * Sends the star, remove, move and reload requests; its results come back as events.
     */
    private ContactPresenterFactory deliveryPresenter;
    private ActionDialog popupMenu;
    private View headerView;

    /**
     * Contact the last menu action (items 5, 7, 8) was opened for. Later results and events update
     * or act on this contact, so it stays set until another menu action replaces it.
     */
    private CloudContact selectedContact;

    @BindView(R.id.company_logo)
    @Nullable
    protected ImageView mGroupIconIv;

    @BindView(R.id.company_name)
    @Nullable
    protected TextView mGroupNameTv;

    @BindView(R.id.company_layout)
    @Nullable
    protected View mCompanyLayout;


    private ContactGroupContract.ContactGroupPresenter contactPresenter;
    private ContactEmptyContract.ContactEmptyPresenter memberPresenter;
    private boolean sortEnabled = true;
    private boolean selectable = false;

    /**
     * Only records the presenter handed back through setPresenter; no other callbacks are
     * overridden here.
     */
    private ContactEmptyContract.ContactEmptyView contactCallback = new ContactEmptyContract.ContactEmptyView() {
        @Override
        public void setPresenter(ContactEmptyContract.ContactEmptyPresenter presenter) {
            MethodBeat.i(65968);
            memberPresenter = presenter;
            MethodBeat.o(65968);
        }
    };


    /**
     * Forwards loading state and the result of updateGroup (used by the forbid/unforbid confirm
     * dialog) back into this fragment.
     */
    private ContactGroupContract.ContactGroupView groupCallback = new ContactGroupContract.ContactGroupViewAdapter() {

        @Override
        public void showLoading(boolean isLoading) {
            MethodBeat.i(65590);
            if (isLoading) {
                ContactListNormalShowFragment.this.showLoading();
            } else {
                hideLoading();
            }
            MethodBeat.o(65590);
        }


        @Override
        public void showStatus(ContactCreateResult result) {
        }

        // Status 1 and any other status pick different toast strings. Both paths then post a
        // ContactNameEvent for this gid with visible=false and a ReloadEvent, so this list and
        // other listeners reload.
        @Override
        public void showGroup(ContactGroup2 response) {
            MethodBeat.i(65591);
            if (response.getStatus() == 1) {
                ToastUtils.showResString(getActivity(), R.string.akq);
            } else {
                ToastUtils.showResString(getActivity(), R.string.aht);
            }
            ContactNameEvent.postWithVisible(gid, false);
            ReloadEvent.post();
            MethodBeat.o(65591);
        }

        @Override
        public void showError(int code, String msg) {

        }

        @Override
        public void showErrorWithGroup(int errorCode, String message, ContactGroup2 response) {
            MethodBeat.i(65592);
            ToastUtils.show(getActivity(), message);
            MethodBeat.o(65592);
        }

        @Override
        public void setPresenter(ContactGroupContract.ContactGroupPresenter presenter) {
            MethodBeat.i(65593);
            contactPresenter = presenter;
            MethodBeat.o(65593);
        }
    };

    public ContactListNormalShowFragment() {
        MethodBeat.i(65542);
        MethodBeat.o(65542);
    }

    /**
     * Registered here and unregistered in onDestroy, so the onEventMainThread handlers run for the
     * whole fragment lifetime, even while its view is gone.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(65543);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        MethodBeat.o(65543);
    }

    /**
     * Both group and member presenters share one repository that combines the local and network
     * sources. They must exist before onDestroy runs, because onDestroy calls destroy() on each
     * without a null check.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(65544);
        super.onActivityCreated(savedInstanceState);

        presenterA = ContactPresenter.create(this);
        deliveryPresenter = ContactPresenterFactory.create(null);
        deliveryPresenter.clear();
        AccountManager2 accountManager2 = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // getCurrentUser() is used without a null check here, unlike in bindCompany; it relies on
        // a logged-in user.
        bindCompany(accountManager2.findGroup(gid));

        CompositeContactRepository repository = new CompositeContactRepository(new LocalContactRepository(getActivity()), new NetworkContactRepository(getActivity()));

        contactPresenter = new ContactGroupPresenterImpl(groupCallback, repository);

        memberPresenter = new ContactEmptyPresenterImpl(contactCallback, repository);

        // "-1" is passed as the category id for the total count; onEventMainThread(AccountEvent)
        // uses the same value after switching groups.
        loadAllCount("-1");

        MethodBeat.o(65544);
    }

    /**
     * Unregisters from the event bus before destroying the presenters, so no event handler can
     * reach a destroyed presenter.
     */
    @Override
    public void onDestroy() {
        MethodBeat.i(65545);
        super.onDestroy();
        EventBusUtil.unregister(this);

        contactPresenter.destroy();

        memberPresenter.destroy();

        ContactPresenter.attachTo(presenterA, this);
        if (deliveryPresenter != null) {
            deliveryPresenter.refresh();
        }

        MethodBeat.o(65545);
    }

    /**
     * Shows the company header only when the user belongs to more than one group. With zero or one
     * group, or no current user, the header is hidden. A null group keeps the header visible but
     * leaves the old logo and name unchanged.
     */
    protected void bindCompany(AccountManager2.AccountGroup group) {
        MethodBeat.i(65546);
        if (mCompanyLayout != null) {
            AccountManager2 accountManager2 = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            // size() <= 1 covers an empty group list as well as a single group.
            if (accountManager2 == null || accountManager2.getGroups().size() <= 1) {
                mCompanyLayout.setVisibility(View.GONE);
            } else {
                mCompanyLayout.setVisibility(View.VISIBLE);
                mCompanyLayout.setOnClickListener(this);
                if (group != null) {
                    ImageLoadHelper.loadImage(mGroupIconIv, group.getUrl());
                    // Sets the name text from getTitle(), the group's shown name.
                    mGroupNameTv.setText(group.getTitle());
                }
            }
        }
        MethodBeat.o(65546);
    }

    /**
     * This list accepts only choice modes 0 and 3; any other value fails fast with an
     * IllegalArgumentException when the base class checks the mode.
     */
    @Override
    protected void checkChoiceMode() {
        MethodBeat.i(65547);
        if (choiceMode != 0 && choiceMode != 3) {
            throw new IllegalArgumentException("联系人页面的选择模式参数 mChoiceMode=" + choiceMode + " 传错了！");
        }
        MethodBeat.o(65547);
    }

    /**
     * The super call is made but its result is ignored; this fragment always uses its own layout.
     */
    @Override
    public int getLayoutResId() {
        MethodBeat.i(65548);
        super.getLayoutResId();
        MethodBeat.o(65548);
        return R.layout.a5a;
    }

    /**
     * The header rows (group, group chat, cross chat, file helper) are added as a ListView header.
     * List positions seen by the base class are therefore offset by one header.
     */
    @Override
    protected void bindListView(ListView listView) {
        MethodBeat.i(65549);
        headerView = View.inflate(getActivity(), R.layout.a4b, null);
        View groupContainer = headerView.findViewById(R.id.contact_list_header_group);
        View groupChatContainer = headerView.findViewById(R.id.contact_list_header_group_chat);
        View crossChatContainer = headerView.findViewById(R.id.contact_list_header_cross_chat);
        View fileHelperContainer = headerView.findViewById(R.id.file_helper_layout);

        groupContainer.setOnClickListener(this);
        groupChatContainer.setOnClickListener(this);
        crossChatContainer.setOnClickListener(this);
        fileHelperContainer.setOnClickListener(this);

        listView.addHeaderView(headerView);

        // The long-click listeners return true to consume long presses on the header, so the
        // list's item long-click (the contact menu) never fires for header rows. The file-helper
        // row has no such listener.
        headerView.setOnLongClickListener(v -> {
            return true;
        });

        groupContainer.setOnLongClickListener(v -> {
            return true;
        });

        groupChatContainer.setOnLongClickListener(v -> {
            return true;
        });

        crossChatContainer.setOnLongClickListener(v -> {
            return true;
        });

        MethodBeat.o(65549);
    }

    /**
     * The adapter reports call/chat/more clicks back to this fragment; the chat button shows only
     * when showCallChat is set.
     */
    @Override
    protected ContactSelectAdapter createAdapter() {
        MethodBeat.i(65550);
        ContactActionAdapter actionAdapter = new ContactActionAdapter(getActivity());
        actionAdapter.setListener(this);
        actionAdapter.setChatEnabled(showCallChat);
        MethodBeat.o(65550);
        return actionAdapter;
    }

    /**
     * Sections 973, 974 and 975 (fetch, move, add) all show the same loading state. Section 984
     * shows its message as an error.
     */
    @Override
    public void onLoadStateChanged(int state, String msg) {
        MethodBeat.i(65551);
        super.onLoadStateChanged(state, msg);
        switch (state) {
            case 973:
            case 974:
            case 975:
                showLoading();
                break;
            case 984:
                showLoading(msg);
                break;
        }
        MethodBeat.o(65551);
    }

    @Override
    public void onSectionChanged(int section) {
        MethodBeat.i(65552);
        super.onSectionChanged(section);
        switch (section) {
            case 984:
                hideLoading();
                break;
        }
        MethodBeat.o(65552);
    }

    /**
     * Success results from the base delivery flow. Every result except 973 and 986 is first
     * checked with IdentityUtils.hasIdentity, so results started by another fragment instance are
     * ignored.
     */
    @Override
    public void onDataEvent(int section, Object data) {
        MethodBeat.i(65553);
        super.onDataEvent(section, data);

        switch (section) {
            case 973:
                requestContacts(gid, 1, cateId, true, showStarContact);
                break;
            case 974:
                ContactMoveResult result = (ContactMoveResult) data;
                if (!IdentityUtils.hasIdentity(this, result)) {
                    break;
                }
                refreshContacts();
                break;
            case 975:
                ContactAddResult result1 = (ContactAddResult) data;
                if (!IdentityUtils.hasIdentity(this, result1)) {
                    break;
                }
                refreshContacts();
                break;

            case 986:
                // The cast result is not used; 986 only shows a toast and reloads, and it runs
                // without an identity check.
                SimpleResponse addResult = (SimpleResponse) data;

                ToastUtils.showResString(getActivity(), R.string.ani);

                loadContacts();
                break;

            case 987:
                Department department = (Department) data;
                if (!IdentityUtils.hasIdentity(this, department)) {
                    break;
                }

                // The manager flag picks both the toast and the new member state for
                // selectedContact: 2 when manager, 3 otherwise. If no contact is selected, only
                // the toast and the reload happen.
                ToastUtils.showResString(getActivity(), department.isManager ? R.string.anl : R.string.an9);

                if (selectedContact != null) {
                    if (department.isManager) {
                        selectedContact.setLevel(2);
                    } else {
                        selectedContact.setLevel(3);
                    }
                }

                // Reloads with source 2, while the initial fetch for section 973 uses 1.
                requestContacts(gid, 2, cateId, true, showStarContact);
                break;

            case 984:
                ContactModifyResult modifyResult = (ContactModifyResult) data;
                if (!IdentityUtils.hasIdentity(this, modifyResult)) {
                    break;
                }

                ToastUtils.show(getActivity(), modifyResult.getErrorMessageOr(getResources().getString(R.string.ang)));
                loadContacts();

                // After a modify succeeds, the local list reloads and a ReloadEvent tells other
                // screens to reload as well.
                ReloadEvent.post();
                break;
        }
        MethodBeat.o(65553);
    }

    /**
     * Failure counterpart of onDataEvent. Each case shows the server error code and message, and
     * falls back to a local string when the message is empty. Sections 973, 974 and 975 also clear
     * the loading indicator.
     */
    @Override
    public void onDataRefreshed(int section, Object data) {
        MethodBeat.i(65554);
        super.onDataRefreshed(section, data);
        switch (section) {
            case 973:
                ContactFetchResult result = (ContactFetchResult) data;
                if (!IdentityUtils.hasIdentity(this, result)) {
                    break;
                }
                hideLoading();
                break;
            case 974:
                ContactMoveResult result1 = (ContactMoveResult) data;
                if (!IdentityUtils.hasIdentity(this, result1)) {
                    break;
                }
                hideLoading();
                ToastUtils.showErrorWithCode(getActivity(), gid, result1.errorCode, result1.errorMessage);
                break;
            case 975:
                ContactAddResult result2 = (ContactAddResult) data;
                if (!IdentityUtils.hasIdentity(this, result2)) {
                    break;
                }
                hideLoading();
                ToastUtils.showErrorWithCode(getActivity(), gid, result2.errorCode, result2.errorMessage);
                break;
            case 986:
                SimpleResponse addResult = (SimpleResponse) data;
                if (!IdentityUtils.hasIdentity(this, addResult)) {
                    break;
                }
                ToastUtils.showErrorWithCode(getActivity(), gid, addResult.errorCode, addResult.getErrorMessageOr(getResources().getString(R.string.anh)));
                break;
            case 987:
                Department department = (Department) data;
                if (!IdentityUtils.hasIdentity(this, department)) {
                    break;
                }
                ToastUtils.showErrorWithCode(getActivity(), gid, department.errorCode, department.getErrorMessageOr(getResources().getString(R.string.anj)));
                break;
            case 984:
                ContactModifyResult modifyResult = (ContactModifyResult) data;
                if (!IdentityUtils.hasIdentity(this, modifyResult)) {
                    break;
                }

                ToastUtils.showErrorWithCode(getActivity(), gid, modifyResult.errorCode, modifyResult.getErrorMessageOr(getResources().getString(R.string.anf)));
                break;
        }
        MethodBeat.o(65554);
    }

    /**
     * Only item types 0 and 3 (contact rows) react. gotoInfo chooses between the contact detail
     * page and the group-detail opener.
     */
    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, int id, CloudContact contact, int type) {
        MethodBeat.i(65555);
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
        MethodBeat.o(65555);
    }

    /**
     * Returns false for non-contact types so the long click is not consumed.
     */
    @Override
    protected boolean onItemLongClick(AdapterView<?> parent, View view, int position, int id, CloudContact contact, int type) {
        MethodBeat.i(65556);
        if (type != 0 && type != 3) {
            MethodBeat.o(65556);
            return false;
        }
        boolean result = showContactMenu(contact, id, position);
        MethodBeat.o(65556);
        return result;
    }

    /**
     * Builds a two-group menu: menu1 holds star, top, edit and group actions; menu2 holds
     * forbid/unforbid, move-out and tag actions. Item ids 1 to 10 are what handleMenuAction
     * switches on; id 6 is never used. Returns false only for a null contact.
     */
    private boolean showContactMenu(CloudContact contact, int id, int position) {
        MethodBeat.i(65557);
        if (contact == null) {
            MethodBeat.o(65557);
            return false;
        }
        // This local gid is the contact's own group and shadows the fragment field. The permission
        // checks below use the contact's group, while handleMenuAction uses the fragment's gid.
        String gid = contact.getGid();
        String userId = contact.getUserId();
        boolean isCurUser = AccountUtil.isCurrentUser(userId);

        if (getActivity() instanceof QuickChatActivity) {
            ((QuickChatActivity) getActivity()).hideSearchInput();
        }

        ActionDialog.Builder dialog = new ActionDialog.Builder(getActivity());
        dialog.setHeaderLayout(0);
        List<MenuItem2> menu1 = new ArrayList<>();
        List<MenuItem2> menu2 = new ArrayList<>();

        if (!isCurUser) {
            if (contact.isStarred()) {
                // "Move to top" (1) appears only for starred contacts that match the star filter
                // and are not special stars.
                if (contact.isStarredMatching(true) && !contact.isSpecialStar()) {
                    menu1.add(new MenuItem2(1, R.mipmap.zh, getString(R.string.chh)));
                }
                menu1.add(new MenuItem2(2, R.mipmap.a0o, getString(R.string.cwx)));
            } else {
                menu1.add(new MenuItem2(3, R.mipmap.a0n, getString(R.string.aom)));
            }
        }

        if (isContactIncomplete(contact)) {
            menu1.add(new MenuItem2(4, R.mipmap.pi, getString(R.string.ajt)));
        }

        if (ContactAuthorityUtil.hasPermission(gid, 32)) {
            menu1.add(new MenuItem2(5, R.mipmap.a9, getString(R.string.ane)));
        }
        if (ContactAuthorityUtil.hasPermission(gid, 32)) {
            // Forbid/unforbid is offered neither for yourself nor for the owner. The contact's
            // current forbidden state decides whether item 7 or item 8 is shown.
            if (!isCurUser && !contact.isOwner()) {
                if (contact.isForbidden()) {
                    menu2.add(new MenuItem2(7, R.mipmap.a0l, getString(R.string.ahs)));
                } else {
                    menu2.add(new MenuItem2(8, R.mipmap.m2, getString(R.string.akp)));
                }
            }
        }
        if (ContactAuthorityUtil.hasPermission(gid, 32)) {
            // Moving someone out needs permission 32 and must not target yourself. Admins may move
            // anyone; other users may move only contacts who are neither managers nor owners.
            if (!isCurUser && (AccountUtil.isAdminOf(gid) || !contact.isManager() && !contact.isOwner())) {
                menu2.add(new MenuItem2(9, R.mipmap.a09, getString(R.string.an_)));
            }
        }

        AccountManager2 accountManager2 = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // userId is dereferenced here, so a contact with a null userId throws. Item 10 is hidden
        // for the current account's own name.
        if (accountManager2 != null && !userId.equals(accountManager2.getAccountName())) {
            menu2.add(new MenuItem2(10, R.mipmap.q, getString(R.string.ajn)));
        }

        dialog.addItemGroup(menu1);
        dialog.addItemGroup(menu2);
        dialog.setHeaderLayout(-1).setTitle("");

        dialog.setItemClickListener((menuDialog, which, menuItem) ->
                handleMenuAction(menuDialog, which, menuItem, contact, id, position));
        dialog.setItemLayout(R.layout.abd);
        dialog.setBackgroundColor(R.color.ug);
        // The dialog is not cancelable, so it closes only through an item click (handleMenuAction
        // always dismisses it) or through onBackPressed.
        dialog.setUseDefaultAdapter(true).setCancelable(false);
        popupMenu = dialog.build();
        popupMenu.show();

        MethodBeat.o(65557);
        return true;
    }

    /**
     * Every branch ends by dismissing the menu and returning true, even when an action exits
     * early, such as edit with no network.
     */
    private boolean handleMenuAction(DialogPlus menuDialog, int which, MenuItem2 menuItem, CloudContact contact, int id, int position) {
        MethodBeat.i(65558);
        switch (which) {
            case 1:
                // Moves the chosen contact to the front of its section and sends the ids
                // comma-joined. Example: [b, a, c] with a chosen gives "a,b,c"; the trailing comma
                // is removed with substring. This mutates the adapter's section list in place.
                List<CloudContact> contacts = adapter.getSectionItems(position);
                contacts.remove(contact);
                contacts.add(0, contact);

                StringBuilder builder = new StringBuilder();
                for (CloudContact cloudContact : contacts) {
                    builder.append(cloudContact.getUserId());
                    builder.append(",");
                }
                deliveryPresenter.updateUser(builder.toString().substring(0, builder.length() - 1), gid);
                break;
            case 2:
                deliveryPresenter.moveUser(gid, contact.getUserId(), false);
                break;
            case 3:
                deliveryPresenter.moveUser(gid, contact.getUserId(), true);
                break;
            case 4:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }
                ContactEditorBaseActivity.ContactEditorBaseBuilder builder1 = new ContactEditorBaseActivity.ContactEditorBaseBuilder(getActivity());
                builder1.setGid(gid);
                builder1.setUserId(contact.getUserId());
                builder1.setTargetClass(ContactEditorActivity.class);
                builder1.start();
                break;
            case 5:
                selectedContact = contact;
                openGroupChoice(contact);
                break;
            case 7:
            case 8:
                // Items 7 and 8 share one confirm dialog; whether it forbids or unforbids is
                // decided later from contact.isForbidden().
                selectedContact = contact;
                showDeleteConfirm(contact);
                break;
            case 9:
                confirmMoveOut(contact);

                break;
            case 10:
                // Item 10 loads by tag for this contact; the null response is cast to pick this
                // loadByTag overload.
                presenterA.loadByTag(gid, contact.getUserId(), (ContactEntity) null);
                break;
        }
        menuDialog.dismiss();
        MethodBeat.o(65558);
        return true;
    }

    @Override
    protected void updateEmptyView() {
        MethodBeat.i(65559);
        super.updateEmptyView();
        mEmptyView.setIcon(0);
        MethodBeat.o(65559);
    }

    /**
     * Clicks within 1000 ms of the previous one are dropped, so a double tap does not launch two
     * activities.
     */
    @Override
    public void onClick(View v) {
        MethodBeat.i(65560);
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(65560);
            return;
        }
        int i = v.getId();
        if (i == R.id.company_layout) {
            MyGroupListActivity.launch(getActivity(), getClass().getName());
        } else if (i == R.id.file_helper_layout) {
            FriendChatDetailActivity.start(getActivity(), AccountUtil.getCurrentUserId(), gid);
        } else if (i == R.id.contact_list_header_group) {
            ContactBaseActivity.ContactBaseBuilder builder = new ContactBaseActivity.ContactBaseBuilder(getActivity());
            builder.setGid(gid)
                    .setShowCallChat(showCallChat)
                    .setGotoInfo(gotoInfo);
            builder.setTargetClass(ContactGroupNormalListActivity.class);
            builder.start();
        } else if (i == R.id.contact_list_header_group_chat) {
            NewGroupChatListActivity.start(getActivity());
        } else if (i == R.id.contact_list_header_cross_chat) {
            NewTalkChatListActivity.launch(getActivity());
        }
        MethodBeat.o(65560);
    }

    /**
     * Does nothing when the contact has no mobile numbers; otherwise it lets the user pick one.
     */
    @Override
    public void onCallClicked(CloudContact contact) {
        MethodBeat.i(65561);
        if (contact != null) {

            String[] mobileNums = contact.getMobiles();
            if (mobileNums == null || mobileNums.length == 0) {
                MethodBeat.o(65561);
                return;
            }
            CloudContactHelper.getInstance().showMobilePhoneChooser(getChildFragmentManager(), contact);
        }
        MethodBeat.o(65561);
    }

    @Override
    public void onChatClicked(CloudContact contact) {
        MethodBeat.i(65562);
        if (contact != null) {
            MessageUtils.openChat(getActivity(), contact.getUserId(), 0);
        }
        MethodBeat.o(65562);
    }

    /**
     * Request code 1 is checked in onActivityResult; a result with update_star=true triggers a
     * refresh.
     */
    @Override
    public void onGroupCallClicked(List<CloudContact> list) {
        MethodBeat.i(65563);
        // Copies the list, so the sort screen never holds the adapter's own list.
        TopMemberSortActivity.start(this, new ArrayList<CloudContact>(list), 1);
        MethodBeat.o(65563);
    }

    @Override
    public void onMoreClicked(int localSection, int sectionPos, CloudContact contact, int fixPos) {
    }

    public void onEventMainThread(ContactListEvent event) {
        MethodBeat.i(65564);
        if (event != null) {
            refreshContacts();
        }
        MethodBeat.o(65564);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(65565);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            MethodBeat.o(65565);
            return;
        }
        // data is dereferenced without a null check, so a RESULT_OK with no Intent would throw
        // here.
        switch (requestCode) {
            case 1:
                if (data.getBooleanExtra("update_star", false)) {
                    refreshContacts();
                }
                break;
        }
        MethodBeat.o(65565);
    }


    /**
     * Copies the base list before prepending, so the base class's list is never modified. A null
     * list yields a one-entry index.
     */
    @Override
    protected List<String> getCharacterList() {
        MethodBeat.i(65566);
        List<String> result = super.getCharacterList();
        if (result == null) {
            result = new ArrayList<>();
        } else {
            result = new ArrayList<>(result);
        }

        result.add(0, getString(R.string.al7));
        MethodBeat.o(65566);
        return result;
    }

    /**
     * Does the same as bindContactData; it only forwards to the base implementation.
     */
    protected void collectSelectable(ContactListResult2 contactList) {
        MethodBeat.i(65567);
        super.bindContactData(contactList);

        MethodBeat.o(65567);
    }

    @Override
    protected void bindContactData(ContactListResult2 contactList) {
        MethodBeat.i(65568);
        super.bindContactData(contactList);
        MethodBeat.o(65568);
    }

    @Override
    protected void loadInitialData() {
    }

    /**
     * The sign lets onEventMainThread(ContactSelection) accept only selections started by this
     * fragment. The contact's current groups are preselected, and at least one must be chosen.
     */
    private void openGroupChoice(CloudContact contact) {
        MethodBeat.i(65569);
        DefaultGroupChoiceActivity.GroupChoiceBuilder builder = new DefaultGroupChoiceActivity.GroupChoiceBuilder(getActivity());
        builder.setGid(contact.getGid());
        builder.setAuthFlag(32);
        builder.setChoiceSign(IdentityUtils.identityString(this));
        builder.setChoiceData(ContactSelection.fromIdList(contact.getGid(), contact.getCateIds(), contact.getCateNames()));

        builder.setMultiChoice(true);
        builder.setShowSearch(false);
        builder.setShowTopBar(false);
        builder.setHideFlags(15);
        builder.setRequireSelection(true);
        builder.setTargetClass(DefaultGroupChoiceActivity.class);
        builder.start();
        MethodBeat.o(65569);
    }

    /**
     * Checks the network both before opening the dialog and again on confirm, because the
     * connection can drop while the dialog is open. The dialog title uses the remark name and
     * falls back to the user name.
     */
    private void confirmMoveOut(CloudContact contact) {
        MethodBeat.i(65570);
        if (contact == null || TextUtils.isEmpty(contact.getUserId())) {
            MethodBeat.o(65570);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(65570);
            return;
        }

        ContactMoveOutDialog dialog = ContactMoveOutDialog.newInstance(contact.getUserId(), TextUtils.isEmpty(contact.getRemarkName()) ? contact.getUserName() : contact.getRemarkName());
        dialog.setConfirmListener(new ContactMoveOutDialog.ConfirmListener() {
            @Override
            public void onConfirmClick(ContactMoveOutDialog dialog) {
                MethodBeat.i(66024);
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtils.showNoNetwork(getContext());
                    MethodBeat.o(66024);
                    return;
                }
                deliveryPresenter.selectUsers(contact.getGid(), new String[]{contact.getUserId()});
                dialog.dismiss();
                MethodBeat.o(66024);
            }
        });
        dialog.show(getChildFragmentManager(), "");

        MethodBeat.o(65570);
    }


    private void showDeleteConfirm(CloudContact contact) {
        MethodBeat.i(65571);

        if (contact == null || TextUtils.isEmpty(contact.getUserId())) {
            MethodBeat.o(65571);
            return;
        }

        // The message depends on the current forbidden state, so the same dialog serves both
        // forbid and unforbid.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (dialogInterface, i) -> {
                    onDeleteConfirmed(dialogInterface, contact, i);
                })
                .create();

        if (contact.isForbidden()) {
            dialog.setMessage(getString(R.string.ahu, contact.getUserName()));
        } else {
            dialog.setMessage(getString(R.string.akr, contact.getUserName()));
        }


        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(65571);
    }

    /**
     * Sends 1 to forbid a contact who is not forbidden and 0 to lift an existing forbid. The
     * result arrives in groupCallback.onUpdateSuccess or onUpdateFailed.
     */
    private void onDeleteConfirmed(DialogInterface dlg, CloudContact contact, int which) {
        MethodBeat.i(65588);

        contactPresenter.updateGroup(contact.getGid(), contact.getUserId(), !contact.isForbidden() ? 1 : 0);
        MethodBeat.o(65588);
    }

    @Override
    public void showAvatarEmpty() {
    }

    /**
     * Despite the name, this returns true when the contact may be edited: a valid gid and a
     * non-owner contact, or the current user themselves. A null contact returns false.
     */
    protected boolean isContactIncomplete(CloudContact contact) {
        MethodBeat.i(65572);
        if (contact == null) {
            MethodBeat.o(65572);
            return false;
        }
        boolean result = (AccountUtil.isValidKey(gid) && !contact.isOwner()) || AccountUtil.isCurrentUser(contact.getUserId());
        MethodBeat.o(65572);
        return result;
    }

    @Override
    public void hideAvatarEmpty() {

    }

    @Override
    public void onFailure(ContactInfo contactInfo) {
    }

    @Override
    public void onSuccess(ContactInfo contact) {
        MethodBeat.i(65583);
        final String[] choices = new String[]{getString(R.string.aiw), getString(R.string.aka)};

        AlertDialog dialog = new MessageDialogs.ListDialogBuilder(getActivity()).setItems(choices, (dialog1, which) -> {
            onOptionSelected(contact, dialog1, which);
        }).buildListDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(65583);
    }

    /**
     * which == 1 (the second choice) is passed as the export flag; the first choice passes false.
     */
    private void onOptionSelected(ContactInfo contact, DialogInterface dlg, int which) {
        MethodBeat.i(65586);
        ContactDetailAnotherFragment.exportContactCard(getActivity(), contact, which == 1);
        MethodBeat.o(65586);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(65584);
        FragmentActivity activity = getActivity();
        MethodBeat.o(65584);
        return activity;
    }

    /**
     * Switches the list to the new group, falling back to the current user code when the account
     * name is empty. It then rebinds the header and reloads both the contacts and the total count.
     */
    public void onEventMainThread(AccountEvent event) {
        MethodBeat.i(65573);
        if (event == null || event.getGroup() == null) {
            MethodBeat.o(65573);
            return;
        }

        String code = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        setGid(TextUtils.isEmpty(event.getGroup().getAccountName()) ? code : event.getGroup().getAccountName());
        bindCompany(event.getGroup());

        loadContacts();
        loadAllCount("-1");
        MethodBeat.o(65573);
    }

    public void onEventMainThread(AvatarEvent event) {
        MethodBeat.i(65574);
        if (event != null && event.isChanged()) {
            AccountManager2 accountManager2 = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            bindCompany(accountManager2.findGroup(gid));
        }
        MethodBeat.o(65574);
    }

    public void onEventMainThread(CompanyNameEvent event) {
        MethodBeat.i(65575);
        // event.getGid() may be null here; the check is called on this fragment's gid, so only a
        // null gid field would throw.
        if (gid.equals(event.getGid())) {
            mGroupNameTv.setText(event.getName());
        }
        MethodBeat.o(65575);
    }

    public void onEventMainThread(ContactNameEvent event) {
        MethodBeat.i(65576);
        if (event == null) {
            MethodBeat.o(65576);
            return;
        }
        // A name change in a different group only clears and refetches that group's cache. A
        // change in this group, or one with no gid, reloads this list with the event's visibility.
        if (!TextUtils.isEmpty(event.getName()) && !event.getName().equals(gid)) {

            CloudContactHelper.getInstance().clearCache(event.getName());
            CloudContactHelper.getInstance().requestContactsFull(event.getName(), 2, null);
        } else {
            CloudContactHelper.getInstance().clearCache(gid);
            requestContacts(gid, contactFrom, cateId, event.isVisible(), showStarContact);
        }
        MethodBeat.o(65576);
    }

    public void onEventMainThread(RefreshEvent event) {
        MethodBeat.i(65577);
        if (event != null) {
            refreshContacts();
        }
        MethodBeat.o(65577);
    }

    public void onEventMainThread(ContactSelection event) {
        MethodBeat.i(65578);
        if (event == null) {
            MethodBeat.o(65578);
            return;
        }
        // Ignores selections whose sign does not belong to this fragment. Calls changeGroup only
        // when the joined category ids differ from the contact's current ones, so picking the same
        // groups sends nothing.
        if (!IdentityUtils.hasIdentity(this, event.sign)) {
            MethodBeat.o(65578);
            return;
        }
        List<CloudGroup> list = event.getGroups();
        if (list.size() > 0) {
            String cateId = CloudGroup.joinCateIds(list);
            if (selectedContact != null && !selectedContact.getCateIds().equals(cateId)) {
                deliveryPresenter.selectUser(gid, cateId, new String[]{selectedContact.getUserId()});
            }
        }
        MethodBeat.o(65578);
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(65579);
        System.out.println("接收到 RecentContactLoadResultEvent");
        loadContacts();
        MethodBeat.o(65579);
    }

    public void finishRefresh() {
        MethodBeat.i(65580);
        mCharacterListView.reset();
        if (mRefreshLayout != null) {
            mRefreshLayout.stopRefresh();
        }
        MethodBeat.o(65580);
    }

    private void reloadContacts() {
        MethodBeat.i(65587);
        loadContacts();
        MethodBeat.o(65587);
    }

    /**
     * Reloads 300 ms later on a Handler for the current thread's looper, so it must be called from
     * a thread with a Looper.
     */
    public void reloadLater() {
        MethodBeat.i(65581);
        new Handler().postDelayed(()->
                        reloadContacts()
                , 300);
        MethodBeat.o(65581);
    }

    protected void refreshContacts() {
        MethodBeat.i(65582);
        deliveryPresenter.selectUser(gid);
        MethodBeat.o(65582);
    }

    /**
     * 处理菜单对话框
     */
    public boolean onBackPressed() {
        MethodBeat.i(65585);
        if (popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();
            MethodBeat.o(65585);
            return false;
        }
        MethodBeat.o(65585);

        return true;
    }

}
