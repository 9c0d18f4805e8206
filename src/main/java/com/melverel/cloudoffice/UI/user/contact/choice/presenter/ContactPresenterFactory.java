package com.melverel.cloudoffice.UI.user.contact.choice.presenter;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitPermission;
import com.melverel.cloudoffice.UI.recruit.mvp.request.RecruitPermissionRequest;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackAdapter;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.events.ContactDispatchTask;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.search.CrossContactLoader;
import com.melverel.cloudoffice.UI.user.contact.entity.BaseResult;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDeleteResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail4;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupDeleteResult;
import com.melverel.cloudoffice.UI.user.contact.business.ContactGroupDeleteBusiness;
import com.melverel.cloudoffice.UI.user.contact.event.OrgUnitNameEvent;
import com.melverel.cloudoffice.UI.user.contact.target.ContactDefaultLoader;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.SimpleResponse;
import com.melverel.cloudoffice.UI.user.contact.event.ContactBlacklistEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactEventBase;
import com.melverel.cloudoffice.UI.user.contact.event.ContactGroupEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactLoadEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactMemberEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactRefreshEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSaveEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSyncEvent;
import com.melverel.cloudoffice.UI.user.contact.event.DepartmentEvent;
import com.melverel.cloudoffice.UI.user.contact.event.GroupEvent;
import com.melverel.cloudoffice.UI.user.contact.event.NicknameEvent;
import com.melverel.cloudoffice.UI.user.contact.event.OrgUnitNameEvent;
import com.melverel.cloudoffice.UI.user.contact.event.RemarkEvent;
import com.melverel.cloudoffice.UI.user.contact.event.RoleEvent;
import com.melverel.cloudoffice.UI.user.contact.event.TagEvent;
import com.melverel.cloudoffice.UI.user.contact.event.TeamEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.fetch.CategoryBaseRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.CategoryMoveRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactBatchRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactCreateRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactDetailRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactInfoRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactListLoader;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactListRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactListRequest2;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactMemberRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactMoveRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactSaveTask;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactSearchTask;
import com.melverel.cloudoffice.UI.user.contact.fetch.GroupContactRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.GroupListRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.GroupPurviewRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.GroupSaveRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.RemoveMembersRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.SetContactOpRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.SetManagerRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.UserInfoRequest;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.prefs.SettingsStore;
import com.melverel.cloudoffice.event.ContactInfoEvent;
import com.melverel.cloudoffice.event.SessionIdEvent;
import com.melverel.cloudoffice.event.UserInfoEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter that starts contact requests and turns their EventBus results back into view
 * callbacks. Each request shows loading under a numeric action code, and the matching
 * onEventMainThread handler finishes loading and reports under the same code. For example, 999 is
 * shown by selectUser and closed by the RoleEvent handler, and 986 is shown by removeUsers and
 * closed by the SimpleResponse handler. Changing a code on one side alone leaves the loading state
 * open.
 */
public class ContactPresenterFactory implements ChoiceOperations {

    public static ContactPresenterFactory create(ContactCallbackView view) {
        MethodBeat.i(62313);
        ContactPresenterFactory presenterFactory = new ContactPresenterFactory(view);
        MethodBeat.o(62313);
        return presenterFactory;
    }

    private ContactCallbackView view;

    public ContactPresenterFactory(ContactCallbackView view) {
        MethodBeat.i(62314);
        this.view = view;
        // A null view is replaced with a no-op adapter, so the many unguarded view calls below
        // never dereference null.
        if (this.view == null) {
            this.view = new ContactCallbackAdapter();
        }
        MethodBeat.o(62314);
    }

    @Override
    public void clear() {
        MethodBeat.i(62315);
        // Registers this presenter on the default EventBus. Until this runs, none of the
        // onEventMainThread handlers receive anything. The isRegistered check makes repeated calls
        // harmless.
        if (!de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            de.greenrobot.event.EventBus.getDefault().register(this);
        }
        MethodBeat.o(62315);
    }

    @Override
    public void refresh() {
        MethodBeat.i(62316);
        // Unregisters from the default EventBus, after which results of requests still in flight
        // are no longer delivered here. The check makes calling it when not registered a no-op.
        if (de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            de.greenrobot.event.EventBus.getDefault().unregister(this);
        }
        MethodBeat.o(62316);
    }

