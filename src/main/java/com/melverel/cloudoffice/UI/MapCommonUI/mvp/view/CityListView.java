package com.melverel.cloudoffice.UI.MapCommonUI.mvp.view;

import com.melverel.cloudoffice.UI.MapCommonUI.model.CityListResponse;

/**
 * Receives the result of MapCommonPresenter.loadCityPage.
 */
public interface CityListView extends MapView2 {
    /**
     * 请求成功
     */
    void onSuccess(CityListResponse result);

    /**
     * 请求失败
     */
    void onFailure(CityListResponse result);

}
