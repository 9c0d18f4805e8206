package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.JsonApiTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.request3.ProfilePresenter;
import com.melverel.cloudoffice.UI.Me.entity.ModuleSettingsFactory;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;

public class KeywordQueryRequest extends JsonApiTask {

    private String keyword;

    public KeywordQueryRequest(RequestParams params, Context context, int type, ProfilePresenter listener, String keyword) {
        super(params, context, type, listener);
        this.keyword = keyword;
    }

    @Override
    public ModuleSettingsFactory parseJson(int code, String json) throws JSONException {
        ModuleSettingsFactory factory = (ModuleSettingsFactory) new ModuleSettingsFactory().parse(json);
        // The keyword check has no effect on the returned factory.
        TextUtils.isEmpty(keyword);
        return factory;
    }

    @Override
    public String detach() {
        return getMessage(new int[]{R.string.j6});
    }
}
