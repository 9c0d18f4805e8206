package com.melverel.cloudoffice.UI.MapCommonUI.mvp.view;

import com.melverel.cloudoffice.UI.MapCommonUI.model.PoiSearchResponse;

/**
 * Receives the result of MapCommonPresenter.searchPoi.
 */
public interface PoiSearchView extends MapView2 {
    /**
     * 请求成功
     */
    void onSuccess(PoiSearchResponse result);

    /**
     * 请求失败
     */
    void onFailure(PoiSearchResponse result);
}
