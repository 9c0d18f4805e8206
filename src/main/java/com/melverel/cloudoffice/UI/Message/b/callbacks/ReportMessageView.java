package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.MessageListCountHolder;

/**
 * View callback that receives a MessageListCountHolder; it declares no error callback of its own.
 */
public interface ReportMessageView extends MvpView {

    void onTopicLoaded(MessageListCountHolder messages);
}
