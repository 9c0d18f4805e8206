package com.melverel.cloudoffice.UI.user.register.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.Base.BaseBusiness.HttpRequestType;
import com.melverel.cloudoffice.UI.user.register.event.UpdatePwdEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes the password using the old one. Success posts an UpdatePwdEvent with a fixed success
 * message.
 */
public class UpdatePwdBusiness extends BaseBusiness {

    public UpdatePwdBusiness(Context mContext) {
        super(mContext);
        params = new RequestParams();
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            // Only a state of 1 counts as success. Anything else is passed on with the server
            // message.
            if (jsonObject.optInt("state") == 1) {
                EventBus.getDefault().post(new UpdatePwdEvent(true, "修改密码成功"));
            } else {
                onFailure(0, jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed body is reported with a generic network message rather than an
            // exception.
            onFailure(0, context.getString(R.string.network_unusable));
        }
    }

    @Override
    public void onFailure(int statusCode, String content) {
        EventBus.getDefault().post(new UpdatePwdEvent(false, content));
    }

    @Override
    public String getUrl() {
        // An account-scoped endpoint, so a logged-in session is assumed.
        return HttpUtils.buildAccountUrl(R.string.account_update_password);
    }

    /**
     * No local checks here. Callers must validate the input before calling.
     */
    public void requestUpdatePwd(String old_passwd, String new_passwd) {
        params.put("old_passwd", old_passwd);
        params.put("new_passwd", new_passwd);
        sendRequest(HttpRequestType.Post);
    }
}
