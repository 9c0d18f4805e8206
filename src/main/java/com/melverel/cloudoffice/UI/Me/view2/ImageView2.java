package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.ActivityProvider;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceRecordLoader;

/**
 * The loaded record comes with its holder.
 */
public interface ImageView2 extends ActivityProvider {

    void onRecordLoaded(ResultHolder<AttendanceRecordLoader> holder, AttendanceRecordLoader result);

}
