package com.melverel.cloudoffice.UI.Me.request3;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.response.LogOnlyTask;
import com.melverel.cloudoffice.UI.Me.response.ToggleTask;
import com.melverel.cloudoffice.UI.Me.response.UserInfoTask;
import com.melverel.a.http.RequestParams;

/**
 * Sends permission and state tasks. Every result goes to the one ActionCallback.
 */
public class SettingsRequester {
    private ActionCallback callback;
    private Context context;

    public SettingsRequester(Context context, ActionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void fetchSettings() {
        MethodBeat.i(76892);
        new UserInfoTask(context, callback).executeRequest(HttpMethod.Get);
        MethodBeat.o(76892);
    }

    /**
     * 切换状态
     */
    public void updateState(boolean state) {
        MethodBeat.i(76893);
        RequestParams params = new RequestParams();
        // true maps to 1 and false maps to 2, never 0. The boolean is also passed to the task
        // as-is.
        params.putInt("state", state ? 1 : 2);
        ToggleTask task = new ToggleTask(params, context, callback);
        task.setEnabled(state);
        task.executeRequest(HttpMethod.Post);
        MethodBeat.o(76893);
    }

    /**
     * 更新权限
     */
    public void updateJurisdiction(String catJur, String memberJur) {
        // Both strings are sent unchanged, including null or empty values.
        MethodBeat.i(76894);
        RequestParams params = new RequestParams();
        params.put("cate_jur", catJur);
        params.put("member_jur", memberJur);
        new LogOnlyTask(params, context, callback).executeRequest(HttpMethod.Post);
        MethodBeat.o(76894);
    }
}
