package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.MessageListParser;
import com.melverel.cloudoffice.UI.Message.entity.RangeEntity;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.Util.Logger;

import java.util.List;

import org.json.JSONObject;

public class AsynchronizeChatlogBusiness extends BaseMessageBusiness2 {

    private List<RecentContact> recentContacts;

    public AsynchronizeChatlogBusiness(RequestParams params, Context context) {
        super(params, context);
    }


    /**
     * Failures are ignored, so no event or state follows a failed request.
     */
    @Override
    public void onFailure(int statusCode, String error) {

    }

    @Override
    public Object parseResponse(int statusCode, String responseString) {

        try {
            JSONObject object = new JSONObject(responseString);
            MessageListParser listParser = new MessageListParser();
            // The parser is given recentContacts, so setRecentContacts must be called before the
            // request runs.
            RangeEntity range = listParser.parseResponseForContacts(object, recentContacts);
            // Only a successful, non-empty range is saved. Parse errors are swallowed, and nothing
            // is stored.
            if (range.isSuccess() && range.isSuccess() && range.getMessages().size() > 0) {
                Logger.debug("AsynchronizeChatlogBusiness size=" +range.getMessages().size());
                MessageStore.getInstance().saveMessages(range.getMessages());

            }
        } catch (Exception ex) {

        }
        return null;
    }

    @Override
    public String detach() {
        return getTenantString(R.string.a84);
    }

    public void setRecentContacts(List<RecentContact> recentContacts) {
        this.recentContacts = recentContacts;
    }

    public void setMethod(HttpMethod method) {
        executeRequest(method);
    }
}
