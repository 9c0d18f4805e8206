package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.entity.NotificationSettings;
import com.melverel.cloudoffice.UI.Me.entity.TextFlagResult;
import com.melverel.cloudoffice.UI.Me.view2.AlbumView;
import com.melverel.cloudoffice.UI.Me.view2.ListView2;
import com.melverel.cloudoffice.UI.Me.request.EntityRequest;
import com.melverel.cloudoffice.UI.Me.request.ListLoader;

public class SettingsLoader extends MvpPresenter {

    /**
     * Builds a GET request for the notification settings; the result is handed to showSettings.
     */
    public void loadSettings() {
        MethodBeat.i(74771);
        RequestParams params = new RequestParams();
        EntityRequest request = new EntityRequest(params, getContext());
        request.setCallback(result -> showSettings((NotificationSettings) result));
        request.setMethod(HttpMethod.Get);
        MethodBeat.o(74771);
    }

    private void showSettings(NotificationSettings result) {
        MethodBeat.i(74774);
        ListView2 settingView = (ListView2) getView();
        // The view may already be detached when the response comes back; drop the result in that
        // case.
        if (settingView == null) {
            MethodBeat.o(74774);
            return;
        }
        settingView.showSettings(result);
        MethodBeat.o(74774);
    }

    public void postSetting(String key, int value) {
        MethodBeat.i(74772);
        RequestParams requestParams = new RequestParams();
        // The set flag is always sent; a value of -1 sends the flag without the key.
        requestParams.put("set", "1");
        if (value != -1) {
            requestParams.put(key, String.valueOf(value));
        }
        ListLoader request = new ListLoader(requestParams, getContext());
        request.setCallback(textFlagResult -> updateSetting(key, (TextFlagResult) textFlagResult));
        request.setMethod(HttpMethod.Post);

        MethodBeat.o(74772);
    }

    /**
     * The key is written into the result so the view can tell which setting the response belongs
     * to.
     */
    private void updateSetting(String key, TextFlagResult result) {
        MethodBeat.i(74773);
        AlbumView settingView = (AlbumView) getView();
        if (settingView == null) {
            MethodBeat.o(74773);
            return;
        }
        result.setText(key);
        settingView.showText(result);
        MethodBeat.o(74773);
    }

}
