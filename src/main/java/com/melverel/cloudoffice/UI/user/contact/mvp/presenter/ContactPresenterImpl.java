package com.melverel.cloudoffice.UI.user.contact.mvp.presenter;

import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.business.ContactCombineListBusiness;
import com.melverel.cloudoffice.UI.user.contact.business.ContactDeleteBusiness;
import com.melverel.cloudoffice.UI.user.contact.business.ContactDetailBusiness;
import com.melverel.cloudoffice.UI.user.contact.business.ContactGroupDeleteBusiness;
import com.melverel.cloudoffice.UI.user.contact.business.ContactGroupListBusiness;
import com.melverel.cloudoffice.UI.user.contact.business.ContactGroupManageBusiness;
import com.melverel.cloudoffice.UI.user.contact.business.ContactInviteBusiness;
import com.melverel.cloudoffice.UI.user.contact.business.ContactInviteDealBusiness;
import com.melverel.cloudoffice.UI.user.contact.business.ContactInviteListBusiness;
import com.melverel.cloudoffice.UI.user.contact.business.ContactListBusiness;
import com.melverel.cloudoffice.UI.user.contact.business.ContactLocalListBusiness;
import com.melverel.cloudoffice.UI.user.contact.business.ContactLocalSaveBusiness;
import com.melverel.cloudoffice.UI.user.contact.business.ContactLockBusiness;
import com.melverel.cloudoffice.UI.user.contact.business.ContactMoveGroupBusiness;
import com.melverel.cloudoffice.UI.user.contact.business.ContactSaveBusiness;
import com.melverel.cloudoffice.UI.user.contact.business.ContactSearchBusiness;
import com.melverel.cloudoffice.UI.user.contact.business.ContactSetManagerBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContactPush;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroupWrapper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactBaseModel;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDeleteResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetailWrapper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupDeleteResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupManageResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInviteResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInviteWrapper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactLockResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSaveResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchWrapper;
import com.melverel.cloudoffice.UI.user.contact.entity.LocalBriefContactWrapper;
import com.melverel.cloudoffice.UI.user.contact.event.ContactBaseEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactCombineEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactDetailEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactInviteDealResultEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactLocalSaveEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactMoveGroupEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSetManagerResultEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactWrapperEvent;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.DefaultContactView;
import com.melverel.cloudoffice.UI.user.contact.util.Signature;
import com.melverel.cloudoffice.push.event.CloudContactPushEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each operation has its own code (983 to 999) that ties the start message, status change and
 * result callbacks together on the view.
 */
public class ContactPresenterImpl implements ContactPresenter {

    /**
     * Static factory, equivalent to the constructor.
     */
    public static ContactPresenterImpl create(ContactView view) {
        return new ContactPresenterImpl(view);
    }

    private ContactView view;

    private String getContextString(int resId, Object... formatArgs) {
        return view.getContext().getString(resId, formatArgs);
    }

    /**
     * A null view is replaced by DefaultContactView, so every later view call can skip a null
     * check.
     */
    public ContactPresenterImpl(ContactView view) {
        this.view = view;
        if (this.view == null) {
            this.view = new DefaultContactView();
        }
    }

    @Override
    public void register() {
        // Register only once; EventBus rejects a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unregister() {
        // Unregister only when registered, so calling it twice does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void loadContacts(int sortType, String sortKey) {
        // Uses the group of the current account, so an account must be present.
        loadContactList(YYWCloudOfficeApplication.getInstance().getAccount().getGroupId(), sortType, sortKey);
    }

    @Override
    public void loadContactList(String gid, int sortType, String sortKey) {
        // Shortcut that always passes onlyLocal as true.
        loadContactListPaged(gid, sortType, sortKey, true);
    }

    @Override
    public void loadContactListPaged(String gid, int sortType, String sortKey, boolean onlyLocal) {
        String uid = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
        ContactListBusiness business = new ContactListBusiness(view.getContext(), uid, gid, sortType, sortKey, onlyLocal);
        business.setListener(view);
        business.reload();
        // Notifies the view after the request has started, under code 999, which also receives the
        // ContactWrapperEvent result.
        view.onMessage(999, getContextString(2131165523));
    }

    @Override
    public void loadContactListByList(String extras, List uids) {
        String uid = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
        ContactListBusiness business = new ContactListBusiness(view.getContext(), uid, extras, uids);
        business.setListener(view);
        business.reload();
        view.onMessage(999, getContextString(2131165523));
    }

    @Override
    public void loadLocalContacts() {
        ContactLocalListBusiness business = new ContactLocalListBusiness(view.getContext());
        business.setListener(view);
        business.executeAsync();
        // Runs as a local async task rather than an HTTP request; results arrive as
        // LocalBriefContactWrapper under code 989.
        view.onMessage(989, getContextString(2131165528));
    }

