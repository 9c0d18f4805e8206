package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.entity.UpdateStatusResult;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.entity.GetAudioAlarmResult;

/**
 * View callback that receives a GetAudioAlarmResult; it declares no error callback of its own.
 */
public interface SubscribeView extends MvpView {

    void onAudioLoaded(UpdateStatusResult updateStatusResult);
}
