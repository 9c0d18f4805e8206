package com.melverel.cloudoffice.UI.Me.api;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Me.model.SwitchSettingModel;

import rx.f_2;

/**
 * Each call returns an f_2 stream of the parsed SwitchSettingModel, built from the given params
 * and uid.
 */
public interface SpaceInfoApi {
    f_2<SwitchSettingModel> loadSpaceInfo(RequestParams params, String uid);
}