    @Override
    public void loadGroups(String id) {
        ContactGroupListBusiness business = new ContactGroupListBusiness(view.getContext(), id);
        business.setListener(view);
        business.request(BaseBusiness.HttpRequestType.Get);
        view.onMessage(998, getContextString(2131165521));
    }

    @Override
    public void loadContactDetail(String uid, String groupId) {
        ContactDetailBusiness business = new ContactDetailBusiness(view.getContext(), uid, groupId);
        business.setListener(view);
        business.request(BaseBusiness.HttpRequestType.Get);
        view.onMessage(997, getContextString(2131165519));
    }

    @Override
    public void saveContactDetail(String uid, ContactDetailWrapper wrapper) {
        ContactSaveBusiness business = new ContactSaveBusiness(view.getContext(), uid, wrapper);
        business.setListener(view);
        business.request(BaseBusiness.HttpRequestType.Post);
        view.onMessage(996, getContextString(2131165835));
    }

    @Override
    public void saveLocalContact(CloudContactPush push) {
        ContactLocalSaveBusiness business = new ContactLocalSaveBusiness(view.getContext(), push);
        business.setListener(view);
        business.executeAsync();
        // Saving to local storage shows no message text, so the view gets null for 995.
        view.onMessage(995, null);
    }

    @Override
    public void lockContact(String uid, boolean status) {
        ContactLockBusiness business = new ContactLockBusiness(view.getContext(), uid, status);
        business.setListener(view);
        business.request(BaseBusiness.HttpRequestType.Post);
        view.onMessage(994, getContextString(2131165629));
    }

    @Override
    public void manageGroup(String cid, String name, List gids, String lastGid) {
        ContactGroupManageBusiness business = new ContactGroupManageBusiness(view.getContext(), cid, name, gids, lastGid);
        business.setListener(view);
        business.request(BaseBusiness.HttpRequestType.Post);
        // An empty cid picks the create message, any other cid picks the edit message.
        view.onMessage(991, TextUtils.isEmpty(cid) ? getContextString(2131165384) : getContextString(2131165394));
    }

    @Override
    public void deleteGroup(String newGid, String... uids) {
        // The list stays null when no uids are given, rather than becoming an empty list.
        List uidList = null;
        if (uids != null && uids.length > 0) {
            uidList = new ArrayList();
            for (String uid : uids) {
                uidList.add(uid);
            }
        }
        ContactGroupDeleteBusiness business = new ContactGroupDeleteBusiness(view.getContext(), newGid, uidList);
        business.setListener(view);
        business.request(BaseBusiness.HttpRequestType.Post);
        view.onMessage(990, getContextString(2131165390));
    }

    @Override
    public void loadInvites(int limit, int offset, int status) {
        ContactInviteListBusiness business = new ContactInviteListBusiness(view.getContext(), limit, offset, status);
        business.setListener(view);
        business.request(BaseBusiness.HttpRequestType.Get);
        view.onMessage(993, getContextString(2131165525));
    }

    @Override
    public void dealInvite(String uid, String invide_uid, int type) {
        ContactInviteDealBusiness business = new ContactInviteDealBusiness(view.getContext(), uid, invide_uid, type);
        business.setListener(view);
        business.request(BaseBusiness.HttpRequestType.Post);
        view.onMessage(992, getContextString(2131165387));
    }

    @Override
    public void inviteContacts(List ids, String gid) {
        ContactInviteBusiness business = new ContactInviteBusiness(view.getContext(), ids, gid);
        business.setListener(view);
        business.request(BaseBusiness.HttpRequestType.Post);
        view.onMessage(988, getContextString(2131165403));
    }

    @Override
    public void setManager(String uid, String groupId, boolean status) {
        ContactSetManagerBusiness business = new ContactSetManagerBusiness(view.getContext(), groupId, uid, status);
        business.setListener(view);
        business.request(BaseBusiness.HttpRequestType.Post);
        view.onMessage(987, getContextString(2131165444));
    }

    public void deleteContacts(String extras, List uids) {
        ContactDeleteBusiness business = new ContactDeleteBusiness(view.getContext(), extras, uids);
        business.setListener(view);
        business.request(BaseBusiness.HttpRequestType.Post);
        view.onMessage(986, getContextString(2131165348));
    }

    @Override
    public void deleteContacts(String extras, String... uids) {
        // Unlike deleteGroup, this always passes a list, and it is empty when uids is null.
        List uidList = new ArrayList();
        if (uids != null) {
            uidList.addAll(Arrays.asList(uids));
        }
        deleteContacts(extras, uidList);
    }

    @Override
    public void moveContacts(String extras, String... uids) {
        // Null uids are passed on as a null list, not an empty one.
        moveContacts(extras, uids != null ? Arrays.asList(uids) : null);
    }

