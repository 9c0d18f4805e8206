package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageEventDispatcher;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONObject;

/**
 * Sends a voice message and, on success, moves the recorded file from its temp path to its local
 * path.
 */
public class VoiceMessageTask extends BaseMessageBusiness2 {

    private ChatMessage3 chatMessage;
    private String formatString;
    ReplyMsgTask.ReplyCallback callback;

    public void setChatMessage(ChatMessage3 chatMessage) {
        this.chatMessage = chatMessage;
    }

    public VoiceMessageTask(RequestParams requestParams, Context context) {
        super(requestParams, context);
        // Voice requests are sent with encrypted switched off.
        encrypted = false;
    }

    public void setFormatString(String formatString) {
        this.formatString = formatString;
    }

    public void setCallback(ReplyMsgTask.ReplyCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object parseResponse(int state, String responseString) {
        MethodBeat.i(57433);
        try {
            AnrTraceCopier.log(10, "Send voice message, response http request primaryId=" + chatMessage.getMid() + "\n responseString=" + responseString);
            JSONObject json = new JSONObject(responseString);
            if (json.optInt("state") == 1) {
                JSONObject data = json.optJSONObject("data");
                // State 0 marks the message as sent; 2 is used for every failure path below.
                chatMessage.setState(0);
                // getString throws if "mid" is absent, sending the method into the
                // generic-exception branch.
                chatMessage.setMid(data.getString("mid"));
                chatMessage.setTime(data.optLong("time"));

                if (chatMessage.getVoice() != null) {
                    chatMessage.getVoice().setVoiceId(data.optString("voice_id"));
                    chatMessage.getVoice().setOwnerId(chatMessage.getSenderId());
                }

                // Unlike the voice-id block above, this uses getVoice() without a null check, so a
                // null voice ends in the catch block.
                File origin = new File(chatMessage.getVoice().getPath());
                File dist = new File(chatMessage.getVoice().buildLocalPath());
                if (!dist.getParentFile().exists()) {
                    dist.getParentFile().mkdirs();
                }
                // The voice's path follows the file only when the rename succeeds; a failed rename
                // leaves it and the message still counts as sent.
                if (origin.renameTo(dist)) {
                    chatMessage.getVoice().setPath(dist.getPath());
                }

                //发送成功
                if (callback != null) {
                    callback.onSuccess();
                }

                AnrTraceCopier.log(10, "Send voice message, response http request success=" + chatMessage.getMid());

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

            if (e instanceof FileNotFoundException) {
                //捕获文件读取错误
                chatMessage.setMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.dew));
            } else if (e instanceof IOException) {
                //网络中断异常
                chatMessage.setMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.bt_));

            } else {
                //一般性异常
                chatMessage.setMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.c26));
            }
            // Every exception marks the message failed; the code stays at whatever was set before.
            chatMessage.setState(2);
            AnrTraceCopier.log(10, "Send voice message, response http request exception primaryId=" + chatMessage.getMid() + "\n e=" + e.getMessage());
            if (callback != null) {
                callback.onFailure(chatMessage.getCode(), chatMessage.getMessage());
            }

        } finally {
            //更新消息
            ChatMessage3 message = chatMessage;

            AnrTraceCopier.log(10, "Send voice message, response http request finally dbId=" + chatMessage.getDbId() + " state=" + chatMessage.getState());

            // The stored row is replaced only for messages that already have a database id; others
            // are just posted.
            if (message.getDbId() != null) {
                // The old row is removed by mid, which on success is already the server mid set
                // above.
                MessageStore.getInstance().deleteMessage(message.getMid(), chatMessage.getTid());
                MessageStore.getInstance().saveMessage(message);
            }
            //发送并更新UI
            MessageEventDispatcher.postMessage(chatMessage);

            AnrTraceCopier.log(10, "Send voice message, response http request finally=" + chatMessage.getMid());
            MethodBeat.o(57433);
        }
        return null;

    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        MethodBeat.i(57434);
        //更新消息
        chatMessage.setState(2);
        chatMessage.setMessage(responseString);

        ChatMessage3 message = chatMessage;

        AnrTraceCopier.log(10, "Send voice message, response http request fail=" + chatMessage.getMid() + "\n errorMessage=" + responseString + "\n statusCode=" + statusCode);

        // Here the guard checks mid rather than dbId, and the delete uses the chat id instead of
        // tid.
        if (message.getMid() != null) {
            MessageStore.getInstance().deleteMessage(message.getMid(), chatMessage.getChatId());
            MessageStore.getInstance().saveMessage(message);

        }
        //发送UI
        MessageEventDispatcher.postMessage(chatMessage);

        //发送失败
        if (callback != null) {
            callback.onFailure(chatMessage.getCode(), chatMessage.getMessage());
        }
        MethodBeat.o(57434);

    }

    @Override
    public String detach() {
        MethodBeat.i(57435);
        String string = formatString(formatString, new int[]{R.string.a8l});
        MethodBeat.o(57435);
        return string;
    }

}
