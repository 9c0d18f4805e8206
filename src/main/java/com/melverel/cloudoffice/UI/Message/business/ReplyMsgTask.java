package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

import android.content.Context;
import android.text.TextUtils;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.model.BlankResult;
import com.melverel.cloudoffice.UI.Message.notify.MessageEventDispatcher;
import com.melverel.cloudoffice.UI.Message.service.MsgScreenShotNoticeService;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.log.AnrTraceCopier;
import org.json.JSONObject;
import de.greenrobot.event.EventBus;
import com.melverel.cloudoffice.Util.Logger;
import java.io.IOException;

/**
 * Sends a reply message and turns the server answer into a BlankResult, updating the same
 * ChatMessage3 in place so the store and listeners see its final send state.
 *
 * Sends a reply or forward and updates the stored message, the UI and an optional callback with
 * the outcome.
 */
public class ReplyMsgTask extends BaseMessageBusiness {
    protected boolean notifyResult = false;

    /**
     * Routed to buildFailureResult: every call through here marks the message as failed with code
     * 222.
     */
    @Override
    protected Object parseFailureResponse(int state, String response) {
        MethodBeat.i(57122);
        BlankResult result = buildFailureResult(state, response);
        MethodBeat.o(57122);
        return result;
    }

    /**
     * Routed to buildSuccessResult, which still reads the JSON "state" and may mark the message
     * failed.
     */
    @Override
    protected Object parseError(int response, String responseString) {
        MethodBeat.i(57123);
        BlankResult result = buildSuccessResult(response, responseString);
        MethodBeat.o(57123);
        return result;
    }

    /**
     * notifyResult decides whether ReplyStateEvent is posted for this send.
     */
    public ReplyMsgTask(RequestParams params, Context c, ChatMessage3 entity, String url, boolean notifyResult) {
        super(params, c, entity, url);
        this.encrypted = false;
        this.notifyResult = notifyResult;
        // parseResponse and onFailure update the message under this name
        this.chatMessage = entity;
    }

