package com.melverel.cloudoffice.UI.MapCommonUI.mvp.view;

import com.melverel.cloudoffice.UI.MapCommonUI.model.PoiListResponse;

/**
 * Receives the result of MapCommonPresenter.refresh.
 */
public interface CityPickView extends MapView2 {
    /**
     * 请求成功
     */
    void onSuccess(PoiListResponse result);

    /**
     * 请求失败
     */
    void onFailure(PoiListResponse result);
}
