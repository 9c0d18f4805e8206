package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.model.BlankResult;

public abstract class BaseMessageBusiness extends ListPresenter<BlankResult> {
    protected ChatMessage3 entity;
    protected String path;

    public BaseMessageBusiness(RequestParams params, Context context, ChatMessage3 entity, String path) {
        super(params, context);
        retryCount = 0;
        this.entity = entity;
        this.path = path;
    }

    @Override
    public String detach() {
        return buildUrl(path);
    }

    public String buildUrl(String path, int... resIds) {
        return formatString(path, resIds);
    }

    public int retryCount;
}
