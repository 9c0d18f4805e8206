package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.InviteRecord;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountDetail;
import com.melverel.cloudoffice.UI.user.contact.event.AccountEvent;

/**
 * Sends an invite and, when an AccountDetail was given, posts an AccountEvent for it after the
 * result arrives.
 */
public class InviteRequest extends ListPresenter {

    private AccountDetail accountDetail;

    public InviteRequest(Context context) {
        super(context);
    }

    @Override
    protected InviteRecord handleFailure(int statusCode, String response) {
        return buildResult(statusCode, response);
    }

    @Override
    protected InviteRecord parseError(int statusCode, String response) {
        return parseResult(statusCode, response);
    }

    protected InviteRecord parseResult(int statusCode, String response) {
        InviteRecord inviteRecord = (InviteRecord) new InviteRecord().parse(response);
        if (accountDetail != null) {
            // The event is posted for success with status 1, or for any failure. A success with
            // another status posts nothing.
            if ((inviteRecord.isSuccess()
                    && inviteRecord.getStatus() == 1)
                    || !inviteRecord.isSuccess()) {
                AccountEvent.post(accountDetail);
            }
        }
        return inviteRecord;
    }

    /**
     * A transport failure always posts the event when a detail is set, then returns an
     * unsuccessful record.
     */
    protected InviteRecord buildResult(int code, String response) {
        if (accountDetail != null) {
            AccountEvent.post(accountDetail);
        }

        return new InviteRecord(false, code, response);
    }

    @Override
    public String getUrl() {
        return buildKey(R.string.n0);
    }

    /**
     * Starts an invite with no AccountDetail, so no AccountEvent is posted.
     */
    public void startInvite(String userCid, String inviteId) {
        sendInvite(userCid, inviteId, null);
    }

    /**
     * The group id, the invite_id param and the callback are stored before the request runs, so
     * the response handlers see this call's detail.
     */
    public void sendInvite(String userCid, String inviteId, AccountDetail callback) {
        this.groupId = userCid;
        params.put("invite_id", inviteId);
        this.accountDetail = callback;
        super.executeRequest(HttpMethod.Get);
    }
}
