package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.NotificationSettings;
import com.melverel.a.http.RequestParams;

public class EntityRequest extends ListPresenter {

    public EntityRequest(RequestParams params ,Context context) {
        super(params, context);
    }

    @Override
    protected NotificationSettings parseEntity(int code, String json) {
        NotificationSettings entity = new NotificationSettings();
        entity.parse(json);
        return entity;
    }

    @Override
    protected NotificationSettings buildEntity(int code, String message) {
        // Errors give an entity holding only the code and message.
        NotificationSettings entity = new NotificationSettings();
        entity.setCode(code);
        entity.setMessage(message);
        return entity;
    }

    @Override
    public String getUrl() {
        return buildApiUrl(new int[]{R.string.n2});
    }
}