    public void moveContacts(String gid, List uids) {
        ContactMoveGroupBusiness business = new ContactMoveGroupBusiness(view.getContext(), gid, uids);
        business.setListener(view);
        business.request(BaseBusiness.HttpRequestType.Post);
        view.onMessage(984, getContextString(2131165436));
    }

    @Override
    public void searchContacts(String kw, String groupId, String extras) {
        ContactSearchBusiness business = new ContactSearchBusiness(view.getContext(), extras, groupId, kw);
        business.setListener(view);
        business.executeAsync();
        view.onMessage(985, getContextString(2131165438));
    }

    @Override
    public void loadCombineList(String gid) {
        ContactCombineListBusiness business = new ContactCombineListBusiness(view.getContext(), gid);
        business.setListener(view);
        business.request(BaseBusiness.HttpRequestType.Get);
        view.onMessage(983, getContextString(2131165517));
    }

    public void onEventMainThread(ContactWrapperEvent event) {
        dispatchEvent(999, event);
    }

    /**
     * The status change always comes first; success goes to onDataLoaded and failure to
     * onDataUpdated, the same rule as notifyResult.
     */
    public void onEventMainThread(CloudGroupWrapper event) {
        view.onStatusChanged(998);
        if (event.isSuccess()) {
            view.onDataLoaded(998, event);
        } else {
            view.onDataUpdated(998, event);
        }
    }

    public void onEventMainThread(ContactDetailEvent event) {
        dispatchEvent(997, event);
    }

    public void onEventMainThread(ContactSaveResult event) {
        notifyResult(996, event);
    }

    public void onEventMainThread(ContactLocalSaveEvent event) {
        dispatchEvent(995, event);
    }

    public void onEventMainThread(ContactLockResult event) {
        view.onStatusChanged(994);
        if (event.success) {
            view.onDataLoaded(994, event);
        } else {
            view.onDataUpdated(994, event);
        }
    }

    public void onEventMainThread(ContactInviteWrapper event) {
        view.onStatusChanged(993);
        if (event.success) {
            view.onDataLoaded(993, event);
        } else {
            view.onDataUpdated(993, event);
        }
    }

    public void onEventMainThread(ContactInviteDealResultEvent event) {
        dispatchEvent(992, event);
    }

    public void onEventMainThread(ContactGroupManageResult event) {
        view.onStatusChanged(991);
        if (event.success) {
            view.onDataLoaded(991, event);
        } else {
            view.onDataUpdated(991, event);
        }
    }

    public void onEventMainThread(ContactGroupDeleteResult event) {
        view.onStatusChanged(990);
        if (event.success) {
            view.onDataLoaded(990, event);
        } else {
            view.onDataUpdated(990, event);
        }
    }

    public void onEventMainThread(LocalBriefContactWrapper event) {
        view.onStatusChanged(989);
        if (event.success) {
            view.onDataLoaded(989, event);
        } else {
            view.onDataUpdated(989, event);
        }
    }

    public void onEventMainThread(ContactInviteResult event) {
        notifyResult(988, event);
    }

    public void onEventMainThread(ContactSetManagerResultEvent event) {
        dispatchEvent(987, event);
    }

    public void onEventMainThread(ContactDeleteResult event) {
        view.onStatusChanged(986);
        if (event.state) {
            view.onDataLoaded(986, event);
        } else {
            view.onDataUpdated(986, event);
        }
    }

    public void onEventMainThread(ContactMoveGroupEvent event) {
        dispatchEvent(984, event);
    }

    public void onEventMainThread(ContactSearchWrapper event) {
        notifyResult(985, event);
    }
  
    public void onEventMainThread(ContactCombineEvent event) {
        dispatchEvent(983, event);
    }

    /**
     * 接收到云联系人推送过来的信息之后，保存到本地
     */
    public void onEventMainThread(CloudContactPushEvent event) {
        if (event == null) {
            return;
        }
        ContactBaseModel identity = new ContactBaseModel();
        identity.tag = Signature.toIdentityString(ContactHelper.getInstance());
        if (Signature.matchesContactView(view, identity)) {
            ContactHelper.log("处理推送过来的联系人信息");
            saveLocalContact(event.getContactPush());
        }
    }
    
    /**
     * 通知视图状态变化，并按成功或失败分发结果
     */
    private void notifyResult(int what, ContactBaseModel model) {
        view.onStatusChanged(what);
        if (model.success) {
            view.onDataLoaded(what, model);
        } else {
            view.onDataUpdated(what, model);
        }
    }

    private boolean isEventValid(ContactBaseEvent event) {
        return event != null;
    }

    /**
     * Null events are dropped, but an event whose model is null still reaches notifyResult.
     */
    private void dispatchEvent(int what, ContactBaseEvent event) {
        if (isEventValid(event)) {
            notifyResult(what, event.model);
        }
    }
}
