package com.melverel.cloudoffice.UI.user.register.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.Base.BaseBusiness.HttpRequestType;
import com.melverel.cloudoffice.UI.user.register.event.FindPwdEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resets a forgotten password using phone, SMS code and the new password. The result is reported
 * as FindPwdEvent.
 */
public class FindPwdBusiness extends BaseBusiness {

    public FindPwdBusiness(Context mContext) {
        super(mContext);
        params = new RequestParams();
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            // The request counts as successful only when the state field is 1. A missing or other
            // value falls through to the server message.
            if (jsonObject.optInt("state") == 1) {
                EventBus.getDefault().post(new FindPwdEvent(true, ""));
            } else {
                // A status code of 0 marks failures found in the response body rather than at the
                // HTTP level.
                onFailure(0, jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not JSON is reported with a generic network message.
            onFailure(0, context.getString(R.string.network_unusable));
        }
    }

    @Override
    public void onFailure(int statusCode, String content) {
        EventBus.getDefault().post(new FindPwdEvent(false, content));
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildApiUrl(R.string.api_find_password);
    }

    /**
     * Parameters go into the shared params object created in the constructor.
     */
    public void requestFindPwd(String phone, String vCode, String password) {
        params.put("mobile", phone);
        params.put("vcode", vCode);
        params.put("passwd", password);
        sendRequest(HttpRequestType.Post);
    }
}
