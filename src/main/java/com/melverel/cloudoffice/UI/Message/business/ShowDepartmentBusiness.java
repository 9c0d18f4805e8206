package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.ReceiptResponse;

/**
 * The show department business of the chat part: switches the department shown beside the members
 * of a group (tid and show_dpt in the params). It calls the group option endpoint that
 * GroupAddSwitchBusiness calls for the same "show_dpt" field.
 */
public class ShowDepartmentBusiness extends TgroupBaseBusiness<ReceiptResponse> {

    /** Tenant of the group; when set, the address is built on it instead of the current user code. */
    private String domain;

    public ShowDepartmentBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    private boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void toTestDomain(String domain) {
        this.domain = domain;
    }

    @Override
    protected Object parseFailureResponse(int code, String message) {
        return new ReceiptResponse(false, code, message);
    }

    @Override
    protected Object parseError(int code, String body) {
        return new ReceiptResponse().parse(body);
    }

    @Override
    public String detach() {
        if (domain != null && domain.length() > 0) {
            return formatTitle(domain, R.string.qd);
        }
        return buildKey(R.string.qd);
    }
}
