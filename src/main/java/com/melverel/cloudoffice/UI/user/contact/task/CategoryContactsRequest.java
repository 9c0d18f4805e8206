package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail2;

import java.util.List;

/**
 * Posts for contacts in the given categories and stamps the result with the resolved host and the
 * requested category ids, on both success and error.
 */
public class CategoryContactsRequest extends ContactBaseRequest<ContactDetail2> {

    private List<String> cateIds;

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected ContactDetail2 parseSuccess(int statusCode, String content) {
        return createCateResult(statusCode, content);
    }

    protected ContactDetail2 createCateResult(int statusCode, String content) {
        ContactDetail2 contactGroupsEntity = ContactDetail2.fromJson(content);
        contactGroupsEntity.setCategoryId(getConfigHost());
        // The list is stored as passed, so a null list stays null on the result.
        contactGroupsEntity.setCateIds(cateIds);
        return contactGroupsEntity;
    }


    @Override
    protected ContactDetail2 parseError(int statusCode, String content) {
        return createFallbackCateResult(statusCode, content);
    }

    protected ContactDetail2 createFallbackCateResult(int statusCode, String content) {
        ContactDetail2 contactGroupsEntity = new ContactDetail2();
        contactGroupsEntity.setState(false);
        contactGroupsEntity.setErrorCode(statusCode);
        contactGroupsEntity.setErrorMessage(content);
        contactGroupsEntity.setCategoryId(getConfigHost());
        contactGroupsEntity.setCateIds(cateIds);
        return contactGroupsEntity;
    }


    public CategoryContactsRequest(Context context, String categoryId, List<String> cateIds) {
        super(context, categoryId);
        // With a null or empty list no cate_ids parameter is sent; ids go as one comma-joined
        // value, e.g. ["3","7"] becomes "3,7".
        if (cateIds != null && !cateIds.isEmpty()) {
            params.put("cate_ids", TextUtils.join(",", cateIds));
        }
        this.cateIds = cateIds;
    }

    @Override
    public String getUrl() {
        return getStringFromResIds(R.string.contact_category_url);
    }
}
