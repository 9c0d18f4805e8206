package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactFetchResult;
import com.melverel.cloudoffice.UI.user.contact.event.TagEvent;

/**
 * Fetches contact info, caches it on success and posts a TagEvent.
 */
public class ContactInfoRequest extends ContactBaseRequest {

    public ContactInfoRequest(Context context, String view) {
        super(context, view);
    }

    @Override
    public Object parseResponse(int statusCode, final String content) {
        ContactFetchResult result = ContactFetchResult.parse(checkViewAttached(), content);
        // Only results with state true are written to the cache; failures never overwrite cached
        // data.
        saveInfo(result);
        TagEvent.send(result, getView());
        return null;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        ContactFetchResult result = new ContactFetchResult();
        result.state = false;
        result.errorCode = errorCode;
        result.errorMessage = errorMessage;
        TagEvent.send(result, getView());
    }

    @Override
    public String detach() {
        return getStringRes(R.string.be3);
    }

    private void saveInfo(ContactFetchResult result) {
        if (result != null && result.state) {
            ContactCacheBusiness.getInstance().saveContactUpdate(result);
        }
    }
}
