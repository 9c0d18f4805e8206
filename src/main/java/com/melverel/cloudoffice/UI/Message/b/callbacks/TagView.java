package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.entity.AudioMsg;

/**
 * View callback that receives an AudioMsg; it declares no error callback of its own.
 */
public interface TagView extends MvpView{

    void onTaskLoaded(ChatMessage chatMessage);

}
