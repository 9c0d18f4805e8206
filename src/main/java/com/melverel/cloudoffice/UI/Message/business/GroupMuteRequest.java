package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageResponse;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.notify.MessageEventDispatcher;

/**
 * Mutes or unmutes a group and keeps the in-memory group in step.
 */
public class GroupMuteRequest extends TgroupBaseBusiness {

    private boolean muted;

    private String groupId;

    public GroupMuteRequest(RequestParams params, Context context) {
        super(params, context);
    }

    public void toTestDomain(String groupId) {
        this.groupId = groupId;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    @Override
    protected MessageResponse handleSuccess(int httpStatusCode, String json) {
        // The status event and local flag are applied before the body is parsed, so they change
        // even if the server reply reports failure.
        MessageEventDispatcher.postGroupStatus(groupId, muted);
        Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid(groupId);
        // The group may not be loaded in memory; then only the event reflects the change.
        if (tgroup != null) {
            tgroup.setShowDpt(muted);
        }
        return (MessageResponse) new MessageResponse().parse(json);
    }

    @Override
    protected MessageResponse buildErrorResult(int httpStatusCode, String errorMessage) {
        return new MessageResponse(false, httpStatusCode, errorMessage);
    }

    @Override
    public String detach() {
        return getTenantString(R.string.qd);
    }
}
