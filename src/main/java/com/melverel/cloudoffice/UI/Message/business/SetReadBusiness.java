package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetail;
import com.melverel.cloudoffice.UI.Message.db.RecentContactsDao;
import com.melverel.cloudoffice.UI.Message.event.SetReadEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Marks a message as read and clears the contact's unread count once the server confirms.
 */
public class SetReadBusiness extends BaseMsgBusiness {

    private String messageId;
    private String contactId;

    public SetReadBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        SetReadEvent result = new SetReadEvent();
        // The message is posted in every case; its state says whether the mark-read call
        // succeeded.
        GroupMessageDetail message = new GroupMessageDetail();
        try {
            JSONObject json = new JSONObject(content);
            // Unlike the other calls, "state" is read as a boolean here; a missing key throws and
            // marks the message failed.
            if (json.getBoolean("state")) {
                JSONObject data = json.optJSONObject("data");
                message.setState(0);
                message.setUpdateTime(data.optLong("read_time"));
                message.setLocalId(messageId);
                // The unread count is cleared only after the server confirms.
                RecentContactsDao.getInstance().clearUnread(context, contactId);
            }
        } catch (Exception e) {
            message.setState(2);
            // The finally block still attaches the message and posts the event after this return.
            return;
        } finally {
            result.setData(message);
            EventBus.getDefault().post(result);
        }
    }

    @Override
    public void onFailure(int statusCode, String error) {

        // A new message with no state set is posted, so the outcome is not marked as state 2 here.
        GroupMessageDetail message = new GroupMessageDetail();
        SetReadEvent result = new SetReadEvent();
        result.setData(message);
        EventBus.getDefault().post(result);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildUserUrl(R.string.api_user_set_read);
    }

}