    private String getString(int resId, Object... formatArgs) {
        MethodBeat.i(62317);
        // Falls back to an empty string when there is no view or context, so loading messages
        // never fail on a detached view.
        String str = view != null && view.getContext() != null ? view.getContext().getString(resId, formatArgs) : "";
        MethodBeat.o(62317);
        return str;
    }

    @Override
    public void selectUser(String uid) {
        MethodBeat.i(62318);
        // Convenience form: index 2, no identify page, no forced refresh, with loading shown and
        // sub-items shown. Because current is false, no loading indicator under 999 is started
        // here.
        selectUser(uid, 2, null, false, true, true, false);
        MethodBeat.o(62318);
    }

    @Override
    public void selectUser(String uid, int index, String identifyPage) {
        MethodBeat.i(62319);
        selectUser(uid, index, identifyPage, true);
        MethodBeat.o(62319);
    }

    public void selectUser(String uid, int index, String identifyPage, boolean forceRefresh) {
        MethodBeat.i(62320);
        selectUser(uid, index, identifyPage, forceRefresh, true);
        MethodBeat.o(62320);
    }

    @Override
    public void selectUser(String uid, int index, String identifyPage, boolean forceRefresh, boolean showLoading) {
        MethodBeat.i(62321);
        selectUser(uid, index, identifyPage, forceRefresh, showLoading, true, true);
        MethodBeat.o(62321);
    }

    @Override
    public void selectUser(String uid, int index, String identifyPage, boolean forceRefresh,
                           final boolean showLoading, boolean showSub, boolean current) {
        MethodBeat.i(62322);
        // The request is built for the currently signed-in user's code, not for the uid argument.
        // The uid only selects what is loaded.
        String userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        ContactListRequest2 request2 = new ContactListRequest2(view.getContext(), userId, uid,
                index, identifyPage, forceRefresh, showLoading);
        request2.attachView(view);
        request2.setForceRefresh(forceRefresh);
        request2.setShowSub(showSub);
        request2.prepareRequest();
        // Loading under 999 is shown only for the current page. The view null check here comes
        // after view was already used for the context, so it only guards the context lookup.
        if (current && view != null && view.getContext() != null) {
            view.showLoading(999, getString(R.string.b_m));
        }
        MethodBeat.o(62322);
    }

    @Override
    public void updateUser(String userId, String userIds, final String identifyPage) {
        MethodBeat.i(62323);
        CrossContactLoader request = new CrossContactLoader(view.getContext(), userId);
        request.attachView(view);
        request.requestByIds(userIds, identifyPage);
        // Code 997 pairs with the ContactDispatchTask handler.
        view.showLoading(997, getString(R.string.b_m));
        MethodBeat.o(62323);
    }

    @Override
    public void selectUsers(String uid, List<String> ids) {
        MethodBeat.i(62324);
        String userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        ContactListRequest2 request2 = new ContactListRequest2(view.getContext(), userId, uid, ids);
        request2.attachView(view);
        request2.prepareRequest();
        view.showLoading(999, getString(R.string.b_m));
        MethodBeat.o(62324);
    }

    @Override
    public void selectUser(String conversationId, ContactGroupResult contactGroup) {
        MethodBeat.i(62325);
        ContactSearchTask task = new ContactSearchTask(view.getContext(), conversationId, contactGroup);
        task.attachView(view);
        task.detach();
        // Code 976 pairs with the TeamEvent handler. The message is intentionally empty here.
        view.showLoading(976, "");
        MethodBeat.o(62325);
    }

    @Override
    public void selectUser(String conversationId, int index) {
        MethodBeat.i(62326);
        selectUser(conversationId, index, true);
        MethodBeat.o(62326);
    }

    @Override
    public void selectUser(String conversationId, int index, boolean refresh) {
        MethodBeat.i(62327);
        ContactMemberRequest request = new ContactMemberRequest(view.getContext(), conversationId, index, refresh);
        request.attachView(view);
        request.request(HttpMethod.Get);
        // Code 998 pairs with the ContactGroupResult2 handler, which checks isState() rather than
        // the state field.
        view.showLoading(998, getString(R.string.b_k));
        MethodBeat.o(62327);
    }

