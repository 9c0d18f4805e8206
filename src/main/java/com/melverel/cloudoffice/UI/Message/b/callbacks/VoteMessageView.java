package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.entity.MessageListResult;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.entity.ChatMemberResult;

/**
 * View callback that receives a loaded ChatMemberResult; it declares no error callback of its own.
 */
public interface VoteMessageView extends MvpView{
    void onChatMemberLoaded(MessageListResult result);

    Context getActivityContext();
}
