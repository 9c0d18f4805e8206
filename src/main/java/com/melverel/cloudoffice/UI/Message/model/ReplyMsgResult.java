package com.melverel.cloudoffice.UI.Message.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.event.CellEvent;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageEventDispatcher;
import com.melverel.cloudoffice.UI.Message.service.MsgScreenShotNoticeService;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回复消息返回码
 *
 */

public class ReplyMsgResult extends JsonResponse {

    private List<ChatMessage3> messages;

    public ReplyMsgResult(List<ChatMessage3> messages) {
        this.messages = messages;
    }

    public ReplyMsgResult(boolean state, int code,
                          String message, List<ChatMessage3> messages) {
        super(state, code, message);
        this.messages = messages;
    }

    /**
     * Applies each per-message reply outcome keyed by reply key, saves and dispatches it.
     */
    @Override
    protected void onParseSuccessResult(JSONObject dataObj)throws JSONException {

        MethodBeat.i(53663);
        CellEvent.post(state ? 1 : 0, code, this.message);

        for (int i = 0; i < messages.size(); i++) {
            ChatMessage3 message1 = messages.get(i);
            // getJSONObject throws JSONException when the key is missing, which ends the whole
            // parse before later messages are handled.
            JSONObject jsonObject = dataObj.getJSONObject(message1.getReplyKey());

            if (jsonObject != null) {
                try {
                    // state 1 marks success; any other value stores the server code and message as
                    // a failure.
                    if(jsonObject.optInt("state") == 1) {
                        message1.setSendState(0); // 发送成功
                        JSONObject msgObj = jsonObject.optJSONObject("data");
                        message1.setMid(msgObj.getString("mid"));
                        message1.setTime(msgObj.optLong("time"));
                        if (message1.getQuoteInfo() != null) {
                            message1.getQuoteInfo().setMid(message1.getMid());
                            // Quote and attachment are bound to the new server mid and the local
                            // primary id.
                            message1.getQuoteInfo().setRelatedId(message1.getPrimaryId());
                        }
                        if (message1.getAttachment() != null) {
                            message1.getAttachment().setMid(message1.getMid());
                            message1.getAttachment().setRelatedId(message1.getPrimaryId());
                            message1.getAttachment().setSessionId(message1.getSessionId());
                        }
                    }else{
                        message1.setSendState(2); // 发送失败
                        message1.setErrorCode(jsonObject.optInt("code"));
                        message1.setErrorMessage(jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                    message1.setErrorMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.msg_reply_failed));
                    message1.setSendState(2);
                    AnrTraceCopier.log(11,"reply msg primary id=" + message1.getPrimaryId() + " onParseSuccessResult parse exception =" + e.getMessage());
                }finally {
                    // 此类消息不保存，并结束整个解析
                    if(message1.getNotice() != null && message1.getNotice().getType() == 5 && message1.getSource() == 2) {
                        MethodBeat.o(53663);
                        return;
                    }
                    MessageStore.getInstance().saveMessage(message1);
                    MessageEventDispatcher.postMessage(message1);
                    // This notice type with source 2 also starts the screenshot notice service
                    // after saving.
                    if(message1.getNotice()!=null &&
                            message1.getNotice().getType() == 6 && message1.getSource()==2){
                        MsgScreenShotNoticeService.start(YYWCloudOfficeApplication.getInstance(),message1);
                    }
                    AnrTraceCopier.log(11,"reply msg primary id=" + message1.getPrimaryId() + " onParseSuccessResult parser result end");
                }
            }
        }
        MethodBeat.o(53663);
    }
}
