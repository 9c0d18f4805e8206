package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.model.RefreshResult;
import com.melverel.cloudoffice.UI.Message.notify.MessageEventDispatcher;

/**
 * 删除请求处理类，成功后清除本地对应消息.
 *
 */
public class GroupChatTask extends TgroupBaseBusiness {

    /**
     * 聊群id
     */
    private String groupId41;

    /**
     * The chat id is fixed when the task is built, so the success path below always has an id to
     * delete.
     */
    public GroupChatTask(RequestParams params, Context context, String groupId) {
        super(params, context);
        groupId41 = groupId;
    }

    protected RefreshResult parseResult(int code, String rawMessage) {
        RefreshResult rs = new RefreshResult();
        rs.parse(rawMessage);
        // Deletes local messages and posts the group notice only on success; after a failure the
        // local chat stays as it was.
        if (rs.isSuccess()) {
            MessageStore.getInstance().deleteByChatId(groupId41);
            MessageEventDispatcher.postGroupNotice(groupId41);
        }
        return rs;
    }

    /**
     * No local state changes on error; only the code and message are carried back.
     */
    protected RefreshResult buildErrorResult(int code, String message) {
        RefreshResult rs = new RefreshResult();
        rs.setCode(code);
        rs.setMessage(message);
        return rs;
    }

    @Override
    public String getTitle() {
        return buildKey(R.string.r8);
    }

    @Override
    protected Object parseError(int code, String rawMessage) {
        return buildErrorResult(code, rawMessage);
    }

    @Override
    protected Object parseResponse(int code, String rawMessage) {
        return parseResult(code, rawMessage);
    }
}
