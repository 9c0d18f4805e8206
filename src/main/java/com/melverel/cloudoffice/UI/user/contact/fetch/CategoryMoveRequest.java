package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CategoryMoveResult;
import com.melverel.cloudoffice.UI.user.contact.event.NicknameEvent;

/**
 * Moves a category under a new parent category; the result and any failure both go to the view
 * through NicknameEvent.
 */
public class CategoryMoveRequest extends ContactBaseRequest {

    public CategoryMoveRequest(Context context, String gid, String cateId, String categoryId) {
        super(context, gid);
        params = new RequestParams();
        params.put("cate_id", cateId);
        params.put("new_parent_id", categoryId);
    }

    @Override
    public Object parseResponse(int status, String data) {
        CategoryMoveResult result = CategoryMoveResult.parse(checkViewAttached(), data);
        NicknameEvent.send(result, getView());
        return null;
    }

    /**
     * Failures are sent as an event with state false rather than thrown, so the view always gets a
     * reply.
     */
    @Override
    public void onFailure(int statusCode, String error) {
        CategoryMoveResult result = new CategoryMoveResult();
        result.state = false;
        result.errorCode = statusCode;
        result.errorMessage = error;
        NicknameEvent.send(result, getView());
    }

    @Override
    public String detach() {
        return getStringRes(R.string.bdf);
    }
}
