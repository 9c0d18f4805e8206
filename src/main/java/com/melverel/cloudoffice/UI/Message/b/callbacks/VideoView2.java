package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.AtMessageList;

/**
 * View callback that receives an AtMessageList; it declares no error callback of its own.
 */
public interface VideoView2 extends MvpView {

    void onPollLoaded(AtMessageList messageList);
}
