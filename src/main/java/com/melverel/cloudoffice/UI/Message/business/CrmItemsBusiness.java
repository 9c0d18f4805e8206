package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.Message.model.MemberListModel;

import java.util.List;

public class CrmItemsBusiness extends RxHttpTask {
    private List<ContactCard> items;

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        return buildWithItems(statusCode, responseString);
    }

    protected MemberListModel buildWithItems(int statusCode, String responseString) {
        MemberListModel plain = new MemberListModel();
        plain.parse(responseString);
        plain.setCrmItems(items);

        return plain;
    }

    @Override
    protected Object onFailureResult(int statusCode, String responseString) {
        return buildError(statusCode, responseString);
    }

    protected MemberListModel buildError(int statusCode, String responseString) {
        MemberListModel plain = new MemberListModel();
        plain.setCode(statusCode);
        plain.setMessage(responseString);
        plain.setState(0);

        return plain;
    }

    public CrmItemsBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    public void setItems(List<ContactCard> items) {
        this.items = items;
    }

    @Override
    public String detach() {
        return getTenantString(R.string.jh);
    }
}
