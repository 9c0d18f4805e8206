package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetail;
import com.melverel.cloudoffice.UI.Message.db.GroupChatLogsDAO;
import com.melverel.cloudoffice.UI.Message.util.MsgBroadcastUtil;
import com.melverel.cloudoffice.Util.HttpUtils;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Sends a text or image reply and writes the result back onto the message: state 0 means sent,
 * state 2 means failed.
 */
public class ReplyMsgBusiness extends BaseMsgBusiness {

    private BaseMessage message;
    private String targetId;

    public ReplyMsgBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    public void setMessage(BaseMessage message) {
        this.message = message;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            JSONObject json = new JSONObject(content);
            if (json.optInt("state") == 1) {
                JSONObject jsonMsg = json.optJSONObject("data");
                message.setState(0);
                // getString throws if "mid" is missing, so a reply without an id ends up failed
                // via the catch block.
                message.setLocalId(jsonMsg.getString("mid"));
                message.setTime(jsonMsg.optLong("time"));
                // The image and thumbnail take the server time and id so they stay linked to the
                // sent message.
                if (message.getImage() != null) {
                    message.getImage().setTime(message.getTimeOrNow());
                    message.getImage().setMessageId(message.getLocalId());
                }
                if (message.getThumbnail() != null) {
                    message.getThumbnail().setTime(message.getTimeOrNow());
                    message.getThumbnail().setMessageId(message.getLocalId());
                }
            } else {
                message.setState(2);
                message.setRemoteId(json.optString("message"));
            }
        } catch (Exception e) {
            // An IOException gives the network error text; any other exception gives the data
            // error text.
            if (e instanceof IOException) {
                message.setRemoteId(YYWCloudOfficeApplication.getInstance().getString(R.string.err_network));
            } else {
                message.setRemoteId(YYWCloudOfficeApplication.getInstance().getString(R.string.err_data));
            }
            message.setState(2);
        } finally {
            // A group message is saved whether or not it has a source id; the old row is deleted
            // first only when a source id exists.
            if (message instanceof GroupMessageDetail) {
                GroupMessageDetail messageDetail = (GroupMessageDetail) message;
                if (messageDetail.getSourceId() != null) {
                    GroupChatLogsDAO.getInstance().deleteMessage(YYWCloudOfficeApplication.getInstance(), messageDetail.getSourceId(), message.getSubtitle());
                }
                GroupChatLogsDAO.getInstance().saveMessage(YYWCloudOfficeApplication.getInstance(), messageDetail, messageDetail.getSubtitle());
            }
            MsgBroadcastUtil.postReplyMsgSuccess(message);
        }

    }

    @Override
    public void onFailure(int statusCode, String error) {
        message.setState(2);
        message.setRemoteId(error);
        // Unlike onSuccess, the message is saved here only when a source id exists.
        if (message instanceof GroupMessageDetail) {
            GroupMessageDetail messageDetail = (GroupMessageDetail) message;
            if (messageDetail.getSourceId() != null) {
                GroupChatLogsDAO.getInstance().deleteMessage(YYWCloudOfficeApplication.getInstance(), messageDetail.getSourceId(), message.getSubtitle());
                GroupChatLogsDAO.getInstance().saveMessage(YYWCloudOfficeApplication.getInstance(), messageDetail, messageDetail.getSubtitle());
            }
        }
        // The same broadcast as on success; listeners must read the state to see that it failed.
        MsgBroadcastUtil.postReplyMsgSuccess(message);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildResourceUrl(targetId, R.string.api_new_reply);
    }
}
