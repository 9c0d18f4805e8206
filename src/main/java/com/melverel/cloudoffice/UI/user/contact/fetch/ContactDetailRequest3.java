package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one contact's detail, caches it, and passes it to the optional callback.
 */
public class ContactDetailRequest3 extends ContactBaseRequest {

    private CloudContactHelper.ContactCallback callback;

    public ContactDetailRequest3(Context context, String gid, String uid, CloudContactHelper.ContactCallback callback) {
        super(context, gid);
        MethodBeat.i(63792);
        params.put("user_id", uid);
        this.callback = callback;
        MethodBeat.o(63792);
    }

    /**
     * 是否显示公开资料
     */
    public void setShowPublic(boolean showPublic) {
        params.put("show_pub", showPublic ? "1" : "0");
    }

    /**
     * 是否包含公开资料字段
     */
    public void setIncludePublic(boolean includePublic) {
        params.put("include_pub", includePublic ? "1" : "0");
    }

    @Override
    public Object parseResponse(int statusCode, String content) {
        MethodBeat.i(63793);
        CloudContact contact = null;
        try {
            JSONObject jsonObject = new JSONObject(content);
            int state = jsonObject.optInt("state");
            // Only state 1 produces a contact; any other state or a JSON error returns null.
            if (state == 1) {
                JSONObject data = jsonObject.optJSONObject("data");
                contact = new CloudContact(data);
                // The gid is set from the request because the cache key needs it.
                contact.setGid(checkViewAttached());
                ContactCacheBusiness.getInstance().saveContact(contact);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(63793);
        return contact;
    }

    @Override
    public void onResult(Object result) {
        MethodBeat.i(63794);
        super.onResult(result);
        if (callback != null) {
            if (result != null) {
                callback.getCloudContact((CloudContact) result);
            } else {
                callback.getCloudContact(null);
            }
        }
        MethodBeat.o(63794);
    }

    /**
     * Failures are ignored here, so the callback is not invoked on a network failure.
     */
    @Override
    public void onFailure(int statusCode, String error) {

    }

    @Override
    public String detach() {
        MethodBeat.i(63795);
        String string = getStringRes(R.string.bdu);
        MethodBeat.o(63795);
        return string;
    }

}
