package com.melverel.cloudoffice.UI.MapCommonUI.mvp.view;

import com.melverel.cloudoffice.UI.MapCommonUI.model.NearbyPoiResponse;

/**
 * Receives the result of MapCommonPresenter.searchNearby.
 */
public interface NearbyPoiView extends MapView2 {
    /**
     * 请求成功
     */
    void onSuccess(NearbyPoiResponse result);

    /**
     * 请求失败
     */
    void onFailure(NearbyPoiResponse result);
}
