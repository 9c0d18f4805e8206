package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.MessageListHolder;

/**
 * View callbacks for a MessageListHolder result, with failures reported through showError9.
 */
public interface NoteMessageView extends MvpView {
    void showMessage(MessageListHolder result);

    void showError9(int err_code, String errMsg);
}
