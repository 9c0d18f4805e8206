package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.MessageArrayHolder;

/**
 * View callback that receives a MessageArrayHolder; it declares no error callback of its own.
 */
public interface CalendarMessageView extends MvpView {

    void onUploadLoaded(MessageArrayHolder messages);
}
