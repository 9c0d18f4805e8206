package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.entity.LocationInfo;

/**
 * View callbacks pairing showLocationError for failures with onLocationLoaded for a LocationInfo.
 */
public interface LocationView2 extends MvpView {
    void showLocationError(int err_code, String errMsg);

    void onLocationLoaded(LocationInfo location);
}
