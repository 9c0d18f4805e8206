package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactResult;
import com.melverel.cloudoffice.UI.user.contact.target.BaseContactLoader;

/**
 * Request that builds invite-list query parameters from the constructor arguments and copies those
 * same arguments onto every successful result, so a caller can match a response to the filter that
 * produced it.
 */
public class ContactInviteRequest extends BaseContactLoader<ContactResult> {
    private int status;
    private int start;
    private int limit;
    private int inviteType;
    private int inviteStatus;
    private String inviteUids;
    private String inviteCate;
    private long inviteBeginTime;
    private long inviteEndTime;
    private int sortType;

    /**
     * A raw response is turned into an error result here, while parseError builds the full result;
     * the two are crossed, so swapping them changes which path carries the request fields.
     */
    @Override
    protected Object parseFailureResponse(int state, String response) {
        MethodBeat.i(63818);
        ContactResult result = buildErrorResult(state, response);
        MethodBeat.o(63818);
        return result;
    }

    @Override
    protected Object parseError(int state, String response) {
        MethodBeat.i(63819);
        ContactResult result = buildResult(state, response);
        MethodBeat.o(63819);
        return result;
    }

    public ContactInviteRequest(Context context, String clientId, int status, int start, int limit, int inviteType, int inviteStatus, String inviteUids, String inviteCate, long inviteBeginTime, long inviteEndTime, int sortType) {
        super(context, clientId);
        MethodBeat.i(63814);
        // Zero, negative start, non-positive limit, empty or null strings and non-positive times
        // are left out of the query rather than sent as values.
        if (status != 0) {
            params.put("status", String.valueOf(status));
        }

        if (start >= 0) {
            params.put("start", String.valueOf(start));
        }

        if (limit > 0) {
            params.put("limit", String.valueOf(limit));
        }
        // This puts invite_type depending on sortType, not inviteType; the later inviteType check
        // may put the same key again, and the last put wins.
        if (sortType >= 0) {
            params.put("invite_type", String.valueOf(inviteType));
        }
        // invite_status is always sent, even when it is zero.
        params.put("invite_status", String.valueOf(inviteStatus));
        if (!"".equals(inviteUids) && inviteUids != null) {
            params.put("invite_uids", inviteUids);
        }
        if (!"".equals(inviteCate) && inviteCate != null) {
            params.put("invite_cate", inviteCate);
        }
        if (inviteBeginTime > 0) {
            params.putLong("invite_begin_time", inviteBeginTime);
        }
        if (inviteEndTime > 0) {
            params.putLong("invite_end_time", inviteEndTime);
        }
        if (inviteType > 0) {
            params.put("invite_type", String.valueOf(inviteType));
        }
        this.status = status;
        this.start = start;
        this.limit = limit;
        this.inviteType = inviteType;
        this.inviteStatus = inviteStatus;
        this.inviteUids = inviteUids;
        this.inviteCate = inviteCate;
        this.inviteBeginTime = inviteBeginTime;
        this.inviteEndTime = inviteEndTime;
        this.sortType = sortType;
        MethodBeat.o(63814);
    }

    /**
     * Copies the constructor arguments, not values parsed from the response, onto the result.
     */
    protected ContactResult buildResult(int state, String response) {
        MethodBeat.i(63815);
        ContactResult result = ContactResult.fromJson(response, getView());
        result.status = status;
        result.start = start;
        result.limit = limit;
        result.inviteType = inviteType;
        result.inviteStatus = inviteStatus;
        result.inviteUids = inviteUids;
        result.inviteCate = inviteCate;
        result.inviteBeginTime = inviteBeginTime;
        result.inviteEndTime = inviteEndTime;
        result.sortType = sortType;
        MethodBeat.o(63815);
        return result;
    }

    /**
     * Produces a failed result carrying the state as error code and the raw response as message.
     */
    protected ContactResult buildErrorResult(int state, String response) {
        MethodBeat.i(63816);
        ContactResult result = new ContactResult();
        result.setState(false);
        result.setErrorCode(state);
        result.setErrorMessage(response);
        result.groupId = getView();
        MethodBeat.o(63816);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(63817);
        String string = resolveString(R.string.bed);
        MethodBeat.o(63817);
        return string;
    }
}
