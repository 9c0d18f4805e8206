package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.settings.SettingManager;
import com.melverel.a.http.RequestParams;

/**
 * 基础requset
 */
public abstract class BaseCircleRequest<T> extends NetPresenter<T> {

    /**
     * Every request gets ver and platform added, overwriting values the caller set for those keys.
     */
    public BaseCircleRequest(Context context) {
        super(context);
        params.put("ver", "26.0.0");
        params.put("platform", "1");
    }

    public BaseCircleRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
        // Writes into the caller's RequestParams object, so reusing it carries these keys along.
        requestParams.put("ver", "26.0.0");
        requestParams.put("platform", "1");
    }

    /**
     * Uses the iq string as the request target, switched to the rc host when that setting is on.
     */
    @Override
    public String getTitle() {
        String title = context.getString(R.string.iq);
        boolean rcEnabled = SettingManager.getInstance().getConfigureSettings().isRcEnabled();
        if (rcEnabled) {
            title = title.replaceAll("office.example", "office-rc.example");
        }
        return title;
    }

}
