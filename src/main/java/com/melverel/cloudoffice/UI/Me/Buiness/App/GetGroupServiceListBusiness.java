package com.melverel.cloudoffice.UI.Me.Buiness.App;

import android.content.Context;

import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.app.event.AppListEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作台列表请求接口
 */
public class GetGroupServiceListBusiness extends BaseBusiness {

    public GetGroupServiceListBusiness(Context c) {
        super(c);
    }

    @Override
    public void handleResponse(int what, String json) {
        try {
            JSONObject object = new JSONObject(json);
            // The whole response object goes to AppListEvent, and field parsing happens there.
            AppListEvent appListEvent = AppListEvent.fromJson(object);
            EventBus.getDefault().post(appListEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request also posts nothing.
     */
    @Override
    public void handleFailure(int what, String url) {
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildCurrentUserUrl(R.string.api_app_store_list_url);
    }
}
