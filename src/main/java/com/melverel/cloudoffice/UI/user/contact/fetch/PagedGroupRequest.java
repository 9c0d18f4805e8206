/*
 * Requests one page of selectable groups and members from /contact/search_page for a user, type,
 * optional scene and keyword, start offset, page size and sort order. Both outcomes return a
 * ContactSearchResult. fillPaging copies the request's offset, limit and keyword onto it, so a
 * failed page carries the same paging values as a successful one.
 */
package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.model.ContactSearchResult;
import com.melverel.cloudoffice.UI.user.contact.target.BaseContactLoader;

/**
 * 分页读取可选的分组与成员（按类型、场景、过滤条件和排序）
 */
public class PagedGroupRequest extends BaseContactLoader<ContactSearchResult> {

    /**
     * Kept after the constructor only so fillPaging can copy them onto the result.
     */
    private final String filter;
    private final int offset;
    private final int limit;

    public PagedGroupRequest(Context context, String uid, String type, String scene, String filter, String gid,
                             int offset, int limit, int sort) {
        super(context, gid);
        this.filter = filter;
        this.offset = offset;
        this.limit = limit;
        params.put("user_id", uid);
        params.put("type", type);
        // An empty scene or keyword leaves the parameter out; offset, limit and sort are always
        // sent as ints.
        if (!TextUtils.isEmpty(scene)) {
            params.put("scene", scene);
        }
        if (!TextUtils.isEmpty(filter)) {
            params.put("keyword", filter);
        }
        params.put("start", offset);
        params.put("limit", limit);
        params.put("sort", sort);
    }

    @Override
    protected Object onSuccess(int code, String message) {
        CloudContactHelper.logInfo("分页获取分组成员success, statusCode:" + code + ", " + message);
        ContactSearchResult result = ContactSearchResult.parseFromJson(message);
        fillPaging(result);
        return result;
    }

    @Override
    protected Object onFailureResult(int code, String message) {
        CloudContactHelper.logInfo("分页获取分组成员fail, statusCode:" + code + ", " + message);
        ContactSearchResult result = new ContactSearchResult();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        fillPaging(result);
        return result;
    }

    private void fillPaging(ContactSearchResult result) {
        // The offset is stored as the page, so start 40 with limit 20 gives page 40 and page size
        // 20, and the keyword goes into the next-token slot.
        result.setPage(offset);
        result.setPageSize(limit);
        result.setNextToken(filter);
    }

    @Override
    public String getTitle() {
        return resolveString() + "/contact/search_page";
    }
}
