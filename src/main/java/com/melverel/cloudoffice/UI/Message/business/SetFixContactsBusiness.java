package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.db.RecentContactsDao;
import com.melverel.cloudoffice.UI.Message.event.SetFixContactEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Pins or unpins a recent contact on the server and mirrors the change locally.
 */
public class SetFixContactsBusiness extends BaseMsgBusiness {

    private String userId;
    private boolean isFixed;

    public SetFixContactsBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    public void setFixed(boolean fixed) {
        isFixed = fixed;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        SetFixContactEvent event = new SetFixContactEvent();
        try {
            JSONObject json = new JSONObject(content);
            event.setSuccess(json.optInt("state") == 1);
            event.setMessage(json.optString("message"));
            // The local record changes only after the server confirms, so a failed request leaves
            // it as it was.
            if (event.isSuccess()) {
                RecentContactsDao.getInstance().setFixed(context, userId, isFixed);
            }
        } catch (Exception e) {
            event.setSuccess(false);
            event.setMessage(getErrorMessage());
            // The finally block still posts the event after this return.
            return;
        } finally {
            EventBus.getDefault().post(event);
        }

    }

    @Override
    public void onFailure(int statusCode, String error) {
        // The success flag is left unset on a transport failure; only the error text is supplied.
        SetFixContactEvent event = new SetFixContactEvent();
        event.setMessage(error);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildUserUrl(R.string.api_user_set_fixed_contact);
    }
}
