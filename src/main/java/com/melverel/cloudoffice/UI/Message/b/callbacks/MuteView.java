package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.entity.EmptyResult;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.entity.GetIncomingCallResult;

/**
 * View callback that receives a GetIncomingCallResult; it declares no error callback of its own.
 */
public interface MuteView extends MvpView {

    void onContactCardLoaded(EmptyResult emptyResult);
}
