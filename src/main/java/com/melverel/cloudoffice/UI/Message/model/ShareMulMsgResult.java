package com.melverel.cloudoffice.UI.Message.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageEventDispatcher;
import com.melverel.cloudoffice.Util.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 转发聊天记录返回码
public class ShareMulMsgResult extends JsonResponse {

    private List<ChatMessage3> messages;

    private String shareTarget; //转发目标

    public ShareMulMsgResult(List<ChatMessage3> messages, String shareTarget) {
        this.messages = messages;
        this.shareTarget = shareTarget;
    }

    public ShareMulMsgResult(boolean state, int code,
                             String message) {
        super(state, code, message);
    }


    /**
     * Matches each forwarded message to its result object by session id.
     */
    @Override
    protected void onParseSuccessResult(JSONObject dataObj) throws JSONException {
        MethodBeat.i(53639);
        Logger.debug("ShareMulMsgResult dataObj="+dataObj.toString());

        for (ChatMessage3 message : messages) {
            JSONObject jsonObject = dataObj.optJSONObject(message.getSessionId());
            // Missing or empty result objects leave that message untouched, neither saved nor
            // posted.
            if (jsonObject == null) {
                continue;
            }
            if(jsonObject.toString().equals("{}")){
                continue;
            }
            message.setSendState(0);
            // getString throws when mid is absent, which aborts the rest of the loop.
            message.setMid(jsonObject.getString("mid"));
            message.setTime(jsonObject.optLong("time"));

            // The search index id is replaced only when a non-empty new_index_id is present.
            if(message.getSearchIndex() != null && jsonObject.has("new_index_id") && !TextUtils.isEmpty(jsonObject.optString("new_index_id"))){
                message.getSearchIndex().setIndexId(jsonObject.optString("new_index_id"));
            }
            message.setForwardSessionId(message.getSessionId());
            message.setForwardPrimaryId(message.getPrimaryId());
            if (message.getQuoteInfo() != null) {
                message.getQuoteInfo().setMid(message.getMid());
                // Unlike replies, the related id here is the session id, not the primary id.
                message.getQuoteInfo().setRelatedId(message.getSessionId());
            }
            if (message.getAttachment() != null) {
                message.getAttachment().setMid(message.getMid());
                message.getAttachment().setRelatedId(message.getSessionId());
                message.getAttachment().setSessionId(message.getSessionId());
            }
            MessageStore.getInstance().saveMessage(message);
            MessageEventDispatcher.postMessage(message);
        }
        MethodBeat.o(53639);

    }
}
