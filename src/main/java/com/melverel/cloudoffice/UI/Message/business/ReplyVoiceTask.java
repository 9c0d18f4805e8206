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
import com.melverel.cloudoffice.log.AnrTraceCopier;

import java.io.File;

import org.json.JSONObject;

/**
 * Sends a voice reply; on success the recording is moved from its temp path to its save path.
 */
public class ReplyVoiceTask extends BaseMessageBusiness {
    @Override
    protected Object parseFailureResponse(int state, String response) {
        MethodBeat.i(57208);
        BlankResult result = buildFailureResult(state, response);
        MethodBeat.o(57208);
        return result;
    }

    @Override
    protected Object parseError(int response, String responseString) {
        MethodBeat.i(57209);
        BlankResult result = buildSuccessResult(response, responseString);
        MethodBeat.o(57209);
        return result;
    }

    /**
     * No notifyResult flag here, so no ReplyStateEvent is ever posted for voice.
     */
    public ReplyVoiceTask(RequestParams params, Context c, ChatMessage3 entity, String url) {
        super(params, c, entity, url);
        this.encrypted = false;
    }

    protected BlankResult buildSuccessResult(int statusCode, String responseString) {
        MethodBeat.i(57206);
        try {
            try {
                AnrTraceCopier.log(11, "reply msg voice primary id=" + this.entity.getPrimaryKeyId() + " onParseSuccessResult statusCode=" + statusCode + " responseString=" + responseString);
                JSONObject json = new JSONObject(responseString);
                if (1 == json.optInt("state")) {
                    JSONObject data = json.optJSONObject("data");
                    this.entity.setSendState(0);
                    this.entity.setMid(data.getString("mid"));
                    this.entity.setTime(data.optLong("time"));
                    // The voice id comes from the reply; optString gives an empty string when it
                    // is absent.
                    if (this.entity.getVoice() != null) {
                        this.entity.getVoice().setVoiceId(data.optString("voice_id"));
                        this.entity.getVoice().setGroupId(this.entity.getGroupId());
                    }
                    // move the recorded file from its temporary path to its saved path
                    File file = new File(this.entity.getVoice().getTempPath());
                    File newFile = new File(this.entity.getVoice().getSavePath());
                    // The parent folder is created first because renameTo fails when the target
                    // directory is missing.
                    if (!newFile.getParentFile().exists()) {
                        newFile.getParentFile().mkdirs();
                    }
                    // The temp path is cleared only when the move worked, so a failed move keeps
                    // pointing at the old file.
                    if (file.renameTo(newFile)) {
                        this.entity.getVoice().setTempPath(null);
                    }
                } else {
                    this.entity.setSendState(2);
                    this.entity.setErrorCode(json.optInt("code"));
                    this.entity.setErrorMessage(json.optString("message"));
                }
            } catch (Exception e) {
                this.entity.setErrorMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.bt_));
                this.entity.setSendState(2);
                AnrTraceCopier.log(11, "reply msg voice primary id=" + this.entity.getPrimaryKeyId() + " onParseSuccessResult parse exception =" + e.getMessage());
            }
        } catch (Throwable th) {
            MessageStore.getInstance().saveMessage(this.entity);
            MessageEventDispatcher.postMessage(this.entity);
            MethodBeat.o(57206);
            throw th;
        }
        MessageStore.getInstance().saveMessage(this.entity);
        MessageEventDispatcher.postMessage(this.entity);
        AnrTraceCopier.log(11, "reply msg voice primary id=" + this.entity.getPrimaryKeyId() + " onParseSuccessResult parser result end");
        BlankResult success = new BlankResult(this.entity.getSendState() == 0, this.entity.getErrorCode(), this.entity.getErrorMessage());
        MethodBeat.o(57206);
        return success;
    }

    /**
     * Marks the message failed; empty error text falls back to a resource string.
     */
    protected BlankResult buildFailureResult(int statusCode, String errorMessage) {
        MethodBeat.i(57207);
        this.entity.setSendState(2);
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = getResString(R.string.bt_);
        }
        this.entity.setErrorMessage(errorMessage);
        MessageStore.getInstance().saveMessage(this.entity);
        MessageEventDispatcher.postMessage(this.entity);
        AnrTraceCopier.log(11, "reply msg voice primary id=" + this.entity.getPrimaryKeyId() + " onParseFailResult statusCode=" + statusCode + " errorMessage=" + errorMessage);
        BlankResult blankResult = new BlankResult(false, statusCode, errorMessage);
        MethodBeat.o(57207);
        return blankResult;
    }

    public void setMethod(HttpMethod method) {
        execute(method);
    }
}
