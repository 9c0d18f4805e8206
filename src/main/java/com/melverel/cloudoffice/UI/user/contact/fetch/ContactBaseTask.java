package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.melverel.cloudoffice.Base.AsyncTaskRunner;
import com.melverel.cloudoffice.UI.user.contact.entity.BaseResult;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;

/**
 * Base for local tasks that reply through events, tagged with the signature of the view that
 * asked.
 */
public abstract class ContactBaseTask extends AsyncTaskRunner {

    protected String signature;
    public ContactBaseTask(Context context) {
        super(context);
    }

    /**
     * Must be called before results are sent, or the signature stays null and no view can match
     * the result.
     */
    public void attachView(ContactCallbackView callbackView) {
        this.signature = IdentityUtils.identityString(callbackView);
    }

    protected void fillSignature(BaseResult result) {
        if (result != null) {
            result.signature = signature;
        }
    }

    public String getSignature() {
        return signature;
    }
}
