package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;
import com.melverel.cloudoffice.Util.Logger;

public class GroupIdLoader extends BaseCircleRequest<CategoryList> {
    public GroupIdLoader(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected CategoryList parseFailureResponse(int stateCode, String msg) {
        return createGroupIdResult(stateCode, msg);
    }

    @Override
    protected CategoryList parseError(int stateCode, String msg) {
        return parseGroupId(stateCode, msg);
    }

    /**
     * gid comes from the request params so the list can be tied to its group. A missing or null
     * gid becomes the empty string.
     */
    protected CategoryList parseGroupId(int statecode, String msg) {
        CategoryList categoryList = null;
        categoryList = new CategoryList();
        try {
            String gid = (params.containsKey("gid") && params.get("gid") != null) ? params.get("gid").toString() : "";
            categoryList.parseResponse(msg, gid);
        } catch (Exception e) {
            Logger.error(e);
        }

        return categoryList;
    }

    /**
     * The code and message are set directly on the public fields.
     */
    protected CategoryList createGroupIdResult(int stateCode, String msg) {
        CategoryList categoryList = null;
        categoryList = new CategoryList();
        categoryList.code = stateCode;
        categoryList.message = msg;
        return categoryList;
    }
}
