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
public class GroupTopicTask extends TgroupBaseBusiness {

    /**
     * Only toTestDomain sets this, so call it before the response arrives; otherwise the delete
     * below runs with a null chat id.
     */
    private String groupId40;

    public GroupTopicTask(RequestParams params, Context context) {
        super(params, context);
    }

    public void toTestDomain(String chatId) {
        this.groupId40 = chatId;
    }

    protected RefreshResult parseResult(int code, String rawMessage) {
        RefreshResult rs = new RefreshResult();
        rs.parse(rawMessage);
        // Local messages are deleted and the group notice is posted only after the server reports
        // success. A failed request leaves the local chat untouched.
        if (rs.isSuccess()) {
            MessageStore.getInstance().deleteByChatId(groupId40);
            MessageEventDispatcher.postGroupNotice(groupId40);
        }
        return rs;
    }

    /**
     * Carries the failure code and message as they arrive; no local data is changed.
     */
    protected RefreshResult buildErrorResult(int code, String message) {
        RefreshResult rs = new RefreshResult();
        rs.setCode(code);
        rs.setMessage(message);
        return rs;
    }

    @Override
    public String getTitle() {
        return buildKey(R.string.js);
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
