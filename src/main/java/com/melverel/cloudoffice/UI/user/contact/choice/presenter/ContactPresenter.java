package com.melverel.cloudoffice.UI.user.contact.choice.presenter;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseRequest;
import com.melverel.cloudoffice.Base.New.CountResponse;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.task.ContactCacheLoader;
import com.melverel.cloudoffice.UI.user.contact.api.ContactPageApi;
import com.melverel.cloudoffice.UI.user.contact.task.ContactLookupRequest;
import com.melverel.cloudoffice.UI.user.contact.task.MemberQueryRequest;
import com.melverel.cloudoffice.UI.user.contact.task.MemberSearchRequest;
import com.melverel.cloudoffice.UI.user.contact.task.ContactGroupRequest;
import com.melverel.cloudoffice.UI.user.contact.cache.CloudGroupDao;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.search.CrossContactSearchLoader;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMemberList;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupSection;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.view.CrossGroupView;
import com.melverel.cloudoffice.UI.user.contact.entity.BooleanDataResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ChatSearchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupList;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupResponse;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactActionResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup4;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupIndex;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.Message.model.ContactInfoResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactList2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult3;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactProfile;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactResponse;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactResult;
import com.melverel.cloudoffice.UI.user.contact.model.ContactSearchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactUpdateResult;
import com.melverel.cloudoffice.UI.user.contact.entity.FaceResult;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupListResult;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupOperation;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteRemoveResult;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteResult;
import com.melverel.cloudoffice.UI.user.contact.entity.LockResult;
import com.melverel.cloudoffice.UI.user.contact.entity.MobileLookupResult;
import com.melverel.cloudoffice.UI.user.contact.entity.NameListResult;
import com.melverel.cloudoffice.UI.user.contact.entity.QrCodeInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.TodoCountResult;
import com.melverel.cloudoffice.UI.user.contact.fetch.CombineGroupRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactInviteLimitRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactUnreadRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.InviteApproveRequest;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactUnreadResult;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactLabelView;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactInviteRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactMemberAddRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactUsersRequest;
import com.melverel.cloudoffice.UI.user.contact.target.GroupInfoLoader;
import com.melverel.cloudoffice.UI.user.contact.fetch.InviteRemoveRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.PagedGroupRequest;
import com.melverel.cloudoffice.UI.user.contact.model.CardListModel;
import com.melverel.cloudoffice.UI.user.contact.model.ContactGroupSearchResult;
import com.melverel.cloudoffice.UI.user.contact.model.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.model.ContactPageResult;
import com.melverel.cloudoffice.UI.user.contact.model.ContactReadStatusResponse;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactActionView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactAddressView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactAvatarView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBookView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCardView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCombineView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCompanyView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactDepartmentView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactDetailView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactErrorView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactExportView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactFilterView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactFolderView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactGroupListView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactGroupMemberView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactGroupView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactImportView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactInviteView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactItemListener;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactMemberView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactNoteView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactOrderView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactPermissionView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactPhoneView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactRecordView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactRoleView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactSelectView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactShareView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactSortView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactSyncView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactTagView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactTransferView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.GroupInfoView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.InviteLimitView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactRemarkView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.MemberListView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ReadStatusView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.StaffView;
import com.melverel.cloudoffice.UI.user.contact.target.BaseContactLoader;
import com.melverel.cloudoffice.UI.user.contact.target.CardListLoader;
import com.melverel.cloudoffice.UI.user.contact.target.CardPageLoader;
import com.melverel.cloudoffice.UI.user.contact.target.ContactAddMemberLoader;
import com.melverel.cloudoffice.UI.user.contact.target.ContactDefaultLoader;
import com.melverel.cloudoffice.UI.user.contact.target.ContactFeedLoader;
import com.melverel.cloudoffice.UI.user.contact.target.ContactFilterBusiness;
import com.melverel.cloudoffice.UI.user.contact.target.ContactGroupOperationLoader;
import com.melverel.cloudoffice.UI.user.contact.target.ContactGroupSaveLoader;
import com.melverel.cloudoffice.UI.user.contact.target.ContactInfoBusiness;
import com.melverel.cloudoffice.UI.user.contact.target.ContactInviteLoader;
import com.melverel.cloudoffice.UI.user.contact.target.ContactKeywordBusiness;
import com.melverel.cloudoffice.UI.user.contact.target.ContactListBusiness;
import com.melverel.cloudoffice.UI.user.contact.target.ContactLoader;
import com.melverel.cloudoffice.UI.user.contact.target.ContactLockBusiness;
import com.melverel.cloudoffice.UI.user.contact.target.ContactMapLoader;
import com.melverel.cloudoffice.UI.user.contact.target.ContactPagedLoader;
import com.melverel.cloudoffice.UI.user.contact.target.ContactPostLoader;
import com.melverel.cloudoffice.UI.user.contact.target.ContactSearchBusiness;
import com.melverel.cloudoffice.UI.user.contact.target.ContactSearchLoader;
import com.melverel.cloudoffice.UI.user.contact.target.ContactStateLoader;
import com.melverel.cloudoffice.UI.user.contact.target.FaceUploadBusiness;
import com.melverel.cloudoffice.UI.user.contact.target.GroupListBusiness;
import com.melverel.cloudoffice.UI.user.contact.target.LocalContactBusiness;
import com.melverel.cloudoffice.UI.user.contact.target.MobileLookupBusiness;
import com.melverel.cloudoffice.UI.user.contact.target.QrCodeLoader;
import com.melverel.cloudoffice.UI.user.contact.target.StaffBusiness;
import com.melverel.cloudoffice.UI.user.contact.target.TargetContactLoader;
import com.melverel.cloudoffice.UI.user.contact.target.UserParamLoader;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.LogUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.PinyinUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.a.http.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ContactPresenter extends ChoicePresenter implements ContactManagePresenter {

    /**
     * The most recent contact result from the cache, the lookup or the paging. Later loads merge
     * their contacts or groups from it.
     */
    private ContactGroupResult lastResult;

    /**
     * Makes a presenter that is already bound to baseView.
     */
    public static ContactPresenter create(ContactBaseView baseView) {
        MethodBeat.i(62179);
        ContactPresenter presenter = new ContactPresenter();
        presenter.setView(baseView);
        MethodBeat.o(62179);
        return presenter;
    }

    /**
     * Does nothing when presenter is null.
     */
    public static void attachTo(ContactManagePresenter presenter, ContactBaseView baseView) {
        MethodBeat.i(62180);
        if (presenter != null) {
            presenter.attachView(baseView);
        }
        MethodBeat.o(62180);
    }

    @Override
    public void loadFromMap(Map<String, List<String>> map) {
        MethodBeat.i(62181);
        ContactMapLoader loader = new ContactMapLoader(getContext(), AccountUtil.getCurrentUid(), map);
        loader.setCallback(this::handleContactsResult);
        loader.execute();
        ContactPermissionView view = (ContactPermissionView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62181);
            return;
        }
        view.showLoading();
        MethodBeat.o(62181);
    }

    private void handleContactsResult(ContactListResult3 result) {
        MethodBeat.i(62270);
        ContactPermissionView view = (ContactPermissionView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62270);
            return;
        }
        view.hideLoading();
        if (result.isState()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(62270);
    }

    @Override
    public void loadCategory(String category) {
        MethodBeat.i(62182);
        GroupListBusiness business = new GroupListBusiness(getContext(), category);
        business.setCallback(this::handleGroupResult);
        business.execute(HttpMethod.Get);
        ContactShareView view = (ContactShareView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62182);
            return;
        }
        view.showLoading();
        MethodBeat.o(62182);
    }

    private void handleGroupResult(ContactGroupResult2 result) {
        MethodBeat.i(62269);
        ContactShareView view = (ContactShareView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62269);
            return;
        }
        view.hideLoading();
        if (result.isState()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(62269);
    }

    /**
     * A tag load is an edit load with gid used as both group and origin, and isFrom false. It
     * therefore goes through ContactFeedLoader.
     */
    @Override
    public void loadByTag(String gid, String cid, ContactEntity contact) {
        MethodBeat.i(62183);
        submitEdit(gid, gid, cid, contact, false);
        MethodBeat.o(62183);
    }

    @Override
    public void submitEdit(String gid, String origin, String id, ContactEntity contact, boolean isFrom) {
        MethodBeat.i(62184);
        BaseContactLoader<ContactInfo> loader;
        // When isFrom is true, the targeted loader is used, which takes gid. Otherwise the feed
        // loader is used, which takes contact.
        if (isFrom) {
            loader = new TargetContactLoader(getContext(), gid, origin, id, isFrom);
        } else {
            loader = new ContactFeedLoader(getContext(), origin, id, contact);
        }
        loader.setCallback(this::handleContactInfo);
        loader.execute(HttpMethod.Get);
        ContactAvatarView view = (ContactAvatarView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62184);
            return;
        }
        view.showLoading();
        MethodBeat.o(62184);
    }

    private void handleContactInfo(ContactInfo contactInfo) {
        MethodBeat.i(62268);
        ContactAvatarView view = (ContactAvatarView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62268);
            return;
        }
        view.hideLoading();
        if (contactInfo.isSuccess()) {
            view.onSuccess(contactInfo);
        } else {
            view.onFailure(contactInfo);
        }
        MethodBeat.o(62268);
    }

    @Override
    public void updateContactInfo(String gid, ContactInfo contactInfo) {
        MethodBeat.i(62185);
        ContactFilterBusiness business = new ContactFilterBusiness(getContext(), gid, contactInfo);
        business.setCallback(this::handleUpdateResult);
        business.execute(HttpMethod.Post);
        ContactDetailView view = (ContactDetailView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62185);
            return;
        }
        MethodBeat.o(62185);
    }

    private void handleUpdateResult(ContactUpdateResult result) {
        MethodBeat.i(62267);
        ContactDetailView view = (ContactDetailView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62267);
            return;
        }
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(62267);
    }

    @Override
    public void postContact(String gid, String origin, String id) {
        MethodBeat.i(62186);
        ContactPostLoader loader = new ContactPostLoader(getContext(), gid, origin, id);
        loader.setCallback(this::handleBooleanResult);
        loader.execute(HttpMethod.Post);
        MethodBeat.o(62186);
    }

    private void handleBooleanResult(BooleanDataResult result) {
        MethodBeat.i(62266);
        ContactCompanyView view = (ContactCompanyView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62266);
            return;
        }
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(62266);
    }

    @Override
    public void uploadFace(String userAlias, String filePath, String account) {
        MethodBeat.i(62187);
        FaceUploadBusiness business = new FaceUploadBusiness(getContext(), userAlias, filePath, account);
        business.setCallback(this::handleFaceResult);
        business.execute(HttpMethod.Post);
        ContactMemberView view = (ContactMemberView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62187);
            return;
        }
        view.showProgress();
        MethodBeat.o(62187);
    }

    private void handleFaceResult(FaceResult result) {
        MethodBeat.i(62265);
        ContactMemberView view = (ContactMemberView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62265);
            return;
        }
        view.hideProgress();
        if (result.isSuccess()) {
            view.updateFace(result);
        } else {
            view.showFailure(result);
        }
        MethodBeat.o(62265);
    }

    @Override
    public void updateFlag(String gid, String origin, boolean visible) {
        MethodBeat.i(62188);
        ContactLockBusiness business = new ContactLockBusiness(getContext(), gid, origin, visible);
        business.setCallback(this::handleLockResult);
        business.execute(HttpMethod.Post);
        ContactTransferView view = (ContactTransferView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62188);
            return;
        }
        view.showLoading();
        MethodBeat.o(62188);
    }

    private void handleLockResult(LockResult result) {
        MethodBeat.i(62264);
        ContactTransferView view = (ContactTransferView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62264);
            return;
        }
        view.hideLoading();
        if (result.isSuccess()) {
            view.showSuccess(result);
        } else {
            view.showFailure(result);
        }
        MethodBeat.o(62264);
    }

    @Override
    public void loadPagedContacts(String origin, boolean loadMore, boolean reload, boolean includeHidden,
                                  int pageSize, int pageIndex) {
        MethodBeat.i(62189);
        ContactPagedLoader loader = new ContactPagedLoader(getContext(), origin,
                loadMore, reload, includeHidden, pageSize, pageIndex);
        loader.setCallback(this::handleGroupListResult);
        loader.execute(HttpMethod.Get);
        ContactGroupListView view = (ContactGroupListView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62189);
            return;
        }
        view.showLoading();
        MethodBeat.o(62189);
    }

    private void handleGroupListResult(GroupListResult result) {
        MethodBeat.i(62263);
        ContactGroupListView view = (ContactGroupListView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62263);
            return;
        }
        view.hideLoading();
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(62263);
    }

    @Override
    public void addMembers(String origin, List<String> members) {
        MethodBeat.i(62190);
        ContactMemberAddRequest request = new ContactMemberAddRequest(getContext(), origin, members);
        request.setCallback(this::handleProfileResult);
        request.execute(HttpMethod.Post);
        ContactFilterView view = (ContactFilterView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62190);
            return;
        }
        view.showLoading();
        MethodBeat.o(62190);
    }

    private void handleProfileResult(ContactProfile profile) {
        MethodBeat.i(62262);
        ContactFilterView view = (ContactFilterView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62262);
            return;
        }
        view.hideLoading();
        if (profile.isSuccess()) {
            view.onSuccess(profile);
        } else {
            view.onFailure(profile);
        }
        MethodBeat.o(62262);
    }

    /**
     * Null varargs become an empty list, so addMembers never receives null.
     */
    @Override
    public void addMemberIds(String origin, String... members) {
        MethodBeat.i(62191);
        List<String> list = new ArrayList<>();
        if (members != null) {
            list.addAll(Arrays.asList(members));
        }
        addMembers(origin, list);
        MethodBeat.o(62191);
    }

    /**
     * The same paged request as loadPagedGroup, with no filter.
     */
    @Override
    public void loadPagedGroupSimple(String type, String scene, String origin, int offset,
                                     int limit, int sort) {
        MethodBeat.i(62192);
        loadPagedGroup(type, scene, null, origin, offset, limit, sort);
        MethodBeat.o(62192);
    }

    @Override
    public void loadPagedGroup(String type, String scene, String filter, String origin,
                               int offset, int limit, int sort) {
        MethodBeat.i(62193);
        PagedGroupRequest request = new PagedGroupRequest(getContext(), AccountUtil.getLoginUid(),
                type, scene, filter, origin, offset, limit, sort);
        request.setCallback(this::handleSearchResult);
        request.execute();
        ContactSelectView view = (ContactSelectView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62193);
            return;
        }
        view.showLoading();
        MethodBeat.o(62193);
    }

    private void handleSearchResult(ContactSearchResult result) {
        MethodBeat.i(62261);
        ContactSelectView view = (ContactSelectView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62261);
            return;
        }
        view.hideLoading();
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(62261);
    }

    @Override
    public void searchContacts(String origin, GroupListResult result) {
        MethodBeat.i(62194);
        ContactSearchLoader loader = new ContactSearchLoader(getContext(), null, origin, result);
        loader.setCallback(this::handleChatSearchResult);
        loader.execute();
        ContactBookView view = (ContactBookView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62194);
            return;
        }
        view.showLoading();
        MethodBeat.o(62194);
    }

    private void handleChatSearchResult(ChatSearchResult result) {
        MethodBeat.i(62260);
        ContactBookView view = (ContactBookView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62260);
            return;
        }
        view.hideLoading();
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(62260);
    }

    @Override
    public void loadDefault() {
        MethodBeat.i(62195);
        LocalContactBusiness business = new LocalContactBusiness(getContext());
        business.setCallback(this::handleGroupIndex);
        business.execute();
        ContactCardView view = (ContactCardView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62195);
            return;
        }
        view.showRetry();
        MethodBeat.o(62195);
    }

    private void handleGroupIndex(ContactGroupIndex contactGroupIndex) {
        MethodBeat.i(62259);
        ContactCardView view = (ContactCardView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62259);
            return;
        }
        view.hideRetry();
        if (contactGroupIndex.isSuccess()) {
            view.onSuccess(contactGroupIndex);
        } else {
            view.onFailure(contactGroupIndex);
        }
        MethodBeat.o(62259);
    }

    @Override
    public void saveContactList(String gid, ContactList2 contactList) {
        MethodBeat.i(62196);
        ContactGroupSaveLoader loader = new ContactGroupSaveLoader(getContext(), gid, contactList);
        loader.setCallback(this::handleInviteGroup);
        loader.execute();
        ContactRecordView view = (ContactRecordView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62196);
            return;
        }
        view.showProgress();
        MethodBeat.o(62196);
    }

    private void handleInviteGroup(InviteGroup inviteGroup) {
        MethodBeat.i(62258);
        ContactRecordView view = (ContactRecordView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62258);
            return;
        }
        view.hideProgress();
        if (inviteGroup.isSuccess()) {
            view.onSuccess(inviteGroup);
        } else {
            view.onFailure(inviteGroup);
        }
        MethodBeat.o(62258);
    }

    @Override
    public void lookupMobiles(String cid, List<String> mobiles) {
        MethodBeat.i(62197);
        MobileLookupBusiness business = new MobileLookupBusiness(getContext(), cid, mobiles);
        business.setCallback(this::handleLookupResult);
        business.execute(HttpMethod.Post);
        ContactPhoneView view = (ContactPhoneView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62197);
            return;
        }
        view.showLoading();
        MethodBeat.o(62197);
    }

    private void handleLookupResult(MobileLookupResult result) {
        MethodBeat.i(62257);
        ContactPhoneView view = (ContactPhoneView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62257);
            return;
        }
        view.hideLoading();
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(62257);
    }

    @Override
    public void searchContactsByCategory(String category, String page, String pageSize,
                                         String origin, String gid) {
        MethodBeat.i(62198);
        ContactSearchBusiness business = new ContactSearchBusiness(getContext(),
                category, page, pageSize, origin, gid);
        business.setCallback(this::handleSearchResult2);
        business.execute();
        ContactGroupView view = (ContactGroupView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62198);
            return;
        }
        view.showProgress();
        MethodBeat.o(62198);
    }

    /**
     * The progress is hidden after the view is notified, unlike the other handlers, which hide it
     * first.
     */
    private void handleSearchResult2(ContactSearchResult2 result) {
        MethodBeat.i(62256);
        ContactGroupView view = (ContactGroupView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62256);
            return;
        }
        if (result.isState()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        view.hideProgress();
        MethodBeat.o(62256);
    }

    @Override
    public void searchCrossGroupContacts(CrossGroupMemberList memberList, String key) {
        MethodBeat.i(62199);
        CrossContactSearchLoader loader = new CrossContactSearchLoader(getContext(), key, memberList);
        loader.setCallback(this::handleCrossSection);
        loader.execute();
        CrossGroupView view = (CrossGroupView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62199);
            return;
        }
        view.showLoading();
        MethodBeat.o(62199);
    }

    private void handleCrossSection(CrossGroupSection section) {
        MethodBeat.i(62255);
        CrossGroupView view = (CrossGroupView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62255);
            return;
        }
        view.hideLoading();
        // On failure, only the loading indicator is hidden and nothing else is shown.
        if (section.isState()) {
            view.showSections(section);
        }
        MethodBeat.o(62255);
    }

    @Override
    public void updateCombineGroup(String origin, CombineGroupResponse response) {
        MethodBeat.i(62200);
        CombineGroupRequest request = new CombineGroupRequest(getContext(), origin, response);
        request.setCallback(this::handleCombineList);
        request.execute();
        ContactCombineView view = (ContactCombineView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62200);
            return;
        }
        view.showProgress();
        MethodBeat.o(62200);
    }

    private void handleCombineList(CombineGroupList list) {
        MethodBeat.i(62254);
        ContactCombineView view = (ContactCombineView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62254);
            return;
        }
        view.hideProgress();
        if (list.isSuccess()) {
            view.onSuccess(list);
        } else {
            view.onFailure(list);
        }
        MethodBeat.o(62254);
    }

    @Override
    public void addMember(String name, String mobile, String origin) {
        MethodBeat.i(62201);
        ContactAddMemberLoader loader = new ContactAddMemberLoader(getContext());
        loader.setCallback(this::handleCountResult);
        loader.addMember(name, mobile, origin);
        MethodBeat.o(62201);
    }

    /**
     * A failure passes the code and the message separately, not the whole response.
     */
    private void handleCountResult(CountResponse response) {
        MethodBeat.i(62253);
        ContactErrorView view = (ContactErrorView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62253);
            return;
        }
        if (response.isSuccess()) {
            view.showSuccess(response);
        } else {
            view.showError(response.getCode(), response.getMessage());
        }
        MethodBeat.o(62253);
    }

    /**
     * Opens the multi-choice screen with the combine's current contacts and groups pre-selected.
     */
    @Override
    public void openCombineContactChoice(String gid, CombineGroup group) {
        MethodBeat.i(62202);
        ContactSelection selection = new ContactSelection();
        if (group.getContacts() != null) {
            for (CloudContact contact : group.getContacts()) {
                if (contact == null) {
                    continue;
                }
                // A contact that is neither cached nor fetched is left out of the selection.
                CloudContact cached = CloudContactHelper.getInstance()
                        .findOrFetchContact(gid, contact.getUserId());
                if (cached != null) {
                    selection.addChoice(cached);
                }
            }
        }
        if (group.getGroups() != null) {
            for (CloudGroup cloudGroup : group.getGroups()) {
                if (cloudGroup == null) {
                    continue;
                }
                // Groups are looked up under the current account's user id. If none is found, the
                // group from the combine is used instead, so no group is dropped.
                CloudGroup cached = CloudGroupDao.getInstance()
                        .findGroup(YYWCloudOfficeApplication.getInstance().getCurrentAccount().getUserId(), gid,
                                cloudGroup.getCateId());
                selection.addChoice(cached != null ? cached : cloudGroup);
            }
        }
        MultiContactChoiceMainActivity.Builder builder =
                new MultiContactChoiceMainActivity.Builder(getContext());
        builder.setGid(gid);
        // Contact source 0 and a null category. Switching groups, combine and cross-group entries
        // are off, while chat groups and the master group are shown.
        builder.setContactFrom(0)
                .setCateId((String) null)
                .setChoiceConfig(selection)
                .setEventBusFlag(IdentityUtils.identityString(getContext()))
                .setFilterEmptyGroup(false)
                .setCanSwitchGroup(false)
                .setShowContactCombine(false)
                .setShowChatGroup(true)
                .setShowCrossGroup(false)
                .setGroupShowMasterGroup(true)
                .setActivityClass(MultiContactChoiceMainActivity.class);
        builder.setBackAsConfirm(false);
        builder.setToolBarTitleRes(R.string.afi);
        // The confirm menu cannot be tapped while nothing is selected.
        builder.setForceMenuUnClickIfSelectNone(true);
        builder.start();
        MethodBeat.o(62202);
    }

    /**
     * Sends the combine's name, plus its id when it already exists. uids and cates are sent only
     * for non-empty lists, so an empty list omits the key rather than sending an empty value.
     */
    @Override
    public void saveCombine(String origin, CombineGroup group) {
        MethodBeat.i(62203);
        RequestParams params = new RequestParams();
        params.put("combine_name", group.combineName);
        if (group.combineId != null) {
            params.put("combine_id", group.combineId);
        }
        if (group.getContacts() != null && group.getContacts().size() > 0) {
            params.put("uids", group.joinContactNames(group.getContacts()));
        }
        if (group.getGroups() != null && group.getGroups().size() > 0) {
            params.put("cates", group.joinGroupNames(group.getGroups()));
        }
        ContactLoader loader = new ContactLoader(getContext(), origin, params);
        loader.setCallback(this::handleCombineResult);
        loader.execute(HttpMethod.Post);
        MethodBeat.o(62203);
    }

    private void handleCombineResult(CombineGroupResponse response) {
        MethodBeat.i(62252);
        ContactOrderView view = (ContactOrderView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62252);
            return;
        }
        if (response.isState()) {
            view.onSuccess(response);
        } else {
            view.onFailure(response);
        }
        MethodBeat.o(62252);
    }

    /**
     * combine_id is added only when origin is non-empty. id selects the target of the request.
     */
    @Override
    public void updateCombineId(String id, String origin) {
        MethodBeat.i(62204);
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(origin)) {
            params.put("combine_id", origin);
        }
        ContactStateLoader loader = new ContactStateLoader(getContext(), id, params);
        // The view is captured when the request is built. The callback uses that view even if
        // another view is attached by the time the result arrives.
        ContactNoteView view = (ContactNoteView) checkViewAttached();
        loader.setCallback(result -> handleCombineIdResult(view, result));
        loader.execute(HttpMethod.Post);
        MethodBeat.o(62204);
    }

    /**
     * Static so it depends only on the captured view, not on the presenter's current view. Success
     * shows the empty state.
     */
    private static void handleCombineIdResult(ContactNoteView view, CombineGroupResponse response) {
        MethodBeat.i(62251);
        if (view == null) {
            MethodBeat.o(62251);
            return;
        }
        if (response.isState()) {
            view.showEmpty();
        } else {
            view.showFailure(response.getErrorMessage());
        }
        MethodBeat.o(62251);
    }

    @Override
    public void loadDefaultGroup(String id) {
        MethodBeat.i(62205);
        ContactDefaultLoader loader = new ContactDefaultLoader(getContext(), id);
        // The same rule applies here: the callback gets the view as it was when the request was
        // built, which may be null.
        ContactSortView view = (ContactSortView) checkViewAttached();
        loader.setCallback(result -> handleDefaultResult(view, result));
        loader.execute(HttpMethod.Get);
        MethodBeat.o(62205);
    }

    private static void handleDefaultResult(ContactSortView view, CombineGroupResponse response) {
        MethodBeat.i(62250);
        if (view == null) {
            MethodBeat.o(62250);
            return;
        }
        if (response.isState()) {
            view.showSuccess(response);
        } else {
            view.showFailure(response);
        }
        MethodBeat.o(62250);
    }

    @Override
    public void inviteContact(String origin, String mobile, boolean retry) {
        MethodBeat.i(62206);
        ContactInviteLoader loader = new ContactInviteLoader(getContext(), origin, mobile, retry);
        loader.setCallback(this::handleInviteInfoResult);
        loader.execute(HttpMethod.Post);
        ContactImportView view = (ContactImportView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62206);
            return;
        }
        view.showProgress();
        MethodBeat.o(62206);
    }

    private void handleInviteInfoResult(InviteInfo inviteInfo) {
        MethodBeat.i(62249);
        ContactImportView view = (ContactImportView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62249);
            return;
        }
        view.hideProgress();
        if (inviteInfo.isSuccess()) {
            view.onSuccess(inviteInfo);
        } else {
            view.onFailure(inviteInfo);
        }
        MethodBeat.o(62249);
    }

    @Override
    public void loadInviteRecords(String origin, int scope, int month, int day, int page, int limit,
                                  String keyword, String uid, long start, long end, int count) {
        MethodBeat.i(62207);
        ContactInviteRequest request = new ContactInviteRequest(getContext(), origin,
                scope, month, day, page, limit, keyword, uid, start, end, count);
        request.setCallback(this::handleInviteRecords);
        request.execute(HttpMethod.Get);
        ContactAddressView view = (ContactAddressView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62207);
            return;
        }
        view.showLoading();
        MethodBeat.o(62207);
    }

    private void handleInviteRecords(ContactResult contactResult) {
        MethodBeat.i(62248);
        ContactAddressView view = (ContactAddressView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62248);
            return;
        }
        view.hideLoading();
        if (contactResult.isSuccess()) {
            view.onSuccess(contactResult);
        } else {
            view.onFailure(contactResult);
        }
        MethodBeat.o(62248);
    }

    @Override
    public void removeInvitees(String origin, List<String> ids, List<String> errors,
                               String extra1, String extra2) {
        MethodBeat.i(62208);
        InviteRemoveRequest request = new InviteRemoveRequest(getContext(), origin,
                ids, errors, extra1, extra2);
        request.setCallback(this::handleInviteRemoveResult);
        request.execute(HttpMethod.Post);
        ContactGroupMemberView view = (ContactGroupMemberView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62208);
            return;
        }
        view.showLoading();
        MethodBeat.o(62208);
    }

    private void handleInviteRemoveResult(InviteRemoveResult result) {
        MethodBeat.i(62247);
        ContactGroupMemberView view = (ContactGroupMemberView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62247);
            return;
        }
        view.hideLoading();
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(62247);
    }

    @Override
    public void updateInviteLimit(String origin, String type, int limit) {
        MethodBeat.i(62209);
        ContactInviteLimitRequest request = new ContactInviteLimitRequest(getContext(), origin, type, limit);
        request.setCallback(this::handleInviteResult);
        request.execute(HttpMethod.Post);
        InviteLimitView view = (InviteLimitView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62209);
            return;
        }
        view.showLoading();
        MethodBeat.o(62209);
    }

    private void handleInviteResult(InviteResult result) {
        MethodBeat.i(62246);
        InviteLimitView view = (InviteLimitView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62246);
            return;
        }
        view.hideLoading();
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(62246);
    }

    @Override
    public void loadGroupInfo(String source) {
        MethodBeat.i(62210);
        GroupInfoLoader request = new GroupInfoLoader(getContext(), source);
        request.setCallback(this::handleGroupInfoResult);
        request.execute(HttpMethod.Get);
        GroupInfoView view = (GroupInfoView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62210);
            return;
        }
        view.showLoading();
        MethodBeat.o(62210);
    }

    private void handleGroupInfoResult(GroupInfo info) {
        MethodBeat.i(62245);
        GroupInfoView view = (GroupInfoView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62245);
            return;
        }
        view.hideLoading();
        if (info.isSuccess()) {
            view.onSuccess(info);
        } else {
            view.onFailure(info);
        }
        MethodBeat.o(62245);
    }

    /**
     * Loads the keyword list for a category with no group. loadGroupKeywordList passes the group.
     */
    @Override
    public void loadKeywordList(String category) {
        MethodBeat.i(62211);
        ContactKeywordBusiness business = new ContactKeywordBusiness(getContext(), category, false, null);
        business.setCallback(this::handleContactListResult);
        business.execute(HttpMethod.Get);
        ContactFolderView view = (ContactFolderView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62211);
            return;
        }
        view.showLoading();
        MethodBeat.o(62211);
    }

    private void handleContactListResult(ContactListResult2 result) {
        MethodBeat.i(62244);
        ContactFolderView view = (ContactFolderView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62244);
            return;
        }
        view.hideLoading();
        if (result.isState()) {
            view.showSuccess(result);
        } else {
            view.showFailure(result);
        }
        MethodBeat.o(62244);
    }

    /**
     * includeTags is passed to setIncludeHidden. includeDeleted and includePhone go to the
     * constructor.
     */
    @Override
    public void loadStaff(String account, boolean includeDisabled, boolean includeDeleted,
                          boolean includeTags, boolean includePhone) {
        MethodBeat.i(62212);
        StaffBusiness business = new StaffBusiness(getContext(), account, includeDeleted, includePhone);
        business.setIncludeDisabled(includeDisabled);
        business.setIncludeHidden(includeTags);
        business.setCallback(this::handleStaffResult);
        business.execute(HttpMethod.Get);
        StaffView view = (StaffView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62212);
            return;
        }
        view.showLoading();
        MethodBeat.o(62212);
    }

    private void handleStaffResult(ContactResponse response) {
        MethodBeat.i(62243);
        StaffView view = (StaffView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62243);
            return;
        }
        view.hideLoading();
        if (response.isSuccess()) {
            view.onSuccess(response);
        } else {
            view.onFailure(response);
        }
        MethodBeat.o(62243);
    }

    @Override
    public void loadContactInfo(String origin) {
        MethodBeat.i(62213);
        ContactInfoBusiness business = new ContactInfoBusiness(getContext(), origin);
        business.setCallback(this::handleInfoResult);
        business.execute(HttpMethod.Get);
        MethodBeat.o(62213);
    }

    private void handleInfoResult(ContactInfoResult result) {
        MethodBeat.i(62242);
        ContactItemListener view = (ContactItemListener) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62242);
            return;
        }
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(62242);
    }

    @Override
    public void loadGroupKeywordList(String category, String group) {
        MethodBeat.i(62214);
        ContactKeywordBusiness business = new ContactKeywordBusiness(getContext(), category, false, group);
        business.setCallback(this::handleTagListResult);
        business.execute(HttpMethod.Get);
        ContactTagView view = (ContactTagView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62214);
            return;
        }
        view.showLoading();
        MethodBeat.o(62214);
    }

    private void handleTagListResult(ContactListResult2 result) {
        MethodBeat.i(62241);
        ContactTagView view = (ContactTagView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62241);
            return;
        }
        view.hideLoading();
        if (result.isState()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(62241);
    }

    public void loadCardPage(String origin, String gid, String cate, int offset, int limit) {
        MethodBeat.i(62215);
        CardPageLoader loader = new CardPageLoader(getContext(), origin, gid, cate, offset, limit);
        loader.setCallback(this::handleCardPage);
        loader.execute(HttpMethod.Post);
        ContactInviteView view = (ContactInviteView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62215);
            return;
        }
        view.showLoading();
        MethodBeat.o(62215);
    }

    private void handleCardPage(NameListResult result) {
        MethodBeat.i(62240);
        ContactInviteView view = (ContactInviteView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62240);
            return;
        }
        view.hideLoading();
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(62240);
    }

    public void loadCardList(String origin, String extra1, String extra2, int offset, int flag) {
        MethodBeat.i(62216);
        CardListLoader loader = new CardListLoader(getContext(), origin, extra1, extra2, offset, flag);
        loader.setCallback(this::handleCardList);
        loader.execute(HttpMethod.Post);
        ContactInviteView view = (ContactInviteView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62216);
            return;
        }
        view.showLoading();
        MethodBeat.o(62216);
    }

    private void handleCardList(NameListResult result) {
        MethodBeat.i(62239);
        ContactInviteView view = (ContactInviteView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62239);
            return;
        }
        view.hideLoading();
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(62239);
    }

    public void loadUserParam(String origin, String extra) {
        MethodBeat.i(62217);
        UserParamLoader loader = new UserParamLoader(getContext(), origin, extra);
        loader.setCallback(this::handleUserParam);
        loader.execute(HttpMethod.Post);
        ContactInviteView view = (ContactInviteView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62217);
            return;
        }
        view.showLoading();
        MethodBeat.o(62217);
    }

    private void handleUserParam(NameListResult result) {
        MethodBeat.i(62238);
        ContactInviteView view = (ContactInviteView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62238);
            return;
        }
        view.hideLoading();
        if (result.isSuccess()) {
            view.showSuccess(result);
        } else {
            view.showFailure(result);
        }
        MethodBeat.o(62238);
    }

    /**
     * Null ids become an empty list before the request is built.
     */
    @Override
    public void loadContactsByIds(String origin, String... ids) {
        MethodBeat.i(62218);
        List<String> list = new ArrayList<>();
        if (ids != null) {
            list.addAll(Arrays.asList(ids));
        }
        ContactListBusiness business = new ContactListBusiness(getContext(), origin, list);
        business.setCallback(this::handleActionResult);
        business.execute(HttpMethod.Post);
        MethodBeat.o(62218);
    }

    private void handleActionResult(ContactActionResult result) {
        MethodBeat.i(62237);
        ContactActionView view = (ContactActionView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62237);
            return;
        }
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(62237);
    }

    @Override
    public void submitGroups(String origin, List<CloudGroup> groups, boolean success) {
        MethodBeat.i(62219);
        ContactGroupOperationLoader loader = new ContactGroupOperationLoader(getContext(), origin, groups, success);
        loader.setCallback(this::handleOperationResult);
        loader.execute(HttpMethod.Post);
        ContactDepartmentView view = (ContactDepartmentView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62219);
            return;
        }
        view.showLoading();
        MethodBeat.o(62219);
    }

    private void handleOperationResult(GroupOperation operation) {
        MethodBeat.i(62236);
        ContactDepartmentView view = (ContactDepartmentView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62236);
            return;
        }
        view.hideLoading();
        if (operation.isSuccess()) {
            view.onSuccess(operation);
        } else {
            view.onFailure(operation);
        }
        MethodBeat.o(62236);
    }

    /**
     * There are three outcomes. With forceLoad, the method shows the cache first; a network lookup
     * follows later in showCachedResult when the network is available. Without forceLoad but with
     * a network, it does the lookup directly. Offline and not forced, it does nothing and returns
     * false.
     */
    @Override
    public boolean loadContacts(String keyword, boolean forceLoad, boolean background) {
        MethodBeat.i(62220);
        if (forceLoad) {
            loadCachedContacts(keyword);
            MethodBeat.o(62220);
            return true;
        }
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            loadLookup(keyword, background);
            MethodBeat.o(62220);
            return true;
        }
        MethodBeat.o(62220);
        return false;
    }

    /**
     * The lookup returns the groups and the total. Contacts come from the previous result and
     * later from loadRemainingPages. updateCache controls whether this first answer is shown at
     * all.
     */
    private void loadLookup(final String keyword, final boolean updateCache) {
        MethodBeat.i(62221);
        addSubscription(new ContactLookupRequest(getContext(), keyword)
                .toObservable()
                .map(new Func1<ContactGroupSearchResult, ContactGroupResult>() {
                    @Override
                    public ContactGroupResult call(ContactGroupSearchResult searchResult) {
                        MethodBeat.i(62306);
                        ContactGroupResult result = toGroupResult(searchResult);
                        MethodBeat.o(62306);
                        return result;
                    }

                    private ContactGroupResult toGroupResult(ContactGroupSearchResult searchResult) {
                        MethodBeat.i(62305);
                        ContactGroupResult result = new ContactGroupResult();
                        result.setState(searchResult.isSuccess());
                        result.setErrorMessage(searchResult.getErrorMessage());
                        // Marks the result as coming from the network, not from the cache.
                        result.setFromCache(false);
                        result.getGroups().addAll(searchResult.getItems());
                        MethodBeat.o(62305);
                        return result;
                    }
                })
                .map(new Func1<ContactGroupResult, ContactGroupResult>() {
                    @Override
                    public ContactGroupResult call(ContactGroupResult cache) {
                        MethodBeat.i(62382);
                        ContactGroupResult result = mergeLastResult(cache);
                        MethodBeat.o(62382);
                        return result;
                    }

                    private ContactGroupResult mergeLastResult(ContactGroupResult cache) {
                        MethodBeat.i(62381);
                        // Appends the contacts held in lastResult to the fresh result. This keeps
                        // the list filled until the remaining pages arrive. Groups come from the
                        // fresh lookup, and contacts from the earlier load.
                        if (lastResult != null) {
                            cache.getMembers().addAll(lastResult.getMembers());
                        }
                        MethodBeat.o(62381);
                        return cache;
                    }
                })
                .observeOn(mainScheduler())
                .subscribe(new Subscriber<ContactGroupResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ContactGroupResult found) {
                        MethodBeat.i(62309);
                        showLookupResult(found);
                        MethodBeat.o(62309);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MethodBeat.i(62307);
                        ContactSyncView view = (ContactSyncView) checkViewAttached();
                        if (view != null) {
                            ContactGroupResult error = new ContactGroupResult();
                            error.setState(false);
                            Object wrapped = RxSimpleThrowable.unwrap(e);
                            // Only an error that wraps a ContactGroupSearchResult carries a server
                            // code and message. Any other throwable gives a bare failed result.
                            if (wrapped != null && wrapped instanceof ContactGroupSearchResult) {
                                ContactGroupSearchResult right = (ContactGroupSearchResult) wrapped;
                                error.setErrorCode(right.getErrorCode());
                                error.setErrorMessage(right.getErrorMessage());
                            }
                            view.onLoadFailed(error);
                        }
                        MethodBeat.o(62307);
                    }

                    private void showLookupResult(ContactGroupResult cache) {
                        MethodBeat.i(62308);
                        // lastResult is replaced before the view is told, so mergeLastResult and
                        // mergePages in later calls see this result.
                        lastResult = cache;
                        boolean ret = cache.isState();
                        int total = 0;
                        if (ret) {
                            // A failed lookup leaves total at 0. As a result, the empty flag is
                            // passed and no paging starts.
                            total = cache.getTotalCount();
                        }

                        ContactSyncView view = (ContactSyncView) checkViewAttached();
                        if (updateCache && view != null) {
                            view.onLoaded(total <= 0, mergeWithCache(cache));
                        }
                        // Paging runs only with a positive total and a live network. It is started
                        // even when updateCache is false.
                        if (total > 0 && NetworkUtils.isNetworkAvailable(getContext())) {
                            loadRemainingPages(keyword, total);
                        }
                        MethodBeat.o(62308);
                    }
                })
                );
        MethodBeat.o(62221);
    }

    /**
     * Fetches the full contact list in pages of 100 after the first lookup reports a total. For
     * example, total 250 emits offsets 0, 100 and 200, which means three page requests.
     */
    public void loadRemainingPages(final String text, final int total) {
        MethodBeat.i(62222);
        int limit = 100;
        addSubscription(Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                MethodBeat.i(62385);
                emitPages(subscriber);
                MethodBeat.o(62385);
            }

            private void emitPages(Subscriber<? super Integer> subscriber) {
                MethodBeat.i(62384);
                // When total is 0 or negative, no offset is emitted. toList then yields an empty
                // list, and the merged result holds only the groups from lastResult.
                for (int i = 0; i < total; i += limit) {
                    // Stops emitting offsets once the subscription is cancelled, so no further
                    // page requests are started.
                    if (subscriber.isUnsubscribed()) {
                        MethodBeat.o(62384);
                        return;
                    }
                    subscriber.onNext(i);
                }
                subscriber.onCompleted();
                MethodBeat.o(62384);
            }
        })
                .flatMap(new Func1<Integer, Observable<ContactPageResult>>() {
                    @Override
                    public Observable<ContactPageResult> call(Integer offset) {
                        MethodBeat.i(62162);
                        Observable<ContactPageResult> result = fetchPage(offset);
                        MethodBeat.o(62162);
                        return result;
                    }

                    private Observable<ContactPageResult> fetchPage(Integer offset) {
                        MethodBeat.i(62161);
                        Observable<ContactPageResult> observable =
                                new ContactPageApi(getContext(), text, offset, limit, null).toObservable();
                        MethodBeat.o(62161);
                        return observable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ContactPageResult>() {
                    @Override
                    public void call(ContactPageResult result) {
                        MethodBeat.i(62175);
                        updatePercent(result);
                        MethodBeat.o(62175);
                    }

                    private void updatePercent(ContactPageResult result) {
                        MethodBeat.i(62174);
                        ContactSyncView view = (ContactSyncView) checkViewAttached();
                        if (view != null) {
                            // Progress is offset plus count over total. For example, offset 200,
                            // count 50 and total 250 gives 100. Float division by a total of 0
                            // gives infinity or NaN. The clamp turns these into 100 or 0, so the
                            // value always stays between 0 and 100.
                            float count = result.getOffset() + result.getCount();
                            float per = count / result.getTotal() * 100F;
                            int value = Math.max(0, Math.min(100, (int) per));
                            view.setProgress(value);
                        }
                        MethodBeat.o(62174);
                    }
                })
                .toList()
                .map(new Func1<List<ContactPageResult>, ContactGroupResult>() {
                    @Override
                    public ContactGroupResult call(List<ContactPageResult> results) {
                        MethodBeat.i(62160);
                        ContactGroupResult result = mergePages(results);
                        MethodBeat.o(62160);
                        return result;
                    }

                    private ContactGroupResult mergePages(List<ContactPageResult> results) {
                        MethodBeat.i(62159);
                        ContactGroupResult merged = new ContactGroupResult();
                        merged.setState(true);
                        merged.setFromCache(false);
                        for (ContactPageResult result : results) {
                            merged.getMembers().addAll(result.getContacts());
                        }
                        // Groups are not paged, so they come from the previous lookup stored in
                        // lastResult.
                        if (lastResult != null) {
                            merged.getGroups().addAll(lastResult.getGroups());
                        }
                        MethodBeat.o(62159);
                        return merged;
                    }
                })
                .flatMap(new Func1<ContactGroupResult, Observable<ContactGroupResult>>() {
                    @Override
                    public Observable<ContactGroupResult> call(ContactGroupResult result) {
                        MethodBeat.i(62380);
                        Observable<ContactGroupResult> observable = mergeCached(result);
                        MethodBeat.o(62380);
                        return observable;
                    }

                    private Observable<ContactGroupResult> mergeCached(ContactGroupResult result) {
                        MethodBeat.i(62379);
                        Observable<ContactGroupResult> observable =
                                new ContactCacheLoader(getContext(), text).observeResult(result);
                        MethodBeat.o(62379);
                        return observable;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        MethodBeat.i(62383);
                        ContactSyncView view = (ContactSyncView) checkViewAttached();
                        if (view != null) {
                            view.setProgress(0);
                        }
                        MethodBeat.o(62383);
                    }
                })
                .subscribe(new Subscriber<ContactGroupResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ContactGroupResult result) {
                        MethodBeat.i(62312);
                        showPagedResult(result);
                        MethodBeat.o(62312);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MethodBeat.i(62310);
                        ContactSyncView view = (ContactSyncView) checkViewAttached();
                        if (view != null) {
                            ContactGroupResult error = new ContactGroupResult();
                            error.setState(false);
                            Object wrapped = RxSimpleThrowable.unwrap(e);
                            // Same rule as in the lookup: only a wrapped ContactPageResult
                            // supplies a code and a message.
                            if (wrapped != null && wrapped instanceof ContactPageResult) {
                                ContactPageResult right = (ContactPageResult) wrapped;
                                error.setErrorCode(right.getErrorCode());
                                error.setErrorMessage(right.getErrorMessage());
                            }
                            view.onLoadFailed(error);
                        }
                        MethodBeat.o(62310);
                    }

                    private void showPagedResult(ContactGroupResult result) {
                        MethodBeat.i(62311);
                        // The fully paged result replaces lastResult, so later merges start from
                        // the complete list.
                        lastResult = result;
                        ContactSyncView view = (ContactSyncView) checkViewAttached();
                        if (view != null) {
                            // The first argument is always true here, unlike the first lookup,
                            // where it is total <= 0.
                            view.onLoaded(true, mergeWithCache(result));
                        }
                        MethodBeat.o(62311);
                    }
                })
                );
        MethodBeat.o(62222);
    }

    /**
     * Shows the local cache first and then refreshes from the network. This is the path forceLoad
     * takes.
     */
    private void loadCachedContacts(final String keyword) {
        MethodBeat.i(62223);
        addSubscription(Observable.fromCallable(new ContactCacheLoader(getContext(), keyword)::loadCachedContacts)
                .observeOn(mainScheduler())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        MethodBeat.i(62163);
                        ContactSyncView view = (ContactSyncView) checkViewAttached();
                        if (view != null) {
                            view.setProgress(0);
                        }
                        MethodBeat.o(62163);
                    }
                })
                .subscribe(new Subscriber<ContactGroupResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ContactGroupResult result) {
                        MethodBeat.i(62178);
                        showCachedResult(result);
                        MethodBeat.o(62178);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MethodBeat.i(62176);
                        ContactSyncView view = (ContactSyncView) checkViewAttached();
                        if (view != null) {
                            // The unwrapped error object is cast straight to ContactGroupResult.
                            // The view may receive null when nothing is wrapped.
                            ContactGroupResult prev = (ContactGroupResult) RxSimpleThrowable.unwrap(e);
                            view.onLoadFailed(prev);
                        }
                        MethodBeat.o(62176);
                    }

                    private void showCachedResult(ContactGroupResult result) {
                        MethodBeat.i(62177);
                        // The cached result becomes lastResult, so the lookup that follows can
                        // reuse its contacts.
                        lastResult = result;
                        ContactSyncView view = (ContactSyncView) checkViewAttached();
                        if (view != null) {
                            // The cache counts as having data only when its total is above 0.
                            view.onLoaded(result.getTotalCount() > 0, mergeWithCache(result));
                        }
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            // The lookup passes updateCache as true, so its answer replaces what
                            // the cache showed.
                            loadLookup(keyword, true);
                        }
                        MethodBeat.o(62177);
                    }
                })
                );
        MethodBeat.o(62223);
    }

    // Copies the result, sorts contacts into their groups and puts an "all" group first.
    private ContactGroupResult mergeWithCache(ContactGroupResult merge) {
        MethodBeat.i(62224);
        if (merge == null) {
            MethodBeat.o(62224);
            return null;
        }

        // Works on a copy so that lastResult and the caller's result keep their own group item
        // lists.
        ContactGroupResult copy = new ContactGroupResult(merge);
        // With no groups, the copy is returned as is, without the "all" group in front.
        if (copy.getGroups().size() == 0) {
            MethodBeat.o(62224);
            return copy;
        }
        for (ContactGroup4 g : copy.getGroups()) {
            // Clears the group items so that calling this again does not add the same contacts
            // twice.
            g.getMembers().clear();
        }
        for (ContactItem contact : copy.getMembers()) {
            ContactGroup4 found = findGroup(copy, contact.groupId);
            // A contact whose group id matches no group appears only in the "all" group.
            if (found != null) {
                found.getMembers().add(contact);
            }
        }
        ContactGroup4 group = new ContactGroup4();
        // The "all" group uses the empty id, and it sits at index 0. Its count is the reported
        // total, not the number of items. These differ while pages are still loading.
        group.groupId = "";
        group.groupName = getContext().getResources().getString(R.string.alv);
        group.getMembers().addAll(copy.getMembers());
        group.total = copy.getTotalCount();
        copy.getGroups().add(0, group);
        MethodBeat.o(62224);
        return copy;
    }

    /**
     * Returns the first group whose id equals gid, or null. A null gid never matches. Every group
     * needs a non-null id, because equals is called on g1.id.
     */
    private ContactGroup4 findGroup(ContactGroupResult result, String gid) {
        MethodBeat.i(62225);
        for (ContactGroup4 g1 : result.getGroups()) {
            // The test is an exact, case-sensitive match.
            if (g1.groupId.equals(gid)) {
                MethodBeat.o(62225);
                return g1;
            }
        }
        MethodBeat.o(62225);
        return null;
    }

    @Override
    public void loadMembers(boolean isFrom, int start, int limit, String gid) {
        MethodBeat.i(62226);
        MemberQueryRequest loader = new MemberQueryRequest(getContext(), gid);
        loader.putParam("start", start);
        loader.putParam("limit", limit);
        // used_type is 1 when isFrom is set and 0 otherwise.
        loader.putParam("used_type", isFrom ? 1 : 0);
        addSubscription(loader.toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CardListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        MethodBeat.i(62171);
                        LogUtil.log("contactlog", e.getMessage());
                        // An error still reaches the view, as a model whose state is false, so the
                        // list can leave its loading state.
                        CardListModel listModel = new CardListModel();
                        listModel.setState(false);
                        showMemberModel(listModel);
                        MethodBeat.o(62171);
                    }

                    @Override
                    public void onNext(CardListModel cardListModel) {
                        MethodBeat.i(62173);
                        showMemberModel(cardListModel);
                        MethodBeat.o(62173);
                    }

                    private void showMemberModel(CardListModel cardListModel) {
                        MethodBeat.i(62172);
                        // A member list takes the page as its members; the other views that load it
                        // (contact detail, department list) read it as a card list.
                        Object view = checkViewAttached();
                        if (view instanceof MemberListView) {
                            ((MemberListView) view).showMembers(cardListModel);
                        } else if (view instanceof ContactRemarkView) {
                            ((ContactRemarkView) view).showCardList(cardListModel);
                        }
                        MethodBeat.o(62172);
                    }
                }));
        MethodBeat.o(62226);
    }

    @Override
    public void searchMembers(int start, int limit, String name, String gid) {
        MethodBeat.i(62227);
        MemberSearchRequest loader = new MemberSearchRequest(getContext(), gid);
        loader.putParam("start", start);
        loader.putParam("limit", limit);
        // The search text is sent under the key id.
        loader.putParam("id", name);
        addSubscription(loader.toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CardListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        MethodBeat.i(62168);
                        LogUtil.log("contactlog", e.getMessage());
                        MemberListView view = (MemberListView) checkViewAttached();
                        if (view != null) {
                            CardListModel listModel = new CardListModel();
                            listModel.setState(false);
                            view.showMembers(listModel);
                        }
                        MethodBeat.o(62168);
                    }

                    @Override
                    public void onNext(CardListModel cardListModel) {
                        MethodBeat.i(62170);
                        showMemberModel(cardListModel);
                        MethodBeat.o(62170);
                    }

                    private void showMemberModel(CardListModel cardListModel) {
                        MethodBeat.i(62169);
                        // A member list takes the page as its members; the other views that load it
                        // (contact detail, department list) read it as a card list.
                        Object view = checkViewAttached();
                        if (view instanceof MemberListView) {
                            ((MemberListView) view).showMembers(cardListModel);
                        } else if (view instanceof ContactRemarkView) {
                            ((ContactRemarkView) view).showCardList(cardListModel);
                        }
                        MethodBeat.o(62169);
                    }
                }));
        MethodBeat.o(62227);
    }

    @Override
    public void loadGroupMemberStatus(final String tid, final String mid, String gid) {
        MethodBeat.i(62228);
        ContactGroupRequest readStatusRequest = new ContactGroupRequest(getContext(), gid);
        readStatusRequest.putParam("tid", tid);
        readStatusRequest.putParam("mid", mid);
        // In RxJava 1, only the subscribeOn nearest the source sets the subscription thread, and
        // later subscribeOn calls do not change it. observeOn is what moves the final callbacks to
        // the main thread.
        addSubscription(readStatusRequest.toObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(response -> checkReadStatus(response))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(pair -> buildMemberResult(tid, gid, pair))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ContactHelper>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        MethodBeat.i(62292);
                        LogUtil.log("contactlog", "解析已读未读数据出错：" + e.toString());
                        ReadStatusView view = (ReadStatusView) checkViewAttached();
                        if (view != null) {
                            // The cast to ContactReadStatusResponse picks the overload. The view
                            // gets null here, not a response, when parsing or the network throws.
                            view.onReadStatusFailed((ContactReadStatusResponse) null);
                        }
                        MethodBeat.o(62292);
                    }

                    @Override
                    public void onNext(ContactHelper helper) {
                        MethodBeat.i(62294);
                        showHelper(helper);
                        MethodBeat.o(62294);
                    }

                    private void showHelper(ContactHelper helper) {
                        MethodBeat.i(62293);
                        ReadStatusView view = (ReadStatusView) checkViewAttached();
                        if (view != null) {
                            view.onReadStatusLoaded(helper);
                        }
                        MethodBeat.o(62293);
                    }
                }));
        MethodBeat.o(62228);
    }

    /**
     * A failed response is reported to the view here. The method then returns Observable.empty(),
     * so buildMemberResult and onNext never run for that response. The subscriber gets only
     * onCompleted, not onError.
     */
    private Observable<Pair<String, String>> checkReadStatus(ContactReadStatusResponse response) {
        MethodBeat.i(62235);
        if (!response.isSuccess()) {
            ReadStatusView view = (ReadStatusView) checkViewAttached();
            if (view != null) {
                view.onReadStatusFailed(response);
            }
            Observable observable = Observable.empty();
            MethodBeat.o(62235);
            return observable;
        }
        Observable observable = Observable.just(Pair.create(response.getUnread(), response.getRead()));
        MethodBeat.o(62235);
        return observable;
    }

    /**
     * Builds the read and unread lists for a message in group tid. In pair, first holds the unread
     * ids and second the read ids, as checkReadStatus packs them. The result is wrapped in a
     * one-item Observable so it can sit inside flatMap.
     */
    private Observable<ContactHelper> buildMemberResult(String tid, String gid, Pair<String, String> pair) {
        MethodBeat.i(62234);
        String original = pair.first;
        String read = pair.second;
        // The current user's id is cut out of both id strings, so the sender never appears in
        // either list.
        String uid = AccountUtil.getCurrentUid();
        if (!TextUtils.isEmpty(original) && !TextUtils.isEmpty(uid)) {
            // Removes uid only where it stands as a whole id, not inside a longer id. It does not
            // split the string on any delimiter.
            original = original.replaceAll(wholeIdPattern(uid), "");
        }
        if (!TextUtils.isEmpty(read) && !TextUtils.isEmpty(uid)) {
            read = read.replaceAll(wholeIdPattern(uid), "");
        }

        ContactHelper helper = new ContactHelper();
        // If the group is not known locally, the helper stays empty and is still emitted. The view
        // then gets empty lists, not an error.
        Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid(tid);
        if (tgroup != null) {
            List<TgroupMember> members = tgroup.getMembers();
            boolean includeDpt = tgroup.isShowDpt();
            // Cross groups build each contact only from the member record. Other groups look up
            // the cached or fetched contact first and fall back to the member record.
            if (tgroup.isCross()) {
                for (TgroupMember member : members) {
                    // Membership is checked with contains, a substring test on the id string. A
                    // member found in read goes only to getContacts, even if its id also appears
                    // in the unread string.
                    if (!TextUtils.isEmpty(read) && read.contains(member.getUid())) {
                        CloudContact contact = ContactHelper.toContact(member);
                        applyGroupInfo(contact, includeDpt, member.getNickname());
                        helper.getContacts().add(contact);
                    } else if (!TextUtils.equals(uid, member.getUid()) && !TextUtils.isEmpty(original) &&
                            original.contains(member.getUid())) {
                        CloudContact contact = ContactHelper.toContact(member);
                        applyGroupInfo(contact, includeDpt, member.getNickname());
                        helper.getSelectedContacts().add(contact);
                    }
                }
            } else {
                for (TgroupMember member : members) {
                    if (!TextUtils.isEmpty(read) && read.contains(member.getUid())) {
                        CloudContact contact = CloudContactHelper.getInstance()
                                .findOrFetchContact(gid, member.getUid());
                        // findOrFetchContact can return null. The member record is used in its
                        // place so a read member is not dropped.
                        if (contact == null) {
                            contact = ContactHelper.toContact(member);
                        }
                        if (contact != null) {
                            applyGroupInfo(contact, includeDpt, member.getNickname());
                            helper.getContacts().add(contact);
                        }
                    } else if (!TextUtils.equals(uid, member.getUid()) && !TextUtils.isEmpty(original) &&
                            original.contains(member.getUid())) {
                        CloudContact contact = CloudContactHelper.getInstance()
                                .findOrFetchContact(gid, member.getUid());
                        if (contact == null) {
                            contact = ContactHelper.toContact(member);
                        }
                        if (contact != null) {
                            applyGroupInfo(contact, includeDpt, member.getNickname());
                            helper.getSelectedContacts().add(contact);
                        }
                    }
                }
            }
        }

        Observable observable = Observable.just(helper);
        MethodBeat.o(62234);
        return observable;
    }

    private static String wholeIdPattern(String uid) {
        return "(?<![0-9A-Za-z])" + Pattern.quote(uid) + "(?![0-9A-Za-z])";
    }

    @Override
    public void loadQrCode(String gid) {
        MethodBeat.i(62229);
        QrCodeLoader loader = new QrCodeLoader(getContext(), gid);
        loader.setCallback(this::handleQrCode);
        loader.load();
        MethodBeat.o(62229);
    }

    private void handleQrCode(QrCodeInfo info) {
        MethodBeat.i(62233);
        ContactExportView view = (ContactExportView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62233);
            return;
        }
        // Failures are shown as a toast with the server message, not through the view.
        if (info.isState()) {
            view.showQrCode(info);
        } else {
            ToastUtils.show(getContext(), info.getErrorMessage());
        }
        MethodBeat.o(62233);
    }

    @Override
    public void loadUsers(String origin, String topic) {
        MethodBeat.i(62230);
        ContactUsersRequest request = new ContactUsersRequest(getContext(), origin, topic);
        request.setCallback(this::handleTodoCount);
        request.execute(HttpMethod.Post);
        ContactRoleView view = (ContactRoleView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62230);
            return;
        }
        view.showEditing();
        MethodBeat.o(62230);
    }

    private void handleTodoCount(TodoCountResult result) {
        MethodBeat.i(62232);
        ContactRoleView view = (ContactRoleView) checkViewAttached();
        if (view == null) {
            MethodBeat.o(62232);
            return;
        }
        view.hideEditing();
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(62232);
    }

    /**
     * Approves a pending invite into the chosen group; the result goes to the label view, as an
     * invite state change does.
     */
    @Override
    public void approveInvite(String origin, String inviteId, String cateId) {
        InviteApproveRequest request = new InviteApproveRequest(getContext(), origin, inviteId, cateId);
        request.setCallback(this::handleApproveResult);
        request.execute(HttpMethod.Post);
    }

    private void handleApproveResult(InviteResult result) {
        ContactLabelView view = (ContactLabelView) checkViewAttached();
        if (view == null) {
            return;
        }
        view.hideLabelLoading();
        if (result.isSuccess()) {
            view.showLabels(result);
        } else {
            view.updateLabels(result);
        }
    }

    @Override
    public void refreshCount(String gid) {
        ContactUnreadRequest request = new ContactUnreadRequest(getContext(), gid);
        request.setCallback(this::handleUnreadResult);
        request.execute(HttpMethod.Get);
    }

    private void handleUnreadResult(ContactUnreadResult result) {
        UnreadCountView view = (UnreadCountView) checkViewAttached();
        if (view == null) {
            return;
        }
        if (result.isState()) {
            view.onInviteInfoLoaded(result);
        } else {
            view.onRedCountError(result);
        }
    }

    /**
     * A non-empty nickname replaces the contact's name. The initials are recomputed from the
     * pinyin of that nickname, so sorting follows the shown name. An empty nickname leaves both
     * unchanged.
     */
    private void applyGroupInfo(CloudContact contact, boolean includeDpt, String groupName) {
        MethodBeat.i(62231);
        if (!TextUtils.isEmpty(groupName)) {
            contact.setGroupName(groupName);
            contact.setHeaderCharacter(PinyinUtil.getFirstLetter(PinyinUtil.toPinyin(groupName)));
        }
        // When the group hides departments, the department is set to the empty string, not null.
        if (!includeDpt) {
            contact.setCateName("");
        }
        MethodBeat.o(62231);
    }
}
