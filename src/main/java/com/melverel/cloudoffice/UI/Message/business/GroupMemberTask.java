package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.TgroupDetailResult;

/**
 * 群组请求处理类，结果解析为 TgroupDetailResult.
 *
 */
public class GroupMemberTask extends TgroupBaseBusiness<TgroupDetailResult> {
    /**
     * 群组ID
     */
    private String groupId42;

    /**
     * groupId goes to the base class and is read back through getKey(); groupId42 is kept
     * here. Both go into every result.
     */
    public GroupMemberTask(RequestParams params, Context context, String groupId, String groupId42) {
        super(params, context, groupId);
        this.groupId42 = groupId42;
    }

    /**
     * Success and error results carry the same pair of ids, so subscribers can match either one to
     * its request.
     */
    protected TgroupDetailResult parseResult(int code, String rawMessage) {
        return (TgroupDetailResult) new TgroupDetailResult(groupId42, getKey()).parse(rawMessage);
    }

    protected TgroupDetailResult buildErrorResult(int code, String message) {
        return new TgroupDetailResult(false, code, message, groupId42, getKey());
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
        // The title is built from the base class's group id, not from groupId42.
        return formatTitle(getKey(), R.string.jf);
    }

    private String groupId;
}
