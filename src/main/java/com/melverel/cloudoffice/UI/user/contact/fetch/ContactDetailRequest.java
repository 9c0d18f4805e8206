package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.ResultPresenter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import org.json.JSONObject;

/**
 * Fetches a single contact's detail; both success and failure paths yield a CloudContact or null.
 */
public class ContactDetailRequest extends ResultPresenter {

    private String userId;

    public ContactDetailRequest(RequestParams params, Context context, String userId) {
        super(params, context);
        this.userId = userId;
    }

    @Override
    protected Object onSuccess(int statusCode, String response2) {
        return parseContact(statusCode, response2);
    }

    /**
     * Returns null when state is not 1 or the body is not valid JSON; callers must handle null.
     */
    protected CloudContact parseContact(int statusCode, String response2) {
        try {
            JSONObject json = new JSONObject(response2);
            if (json.optInt("state") == 1) {
                JSONObject data = json.optJSONObject("data");
                return new CloudContact(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected Object onFailureResult(int statusCode, String response2) {
        return parseContactFallback(statusCode, response2);
    }

    /**
     * Failures always yield null here; subclasses can override to supply a fallback.
     */
    protected CloudContact parseContactFallback(int statusCode, String response2) {
        return null;
    }

    @Override
    public String detach() {
        return formatString(userId, R.string.bdu);
    }
}
