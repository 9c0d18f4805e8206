package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.ShareLinkResponse;
import com.melverel.a.http.RequestParams;

/**
 * Loader whose constructor type argument is stored as the key and used to format the request URL.
 */
public class GroupLoader extends TgroupBaseBusiness<ShareLinkResponse> {
    public GroupLoader(RequestParams requestProperties, Context context, String type) {
        super(requestProperties, context, type);
        this.key = type;
    }

    @Override
    protected ShareLinkResponse parseResult(int state, String responseString) {
        return new ShareLinkResponse().parse(responseString);
    }

    @Override
    protected ShareLinkResponse buildResult(int state, String responseString) {
        // Failure path: returns an unsuccessful response holding the raw state and body.
        return new ShareLinkResponse(false, state, responseString);
    }

    @Override
    public String getUrl() {
        return formatTitle(getKey(), R.string.mk);
    }

    private String key;

    public String getKey() {
        return key;
    }
}
