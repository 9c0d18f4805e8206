/*
 * Requests one page of an organisation's groups and turns the reply into a GroupListResult, parsed
 * on success or marked failed with the status code and message.
 */
package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupListResult;

/**
 * 分页读取组织的分组列表
 */
public class ContactPagedLoader extends BaseContactLoader<GroupListResult> {

    private final boolean loadMore;
    private final boolean reload;

    public ContactPagedLoader(Context context, String gid, boolean loadMore, boolean reload, boolean includeHidden,
                              int pageSize, int pageIndex) {
        super(context, gid);
        this.loadMore = loadMore;
        this.reload = reload;
        params.put("show_hidden", includeHidden ? "1" : "0");
        // limit is the page size and start the offset of the page's first item, so pageIndex
        // counts from zero. Example: pageSize 20 and pageIndex 2 give start 40, the 41st item
        // onward.
        params.put("limit", pageSize);
        params.put("start", pageIndex * pageSize);
    }

    @Override
    protected Object onSuccess(int code, String message) {
        CloudContactHelper.logInfo("分页获取分组success, statusCode:" + code + ", " + message);
        // The parsed groups are tied to getView(), the organisation this loader was built for.
        return GroupListResult.parseGroups(getView(), false, message);
    }

    @Override
    protected Object onFailureResult(int code, String message) {
        CloudContactHelper.logInfo("分页获取分组fail, statusCode:" + code + ", " + message);
        // A failed GroupListResult is built by hand, so paging callers get the same type either
        // way.
        GroupListResult result = new GroupListResult();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        return result;
    }

    @Override
    public String getTitle() {
        return resolveString() + "/contact/cate_list";
    }
}
