package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.model.ShareMulMsgResult;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageEventDispatcher;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;

import java.util.List;

/**
 * Forwards messages to a share target. On any failure it stores local copies marked unsent so they
 * show up in the target chat.
 */
public class ShareForwardRequest extends TgroupBaseBusiness<ShareMulMsgResult> {

    private List<ChatMessage3> messages;

    private String targetId;

    private int mode;

    private ShareItem shareHelper;

    public ShareForwardRequest(RequestParams params, Context context, String tid, List<ChatMessage3> messages, String targetId, int mode, ShareItem item) {
        super(params, context, tid);
        this.messages = messages;
        this.targetId = targetId;
        this.mode = mode;
        this.shareHelper = item;
    }

    @Override
    protected ShareMulMsgResult handleSuccess(int httpStatusCode, String json) {
        ShareMulMsgResult result = new ShareMulMsgResult(messages, targetId);
        result.parse(json);
        if (TextUtils.isEmpty(result.getMessage()))
            result.setMessage(getString(R.string.b9y));
        // Local failed copies are written only when the reply is parsed but reports failure;
        // success leaves them to the server.
        if (!result.isSuccess()) {
            prepareRequest();
        }
        return result;
    }

    @Override
    protected ShareMulMsgResult buildErrorResult(int httpStatusCode, String errorMessage) {
        // A network error also produces local failed copies before the error result is returned.
        prepareRequest();
        return new ShareMulMsgResult(false, httpStatusCode, errorMessage);
    }

    /**
     * This mutates the caller's ChatMessage3 objects in place, re-addressing them to the share
     * target.
     */
    private void prepareRequest() {
        for (ChatMessage3 message : messages) {
            message.setSenderId(shareHelper.getId());
            message.setSenderCode(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
            message.setGroupId(shareHelper.getId());

            message.setSenderName(shareHelper.getName());
            // Send time is in seconds: for example 1700000000123 ms becomes 1700000000.
            message.setSendTime(System.currentTimeMillis() / 1000);
            // Send state 2 is what these failed copies are saved with.
            message.setSendState(2);
            MessageStore.getInstance().saveMessage(message);
            MessageEventDispatcher.postMessage(message);
        }
    }

    @Override
    public String detach() {
        // Mode 0 uses one title; every other mode uses the second.
        if (mode == 0) {
            return formatTitle(getView(), R.string.ih);
        }
        return formatTitle(getView(), R.string.nx);
    }

    public String getView() {
        return getKey();
    }

    public void setMethod(HttpMethod method) {
        execute(method);
    }
}
