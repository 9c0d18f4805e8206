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

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

/**
 * Sends a voice reply and records the outcome on the message itself: state 0 means sent, state 2
 * means failed, with the error text stored through setRemoteId.
 */
public class ReplyForVoiceBusiness extends BaseMsgBusiness {

    private String targetId;
    private BaseMessage message;

    public ReplyForVoiceBusiness(RequestParams params, Context context) {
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
            // Only a "state" of 1 counts as delivered; any other value fails the message with the
            // server's "message" text.
            if (json.optInt("state") == 1) {
                JSONObject jsonMsg = json.optJSONObject("data");
                message.setState(0);
                // getString throws if "mid" is absent, which sends the flow to the catch block and
                // marks the message failed.
                message.setLocalId(jsonMsg.getString("mid"));
                message.setTime(jsonMsg.optLong("time"));
                if (message.getVoice() != null) {
                    message.getVoice().setId(jsonMsg.optLong("voice_id"));
                    message.getVoice().setUrl(message.getLocalId());
                }

                // 发送成功后把本地录音文件移到正式路径
                File src = new File(message.getVoice().getLocalPath());
                File dest = new File(message.getVoice().buildLocalPath());

                if (!dest.getParentFile().exists()) {
                    dest.getParentFile().mkdirs();
                }

                // The local path is cleared only when the move succeeds; otherwise the message
                // keeps pointing at the original recording.
                if (src.renameTo(dest)) {
                    message.getVoice().setLocalPath(null);
                }
            } else {
                message.setState(2);
                message.setRemoteId(json.optString("message"));
            }
        } catch (Exception e) {
            // An IOException gives the network error text; every other exception gives the data
            // error text.
            if (e instanceof IOException) {
                message.setRemoteId(YYWCloudOfficeApplication.getInstance().getString(R.string.err_network));
            } else {
                message.setRemoteId(YYWCloudOfficeApplication.getInstance().getString(R.string.err_data));
            }
            message.setState(2);
        } finally {

            // For a group message with a source id, the stored row is deleted and saved again so
            // the database holds the updated state and ids.
            if (message instanceof GroupMessageDetail) {
                GroupMessageDetail messageDetail = (GroupMessageDetail) message;
                if (messageDetail.getSourceId() != null) {
                    GroupChatLogsDAO.getInstance().deleteMessage(YYWCloudOfficeApplication.getInstance(), messageDetail.getSourceId(), message.getSubtitle());
                    GroupChatLogsDAO.getInstance().saveMessage(YYWCloudOfficeApplication.getInstance(), messageDetail, messageDetail.getSubtitle());
                }
            }
            // The broadcast is sent on success and on failure alike; listeners must read the
            // message state to tell them apart.
            MsgBroadcastUtil.postReplyMsgSuccess(message);
        }

    }

    @Override
    public void onFailure(int statusCode, String error) {

        // Marks the message failed (state 2) and stores the error text where the success path
        // would hold the server message.
        message.setState(2);
        message.setRemoteId(error);
        if (message instanceof GroupMessageDetail) {
            GroupMessageDetail messageDetail = (GroupMessageDetail) message;
            if (messageDetail.getSourceId() != null) {
                GroupChatLogsDAO.getInstance().deleteMessage(YYWCloudOfficeApplication.getInstance(), messageDetail.getSourceId(), message.getSubtitle());
                GroupChatLogsDAO.getInstance().saveMessage(YYWCloudOfficeApplication.getInstance(), messageDetail, messageDetail.getSubtitle());
            }
        }
        MsgBroadcastUtil.postReplyMsgSuccess(message);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildResourceUrl(targetId, R.string.api_new_reply);
    }
}
