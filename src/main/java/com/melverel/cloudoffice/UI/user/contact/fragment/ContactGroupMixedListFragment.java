package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.orhanobut.dialogplus.DialogPlus;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.MemberActivity;
import com.melverel.cloudoffice.UI.Message.event.FlagEvent;
import com.melverel.cloudoffice.UI.Message.view.MsgSwitchSettingView;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorBaseActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.InviteContactActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.AbsGroupMixedAdapter;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactGroupListAdapterV2;
import com.melverel.cloudoffice.UI.user.contact.cache.CloudGroupDao;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.DefaultGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAddResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactCreateResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDeleteResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactFetchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactModifyResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactMoveResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.SimpleResponse;
import com.melverel.cloudoffice.UI.user.contact.event.ContactGroupSelectedEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactNameEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactRefreshNotifier;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSearchEvent;
import com.melverel.cloudoffice.UI.user.contact.event.MemberSelectEvent;
import com.melverel.cloudoffice.UI.user.contact.event.NicknameEvent;
import com.melverel.cloudoffice.UI.user.contact.event.RefreshEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ReloadEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.model.CardListModel;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactRemarkView;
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
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.pay.event.PayStatusEvent;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 包含联系人的 架构混合 架构请参见{@link AbsGroupListFragment},这个类主要是包含人的适配
 */

public class ContactGroupMixedListFragment extends AbsGroupListFragment implements PresenterContract.ResultView, ContactGroupListAdapterV2.ContactClickListener, ContactRemarkView {
    protected String choiceSign;//选择标志
    protected boolean checkContactGid = true;
    private ArrayList<String> filterAccounts;//选择时的过滤账号
    private boolean filterInAdapter = true;//选择时的过滤账号是在adapter里处理还是列表数据里处理
    private AbsGroupListFragment.OnGroupActionListener listener;

    private ActionDialog moreDialog = null;
    private boolean showContactMore = false;
    private ContactGroupContract.ContactGroupPresenter dataLoader;
    private ContactPresenter contactListPresenter;
    private int pageIndex;
    private int sortMode;//排序方式
    private UserListPresenter moveContactPresenter;

