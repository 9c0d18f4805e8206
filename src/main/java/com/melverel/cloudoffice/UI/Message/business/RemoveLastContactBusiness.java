package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.db.RecentContactsDao;
import com.melverel.cloudoffice.UI.Message.event.RemoveLastContactEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Removes a recent contact on the server and then locally.
 */
public class RemoveLastContactBusiness extends BaseMsgBusiness {

    private String contactId;

    public RemoveLastContactBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    @Override
    public void onSuccess(int code, String response) {
        RemoveLastContactEvent event = new RemoveLastContactEvent();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // State is compared as the string "1", so a numeric 1 in the JSON is also accepted
            // through optString.
            event.setState(jsonObject.optString("state").equals("1"));
            event.setMessage(jsonObject.optString("message"));
            if (event.isState()) {
                // The local row is deleted only after the server confirms, so a failure keeps it.
                RecentContactsDao.getInstance().deleteContact(context, contactId);
            }
        } catch (Exception e) {
            event.setState(false);
            event.setMessage(getErrorMessage());
        } finally {
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onFailure(int code, String response) {
        RemoveLastContactEvent event = new RemoveLastContactEvent();
        event.setMessage(response);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildUserUrl(R.string.api_remove_im_last);
    }
}
