/*
 * Implements MemberService by passing each call, with its arguments unchanged, to the remote
 * service; only loadMembers may consult the local one.
 */
package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.api.MemberService;
import com.melverel.cloudoffice.UI.Message.api.response.FallbackResponse;
import com.melverel.cloudoffice.UI.Message.api.response.GenericResponse;
import com.melverel.cloudoffice.UI.Message.api.response.NoOpResponse;
import com.melverel.cloudoffice.UI.Message.entity.EmptyResponse;

import rx.Observable;

/**
 * The composite member service of the chat part: every call goes to the remote service; a local
 * service, when one is given, is asked first for the invite state.
 */
public class CompositeMemberService implements MemberService {

    private final MemberService remote;
    private final MemberService local;

    public CompositeMemberService(MemberService remote, MemberService local) {
        this.remote = remote;
        this.local = local;
    }

    @Override
    public Observable<FallbackResponse> loadRoleDetail(String tid, String gid, String userId) {
        return remote.loadRoleDetail(tid, gid, userId);
    }

    @Override
    public Observable<FallbackResponse> loadRoles(String gid, String request) {
        return remote.loadRoles(gid, request);
    }

    @Override
    public Observable<EmptyResponse> loadMembers(String gid, String request) {
        // With no local service, members come straight from the remote one.
        if (local != null) {
            // concat subscribes to the remote call only after the local one completes, and first()
            // keeps the first item and unsubscribes, so remote is called only when local completes
            // empty; if local errors, the error passes on without trying remote, and if both
            // complete empty, first() fails with NoSuchElementException.
            return Observable.concat(local.loadMembers(gid, request), remote.loadMembers(gid, request)).first();
        }
        return remote.loadMembers(gid, request);
    }

    @Override
    public Observable<NoOpResponse> loadRecords(String request, String reason) {
        return remote.loadRecords(request, reason);
    }

    @Override
    public Observable<GenericResponse> loadStatus(String request) {
        return remote.loadStatus(request);
    }
}
