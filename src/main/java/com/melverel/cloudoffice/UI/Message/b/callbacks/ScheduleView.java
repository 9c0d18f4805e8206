package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.FlagResult;

/**
 * Reports the save outcome together with the flag value it applied, so the view can tell which
 * setting was saved.
 */
public interface ScheduleView extends MvpView {

    void onSettingSaved(int errno, String errMsg, boolean isFlag);

    void onScheduleLoaded(FlagResult scheLevelResult);
}
