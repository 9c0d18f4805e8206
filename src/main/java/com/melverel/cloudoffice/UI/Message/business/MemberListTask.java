package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.DeleteResult;

/**
 * 请求处理类，结果解析为 DeleteResult.
 *
 */
public class MemberListTask extends TgroupBaseBusiness {

    public MemberListTask(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * The body is parsed into a DeleteResult; no local data is changed on either path.
     */
    protected DeleteResult parseResult(int code, String rawMessage) {
        DeleteResult rs = new DeleteResult();
        rs.parse(rawMessage);
        return rs;
    }

    /**
     * Carries the failure message and code back unchanged, so callers handle both outcomes through
     * one result type.
     */
    protected DeleteResult buildErrorResult(int code, String message) {
        DeleteResult rs = new DeleteResult();
        rs.setMessage(message);
        rs.setCode(code);
        return rs;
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
        return buildKey(R.string.ns);
    }

}
