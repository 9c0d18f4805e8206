package com.melverel.cloudoffice.UI.Message.api;

import com.melverel.cloudoffice.UI.Message.api.response.FallbackResponse;
import com.melverel.cloudoffice.UI.Message.api.response.GenericResponse;
import com.melverel.cloudoffice.UI.Message.api.response.NoOpResponse;
import com.melverel.cloudoffice.UI.Message.entity.EmptyResponse;

import rx.Observable;

/**
 * The member service of the chat part: hands a talk group over to another member and answers the
 * group invites that arrive as system notices.
 */
public interface MemberService {

    /** Makes userId the creator of the talk group tid of the group gid. */
    Observable<FallbackResponse> loadRoleDetail(String tid, String gid, String userId);

    /** Accepts the invite of a notice; request is the notice's invite id. */
    Observable<FallbackResponse> loadRoles(String gid, String request);

    /** Reads the invite of a notice, to know whether it can still be answered. */
    Observable<EmptyResponse> loadMembers(String gid, String request);

    /** Refuses the invite of a notice, giving a reason. */
    Observable<NoOpResponse> loadRecords(String request, String reason);

    /** Ignores the invite of a notice: it is refused without a reason. */
    Observable<GenericResponse> loadStatus(String request);
}