    public void saveContact(ContactDetail4 contactDetail) {
        MethodBeat.i(62328);
        ContactSaveTask task = new ContactSaveTask(view.getContext(), contactDetail);
        task.attachView(view);
        task.detach();
        // Code 995 pairs with the ContactGroupEvent handler. A null message is passed here, unlike
        // the empty string used elsewhere.
        view.showLoading(995, null);
        MethodBeat.o(62328);
    }

    @Override
    public void selectUser(String conversationId, String contactId, String conversationName, List<String> userIds, String bidCode) {
        MethodBeat.i(62329);
        ContactCreateRequest request = new ContactCreateRequest(view.getContext(), conversationId, contactId,
                conversationName, userIds, bidCode);
        request.attachView(view);
        request.request(HttpMethod.Post);
        // The message depends on whether contactId is empty, so the same call reports creating
        // versus updating.
        view.showLoading(991, getString(TextUtils.isEmpty(contactId) ? R.string.akz : R.string.alc));
        MethodBeat.o(62329);
    }

    @Override
    public void setGroup(CloudGroup group) {
        MethodBeat.i(62330);
        GroupSaveRequest request = new GroupSaveRequest(view.getContext(), group);
        request.attachView(view);
        request.request(HttpMethod.Post);
        // Code 990 pairs with the ContactDetail2 handler.
        view.showLoading(990, getString(R.string.al4));
        MethodBeat.o(62330);
    }

    @Override
    public void selectUsers(String groupId, List<String> users, List<String> groups, String actionId, boolean isCross) {
        MethodBeat.i(62331);
        ContactMoveRequest request = new ContactMoveRequest(view.getContext(), groupId, users, groups, actionId,
                isCross);
        request.attachView(view);
        request.request(HttpMethod.Post);
        // Code 988 pairs with the ContactMemberEvent handler.
        view.showLoading(988, getString(R.string.am6));
        MethodBeat.o(62331);
    }

    @Override
    public void updateUser(String gid, String uid, boolean toManager) {
        MethodBeat.i(62332);
        SetManagerRequest request = new SetManagerRequest(view.getContext(), gid, uid, toManager);
        request.attachView(view);
        request.request(HttpMethod.Post);
        // Code 987 pairs with the DepartmentEvent handler.
        view.showLoading(987, getString(R.string.aof));
        MethodBeat.o(62332);
    }

    public void removeUsers(String gid, List<String> uids) {
        MethodBeat.i(62333);
        RemoveMembersRequest request = new RemoveMembersRequest(view.getContext(), gid, uids);
        request.attachView(view);
        request.request(HttpMethod.Post);
        // Code 986 pairs with the SimpleResponse handler.
        view.showLoading(986, getString(R.string.aj0));
        MethodBeat.o(62333);
    }

    @Override
    public void selectUsers(final String cid, String... uids) {
        MethodBeat.i(62334);
        List<String> uidList = new ArrayList<>();
        // A null varargs array becomes an empty list, so removeUsers always receives a non-null
        // list.
        if (uids != null) {
            uidList.addAll(Arrays.asList(uids));
        }
        removeUsers(cid, uidList);
        MethodBeat.o(62334);
    }

    @Override
    public void updateUsers(String cid, String... uids) {
        MethodBeat.i(62335);
        List<String> uidList = null;
        // Unlike selectUsers above, a null varargs array is passed on as a null list.
        // Arrays.asList gives a fixed-size list, so the request must not add to or remove from it.
        if (uids != null) {
            uidList = Arrays.asList(uids);
        }
        batchUpdate(cid, uidList);
        MethodBeat.o(62335);
    }

    public void batchUpdate(String cid, List<String> uidList) {
        MethodBeat.i(62336);
        ContactBatchRequest request = new ContactBatchRequest(view.getContext(), cid, uidList);
        request.attachView(view);
        request.request(HttpMethod.Post);
        // Code 984 pairs with the ContactBlacklistEvent handler and is shared with the requestId
        // overload below, so both report under the same code.
        view.showLoading(984, getString(R.string.ano));
        MethodBeat.o(62336);
    }

