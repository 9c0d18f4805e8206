package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.model.ContactInviteListResponse;
import com.melverel.cloudoffice.Util.ApiUrls;

/**
 * Fetches user info by uid from the default API host, not from a category host like the contact
 * requests.
 */
public class UserInfoRequest extends RxHttpTask<ContactInviteListResponse> {

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected ContactInviteListResponse parseSuccess(int statusCode, String content) {
        return createUserInfoResult(statusCode, content);
    }

    protected ContactInviteListResponse createUserInfoResult(int statusCode, String content) {
        return new ContactInviteListResponse().parse(content);
    }


    @Override
    protected ContactInviteListResponse parseError(int statusCode, String content) {
        return createUserInfoFallback(statusCode, content);
    }

    protected ContactInviteListResponse createUserInfoFallback(int statusCode, String content) {
        ContactInviteListResponse contactInviteListResponse = new ContactInviteListResponse();
        // State false marks the failure result.
        contactInviteListResponse.setState(false);
        contactInviteListResponse.setCode(statusCode);
        contactInviteListResponse.setMessage(content);
        return contactInviteListResponse;
    }

    public UserInfoRequest(Context context, String userId) {
        super(context);
        // uid is put even when userId is null or empty.
        params.put("uid", userId);
    }

    @Override
    public String getUrl() {
        return ApiUrls.getInstance().getDefaultUrl(R.string.user_info_url);
    }
}
