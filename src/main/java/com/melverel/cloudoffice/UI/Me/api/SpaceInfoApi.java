package com.melverel.cloudoffice.UI.Me.api;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Me.model.SwitchSettingModel;

import rx.Observable;

/**
 * Each call returns an Observable stream of the parsed SwitchSettingModel, built from the given params
 * and uid.
 */
public interface SpaceInfoApi {
    Observable<SwitchSettingModel> loadSpaceInfo(RequestParams params, String uid);
}