    @Override
    public void selectUser(String cid, String requestId, String... uids) {
        MethodBeat.i(62337);
        List<String> uidList = null;
        if (uids != null) {
            uidList = Arrays.asList(uids);
        }

        ContactBatchRequest request = new ContactBatchRequest(view.getContext(), cid, requestId, uidList);
        request.attachView(view);
        request.request(HttpMethod.Post);
        view.showLoading(984, getString(R.string.ano));
        MethodBeat.o(62337);
    }

    @Override
    public void selectUser(String conversationId, String identifyPage, String groupNumber, String actionId) {
        MethodBeat.i(62338);
        ContactListLoader contactListLoader = new ContactListLoader(view.getContext(), conversationId, identifyPage,
                groupNumber, actionId);
        contactListLoader.attachView(view);
        contactListLoader.detach();
        // Code 985 pairs with the ContactSearchResult2 handler.
        view.showLoading(985, getString(R.string.ao6));
        MethodBeat.o(62338);
    }

    @Override
    public void removeUser(final String uid) {
        MethodBeat.i(62339);
        ContactDetailRequest request = new ContactDetailRequest(new RequestParams(), view.getContext(), uid);
        // The detail comes back through the callback: a null contact means the load failed.
        request.setCallback(contact -> {
            view.finishLoading(983);
            if (contact != null) {
                view.onSuccess(983, contact);
            } else {
                view.onFailure(983, null);
            }
        });
        request.request(HttpMethod.Get);
        // Code 983 pairs with the OrgUnitNameEvent handler.
        view.showLoading(983, getString(R.string.b_h));
        MethodBeat.o(62339);
    }

    @Override
    public void selectUser(String uid, String gid) {
        MethodBeat.i(62340);
        // Only uid reaches the request. The gid argument is not used.
        GroupPurviewRequest request = new GroupPurviewRequest(view.getContext(), uid);
        request.attachView(view);
        request.request(HttpMethod.Get);
        // Code 980 pairs with the ContactSaveEvent handler.
        view.showLoading(980, getString(R.string.akv));
        MethodBeat.o(62340);
    }

    @Override
    public void moveUser(String gid, String uid, boolean toManager) {
        MethodBeat.i(62341);
        SetContactOpRequest request = new SetContactOpRequest(view.getContext(), gid, uid, toManager);
        request.attachView(view);
        request.request(HttpMethod.Post);
        // Code 975 pairs with the GroupEvent handler.
        view.showLoading(975, getString(R.string.aol));
        MethodBeat.o(62341);
    }

    @Override
    public void removeGroup(final String gid) {
        MethodBeat.i(62342);
        ContactInfoRequest request = new ContactInfoRequest(view.getContext(), gid);
        request.attachView(view);
        request.request(HttpMethod.Get);
        // Code 973 pairs with the TagEvent handler.
        view.showLoading(973, getString(R.string.aok));
        MethodBeat.o(62342);
    }

    @Override
    public void selectUser(String conversationId, String identifyPage, String groupNumber,
                           int currentPage, String actionId, boolean forceRefresh, boolean showLoading) {
        MethodBeat.i(62343);
        ContactListRequest request = new ContactListRequest(view.getContext(), conversationId, identifyPage,
                groupNumber, currentPage, actionId, forceRefresh);
        request.attachView(view);
        request.request(HttpMethod.Get);
        // Code 1001 is shared with GroupListRequest below and with the RemarkEvent handler.
        if (showLoading) {
            view.showLoading(1001, getString(R.string.b_m));
        }
        MethodBeat.o(62343);
    }

    @Override
    public void selectUser(String conversationId, String identifyPage, String groupNumber) {
        MethodBeat.i(62344);
        // No loading state is shown for this request, so no handler needs to finish one.
        CategoryBaseRequest request = new CategoryBaseRequest(view.getContext(), conversationId);
        request.resolveHost(identifyPage);
        request.toTestDomain(groupNumber);
        request.attachView(view);
        request.request(HttpMethod.Get);
        MethodBeat.o(62344);
    }

