package com.melverel.cloudoffice.UI.CommonUI.Business;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.CheckLoginEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Checks if the mobile login is still signed; results go to the callback if one is set, else to
 * the event bus.
 */
public class CheckLoginBusiness extends BaseBusiness {

    private CheckLoginBusiness$CheckLoginCallback callback;

    public CheckLoginBusiness(Context context) {
        super(context);
    }

    @Override
    public void onRequestSuccess(int requestCode, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int state = jsonObject.optInt("state");
            CheckLoginEvent event;

            // State 0 is reported as true with the server message; any other state is false with
            // an empty message.
            if (state == 0) {
                event = new CheckLoginEvent(true, jsonObject.getString("message"));
            } else {
                event = new CheckLoginEvent(false, "");
            }
            if (callback!=null)
            {
                callback.onResult(event);
            }
            else
            {
                EventBus.getDefault().post(event);
            }


        } catch (Exception e) {
            // Any parse failure, including a missing message, is reported as the text "Exception".
            onRequestFailure(0, "Exception");
        }

    }

    @Override
    public void onRequestFailure(int requestCode, String error) {
        CheckLoginEvent event =  new CheckLoginEvent(false, error);
        if (callback!=null)
        {
            callback.onResult(event);
        }
        else
        {
            EventBus.getDefault().post(event);
        }

    }


    @Override
    public String getRequestUrl() {
        return HttpUtils.buildApiUrl(R.string.url_checkMobileSign);
    }

    public void requestLoginCheck() {
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();
        // With no account or user id, the failure is reported without any request.
        if (account == null || TextUtils.isEmpty(account.getUserId())) {
            onRequestFailure(0, "userId is null");
        } else {
            params.put("user_id", account.getUserId());
            sendRequest(BaseBusiness.HttpRequestType.Get);
        }
    }

    public void checkLogin(CheckLoginBusiness$CheckLoginCallback callback) {
        // The callback stays set for later results of this instance, so they stop going to the
        // event bus.
        this.callback = callback;

        requestLoginCheck();
    }
}
