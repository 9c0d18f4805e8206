/*
 * Moves users and groups to a target group via /contact/move, optionally across organisations, and
 * reports only through a ContactMemberEvent tagged with getView(). Success parses an ApiResult;
 * failure builds one from the HTTP status and message.
 */
package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ApiResult;
import com.melverel.cloudoffice.UI.user.contact.event.ContactMemberEvent;

import java.util.List;

/**
 * 把成员和分组移到目标分组（可跨组织），结果以 ContactMemberEvent 发出
 */
public class ContactMoveRequest extends ContactBaseRequest {

    public ContactMoveRequest(Context context, String gid, List<String> userIds, List<String> cateIds, String targetCateId, boolean isCross) {
        super(context, gid);
        // Null id lists leave their parameter out, so a call may move only users, only groups or
        // both; lists are joined with commas.
        if (userIds != null) {
            params.put("user_ids", TextUtils.join(",", userIds));
        }
        if (cateIds != null) {
            params.put("cate_ids", TextUtils.join(",", cateIds));
        }
        params.put("to_cate_id", targetCateId);
        // The cross-organisation flag is sent as "1" or "0".
        params.put("is_cross", isCross ? "1" : "0");
    }

    @Override
    public Object parseResponse(int statusCode, String content) {
        CloudContactHelper.logInfo("移动成员success, statusCode:" + statusCode + ", " + content);
        ContactMemberEvent.post(ApiResult.fromJson(content), getView());
        return null;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        CloudContactHelper.logInfo("移动成员fail, statusCode:" + statusCode + ", " + errorMessage);
        // Built by hand so subscribers receive an ApiResult whichever way the call ends.
        ApiResult result = new ApiResult();
        result.state = false;
        result.errorCode = statusCode;
        result.errorMessage = errorMessage;
        ContactMemberEvent.post(result, getView());
    }

    @Override
    public String detach() {
        return getStringRes() + "/contact/move";
    }
}