    /**
     * Presenter callbacks for group updates such as muting. showInfo replaces dataLoader with the
     * presenter it reports.
     */
    private ContactGroupContract.ContactGroupView loadCallback = new ContactGroupContract.ContactGroupViewAdapter() {
        @Override
        public void showError(int requestCode, String msg) {

        }

        @Override
        public void showStatus(ContactCreateResult result) {
        }

        @Override
        public void showGroup(ContactGroup2 data) {
            // Type 1 and any other type show different success messages. Both then hide the name
            // and trigger a full reload.
            if (data.getStatus() == 1) {
                ToastUtils.showWithType(getActivity(), getString(R.string.akq), 1);
            } else {
                ToastUtils.showWithType(getActivity(), getString(R.string.aht), 1);
            }
            ContactNameEvent.postWithVisible(contactGid, false);
            ReloadEvent.post();
        }

        @Override
        public void showLoading(boolean loading) {
            if (loading) {
                showProgress();
            } else {
                hideProgress();
            }
        }

        @Override
        public void showErrorWithGroup(int requestCode, String msg, ContactGroup2 result) {
            ToastUtils.showWithType(getActivity(), msg, 2);
        }


        @Override
        public void setPresenter(ContactGroupContract.ContactGroupPresenter presenter) {
            dataLoader = presenter;
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity receives selection callbacks only if it implements the listener.
        // Otherwise picks are silently dropped.
        if (activity instanceof AbsGroupListFragment.OnGroupActionListener) {
            listener = (AbsGroupListFragment.OnGroupActionListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy.
        EventBusUtil.register(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        CompositeContactRepository contactRepository = new CompositeContactRepository(
                new LocalContactRepository(getActivity()),
                new NetworkContactRepository(getActivity()));
        dataLoader = new ContactGroupPresenterImpl(loadCallback, contactRepository);
        contactListPresenter = ContactPresenter.create(this);
        // The first page is loaded with 20 items per page, starting from pageIndex, which is 0
        // unless it was set earlier.
        contactListPresenter.loadMembers(false, pageIndex, 20, contactGid);

        moveContactPresenter = new UserListPresenter(this, new UserListServiceProxy(new UserListServiceImpl()));
    }

    @Override
    public void onDestroy() {
        EventBusUtil.unregister(this);
        // dataLoader and moveContactPresenter are created in onActivityCreated. This assumes that
        // method ran before onDestroy.
        dataLoader.destroy();
        moveContactPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void readArguments(Bundle savedInstanceState, Bundle arguments) {
        super.readArguments(savedInstanceState, arguments);
        // Without arguments, the field defaults stay in place. Note that showContactMore defaults
        // to true when the key is missing but false in the field.
        if (arguments != null) {
            choiceSign = arguments.getString("contact_choice_sign");
            checkContactGid = arguments.getBoolean("contact_check_contact_gid", true);
            filterAccounts = arguments.getStringArrayList("contact_filter_accounts");
            showContactMore = arguments.getBoolean("show_contact_more", true);
        }
    }

    @Override
    protected void checkChoiceMode() {
        int choiceMode = getChoiceMode();
        // Only these modes are supported here. Any other value fails fast when the fragment is set
        // up, instead of misbehaving on click. Keep this list in step with the switches in
        // onGroupItemClick and onContactItemClick.
        if (choiceMode != 0 && choiceMode != 3
                && choiceMode != 16
                && choiceMode != 32
                && choiceMode != 64
                && choiceMode != 128
                && choiceMode != 160
                && choiceMode != 176) {
            throw new IllegalArgumentException("联系人组页面的选择模式参数 mChoiceMode=" + choiceMode + " 传错了！");
        }
    }

    @Override
    protected void setupListView(ListView listView) {

        // The invite row shows only with permission 32. The divider follows the same visibility.
        if (showAddMemberEnter) {
            //顶部邀请入口
            View header = View.inflate(getActivity(), R.layout.a_v, null);

            View mInviteContactButton = header.findViewById(R.id.group_list_header_invite);
            mInviteContactButton.setOnClickListener(this::inviteContact);
            mInviteContactButton.setVisibility(ContactAuthorityUtil.hasPermission(contactGid, 32) ? View.VISIBLE : View.GONE);
            header.findViewById(R.id.divider).setVisibility(mInviteContactButton.getVisibility());
            mListView.addHeaderView(header);
        }
    }

    private void inviteContact(View view) {
        InviteContactActivity.launch(getActivity(), contactGid);
    }

    @Override
    protected AbsGroupMixedAdapter createAdapter() {
        ContactGroupListAdapterV2 adapter = new ContactGroupListAdapterV2(getActivity(), getContactGid(), showContactCount, showMoreOpt);
        adapter.setShowMore(showContactMore);
        adapter.setShowChatButton(showCallChat);
        adapter.setGroupActionListener(this);
        adapter.setContactClickListener(this);
        return adapter;
    }

    @Override
    protected void onSelectionUpdated(List<ContactItem> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        List<CloudContact> contacts = new ArrayList<>();
        Iterator<ContactItem> iterator = data.iterator();
        // Moves every CloudContact out of data into a separate list of copies, so groups stay
        // first in data and the contacts are appended after them at the end. Later edits such as
        // setCateName touch only the copies.
        if (iterator.hasNext()) {
            CloudContact temp;
            while (iterator.hasNext()) {
                ContactItem next = iterator.next();
                if (next instanceof CloudContact) {
                    temp = (CloudContact) next;
                    contacts.add(temp.copy());
                    iterator.remove();
                }
            }
        }

        // An empty or absent filter list leaves the contacts unchanged. When filtering in the
        // adapter, the filtered accounts are handed over as selected ids instead of being dropped
        // from the list.
        if (filterAccounts != null && !filterAccounts.isEmpty()) {
            if (filterInAdapter) {
                if (adapter instanceof ContactGroupListAdapterV2) {
                    ContactGroupListAdapterV2 contactGroupListAdapter = (ContactGroupListAdapterV2) adapter;
                    contactGroupListAdapter.setSelectedIds(filterAccounts);
                }
            } else {
                //联系人中处理过滤问题
                Iterator<CloudContact> iteratorContact = contacts.iterator();
                if (iteratorContact.hasNext()) {
                    CloudContact temp;
                    while (iteratorContact.hasNext()) {
                        temp = iteratorContact.next();
                        for (int i = 0; i < filterAccounts.size(); i++) {
                            if (temp.getUserId().equals(filterAccounts.get(i))) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
            }
        }
        String cateName = "";

        //拿到当前分组的名字
        CloudGroup group = CloudGroupDao.getInstance().findGroup(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode(), contactGid, getCateId());
        if (group != null) {
            cateName = group.getCateName();
        }
        Logger.debug("devlog", "cateId: " + getCateId() + " cateName: " + cateName);
        if (contacts.size() > 0) {
            for (int i = 0; i < contacts.size(); i++) {
                CloudContact contact = contacts.get(i);
                // Ids are comma-separated and names are slash-separated. The two lists are only
                // compared by count below.
                String[] ids = contact.getCateIds().split(",");
                String[] names = contact.getCateNames().split("/");

                // This substring test on the comma-joined id string can also match a longer id
                // that contains the current cateId. The current group's name is only used when it
                // was found and is not empty.
                if (contact.getCateIds().contains(getCateId()) && !TextUtils.isEmpty(cateName)) { //当前标签存在该人 cateName = 当前标签名称
                    contact.setCateName(cateName);
                } else if (ids.length > 1 && ids.length == names.length) {
                    //有多个标签时，按名称匹配取标签
                    int mark = 0;
                    String realName = "";
                    for (int j = 0; j < ids.length; j++) {
                        if ((names[j]).contains(cateName)) {
                            if (TextUtils.isEmpty(realName)) {
                                realName = names[j];
                                mark = j;
                            } else if (realName.split(" ").length > names[j].split(" ").length) {
                                mark = j;
                            }
                        }
                    }
                    CloudGroup cloudGroup = CloudGroupDao.getInstance().findGroup(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode(), contactGid, ids[mark]);
                    if (cloudGroup != null) {
                        contact.setCateName(cloudGroup.getCateName());
                    }
                } else {
                    // A single id, or a count mismatch between ids and names, falls back to the
                    // first id. An empty getCateIds() still yields one element, "".
                    CloudGroup cloudGroup = CloudGroupDao.getInstance().findGroup(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode(), contactGid, ids[0]);
                    if (cloudGroup != null) {
                        contact.setCateName(cloudGroup.getCateName());
                        Logger.error(cloudGroup.getCateName());
                    }
                }
            }
        }
        // Contacts are re-appended after the groups, so groups always precede contacts in the
        // returned list.
        data.addAll(contacts);
        Logger.trace("filterGroupsAndContactData 操作完毕: " + Thread.currentThread().getName());
    }

    @Override
    protected void onChoiceChanged(MemberSelectEvent event) {
        if (listener != null) {
            listener.onItemAction(event.isSelected(), event.getMember(), event.getTag(), MemberSelectEvent.requestCode);
        }
    }

    @Override
    protected void onGroupItemClick(AdapterView<?> parent, View view, int position, int id, CloudGroup group, int mChoiceMode) {
        switch (mChoiceMode) {
            case 0:
            case 3:
                Logger.debug("devlog", "fragment数量： " + getFragmentManager().getBackStackEntryCount());
                // In modes 0 and 3, descending is limited by groupEnterCount. Once the back stack
                // reaches that depth, a group click does nothing.
                if (getFragmentManager().getBackStackEntryCount() < groupEnterCount) {
                    showGroupMenu(group);
                }
                break;
            case 16:
                showGroupMenu(group);
                break;
            case 32:
                showGroupMenu(group);
                break;
            case 64:
                showGroupMenu(group);
                break;
            case 128:
                showGroupMenu(group);
                break;
            case 160:
                showGroupMenu(group);
                break;
            case 176:
                showGroupMenu(group);
                break;
        }
    }

    @Override
    protected void onContactItemClick(AdapterView<?> parent, View view, int position, int id, CloudContact contact, int mChoiceMode) {
        // Mode 64 reports a single pick to the host activity with choiceSign. Modes 32, 128 and
        // 160 toggle a multi-selection in the adapter. Mode 16, mode 176 and unknown modes ignore
        // contact clicks.
        switch (mChoiceMode) {
            case 0:
            case 3:
                super.onContactItemClick(parent, view, position, id, contact, mChoiceMode);
                break;
            case 32:
                adapter.toggleItem(view, position, id);
                break;
            case 64:
                if (listener != null) {
                    listener.onItemAction(true, contact, choiceSign, mChoiceMode);
                }
                break;
            case 128:
                adapter.toggleItem(view, position, id);
                break;
            case 160:
                adapter.toggleItem(view, position, id);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean onContactLongClick(AdapterView<?> parent, View view, int position, CloudContact contact, int mChoiceMode) {
        // Long press is only considered in the browsing modes 0 and 3.
        if (mChoiceMode != 0 && mChoiceMode != 3) {
            return false;
        }
        return canLongClick(contact);
    }

    /**
     * 是否可以进行长按操作
     *
     * @param contact 联系人
     * @return 是否可以长按
     */
    private boolean canLongClick(CloudContact contact) {
        return false;
    }

    private void showMoveOutDialog(CloudContact contact) {
        // The call returns early when there is no user id or no network.
        if (contact == null || TextUtils.isEmpty(contact.getUserId())) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());//无网络提示
            return;
        }
        ContactMoveOutDialog dialog = ContactMoveOutDialog.newInstance(contact.getUserId(),
                TextUtils.isEmpty(contact.getRemarkName()) ? contact.getUserName() : contact.getRemarkName());
        dialog.setConfirmListener((d) -> moveOutContact(contact, d));
        dialog.show(getChildFragmentManager(), "");
    }

    private void moveOutContact(CloudContact contact, ContactMoveOutDialog dialog) {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showNoNetwork(getContext());//无网络提示
            return;
        }
        // Only this one contact is moved out. The dialog closes after the request is sent.
        presenter.selectUsers(contact.getGid(), new String[]{contact.getUserId()});
        dialog.dismiss();
    }

    private void showGroupChoice(CloudContact contact) {
        DefaultGroupChoiceActivity.GroupChoiceBuilder builder = new DefaultGroupChoiceActivity.GroupChoiceBuilder(getActivity());
        builder.setGid(contact.getGid());
        builder.setChoiceMode(32);
        // The sign ties the picker's result back to this fragment instance.
        builder.setChoiceSign(IdentityUtils.identityString(this));
        // The contact's current categories are preselected, and several can be picked.
        builder.setChoiceData(ContactSelection.fromIdList(contact.getGid(), contact.getCateIds(), contact.getCateNames()));
        builder.setMultiChoice(true);
        builder.setShowSearch(false);
        builder.setShowCompanyList(false);
        builder.setParentShowMode(15);
        builder.setShowChildGroups(true);
        builder.setTargetClass(DefaultGroupChoiceActivity.class);
        builder.start();
    }

    private void showRemoveDialog(CloudContact contact) {
        if (contact == null || TextUtils.isEmpty(contact.getUserId())) {
            return;
        }
        AlertDialog acDialog = new AlertDialog.Builder(getActivity()).setNegativeButton(R.string.a6l, null).setPositiveButton(R.string.c0_, (d, which) -> removeContact(contact, d, which)).create();
        if (contact.isForbidden()) {
            acDialog.setMessage(getString(R.string.ahu, contact.getUserName()));
        } else {
            acDialog.setMessage(getString(R.string.akr, contact.getUserName()));
        }
        acDialog.setCancelable(true);
        acDialog.setCanceledOnTouchOutside(true);
        acDialog.show();
    }

    private void removeContact(CloudContact contact, DialogInterface d, int which) {
        // Sends 0 for a contact who is currently forbidden and 1 otherwise, which toggles the mute
        // state.
        dataLoader.updateGroup(contact.getGid(), contact.getUserId(), contact.isForbidden() ? 0 : 1);
    }

    private boolean canOperateContact(CloudContact contact) {
        if (contact == null) {
            return false;
        }
        if ((AccountUtil.isGroupManager(contactGid) && !contact.isOwner()) || AccountUtil.isCurrentUser(contact.getUserId())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onLoadStateChanged(int what, String msg) {
        super.onLoadStateChanged(what, msg);
        switch (what) {
            case 990:
            case 991:
                showLoading(msg);
                break;
        }
    }

    @Override
    public void onSectionChanged(int what) {
        super.onSectionChanged(what);
        switch (what) {
            case 990:
            case 991:
                hideLoading();
                break;
        }
    }

    @Override
    public void onDataEvent(int action, Object result) {
        super.onDataEvent(action, result);
        switch (action) {
            case 990:
                ContactDetail2 detail2 = (ContactDetail2) result;
                // Results are broadcast to all listeners. The signature check drops results
                // started by other screens.
                if (!IdentityUtils.matchesSignature(this, detail2)) {
                    return;
                }
                loadGroups(true);
                ReloadEvent.post();
                ToastUtils.showWithType(getActivity(), getString(R.string.al5), 1);
                break;
            case 984:
                ContactModifyResult res = (ContactModifyResult) result;
                if (!IdentityUtils.matchesSignature(this, res)) {
                    return;
                }
                ToastUtils.showWithType(getActivity(), res.getErrorMessageOr(getResources().getString(R.string.ang)), 1);
                ReloadEvent.post();
                break;
            case 975:
                ContactMoveResult moveResult = (ContactMoveResult) result;
                if (!IdentityUtils.matchesSignature(this, moveResult)) {
                    return;
                }
                ToastUtils.showWithType(getActivity(), getString(moveResult.enabled ? R.string.csx : R.string.cwx), 1);
                notifyDataChanged();
                break;
            case 991:
                ContactDeleteResult deleteResult = (ContactDeleteResult) result;
                if (!IdentityUtils.matchesSignature(this, deleteResult))
                    return;
                // A successful delete writes searchKeyword back into currentGroup's name. Both are
                // then cleared, so a later result cannot reuse them.
                if (searchKeyword != null && currentGroup != null) {
                    currentGroup.setCateName(searchKeyword);
                    adapter.notifyDataSetChanged();
                }
                currentGroup = null;
                searchKeyword = null;
                ToastUtils.showWithType(getActivity(), getString(R.string.ale), 1);
                break;
            case 974:
                ContactAddResult addResult = (ContactAddResult) result;
                if (!IdentityUtils.matchesSignature(this, addResult)) {
                    return;
                }
                notifyDataChanged();
                break;
            case 973:
                ContactFetchResult res1 = (ContactFetchResult) result;
                // The contact list is reloaded before the signature check, so this happens for
                // every fetch result, whatever screen started it.
                loadContacts(contactGid, 1, cateId, true, true);//请求联系人列表
                if (!IdentityUtils.matchesSignature(this, res1)) {
                    return;
                }
                break;
            case 999:
                ContactListResult2 listResult2 = (ContactListResult2) result;
                // Groups are reloaded only for this contactGid, and only when the list has not
                // been loaded yet.
                if (contactGid.equals(listResult2.getGroupId()) &&
                        IdentityUtils.matchesSignature(this, listResult2)) {
                    if (!listResult2.isLoaded()) {
                        loadGroups(false);
                    }
                }
            // Case 999 falls through to default, which only breaks.
            default:
                break;
        }


    }

    @Override
    public void onDataError(int action, Object result) {
        switch (action) {
            case 974:
                ContactAddResult addResult = (ContactAddResult) result;
                if (!IdentityUtils.matchesSignature(this, addResult)) {
                    return;
                }

                ToastUtils.showErrorWithCode(
                        getActivity(),
                        contactGid,
                        998,
                        addResult.errorMessage);
                break;
            case 973:
                ContactFetchResult res1 = (ContactFetchResult) result;
                if (!IdentityUtils.matchesSignature(this, res1)) {
                    return;
                }
                break;
            case 975:
                ContactMoveResult moveResult = (ContactMoveResult) result;
                if (!IdentityUtils.matchesSignature(this, moveResult)) {
                    return;
                }

                ToastUtils.showErrorWithCode(
                        getActivity(),
                        contactGid,
                        998,
                        moveResult.errorMessage);
                break;
            case 984:
                ContactModifyResult res = (ContactModifyResult) result;
                if (!IdentityUtils.matchesSignature(this, res)) {
                    return;
                }

                ToastUtils.showErrorWithCode(
                        getActivity(),
                        contactGid,
                        998,
                        res.getErrorMessageOr(getResources().getString(R.string.anf)));
                break;
            case 990:
                ContactDetail2 detail = (ContactDetail2) result;
                if (!IdentityUtils.matchesSignature(this, detail)) {
                    return;
                }

                ToastUtils.showError(
                        getActivity(),
                        998,
                        detail.getErrorMessageOr(getResources().getString(R.string.al3)));
                break;
            case 986:
                SimpleResponse res2 = (SimpleResponse) result;
                if (!IdentityUtils.matchesSignature(this, res2)) {
                    return;
                }

                ToastUtils.showErrorWithCode(
                        getActivity(),
                        contactGid,
                        998,
                        res2.getErrorMessageOr(getResources().getString(R.string.anh)));
                break;
            case 991:
                ContactDeleteResult deleteResult = (ContactDeleteResult) result;
                if (!IdentityUtils.matchesSignature(this, deleteResult))
                    return;

                // On failure the pending group and keyword are also cleared, so a stale rename is
                // not applied later.
                currentGroup = null;
                searchKeyword = null;
                break;
            case 998:
            case 1001:
            case 1002:
                ContactListResult result1 = (ContactListResult) result;
                if (!IdentityUtils.matchesSignature(this, result1)) {
                    return;
                }
                // On a list error the pull-to-refresh spinner is stopped and the empty state and
                // letter index are refreshed, so the screen does not stay in a loading state.
                PtrUtil.setRefreshing(false, mRefreshLayout);
                showEmptyState();
                updateLetterList();
                break;
            default:
        }
    }

    /**
     * 加载联系人列表
     */
    protected void loadContacts(String tarGid, int page, String cateId, boolean notify, boolean forced) {
        presenter.selectUser(tarGid, page, cateId, notify, forced);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public ListView getListView() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("AbsContactGroupListFragment_AbsContactListFragment");
            if (fragment != null) {
                if (fragment instanceof AbsContactListFragment) {
                    ((AbsContactListFragment) fragment).getListView();
                } else if (fragment instanceof AbsGroupListFragment) {
                    ((AbsGroupListFragment) fragment).getListView();
                }
            }
        }
        return super.getListView();
    }

    @Override
    public void loadGroups(boolean forced) {
        String current = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();

        if (presenter != null) {
            // Choice modes load without the flag that normal browsing passes as true. With a
            // tarGid, the target groups of that id are loaded instead.
            if (choiceMode != 0) {
                if (TextUtils.isEmpty(tarGid)) {
                    presenter.selectUser(current, contactGid, cateId, 1, null, false, forced);
                } else {
                    presenter.selectUser(contactGid, tarGid, cateId, true);
                }
            } else {
                presenter.selectUser(current, contactGid, cateId, 1, null, true, forced);
            }
        }
    }

    protected void showGroupMenu(CloudGroup group) {
        //如果传入的group参数为null，就不进行刷新
        if (group == null) {
            return;
        }
        // For a normal group, its parent is opened first. Each call adds a fragment and a
        // back-stack entry, so back returns through the parent.
        if (isNormalGroup(group)) {
            onGroupSelected(group.getParent());
        }
        onGroupSelected(group);

        selectGroupInActivity(group);
    }

    /**
     * 打开组
     */
    @Override
    protected void onGroupSelected(CloudGroup group) {
        if (group == null) return;
        // Every setting that shapes this screen is forwarded, so the nested fragment behaves the
        // same way. That includes the choice mode, the selection cache, the filters and
        // choiceSign.
        FragmentArgsBuilder builder = new FragmentArgsBuilder();
        builder.setContactGid(contactGid)
                .setTarGid(tarGid)
                .setCateId(group.getCateId())
                .setChoiceMode(getChoiceMode())
                .setShowCallChat(showCallChat)
                .setChoiceCache(buildSelectedCache())
                .setGotoInfo(gotoInfo)
                .setShowAddMemberEnter(showMoreOpt)
                .setShowAllCountBottom(showAllCountBottom)
                .setMaxSelectCount(maxSelectCount);
        builder.setGroupEnterCount(groupEnterCount);
        builder.setShowContactCount(showContactCount);
        //选择模式
        builder.setFilterAccounts(filterAccounts);
        builder.setChoiceSign(choiceSign);
        builder.setShowContactMore(showContactMore);
        builder.setCheckContactGid(checkContactGid);

        AbsGroupListFragment mGroupListFragment = builder.create(ContactGroupMixedListFragment.class);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // This tag is what getListView looks up to reach the nested list.
        transaction.add(R.id.fragment_container, mGroupListFragment, "AbsContactGroupListFragment_AbsContactListFragment");
        // The group name is used as the back-stack entry name.
        transaction.addToBackStack(group.getCateName());
        transaction.commit();
    }

    //EventBus//

    public void onEventMainThread(ReloadEvent event) {
        if (event != null) onRefresh();
    }

    public void onEventMainThread(ContactNameEvent event) {
        if (event != null) loadGroups(false);
    }

    private void refreshGroupsLater() {
        loadGroups(false);
    }

    public void onEventMainThread(ContactSearchEvent event) {
        if (event != null) {
            // The reload is delayed by 500 ms on the main thread. The Handler is bound to the
            // looper of the thread that delivers the event.
            new Handler().postDelayed(this::refreshGroupsLater, 500L);
        }
    }

    private void refreshContactsLater() {
        loadGroups(false);
    }

    /**
     * This also waits 500 ms before reloading the groups.
     */
    public void onEventMainThread(ContactGroupSelectedEvent event) {
        if (event != null) {
            new Handler().postDelayed(this::refreshContactsLater, 500L);
        }
    }

    public void onEventMainThread(NicknameEvent event) {
        if (event != null) {
            loadGroups(false);
        }
    }

    public void onEventMainThread(RefreshEvent event) {
        if (event != null) {
            notifyDataChanged();
        }
    }

    protected void notifyDataChanged() {
        presenter.selectUser(contactGid);
    }

    public void onEventMainThread(FlagEvent event) {
        System.out.println("接收到 RecentContactLoadResultEvent");
        loadGroups(true);
    }

    public void onEventMainThread(SimpleResponse event) {
        if (event != null && event.state) {
            loadGroups(true);
        }
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    @Override
    public void showCardList(CardListModel model) {
        sortMode = model.getCount();
    }

    @Override
    public void onContactMore(CloudContact contact) {
        showContactMenu(contact);
    }

    /**
     * 显示成员菜单
     *
     * @param contact 当前成员
     */
    private boolean showContactMenu(CloudContact contact) {

        if (contact == null) {
            return false;
        }

        String gid = contact.getGid();
        boolean currentUser = AccountUtil.isCurrentUser(contact.getUserId());

        if (getActivity() instanceof MemberActivity) {
            ((MemberActivity) getActivity()).hideSearchInput();
        }

        final ActionDialog.Builder builder = new ActionDialog.Builder(getActivity());
        builder.setHeaderLayout(0);

        final List<MenuItem2> firstGroup = new ArrayList<>();
        final List<MenuItem2> secondGroup = new ArrayList<>();

        // Star actions are only offered for other users. Unstar is always offered for a starred
        // contact, while item 1 also needs a matching, non-special star.
        if (!currentUser) {// 非本人
            if (contact.isStarred()) { // 已星标
                if (contact.isStarredMatching(true) && !contact.isSpecialStar()) {
                    firstGroup.add(new MenuItem2(1, R.mipmap.zh, getString(R.string.chh)));
                }

                firstGroup.add(new MenuItem2(2, R.mipmap.a0o, getString(R.string.cwx)));
            } else {// 未星标
                firstGroup.add(new MenuItem2(3, R.mipmap.a0n, getString(R.string.aom)));
            }
        }

        // Editing is allowed for your own entry, or for a group manager acting on anyone but the
        // owner.
        if (canOperateContact(contact)) {
            firstGroup.add(new MenuItem2(4, R.mipmap.pi, getString(R.string.ajt)));
        }

        if (ContactAuthorityUtil.hasPermission(gid, 32)) {
            firstGroup.add(new MenuItem2(5, R.mipmap.a9, getString(R.string.ane)));
        }

        AccountUtil.isGroupCreator(gid);

        // Mute and unmute need permission 32, and never apply to yourself or the owner. The item
        // shown depends on the current forbidden state.
        if (ContactAuthorityUtil.hasPermission(gid, 32) && !currentUser && !contact.isOwner()) {
            if (contact.isForbidden()) {
                secondGroup.add(new MenuItem2(7, R.mipmap.a0l, getString(R.string.ahs)));
            } else {// 未禁言
                secondGroup.add(new MenuItem2(8, R.mipmap.m2, getString(R.string.akp)));
            }
        }

        // Move-out needs permission 32 and never applies to yourself. Managers and the owner can
        // only be moved out by a super manager.
        if (ContactAuthorityUtil.hasPermission(gid, 32) && !currentUser && (AccountUtil.isSuperManager(gid)
                || (!contact.isManager() && !contact.isOwner()))) {
            secondGroup.add(new MenuItem2(9, R.mipmap.a09, getString(R.string.an_)));
        }

        builder.addItemGroup(firstGroup);
        builder.addItemGroup(secondGroup);

        // Without the cross switch, the header is hidden with -1 and the title is blanked.
        boolean showSwitch = shouldShowSwitch(contact);
        if (showSwitch) {
            View switchView = LayoutInflater.from(getActivity()).inflate(R.layout.a5u, null);
            bindSwitch(switchView, contact);
            builder.setCustomView(switchView);
        } else {
            builder.setHeaderLayout(-1);
            builder.setTitle("");
        }

        builder.setItemClickListener((actionSheetItem, type, menuItem2) -> {

            return onMenuItemClick(contact, actionSheetItem, type, menuItem2);

        }).setItemLayout(R.layout.abd).setBackgroundColor(R.color.ug).setUseDefaultAdapter(true).setCancelable(false);

        moreDialog = builder.build();
        moreDialog.show();
        return true;
    }

    private boolean onMenuItemClick(CloudContact contact, DialogPlus actionSheetItem, int type, MenuItem2 menuItem2) {
        return handleMenuAction(actionSheetItem, type, contact);
    }

    private boolean shouldShowSwitch(CloudContact t) {
        if (SettingManager.getInstance().getContactSettings().isCrossEnabled(contactGid)) {
            if (AccountUtil.isSuperManager(contactGid)) {
                // A super manager sees the switch for everyone except themselves. A holder of
                // permission 32 sees it only for ordinary members.
                return AccountUtil.getCurrentUserId().equals(t.getUserId()) ? false : true;
            } else if (ContactAuthorityUtil.hasPermission(contactGid, 32)) {
                return (!AccountUtil.getCurrentUserId().equals(t.getUserId()) && !t.isOwner() && !t.isManager());
            }
        }
        return false;
    }

    private void bindSwitch(View switchView, CloudContact t) {
        MsgSwitchSettingView mMsgCommonSettingViewSwitch = (MsgSwitchSettingView) switchView.findViewById(R.id.switch_task_cross);
        // The switch shows the opposite of isForbidCross, so checked means cross access is
        // allowed.
        mMsgCommonSettingViewSwitch.setChecked(!t.isForbidCross());
        mMsgCommonSettingViewSwitch.setOnCheckedChangeListener(checked -> {
            onSwitchChanged(t, checked);
        });
    }


    private void onSwitchChanged(CloudContact contact, boolean isChecked) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        // Checked sends 2 and unchecked sends 1. Offline changes are not sent, and the switch is
        // not reverted.
        moveContactPresenter.loadUsers(getActivity(), contactGid, contact.getUserId(), isChecked ? 2 : 1);
    }

    private boolean handleMenuAction(DialogPlus actionSheetItem, int type, CloudContact contact) {
        switch (type) {
            case 2://取消标星联系人
                presenter.moveUser(contactGid, contact.getUserId(), false);
                break;
            case 3:
                presenter.moveUser(contactGid, contact.getUserId(), true);
                break;
            case 4://编辑成员
                // Editing needs a network connection. Offline, a toast is shown and the menu still
                // closes.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }
                ContactEditorBaseActivity.Builder builder = new ContactEditorBaseActivity.Builder(getActivity());
                builder.setGid(contactGid);
                builder.setUserId(contact.getUserId());
                builder.setTargetClass(ContactEditorActivity.class);
                builder.start();
                break;
            case 5:
                // currentContact is remembered so a later result can refer to the contact being
                // acted on.
                currentContact = contact;
                showGroupChoice(contact);
                break;
            case 7://解除禁言
            case 8://禁言
                currentContact = contact;
                showRemoveDialog(contact);
                break;
            case 9:
                showMoveOutDialog(contact);
                break;
            default:
                break;
        }
        // The sheet is always dismissed, and the click is always consumed, even for an unknown
        // type.
        actionSheetItem.dismiss();
        return true;
    }

    public void onEventMainThread(ContactRefreshNotifier event) {
        loadGroups(false);
    }

    @Override
    public void showResult(ShareSettingResponse response) {
        // The response may arrive after the fragment is detached or its activity is finishing. In
        // that case it is dropped.
        if (!isAdded()) return;
        if (getActivity() == null) return;
        if (getActivity().isFinishing()) return;

        if (response.isEnabled()) {
            // On success, listeners are notified. This fragment itself reloads its groups through
            // onEventMainThread(ContactRefreshNotifier).
            ContactRefreshNotifier.notifyChanged();
        } else {
            ToastUtils.showWithType(getActivity(), response.getMessage(), 2);
        }
    }

    public void onEventMainThread(PayStatusEvent event) {
        if (event != null && event.getPaid()) {
            loadGroups(true);
        }
    }

    @Override
    protected void onGroupsReady(ContactGroupResult2 data) {

    }

    public static class FragmentArgsBuilder extends Builder {
        protected boolean checkContactGid = true;
        protected String choiceSign;
        protected boolean showContactMore = false;
        private ArrayList<String> filterAccounts;


        public FragmentArgsBuilder setFilterAccounts(ArrayList<String> accounts) {
            filterAccounts = accounts;
            return this;
        }

        public FragmentArgsBuilder setChoiceSign(String choiceSign) {
            this.choiceSign = choiceSign;
            return this;
        }

        public FragmentArgsBuilder setCheckContactGid(boolean checkContactGid) {
            this.checkContactGid = checkContactGid;
            return this;
        }

        public FragmentArgsBuilder setShowContactMore(boolean showContactMore) {
            this.showContactMore = showContactMore;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            Bundle bundle = super.buildArguments();
            bundle.putString("contact_choice_sign", choiceSign);
            bundle.putBoolean("contact_check_contact_gid", checkContactGid);
            bundle.putBoolean("show_contact_more", showContactMore);
            bundle.putStringArrayList("contact_filter_accounts", filterAccounts);
            return bundle;
        }
    }
}
