package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.ActivityProvider;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceDetailLoader;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceIdLoader;

/**
 * Each callback gets the holder and the loaded value.
 */
public interface ListDataView extends ActivityProvider {

    void onIdLoaded(ResultHolder<AttendanceIdLoader> holder, AttendanceIdLoader result);

    void onDetailLoaded(ResultHolder<AttendanceDetailLoader> holder, AttendanceDetailLoader detail);

}