    @Override
    public void selectUser(String conversationId, String identifyPage, boolean showLoading) {
        MethodBeat.i(62345);
        GroupContactRequest request = new GroupContactRequest(view.getContext(), conversationId);
        request.toTestDomain(identifyPage);
        request.setShowAll(showLoading);
        request.attachView(view);
        request.request(HttpMethod.Get);
        view.showLoading(998, getString(R.string.b_k));
        MethodBeat.o(62345);
    }

    @Override
    public void selectUser(String conversationId, String identifyPage, String groupNumber, boolean showLoading) {
        MethodBeat.i(62346);
        GroupListRequest request = new GroupListRequest(view.getContext(), conversationId);
        request.toTestDomain(identifyPage);
        request.resolveHost(groupNumber);
        request.attachView(view);
        request.request(HttpMethod.Get);
        if (showLoading) {
            view.showLoading(1001, getString(R.string.b_m));
        }
        MethodBeat.o(62346);
    }

    @Override
    public void moveUser(String conversationId, String identifyPage, String groupNumber) {
        MethodBeat.i(62347);
        CategoryMoveRequest request = new CategoryMoveRequest(view.getContext(), conversationId, identifyPage, groupNumber);
        request.attachView(view);
        request.request(HttpMethod.Post);
        // Code 1002 pairs with the NicknameEvent handler.
        view.showLoading(1002, "");
        MethodBeat.o(62347);
    }

    @Override
    public void removeCard(String userId) {
        MethodBeat.i(62348);
        // An empty group id is passed. No view is attached and no loading is shown, so nothing
        // here reports completion.
        UserInfoRequest request = new UserInfoRequest(view.getContext(), "", userId);
        request.request(HttpMethod.Post);
        MethodBeat.o(62348);
    }

    @Override
    public void updateUser(String userID, String gid) {
        MethodBeat.i(62349);
        UserInfoRequest request = new UserInfoRequest(view.getContext(), gid, userID);
        request.request(HttpMethod.Post);
        MethodBeat.o(62349);
    }

    @Override
    public void loadCombineList(String gid) {
        // The combined groups come back under code 983, through the OrgUnitNameEvent handler,
        // signed with this view's identity.
        final String signature = IdentityUtils.identityString(view);
        ContactDefaultLoader loader = new ContactDefaultLoader(view.getContext(), gid);
        loader.setCallback(result -> OrgUnitNameEvent.send(result, signature));
        loader.execute(HttpMethod.Get);
        view.showLoading(983, "");
    }

    @Override
    public void deleteGroup(CloudGroup group) {
        ContactGroupDeleteBusiness business = new ContactGroupDeleteBusiness(view.getContext(), group.getGid(),
                Arrays.asList(group.getCateId()));
        business.request(BaseBusiness.HttpRequestType.Post);
        // Code 972 pairs with the ContactGroupDeleteResult handler.
        view.showLoading(972, getString(R.string.aj0));
    }

    public void onEventMainThread(ContactGroupDeleteResult result) {
        view.finishLoading(972);
        if (result.success) {
            view.onSuccess(972, result);
        } else {
            view.onFailure(972, result);
        }
    }

    @Override
    public void updateUser(String conversationId, int index, String identifyPage, boolean showLoading, boolean refresh) {
        MethodBeat.i(62350);
        RequestParams requestParams = new RequestParams();
        // The literal "id" is sent as the parameter value.
        requestParams.put("id", "id");
        RecruitPermissionRequest request = new RecruitPermissionRequest(requestParams, view.getContext());
        // The permission request runs on the io scheduler and is observed on the main thread,
        // because both callbacks touch the view. On success, the permission is posted and the list
        // load starts. On error, only a no-network toast is shown and no list load happens.
        request.toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(permission -> onPermissionLoaded(conversationId, index, identifyPage, showLoading,
                        refresh, permission),
                        throwable -> {
                    onPermissionError(throwable);
                });
        MethodBeat.o(62350);
    }

    public void onEventMainThread(RoleEvent event) {
        MethodBeat.i(62351);
        handleEvent(999, event);
        MethodBeat.o(62351);
    }

    public void onEventMainThread(ContactDispatchTask event) {
        MethodBeat.i(62352);
        handleEvent(997, event);
        MethodBeat.o(62352);
    }

