package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.RenameTgroupNameEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 设置讨论组名称
 */

public class RenameTgroupNameBusiness extends BaseMsgBusiness {

    public RenameTgroupNameBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        // The event is always posted by the finally block, including when parsing fails, so
        // subscribers get exactly one event per response.
        RenameTgroupNameEvent event = new RenameTgroupNameEvent();
        try {
            JSONObject json = new JSONObject(content);
            // Only a "state" of 1 counts as success; a missing or other value reads as 0 and gives
            // failure.
            event.setSuccess(json.optInt("state") == 1);
            event.setMessage(json.optString("message"));
        } catch (Exception e) {
            // The return does not skip the finally block; the event is still posted, marked as
            // failed.
            failWithError(event);
            return;
        } finally {
            EventBus.getDefault().post(event);
        }

    }

    @Override
    public void onFailure(int statusCode, String error) {
        // The event's success flag is left unset, so subscribers get the error text without a
        // success flag.
        RenameTgroupNameEvent event = new RenameTgroupNameEvent();
        event.setMessage(error);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildUserUrl(R.string.api_tgroup_rename_tgroup_name);
    }
}
