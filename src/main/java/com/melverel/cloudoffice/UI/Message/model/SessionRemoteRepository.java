/*
 * Each method builds one NoticeInviteRequest with a fixed endpoint, HTTP method, parameters and
 * parser constant, and returns its observable. The parser turns a reply into a response object, or
 * turns a failed request into one that holds the HTTP status as code and the body as message.
 * Three of the five methods go through dealInvite and differ only in the action, the optional
 * reason and the response type. Every request gets the context given at construction.
 */
package com.melverel.cloudoffice.UI.Message.model;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.MemberService;
import com.melverel.cloudoffice.UI.Message.api.response.FallbackResponse;
import com.melverel.cloudoffice.UI.Message.api.response.GenericResponse;
import com.melverel.cloudoffice.UI.Message.api.response.NoOpResponse;
import com.melverel.cloudoffice.UI.Message.entity.EmptyResponse;
import com.melverel.cloudoffice.Util.HttpUtils;

import rx.Observable;

/**
 * The session remote repository of the chat part: the server side of MemberService. Invites go to
 * the group invite endpoint (the actions "agree" and "refuse", as the Me part's DealInviteBusiness
 * sends them) and are read from the invite info endpoint; a hand-over changes the member's role
 * through the group member endpoint (is_creator 1).
 */
public class SessionRemoteRepository implements MemberService {

    private final Context context;

    public SessionRemoteRepository(Context context) {
        this.context = context;
    }

    @Override
    public Observable<FallbackResponse> loadRoleDetail(String tid, String gid, String userId) {
        // Built on the user URL rather than the API URL that dealInvite uses; tid and user_id are
        // sent as given.
        NoticeInviteRequest<FallbackResponse> request = new NoticeInviteRequest<>(context,
                HttpUtils.buildUserUrl(R.string.msg_tt_modify_group_member), HttpMethod.Post, FALLBACK);
        request.putParam("tid", tid);
        request.putParam("user_id", userId);
        request.putParam("is_creator", "1");
        return request.toObservable();
    }

    @Override
    public Observable<FallbackResponse> loadRoles(String gid, String request) {
        // Sends the request argument as invite_id with action "agree" and no reason.
        return dealInvite(request, "agree", null, FALLBACK);
    }

    @Override
    public Observable<EmptyResponse> loadMembers(String gid, String request) {
        // A GET to an address built from gid, with the request argument as invite_id; EMPTY reads
        // the reply.
        NoticeInviteRequest<EmptyResponse> task = new NoticeInviteRequest<>(context,
                HttpUtils.buildPathUrl(R.string.api_ginfo_invite_info_url, gid), HttpMethod.Get, EMPTY);
        task.putParam("invite_id", request);
        return task.toObservable();
    }

    @Override
    public Observable<NoOpResponse> loadRecords(String request, String reason) {
        // A refusal that carries reason whenever it is non-null, so an empty string is still sent.
        return dealInvite(request, "refuse", reason, NO_OP);
    }

    @Override
    public Observable<GenericResponse> loadStatus(String request) {
        // The same refusal as loadRecords, but without a reason and answered as a GenericResponse.
        return dealInvite(request, "refuse", null, GENERIC);
    }

    /**
     * One helper serves all three invite calls because the parser fixes the response type, while
     * the endpoint and method stay the same.
     */
    private <T> Observable<T> dealInvite(String inviteId, String action, String reason, NoticeInviteRequest.Parser<T> parser) {
        NoticeInviteRequest<T> task = new NoticeInviteRequest<>(context,
                HttpUtils.buildApiUrl(R.string.api_group_invite_url), HttpMethod.Post, parser);
        task.putParam("invite_id", inviteId);
        task.putParam("action", action);
        // A null reason leaves the parameter out entirely, which is what loadRoles and loadStatus
        // rely on.
        if (reason != null) {
            task.putParam("reason", reason);
        }
        return task.toObservable();
    }

    /**
     * The parser constants hold no state, so all requests share them; parse builds a fresh
     * response for each reply, and failed returns one whose state is false.
     */
    private static final NoticeInviteRequest.Parser<FallbackResponse> FALLBACK = new NoticeInviteRequest.Parser<FallbackResponse>() {
        @Override
        public FallbackResponse parse(String body) {
            FallbackResponse response = new FallbackResponse();
            response.parse(body);
            return response;
        }

        @Override
        public FallbackResponse failed(int code, String message) {
            return new FallbackResponse(false, code, message);
        }
    };

    private static final NoticeInviteRequest.Parser<NoOpResponse> NO_OP = new NoticeInviteRequest.Parser<NoOpResponse>() {
        @Override
        public NoOpResponse parse(String body) {
            NoOpResponse response = new NoOpResponse();
            response.parse(body);
            return response;
        }

        @Override
        public NoOpResponse failed(int code, String message) {
            return new NoOpResponse(false, code, message);
        }
    };

    private static final NoticeInviteRequest.Parser<GenericResponse> GENERIC = new NoticeInviteRequest.Parser<GenericResponse>() {
        @Override
        public GenericResponse parse(String body) {
            GenericResponse response = new GenericResponse();
            response.parse(body);
            return response;
        }

        @Override
        public GenericResponse failed(int code, String message) {
            return new GenericResponse(false, code, message);
        }
    };

    private static final NoticeInviteRequest.Parser<EmptyResponse> EMPTY = new NoticeInviteRequest.Parser<EmptyResponse>() {
        @Override
        public EmptyResponse parse(String body) {
            // EmptyResponse.parse yields an EmptyResponse that is handed on directly, whereas the
            // other parsers return the object they built.
            return new EmptyResponse().parse(body);
        }

        @Override
        public EmptyResponse failed(int code, String message) {
            return new EmptyResponse(false, code, message);
        }
    };
}