    /**
     * Send state 0 means sent, 2 means failed; the returned result succeeds only when the state
     * ends as 0.
     */
    protected BlankResult buildSuccessResult(int statusCode, String responseString) {
        MethodBeat.i(57120);
        try {
            try {
                AnrTraceCopier.log(11, "reply msg primary key id=" + this.entity.getPrimaryKeyId() + " onParseSuccessResult statusCode=" + statusCode + " responseString=" + responseString);
                JSONObject json = new JSONObject(responseString);
                // Any "state" other than 1, including a missing one (optInt gives 0), is treated
                // as a failure.
                if (1 == json.optInt("state")) {
                    JSONObject data = json.optJSONObject("data");
                    this.entity.setSendState(0);
                    // getString throws when "mid" is absent, and a missing "data" object throws
                    // here too, so the catch below marks the message failed.
                    this.entity.setMid(data.getString("mid"));
                    this.entity.setTime(data.optLong("time"));
                    // Attachments take the server mid and the local primary key so they stay tied
                    // to this message.
                    if (this.entity.getAttachment() != null) {
                        this.entity.getAttachment().setMid(this.entity.getMid());
                        this.entity.getAttachment().setPrimaryKeyId(this.entity.getPrimaryKeyId());
                    }
                    if (this.entity.getSecondaryAttachment() != null) {
                        this.entity.getSecondaryAttachment().setMid(this.entity.getMid());
                        this.entity.getSecondaryAttachment().setPrimaryKeyId(this.entity.getPrimaryKeyId());
                        this.entity.getSecondaryAttachment().setGroupId(this.entity.getGroupId());
                    }
                    // Events within 1000 ms on the same context are dropped, so rapid replies
                    // raise at most one notice.
                    if (this.notifyResult && !DisplayUtil.isThrottled((Object) this.context, 1000L)) {
                        EventBus.getDefault().post(new ReplyStateEvent(1));
                    }
                } else {
                    if (this.notifyResult && !DisplayUtil.isThrottled((Object) this.context, 1000L)) {
                        EventBus.getDefault().post(new ReplyStateEvent(2));
                    }
                    this.entity.setSendState(2);
                    this.entity.setErrorCode(json.optInt("code"));
                    this.entity.setErrorMessage(json.optString("message"));
                }
            } catch (Exception e) {
                this.entity.setErrorMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.bt_));
                this.entity.setSendState(2);
                this.entity.setErrorCode(222);
                AnrTraceCopier.log(11, "reply msg primary id=" + this.entity.getPrimaryKeyId() + " onParseSuccessResult parse exception =" + e.getMessage());
            }
        } catch (Throwable th) {
            // failed messages of content type 5 are returned without being stored
            if (this.entity.getExtraContent() == null || this.entity.getExtraContent().getType() != 5 || this.entity.getSendState() != 2) {
                MessageStore.getInstance().saveMessage(this.entity);
                MessageEventDispatcher.postMessage(this.entity);
                // A failed message of content type 6 also starts the screenshot notice service.
                if (this.entity.getExtraContent() != null && this.entity.getExtraContent().getType() == 6 && this.entity.getSendState() == 2) {
                    MsgScreenShotNoticeService.start(this.context, this.entity);
                }
            } else {
                BlankResult subUsersResponse = new BlankResult(this.entity.getSendState() == 0, this.entity.getErrorCode(), this.entity.getErrorMessage());
                MethodBeat.o(57120);
                return subUsersResponse;
            }
            MethodBeat.o(57120);
            throw th;
        }
        // failed messages of content type 5 are returned without being stored
        if (this.entity.getExtraContent() == null || this.entity.getExtraContent().getType() != 5 || this.entity.getSendState() != 2) {
            MessageStore.getInstance().saveMessage(this.entity);
            MessageEventDispatcher.postMessage(this.entity);
            if (this.entity.getExtraContent() != null && this.entity.getExtraContent().getType() == 6 && this.entity.getSendState() == 2) {
                MsgScreenShotNoticeService.start(this.context, this.entity);
            }
        } else {
            BlankResult blankResult2 = new BlankResult(this.entity.getSendState() == 0, this.entity.getErrorCode(), this.entity.getErrorMessage());
            MethodBeat.o(57120);
            return blankResult2;
        }
        AnrTraceCopier.log(11, "reply msg primary id=" + this.entity.getPrimaryKeyId() + " onParseSuccessResult parser result end");
        BlankResult success = new BlankResult(this.entity.getSendState() == 0, this.entity.getErrorCode(), this.entity.getErrorMessage());
        MethodBeat.o(57120);
        return success;
    }

    /**
     * Always stores and posts the message as failed; an empty error text falls back to a resource
     * string.
     */
    protected BlankResult buildFailureResult(int statusCode, String errorMessage) {
        MethodBeat.i(57121);
        this.entity.setSendState(2);
        this.entity.setErrorCode(222);
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = getResString(R.string.bt_);
        }
        this.entity.setErrorMessage(errorMessage);
        MessageStore.getInstance().saveMessage(this.entity);
        MessageEventDispatcher.postMessage(this.entity);
        AnrTraceCopier.log(11, "reply msg primary id=" + this.entity.getPrimaryKeyId() + " onParseFailResult statusCode=" + statusCode + " errorMessage=" + errorMessage);
        // The result carries the HTTP status, while the entity keeps code 222.
        BlankResult blankResult = new BlankResult(false, statusCode, errorMessage);
        MethodBeat.o(57121);
        return blankResult;
    }

    /**
     * state 1 means the reply was accepted, 2 that the server refused it.
     */
    public static class ReplyStateEvent {
        public int state;

        public ReplyStateEvent(int state2) {
            this.state = state2;
        }
    }

    private ChatMessage3 chatMessage;
    private String formatString;

    ReplyCallback callback;

    public ReplyMsgTask(RequestParams requestParams, Context context) {
        super(requestParams, context, null, null);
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
            MessageEventDispatcher.postMessageWithFlag(chatMessage, true);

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
        String string = formatString(formatString, new int[]{R.string.a8l});
        MethodBeat.o(57182);
        return string;
    }

    /**
     * A task made with a request path sends to that path; one made without (reply or forward of a
     * built message) sends to the address of getTitle.
     */
    @Override
    public String detach() {
        return path != null ? super.detach() : getTitle();
    }

    /**
     * Receives the send outcome; onFailure gets the message's code and text, which may be unset
     * for exception failures.
     */
    public interface ReplyCallback {
        void onSuccess();

        void onFailure(int errCode, String errorMsg);
    }

    public void setMethod(HttpMethod method) {
        execute(method);
    }
}
