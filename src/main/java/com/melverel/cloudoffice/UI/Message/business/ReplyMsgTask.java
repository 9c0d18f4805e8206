package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageEventDispatcher;
import com.melverel.cloudoffice.UI.Message.service.MsgScreenShotNoticeService;
import com.melverel.cloudoffice.Util.Logger;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Sends a reply or forward and updates the stored message, the UI and an optional callback with
 * the outcome.
 */
public class ReplyMsgTask extends BaseMessageBusiness2 {
    private ChatMessage3 chatMessage;
    private String formatString;

    ReplyCallback callback;

    public ReplyMsgTask(RequestParams requestParams, Context context) {
        super(requestParams, context);
        // Zero retries: one failed attempt is reported straight away.
        retryCount = 0;
        encrypted = false;
    }

    public void setChatMessage(ChatMessage3 chatMessage) {
        this.chatMessage = chatMessage;
    }

    public void setFormatString(String formatString) {
        this.formatString = formatString;
    }

    public void setCallback(ReplyCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object parseResponse(int i, String responseString) {
        MethodBeat.i(57180);
        Logger.debug("ReplyMsgBusiness responseString=" + responseString);
        try {
            JSONObject json = new JSONObject(responseString);
            if (json.optInt("state") == 1) {
                JSONObject data = json.optJSONObject("data");
                chatMessage.setState(0);
                chatMessage.setMid(data.getString("mid"));
                chatMessage.setTime(data.optLong("time"));

                // On success the reply and forward references are pointed at this message's group
                // and new server mid.
                if (chatMessage.getReplyRef() != null) {
                    chatMessage.getReplyRef().setGid(chatMessage.getGid());
                    chatMessage.getReplyRef().setMid(chatMessage.getMid());
                }
                if (chatMessage.getForwardRef() != null) {
                    chatMessage.getForwardRef().setGid(chatMessage.getGid());
                    chatMessage.getForwardRef().setMid(chatMessage.getMid());
                    chatMessage.getForwardRef().setSenderId(chatMessage.getSenderId());
                }

                //发送成功
                if (callback != null) {
                    callback.onSuccess();
                }
            } else {
                chatMessage.setState(2);
                chatMessage.setCode(json.optInt("code"));
                chatMessage.setMessage(json.optString("message"));
                if (callback != null) {
                    callback.onFailure(chatMessage.getCode(), chatMessage.getMessage());
                }
            }


        } catch (Exception e) {
            //捕获异常
            if (e instanceof IOException) {
                chatMessage.setMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.bt_));

            } else {
                //一般性异常
                chatMessage.setMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.c26));
            }
            chatMessage.setState(2);
            //发送失败
            if (callback != null) {
                callback.onFailure(chatMessage.getCode(), chatMessage.getMessage());
            }

        } finally {
            // A failed message with extra type 5 returns early: it is neither saved nor posted and
            // keeps its time.
            if (chatMessage.getExtra() != null && chatMessage.getExtra().getType() == 5 && chatMessage.getState() == 2) {
                MethodBeat.o(57180);
                return null;

            }

            //设置创建时间
            chatMessage.setTime(System.currentTimeMillis() / 1000L);

            //更新消息
            MessageStore.getInstance().saveMessage(chatMessage);
            //发送并更新UI
            MessageEventDispatcher.postMessage(chatMessage, true);

            //截图消息开启通知截图服务
            if (chatMessage.getExtra() != null && chatMessage.getExtra().getType() == 6 && chatMessage.getState() == 2) {

                // Only a failed message with extra type 6 starts the screenshot notice.
                MsgScreenShotNoticeService.notifyScreenShot(context, chatMessage);
            }

            MethodBeat.o(57180);
        }
        return null;

    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        MethodBeat.i(57181);
        //更新消息
        chatMessage.setState(2);
        chatMessage.setMessage(responseString);

        ChatMessage3 message = chatMessage;

        // Only rows with a database id are replaced; the callback and UI post happen either way.
        if (message.getDbId() != null) {
            MessageStore.getInstance().deleteMessage(message.getMid(), chatMessage.getTid());
            MessageStore.getInstance().saveMessage(message);

        }
        //发送UI
        MessageEventDispatcher.postMessage(chatMessage);

        //发送失败
        if (callback != null) {
            callback.onFailure(chatMessage.getCode(), chatMessage.getMessage());
        }
        //截图消息开启通知截图服务
        if (chatMessage.getExtra() != null && chatMessage.getExtra().getType() == 6 && chatMessage.getState() == 2) {

            MsgScreenShotNoticeService.notifyScreenShot(context, chatMessage);
        }
        MethodBeat.o(57181);

    }

    @Override
    public String getTitle() {
        MethodBeat.i(57182);
        String string = getFormattedString(formatString, new int[]{R.string.a8l});
        MethodBeat.o(57182);
        return string;
    }

    /**
     * Receives the send outcome; onFailure gets the message's code and text, which may be unset
     * for exception failures.
     */
    public interface ReplyCallback {
        void onSuccess();

        void onFailure(int errCode, String errorMsg);
    }

    private HttpMethod method;

    public void setMethod(HttpMethod method) {
        this.method = method;
    }
}