    public void onEventMainThread(ContactGroupResult2 event) {
        MethodBeat.i(62353);
        view.finishLoading(998);
        if (event.isState()) {
            view.onLoadSuccess(998, event);
        } else {
            view.onLoadFailed(998, event);
        }
        MethodBeat.o(62353);
    }

    public void onEventMainThread(ContactGroupEvent event) {
        MethodBeat.i(62354);
        Logger.debug("ContactMoveGroupEvent ContactLocalSaveEvent");
        handleEvent(995, event);
        MethodBeat.o(62354);
    }

    public void onEventMainThread(ContactSaveEvent event) {
        MethodBeat.i(62355);
        handleEvent(980, event);
        MethodBeat.o(62355);
    }

    public void onEventMainThread(ContactDeleteResult result) {
        MethodBeat.i(62356);
        view.finishLoading(991);
        if (result.state) {
            view.onLoadSuccess(991, result);
        } else {
            view.onLoadFailed(991, result);
        }
        MethodBeat.o(62356);
    }

    public void onEventMainThread(ContactDetail2 event) {
        MethodBeat.i(62357);
        view.finishLoading(990);
        if (event.state) {
            view.onLoadSuccess(990, event);
        } else {
            view.onLoadFailed(990, event);
        }
        MethodBeat.o(62357);
    }

    public void onEventMainThread(ContactMemberEvent event) {
        MethodBeat.i(62358);
        handleEvent(988, event);
        MethodBeat.o(62358);
    }

    public void onEventMainThread(DepartmentEvent event) {
        MethodBeat.i(62359);
        handleEvent(987, event);
        MethodBeat.o(62359);
    }

    //删除群成员成功
    public void onEventMainThread(SimpleResponse event) {
        MethodBeat.i(62360);
        handleResult(986, event);
        MethodBeat.o(62360);
    }

    public void onEventMainThread(ContactBlacklistEvent event) {
        MethodBeat.i(62361);
        Logger.debug("ContactMoveGroupEvent ContactMoveGroupEvent");
        handleEvent(984, event);
        MethodBeat.o(62361);
    }

    public void onEventMainThread(ContactSearchResult2 event) {
        MethodBeat.i(62362);
        handleResult(985, event);
        MethodBeat.o(62362);
    }

    public void onEventMainThread(OrgUnitNameEvent event) {
        MethodBeat.i(62363);
        handleEvent(983, event);
        MethodBeat.o(62363);
    }

    public void onEventMainThread(ContactSyncEvent event) {
        MethodBeat.i(62364);
        handleEvent(982, event);
        MethodBeat.o(62364);
    }

    public void onEventMainThread(ContactRefreshEvent event) {
        MethodBeat.i(62365);
        handleEvent(977, event);
        MethodBeat.o(62365);
    }

    public void onEventMainThread(TeamEvent event) {
        MethodBeat.i(62366);
        handleEvent(976, event);
        MethodBeat.o(62366);
    }

    public void onEventMainThread(GroupEvent event) {
        MethodBeat.i(62367);
        handleEvent(975, event);
        MethodBeat.o(62367);
    }

    public void onEventMainThread(ContactLoadEvent event) {
        MethodBeat.i(62368);
        handleEvent(974, event);
        MethodBeat.o(62368);
    }

    public void onEventMainThread(TagEvent event) {
        MethodBeat.i(62369);
        handleEvent(973, event);
        MethodBeat.o(62369);
    }

    /**
     * Pushed contacts are ignored unless the view carries the identity derived from the
     * CloudContactHelper instance. This keeps a push from updating a screen that belongs to
     * another identity.
     */
    public void onEventMainThread(ContactInfoEvent event) {
        MethodBeat.i(62370);
        if (event == null) {
            // Each early return closes its MethodBeat section first, so every exit path stays
            // paired with the opening call.
            MethodBeat.o(62370);
            return;
        }
        if (!IdentityUtils.hasIdentity(
                view, IdentityUtils.identityString(CloudContactHelper.getInstance()))) {
            MethodBeat.o(62370);
            return;
        }

        CloudContactHelper.logInfo("处理推送过来的联系人信息");
        saveContact(event.getContact());
        MethodBeat.o(62370);
    }

