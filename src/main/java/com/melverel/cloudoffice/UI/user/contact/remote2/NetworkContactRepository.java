package com.melverel.cloudoffice.UI.user.contact.remote2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthority;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityResult;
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
import com.melverel.cloudoffice.UI.user.contact.task.ContactAuthorityListTask;
import com.melverel.cloudoffice.UI.user.contact.task.ContactAuthorityTask;
import com.melverel.cloudoffice.UI.user.contact.task.ContactCheckTask;
import com.melverel.cloudoffice.UI.user.contact.task.ContactCountTask;
import com.melverel.cloudoffice.UI.user.contact.task.ContactNameTask;
import com.melverel.cloudoffice.UI.user.contact.task.ContactQueryTask;
import com.melverel.cloudoffice.UI.user.contact.task.GroupCheckTask;

import rx.Observable;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Repository backed by the Task request classes. It serves the Future-returning methods; the Observable
 * methods either throw or return null.
 */
public class NetworkContactRepository implements ContactRepository {

    private final Context context;

    public NetworkContactRepository(Context context) {
        this.context = context;

    }

    @Override
    public Future<StatusEntity> loadMember(String gid, String uid) {
        MethodBeat.i(66354);
        // Each call builds a new task, so no request state is shared between calls.
        Future<StatusEntity> future = (Future) new ContactCountTask(context, gid, uid).toObservable().toBlocking().toFuture();
        MethodBeat.o(66354);
        return future;
    }

    @Override
    public Future<ContactDetail3> loadContactDetail(ContactListResult2 cachedResult) {
        MethodBeat.i(66356);
        Future<ContactDetail3> future = (Future) new ContactCheckTask(context, cachedResult).toObservable().toBlocking().toFuture();
        MethodBeat.o(66356);
        return future;
    }

    @Override
    public Future<ContactAuthorityInfo> loadAuthority(String uid) {
        MethodBeat.i(66353);
        Future<ContactAuthorityInfo> future = (Future) new ContactNameTask(context, uid).toObservable().toBlocking().toFuture();
        MethodBeat.o(66353);
        return future;
    }

    @Override
    public Future<ContactListResult2> loadContacts(ContactState request) {
        MethodBeat.i(66355);
        Future<ContactListResult2> future = (Future) new ContactQueryTask(context, request).toObservable().toBlocking().toFuture();
        MethodBeat.o(66355);
        return future;
    }

    /**
     * sync_server is ignored here; the composite passes true on this path.
     */
    @Override
    public Future<ContactAuthorityResult> loadGroup(String gids, boolean sync_server) {
        MethodBeat.i(66359);
        Future<ContactAuthorityResult> future = (Future) new ContactAuthorityTask(context, gids).toObservable().toBlocking().toFuture();
        MethodBeat.o(66359);
        return future;
    }

    @Override
    public Future<EmptyContactResult> loadAuthorities(List<ContactAuthority> gids, boolean sync_server) {
        MethodBeat.i(66360);
        Future<EmptyContactResult> future = (Future) new ContactAuthorityListTask(context, gids).toObservable().toBlocking().toFuture();
        MethodBeat.o(66360);
        return future;
    }

    /**
     * Started with f() rather than c(), so nothing is returned and the caller gets no handle on
     * completion.
     */
    @Override
    public void removeContact(ContactGroupResult2 cachedResult) {
        MethodBeat.i(66357);
        new GroupCheckTask(context, cachedResult).toObservable().toBlocking().toFuture();
        MethodBeat.o(66357);
    }

    /**
     * Always throws; CompositeContactRepository routes searching to the local repository, so this
     * is never reached through it.
     */
    @Override
    public Observable<ContactGroup2> searchContacts(String cid, String key, int bskip) {
        MethodBeat.i(66358);
        IllegalArgumentException argumentException = new IllegalArgumentException("not support!");
        MethodBeat.o(66358);
        throw argumentException;
    }

    /**
     * Returns null rather than throwing, so a direct caller must check for null before
     * subscribing.
     */
    @Override
    public Observable<ContactCreateResult> updateRemarkName(String uid, String remarkName, String contactId) {
        return null;
    }

    @Override
    public Observable<ContactInviteListResponse> loadContactProfile(String uid) {
        MethodBeat.i(66361);
        IllegalArgumentException argumentException = new IllegalArgumentException("not support!");
        MethodBeat.o(66361);
        throw argumentException;
    }

    /**
     * Returns null, like updateRemarkName and loadContactsByIds; the composite routes all three to
     * the local repository.
     */
    @Override
    public Observable<ContactGroupResult2> loadCachedContact(String contactId) {
        return null;
    }

    @Override
    public Observable<ContactDetail2> loadContactsByIds(String gid, String ids) {
        return null;
    }
}
