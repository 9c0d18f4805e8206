package com.melverel.cloudoffice.UI.CommonUI.helper;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.CommonUI.api.StateResultRequest;
import com.melverel.cloudoffice.UI.CommonUI.api.StatusRequest;
import com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent;
import com.melverel.cloudoffice.UI.Me.request.ApplyStatusRequest;

/**
 * Sends user settings requests; results go to the request classes.
 */
public class SettingsHelper {
    private Context context;

    public SettingsHelper(Context context) {
        this.context = context;
    }

    public void fetchList() {
        MethodBeat.i(74141);
        new StatusRequest(context).executeRequest(HttpMethod.Get);
        MethodBeat.o(74141);
    }

    public void setMobileSkin(int skin, ClearEvent.ThemeColor color) {
        MethodBeat.i(74142);
        RequestParams params = new RequestParams();
        // "set" is always "1" here, unlike updateSettings, which sends the given level.
        params.put("set", "1");
        params.putInt("mobile_skin", skin);
        StateResultRequest request = new StateResultRequest(params, context);
        // The theme color is handed to the request for use when the result arrives.
        request.setDownloadListener(color);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(74142);
    }

    public void updateSettings(int level, int skin, ClearEvent.ThemeColor color, int autoBridge) {
        MethodBeat.i(74143);
        RequestParams params = new RequestParams();
        params.put("set", String.valueOf(level));
        // -1 leaves the field out so the server keeps its current value.
        if (skin != -1) {
            params.put("mobile_skin", String.valueOf(skin));
        }
        if (autoBridge != -1) {
            params.put("member_auto_upgrade", String.valueOf(autoBridge));
        }
        new ApplyStatusRequest(params, context, color).executeRequest(HttpMethod.Post);
        MethodBeat.o(74143);
    }

    public void setTaskSms(int open) {
        MethodBeat.i(74144);
        RequestParams params = new RequestParams();
        params.put("set", "1");
        params.put("task_sms", String.valueOf(open));
        // No theme color is passed because no skin changes here.
        new ApplyStatusRequest(params, context, null).executeRequest(HttpMethod.Post);
        MethodBeat.o(74144);
    }

}
