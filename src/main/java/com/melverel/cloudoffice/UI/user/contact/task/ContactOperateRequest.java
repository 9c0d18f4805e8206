package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup2;

/**
 * Posts a contact operation and tags every result, success or error, with the operation code so
 * the caller can tell which operation replied.
 */
public class ContactOperateRequest extends ContactBaseRequest<ContactGroup2> {

    private int op;

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected ContactGroup2 parseSuccess(int statusCode, String content) {
        return createPostResult(statusCode, content);
    }

    protected ContactGroup2 createPostResult(int statusCode, String content) {
        ContactGroup2 uploadContactEntity = ContactGroup2.fromJson(content);
        // The op is copied onto the parsed entity because the response body alone does not carry
        // it back.
        uploadContactEntity.setStatus(op);
        return uploadContactEntity;
    }


    @Override
    protected ContactGroup2 parseError(int statusCode, String content) {
        return createFallbackResult(statusCode, content);
    }

    protected ContactGroup2 createFallbackResult(int statusCode, String content) {
        ContactGroup2 uploadContactEntity = new ContactGroup2();
        uploadContactEntity.setState(false);
        uploadContactEntity.setErrorCode(statusCode);
        uploadContactEntity.setErrorMessage(content);
        uploadContactEntity.setStatus(op);
        return uploadContactEntity;
    }


    public ContactOperateRequest(Context context, String categoryId, String contactId, int op) {
        super(context, categoryId);
        // user_id is sent only when a contact id is given; op is always sent.
        if (!TextUtils.isEmpty(contactId)) {
            params.put("user_id", contactId);
        }
        params.putInt("op", op);
        this.op = op;
    }

    @Override
    public String getUrl() {
        return getStringFromResIds(R.string.contact_operate_url);
    }
}
