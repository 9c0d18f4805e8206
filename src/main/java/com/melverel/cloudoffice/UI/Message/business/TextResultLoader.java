package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.UserListResponse;
import com.melverel.a.http.RequestParams;

/**
 * Loader whose request key is both passed to the base class and kept in its own field for building
 * the URL.
 */
public class TextResultLoader extends TgroupBaseBusiness<UserListResponse> {
    private String key;

    public TextResultLoader(RequestParams requestProperties, Context context, String key) {
        super(requestProperties, context, key);
        this.key = key;
    }

    @Override
    protected UserListResponse parseResult(int state, String responseString)
    {
        return new UserListResponse().parse(responseString);
    }

    @Override
    protected UserListResponse buildResult(int state, String responseString)
    {
        return new UserListResponse(false, state, responseString);
    }

    /**
     * Formats the stored key with the given resource ids; getUrl passes a single id.
     */
    @Override
    public String buildKey(int... type) {
        return formatTitle(this.key, type);
    }

    @Override
    public String getUrl() {
        return buildKey(R.string.bhm);
    }

}
