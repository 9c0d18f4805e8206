package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.TgroupIdResult;

/**
 * 群组请求处理类，结果解析为 TgroupIdResult.
 *
 */
public class ChatListTask extends TgroupBaseBusiness {

    /**
     * The group id is used only for the title; parsing does not depend on it.
     */
    public ChatListTask(RequestParams params, Context context, String groupId) {
        super(params, context, groupId);
        this.groupId = groupId;
    }

    /**
     * Parses the body directly; the success flag comes from the TgroupIdResult parse.
     */
    protected TgroupIdResult parseResult(int code, String rawMessage) {
        return (TgroupIdResult) new TgroupIdResult().parse(rawMessage);
    }

    /**
     * The error result is marked unsuccessful and keeps the code and message exactly as they
     * arrive.
     */
    protected TgroupIdResult buildErrorResult(int code, String message) {
        return new TgroupIdResult(false, code, message);
    }

    @Override
    protected Object parseError(int code, String rawMessage) {
        return buildErrorResult(code, rawMessage);
    }

    @Override
    protected Object parseResponse(int code, String rawMessage) {
        return parseResult(code, rawMessage);
    }

    @Override
    public String getTitle() {
        return formatTitle(getGroupId(), R.string.je);
    }

    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}
