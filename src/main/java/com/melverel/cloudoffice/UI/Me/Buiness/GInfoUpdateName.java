package com.melverel.cloudoffice.UI.Me.Buiness;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.Base.BaseBusiness.HttpRequestType;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Event.GUpdateNameEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Renames a group and reports the result as a GUpdateNameEvent carrying the gid and the requested
 * name.
 */
public class GInfoUpdateName extends BaseBusiness {
    private String gid;
    private String name;

    public GInfoUpdateName(Context context) {
        super(context);

        params = new RequestParams();
    }

    /**
     * Must be called before updateName, because getUrl builds the path from gid.
     */
    public void setGid(String gid) {
        this.gid = gid;
    }

    @Override
    public void onSuccess(int code, String json) {
        try {
            JSONObject response = new JSONObject(json);
            if (response.optInt("state") == 1) {
                GUpdateNameEvent gUpdateNameEvent = new GUpdateNameEvent(true, "修改成功", gid, name);
                EventBus.getDefault().post(gUpdateNameEvent);
            } else {
                // A server refusal goes through onFailure so subscribers receive the server
                // message with a false flag.
                onFailure(0, response.optString("message"));
            }
        } catch (JSONException e) {
            onFailure(0, context.getString(R.string.network_exception_message));
        }
    }

    @Override
    public void onFailure(int code, String json) {
        GUpdateNameEvent gUpdateNameEvent = new GUpdateNameEvent(false, json, gid, name);
        EventBus.getDefault().post(gUpdateNameEvent);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildPathUrl(R.string.api_ginfo_update_name_url, gid);
    }

    public void updateName(String name) {
        // Kept so the success event can carry the new name without reading it back from the
        // response.
        this.name = name;
        params.put("gp_name", name);

        request(HttpRequestType.Post);
    }
}
