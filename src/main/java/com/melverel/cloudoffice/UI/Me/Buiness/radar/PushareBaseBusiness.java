package com.melverel.cloudoffice.UI.Me.Buiness.radar;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Event.radar.PushareFailEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

/**
 * Shared base for radar pushare actions. They all post to one endpoint and report failures as
 * PushareFailEvent.
 */
public abstract class PushareBaseBusiness extends BaseBusiness {
    public PushareBaseBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public void handleFailure(int what, String url) {
        // The url argument carries the server message or an exception message when a subclass
        // reports a failure through here.
        EventBus.getDefault().post(new PushareFailEvent(url));
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildApiUrl(new int[]{R.string.api_pushare_url});
    }
}
