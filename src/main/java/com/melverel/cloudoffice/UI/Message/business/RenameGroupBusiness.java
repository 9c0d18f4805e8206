package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.RenameTgroupNameEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Renames a talk group (tid and name in the params) through the same endpoint as
 * RenameTgroupNameBusiness, and reports the outcome as a RenameTgroupNameEvent.
 */
public class RenameGroupBusiness extends BaseMessageBusiness2 {

    private final String groupName;

    public RenameGroupBusiness(RequestParams params, Context context, String groupName) {
        super(params, context);
        this.groupName = groupName;
    }

    @Override
    public Object parseResponse(int statusCode, String responseString) {
        RenameTgroupNameEvent event = new RenameTgroupNameEvent();
        try {
            JSONObject json = new JSONObject(responseString);
            event.setSuccess(json.optInt("state") == 1);
            event.setMessage(json.optString("message"));
        } catch (Exception e) {
            event.setSuccess(false);
        } finally {
            EventBus.getDefault().post(event);
        }
        return null;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        RenameTgroupNameEvent event = new RenameTgroupNameEvent();
        event.setMessage(responseString);
        EventBus.getDefault().post(event);
    }

    @Override
    public String detach() {
        return HttpUtils.buildUserUrl(R.string.api_tgroup_rename_tgroup_name);
    }
}
