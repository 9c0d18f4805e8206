/*
 * The view gets search results through onSearchSuccess or onSearchFail, each with a MapCommonView,
 * and supplies a Context.
 */
package com.melverel.cloudoffice.UI.MapCommonUI.mvp.view;

import android.content.Context;

import com.melverel.cloudoffice.UI.MapCommonUI.model.MapCommonView;

/**
 * 地点搜索结果的回调
 */
public interface MapCommonCallback extends MapView2 {

    void onSearchSuccess(MapCommonView mapCommonView);

    void onSearchFail(MapCommonView mapCommonView);

    Context getViewContext();
}
