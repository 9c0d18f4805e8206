package com.melverel.cloudoffice.UI.MapCommonUI.mvp.view;

import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * Common parent type of the map views, so one presenter can serve each of them.
 */
public interface MapView2 extends MvpView {
}
