package com.melverel.cloudoffice.UI.user.contact.remote2;

import androidx.annotation.NonNull;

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

import rx.Observable;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Routes each call to the local or remote repository. Some routes are fixed per method and some
 * depend on a flag or on the request. Both delegates must be non-null.
 */
public class CompositeContactRepository implements ContactRepository {

    @NonNull
    private final ContactRepository local;

    @NonNull
    private final ContactRepository remote;

    public CompositeContactRepository(@NonNull ContactRepository local, @NonNull ContactRepository remote) {
        this.local = local;
        this.remote = remote;

    }

    /**
     * Fixed to remote because the local implementation throws for this method.
     */
    @Override
    public Future<StatusEntity> loadMember(String gid, String uid) {
        MethodBeat.i(66378);
        Future<StatusEntity> future = remote.loadMember(gid, uid);
        MethodBeat.o(66378);
        return future;
    }

    @Override
    public Future<ContactDetail3> loadContactDetail(ContactListResult2 cachedResult) {
        MethodBeat.i(66380);
        Future<ContactDetail3> future = remote.loadContactDetail(cachedResult);
        MethodBeat.o(66380);
        return future;
    }

    @Override
    public Future<ContactAuthorityInfo> loadAuthority(String uid) {
        MethodBeat.i(66377);
        Future<ContactAuthorityInfo> future = remote.loadAuthority(uid);
        MethodBeat.o(66377);
        return future;
    }

    /**
     * An expanded request goes to the remote repository; otherwise the local one is used.
     */
    @Override
    public Future<ContactListResult2> loadContacts(ContactState request) {
        MethodBeat.i(66379);
        Future<ContactListResult2> future =
                request.isExpanded() ? remote.loadContacts(request) : local.loadContacts(request);
        MethodBeat.o(66379);
        return future;
    }

    /**
     * The flag is forwarded as a literal matching the branch, so each delegate sees a consistent
     * value.
     */
    @Override
    public Future<ContactAuthorityResult> loadGroup(String gid, boolean sync_server) {
        MethodBeat.i(66385);
        Future<ContactAuthorityResult> future =
                sync_server ? remote.loadGroup(gid, true) : local.loadGroup(gid, false);
        MethodBeat.o(66385);
        return future;
    }

    /**
     * With sync_server false this reaches LocalContactRepository, which throws, so only true
     * succeeds with those delegates.
     */
    @Override
    public Future<EmptyContactResult> loadAuthorities(List<ContactAuthority> gids, boolean sync_server) {
        MethodBeat.i(66386);
        Future<EmptyContactResult> future =
                sync_server ? remote.loadAuthorities(gids, true) : local.loadAuthorities(gids, false);
        MethodBeat.o(66386);
        return future;
    }

    @Override
    public void removeContact(ContactGroupResult2 cachedResult) {
        MethodBeat.i(66382);
        remote.removeContact(cachedResult);
        MethodBeat.o(66382);
    }

    /**
     * All Observable methods from here down go to local, because the network implementation throws or
     * returns null for them.
     */
    @Override
    public Observable<ContactGroup2> searchContacts(String cid, String key, int bskip) {
        MethodBeat.i(66384);
        Observable<ContactGroup2> observable = local.searchContacts(cid, key, bskip);
        MethodBeat.o(66384);
        return observable;
    }

    @Override
    public Observable<ContactCreateResult> updateRemarkName(String uid, String remarkName, String contactId) {
        MethodBeat.i(66387);
        Observable<ContactCreateResult> future = local.updateRemarkName(uid, remarkName, contactId);
        MethodBeat.o(66387);
        return future;
    }

    @Override
    public Observable<ContactInviteListResponse> loadContactProfile(String uid) {
        MethodBeat.i(66388);
        Observable<ContactInviteListResponse> future = local.loadContactProfile(uid);
        MethodBeat.o(66388);
        return future;
    }

    @Override
    public Observable<ContactGroupResult2> loadCachedContact(String gid) {
        MethodBeat.i(66381);
        Observable<ContactGroupResult2> future = local.loadCachedContact(gid);
        MethodBeat.o(66381);
        return future;
    }

    @Override
    public Observable<ContactDetail2> loadContactsByIds(String gid, String ids) {
        MethodBeat.i(66383);
        Observable<ContactDetail2> future = local.loadContactsByIds(gid, ids);
        MethodBeat.o(66383);
        return future;
    }
}
