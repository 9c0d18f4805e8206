package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.JsonApiTask;
import com.melverel.cloudoffice.Base.RequestCallback;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.request3.PrivacyPresenter;
import com.melverel.cloudoffice.UI.Me.request3.SettingsPresenter;
import com.melverel.cloudoffice.UI.Me.entity.CloudCardInfoProvider;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;

public class KeywordListRequest extends JsonApiTask {

    private String keyword;

    public KeywordListRequest(RequestParams params, Context context, int type, RequestCallback listener,String keyword) {
        super(params, context, type, listener);
        this.keyword = keyword;
    }

    @Override
    public CloudCardInfoProvider parseEntity(int code, String json) throws JSONException {
        CloudCardInfoProvider cardInfoProvider = (CloudCardInfoProvider) new CloudCardInfoProvider().parse(json);
        return cardInfoProvider;
    }

    @Override
    public void postResult(Object result) {
        // Results go only to a PrivacyPresenter or SettingsPresenter; any other presenter gets
        // nothing.
        if (this.presenter instanceof PrivacyPresenter) {
            final PrivacyPresenter listener = ((PrivacyPresenter) this.presenter);
            listener.onResultPrivacy(listener.getKey(), this.type, ((CloudCardInfoProvider)result));
        } else if (presenter instanceof SettingsPresenter){
            final SettingsPresenter listener = ((SettingsPresenter) this.presenter);
            listener.onResult(listener.getKey(), this.type, ((CloudCardInfoProvider)result));
        }
    }

    @Override
    public String getUrl() {
        // The keyword is used as a path segment of the URL.
        return buildPathUrl(keyword, new int[]{R.string.n9});
    }
}
