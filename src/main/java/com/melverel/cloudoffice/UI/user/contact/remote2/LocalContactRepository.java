package com.melverel.cloudoffice.UI.user.contact.remote2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthority;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactCreateResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail3;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.EmptyContactResult;
import com.melverel.cloudoffice.UI.user.contact.entity.StatusEntity;
import com.melverel.cloudoffice.UI.user.contact.model2.ContactState;
import com.melverel.cloudoffice.UI.user.contact.model.ContactInviteListResponse;
import com.melverel.cloudoffice.UI.user.contact.task.CategoryContactsRequest;
import com.melverel.cloudoffice.UI.user.contact.task.ContactInfoRequest;
import com.melverel.cloudoffice.UI.user.contact.task.ContactOperateRequest;
import com.melverel.cloudoffice.UI.user.contact.task.ContactPageRequest;
import com.melverel.cloudoffice.UI.user.contact.task.ContactSubmitRequest;
import com.melverel.cloudoffice.UI.user.contact.task.GroupListRequest;
import com.melverel.cloudoffice.UI.user.contact.task.UserInfoRequest;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Repository backed by the Request classes. It serves every Observable method plus loadContacts and
 * loadGroup; the other Future methods throw IllegalArgumentException.
 */
public class LocalContactRepository implements ContactRepository {

    private final Context context;

    public LocalContactRepository(Context context) {
        this.context = context;

    }

    /**
     * Always throws; the composite sends loadMember to the remote repository.
     */
    @Override
    public Future<StatusEntity> loadMember(String gid, String uid) {
        MethodBeat.i(66365);
        IllegalArgumentException argumentException = new IllegalArgumentException("not support!");
        MethodBeat.o(66365);
        throw argumentException;
    }

    @Override
    public Future<ContactDetail3> loadContactDetail(ContactListResult2 cachedResult) {
        MethodBeat.i(66367);
        IllegalArgumentException argumentException = new IllegalArgumentException("not support!");
        MethodBeat.o(66367);
        throw argumentException;
    }

    @Override
    public Future<ContactAuthorityInfo> loadAuthority(String uid) {
        MethodBeat.i(66364);
        IllegalArgumentException argumentException = new IllegalArgumentException("not support!");
        MethodBeat.o(66364);
        throw argumentException;
    }

    /**
     * Used by the composite only when the request is not expanded.
     */
    @Override
    public Future<ContactListResult2> loadContacts(ContactState request) {
        MethodBeat.i(66366);
        Future<ContactListResult2> future = new ContactPageRequest(context, request).toObservable().toBlocking().toFuture();
        MethodBeat.o(66366);
        return future;
    }

    /**
     * sync_server is ignored; the composite calls this only with false.
     */
    @Override
    public Future<ContactAuthorityResult> loadGroup(String gids, boolean sync_server) {
        MethodBeat.i(66373);
        Future<ContactAuthorityResult> future = new ContactInfoRequest(context, gids).toObservable().toBlocking().toFuture();
        MethodBeat.o(66373);
        return future;
    }

    /**
     * Throws, so the composite's loadAuthorities with sync_server false always fails.
     */
    @Override
    public Future<EmptyContactResult> loadAuthorities(List<ContactAuthority> gids, boolean sync_server) {
        MethodBeat.i(66374);
        IllegalArgumentException argumentException = new IllegalArgumentException("not support!");
        MethodBeat.o(66374);
        throw argumentException;
    }

    /**
     * Always throws; the composite sends removal to the remote repository.
     */
    @Override
    public void removeContact(ContactGroupResult2 cachedResult) {
        MethodBeat.i(66369);
        IllegalArgumentException argumentException = new IllegalArgumentException("not support!");
        MethodBeat.o(66369);
        throw argumentException;
    }

    @Override
    public Observable<ContactGroup2> searchContacts(String cid, String key, int bskip) {
        MethodBeat.i(66372);
        Observable<ContactGroup2> observable = new ContactOperateRequest(context, cid, key, bskip).toObservable();
        MethodBeat.o(66372);
        return observable;
    }

    @Override
    public Observable<ContactCreateResult> updateRemarkName(String uid, String remarkName, String contactId) {
        MethodBeat.i(66375);
        // Only these two fields go in the body; contactId is passed to the request separately.
        RequestParams params = new RequestParams();
        params.put("from_user_id", uid);
        params.put("remark_name", remarkName);
        Observable<ContactCreateResult> observable = new ContactSubmitRequest(context, contactId, params).toObservable();
        MethodBeat.o(66375);
        return observable;
    }

    @Override
    public Observable<ContactInviteListResponse> loadContactProfile(String uid) {
        MethodBeat.i(66376);
        Observable<ContactInviteListResponse> observable = new UserInfoRequest(context, uid).toObservable();
        MethodBeat.o(66376);
        return observable;
    }

    /**
     * The parameter is named gid here but contactId in the interface; the value is passed through
     * unchanged.
     */
    @Override
    public Observable<ContactGroupResult2> loadCachedContact(String gid) {
        MethodBeat.i(66368);
        Observable<ContactGroupResult2> observable = new GroupListRequest(context, gid).toObservable();
        MethodBeat.o(66368);
        return observable;
    }

    /**
     * ids is not split: the whole string becomes one list element, so "a,b" is sent as the single
     * entry "a,b".
     */
    @Override
    public Observable<ContactDetail2> loadContactsByIds(String gid, String ids) {
        MethodBeat.i(66370);
        List<String> idList = new ArrayList<>();
        idList.add(ids);
        Observable<ContactDetail2> observable = fetchContactsByIds(gid, idList);
        MethodBeat.o(66370);
        return observable;
    }

    /**
     * Public list variant, for callers that already hold separate ids.
     */
    public Observable<ContactDetail2> fetchContactsByIds(String gid, List<String> ids) {
        MethodBeat.i(66371);
        Observable<ContactDetail2> observable = new CategoryContactsRequest(context, gid, ids).toObservable();
        MethodBeat.o(66371);
        return observable;
    }
}