    public void onEventMainThread(SessionIdEvent event) {
        MethodBeat.i(62371);
        if (event == null) {
            MethodBeat.o(62371);
            return;
        }
        if (!IdentityUtils.hasIdentity(
                view, IdentityUtils.identityString(CloudContactHelper.getInstance()))) {
            MethodBeat.o(62371);
            return;
        }

        String oid = event.getSessionId();
        // An empty session id is ignored, so no empty session is stored and no reload starts.
        if (TextUtils.isEmpty(oid)) {
            MethodBeat.o(62371);
            return;
        }

        CloudContactHelper.logInfo("全量更新联系人列表");
        // Remember the session for the current user before the full reload
        String userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        SettingsStore option = SettingsStore.create(view.getContext());
        // The session is stored before the full reload starts.
        option.verifyAndPut("session_id", userId, oid);
        // This goes through the single-argument selectUser, so index 2 is used, forceRefresh is
        // off, and no loading indicator is shown.
        selectUser(event.getSessionId());
        MethodBeat.o(62371);
    }

    public void onEventMainThread(UserInfoEvent event) {
        MethodBeat.i(62372);
        if (event == null) {
            MethodBeat.o(62372);
            return;
        }
        if (!IdentityUtils.hasIdentity(
                view, IdentityUtils.identityString(CloudContactHelper.getInstance()))) {
            MethodBeat.o(62372);
            return;
        }

        CloudContactHelper.logInfo("处理推送过来的分组信息: gid = " + event.getUserId());
        // The event's user id is used as the uid for a list load through the single-argument
        // selectUser.
        selectUser(event.getUserId());
        MethodBeat.o(62372);
    }

    public void onEventMainThread(RemarkEvent event) {
        MethodBeat.i(62373);
        if (event == null) {
            MethodBeat.o(62373);
            return;
        }
        // Remark and nickname events carry their own signature, which is checked against the view
        // instead of the helper-derived identity.
        if (!IdentityUtils.hasIdentity(view, event.signature)) {
            MethodBeat.o(62373);
            return;
        }
        handleResult(1001, event.contact);
        MethodBeat.o(62373);
    }

    public void onEventMainThread(NicknameEvent event) {
        MethodBeat.i(62374);
        if (event == null) {
            MethodBeat.o(62374);
            return;
        }
        if (!IdentityUtils.hasIdentity(view, event.signature)) {
            MethodBeat.o(62374);
            return;
        }

        handleResult(1002, event.contact);
        MethodBeat.o(62374);
    }

    /**
     * Finishes loading for the action, then routes to success or failure by result.state. The
     * result must be non-null, since state is read directly.
     */
    private void handleResult(int action, BaseResult result) {
        MethodBeat.i(62375);
        view.finishLoading(action);
        if (result.state) {
            view.onLoadSuccess(action, result);
        } else {
            view.onLoadFailed(action, result);
        }
        MethodBeat.o(62375);
    }

    /**
     * Events are dropped only when null. A non-null event passes its contact on as the result.
     */
    private void handleEvent(int action, ContactEventBase event) {
        MethodBeat.i(62376);
        if (!isValidEvent(event)) {
            MethodBeat.o(62376);
            return;
        }
        handleResult(action, event.contact);
        MethodBeat.o(62376);
    }

    /**
     * Validity currently means only non-null.
     */
    private boolean isValidEvent(ContactEventBase event) {
        return event != null;
    }

    /*************************************招聘--------------------*****************************************/
    private void onPermissionLoaded(String uid, int index, String identifyPage, boolean forceRefresh,
                                    boolean showLoading, RecruitPermission recruitPermission) {
        // The permission is broadcast before the list load starts, so subscribers see it first.
        MethodBeat.i(62378);
        EventBusUtil.post(recruitPermission);
        // Always loads with sub-items shown and as the current page, so loading under 999 is shown
        // whenever a context exists.
        selectUser(uid, index, identifyPage, forceRefresh, showLoading, true, true);
        MethodBeat.o(62378);
    }


    private void onPermissionError(Throwable throwable) {
        MethodBeat.i(62377);
        // Any failure, not just a network error, ends in the same no-network toast.
        ToastUtils.showNoNetwork(view.getContext());
        MethodBeat.o(62377);
    }
}
