package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactLockResult;
import com.melverel.cloudoffice.Util.HttpUtils;
import com.melverel.cloudoffice.Util.Logger;

/**
 * 锁定联系人
 *
 */
public class ContactLockBusiness extends ContactBaseBusiness {

    private boolean locked;

    public ContactLockBusiness(Context context, String userId, boolean locked) {
        super(context);
        requestParams = new RequestParams();
        requestParams.put("user_id", userId);
        // The server expects the flag as the string "1" for locked and "0" for unlocked.
        requestParams.put("is_locked", String.valueOf(locked ? 1 : 0));
        // Kept so both callbacks can report which state was requested, because the failure path
        // has no server reply to read it from.
        this.locked = locked;
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildCurrentUserUrl(2131165564);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        Logger.debug("ContactLockBusiness", "锁定联系人success, statusCode:" + statusCode + " " + content);
        ContactLockResult lockResult = ContactLockResult.fromJson(content);
        // Overwritten from the request, so the event always carries the requested state whatever
        // the JSON held.
        lockResult.locked = locked;
        fillSignature(lockResult);
        lockResult.postEvent();
    }


    @Override
    public void onFailure(int statusCode, String content) {
        Logger.debug("ContactLockBusiness", "锁定联系人fail, statusCode:" + statusCode + " " + content);
        ContactLockResult lockResult = new ContactLockResult();
        // Failure builds an empty result instead of parsing content, which may not be JSON here.
        lockResult.success = false;
        lockResult.locked = locked;
        fillSignature(lockResult);
        lockResult.postEvent();
    }
}
