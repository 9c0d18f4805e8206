package com.melverel.cloudoffice.UI.Message.business;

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

/**
 * Sends a reply message and turns the server answer into a BlankResult, updating the same
 * ChatMessage3 in place so the store and listeners see its final send state.
 */
public class ReplyMsgTask extends BaseMessageBusiness {
    protected boolean notifyResult = false;

    /**
     * Routed to buildFailureResult: every call through here marks the message as failed with code
     * 222.
     */
    @Override
    protected Object parseResponse2(int state, String response) {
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
        this.flag = false;
        this.notifyResult = notifyResult;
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
                        EventBus.a().e(new ReplyStateEvent(1));
                    }
                } else {
                    if (this.notifyResult && !DisplayUtil.isThrottled((Object) this.context, 1000L)) {
                        EventBus.a().e(new ReplyStateEvent(2));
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
}
