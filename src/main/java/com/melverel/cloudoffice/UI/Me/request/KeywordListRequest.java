package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.JsonApiTask;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.request3.PrivacyPresenter;
import com.melverel.cloudoffice.UI.Me.request3.SettingsPresenter;
import com.melverel.cloudoffice.UI.Me.entity.CloudCardInfoProvider;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;

public class KeywordListRequest extends JsonApiTask {

    private String keyword;

    public KeywordListRequest(RequestParams params, Context context, int type, PresenterListener listener,String keyword) {
        super(params, context, type, listener);
        this.keyword = keyword;
    }

    @Override
    public CloudCardInfoProvider parseJson(int code, String json) throws JSONException {
        return (CloudCardInfoProvider) new CloudCardInfoProvider().parse(json);
    }

    @Override
    public void postResult(Object result) {
        // Results go only to a PrivacyPresenter or SettingsPresenter; any other presenter gets
        // nothing.
        if (this.listener instanceof PrivacyPresenter) {
            final PrivacyPresenter listener = ((PrivacyPresenter) this.listener);
            listener.onResultPrivacy(listener.getAttachedView(), resultHolder, ((CloudCardInfoProvider)result));
        } else if (this.listener instanceof SettingsPresenter){
            final SettingsPresenter listener = ((SettingsPresenter) this.listener);
            listener.onResult(listener.getAttachedView(), resultHolder, ((CloudCardInfoProvider)result));
        }
    }

    @Override
    public String detach() {
        // The keyword is used as a path segment of the URL.
        return buildPath(keyword, new int[]{R.string.n9});
    }
}
