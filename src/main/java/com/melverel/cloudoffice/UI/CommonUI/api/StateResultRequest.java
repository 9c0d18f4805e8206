package com.melverel.cloudoffice.UI.CommonUI.api;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.ConfigEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent.ThemeColor;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a request and posts a ConfigEvent with the outcome; the selected ThemeColor is kept in
 * owner.
 */
public class StateResultRequest extends BaseNetworkTask {

    private ThemeColor owner;

    /**
     * Must be called before a response arrives, because parseResponse reads owner.getValue().
     */
    public void setDownloadListener(ThemeColor mode) {
        this.owner = mode;
    }

    public StateResultRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    @Override
    public Object parseResponse(int i, String str) {
        MethodBeat.i(73943);
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A state of 1 marks success, and any other or missing value counts as failure.
            boolean z = jSONObject.optInt("state") == 1;
            int optInt = jSONObject.optInt("code");
            ConfigEvent configEvent = new ConfigEvent();
            configEvent.setCount(optInt);
            configEvent.setEnabled(z);
            // On success the event carries the mode; on failure it carries the server message as
            // its title.
            if (z) {
                configEvent.setMode(owner);
            } else {
                configEvent.setTitle(jSONObject.optString("message"));
            }
            // The current group's theme (skin) is set to the owner's value only when the state is a success.
            AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            if (z && currentUser != null) {
                AccountManager2.AccountGroup currentGroup = currentUser.getCurrentGroup();
                if (currentGroup != null) {
                    currentGroup.setUrl(String.valueOf(owner.getValue()));
                }
                currentUser.saveMetadataAsync();
            }
            EventBus.getDefault().post(configEvent);
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON goes through the same path as a network failure, with code 0.
            onFailure(0, e.getMessage());
        }
        MethodBeat.o(73943);
        return null;
    }

    @Override
    public void onFailure(int i, String str) {
        MethodBeat.i(73944);
        ConfigEvent configEvent = new ConfigEvent();
        configEvent.setEnabled(false);
        configEvent.setCount(i);
        configEvent.setTitle(str);
        EventBus.getDefault().post(configEvent);
        MethodBeat.o(73944);
    }

    @Override
    public String detach() {
        MethodBeat.i(73945);
        String stringByIds = buildKey(new int[]{R.string.j7});
        MethodBeat.o(73945);
        return stringByIds;
    }
}
