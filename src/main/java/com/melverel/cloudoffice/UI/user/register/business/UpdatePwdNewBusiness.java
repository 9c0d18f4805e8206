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
 * Sets a new password using an SMS code instead of the old password. It posts the same
 * UpdatePwdEvent as the old-password flow, so listeners handle both the same way.
 */
public class UpdatePwdNewBusiness extends BaseBusiness {

    public UpdatePwdNewBusiness(Context mContext) {
        super(mContext);
        params = new RequestParams();
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            // Only a state of 1 counts as success. Anything else carries the server message.
            if (jsonObject.optInt("state") == 1) {
                EventBus.getDefault().post(new UpdatePwdEvent(true, "修改密码成功"));
            } else {
                onFailure(0, jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed body is reported with a generic network message.
            onFailure(0, context.getString(R.string.network_unusable));
        }
    }

    @Override
    public void onFailure(int statusCode, String content) {
        EventBus.getDefault().post(new UpdatePwdEvent(false, content));
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildAccountUrl(R.string.account_update_password_new);
    }

    /**
     * The code is expected to be already trimmed and non-empty. The submit screen checks this
     * before calling.
     */
    public void requestUpdatePwdNew(String vcode, String new_passwd) {
        params.put("vcode", vcode);
        params.put("passwd", new_passwd);
        sendRequest(HttpRequestType.Post);
    }
}
