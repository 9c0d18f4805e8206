package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.ChatLogMoreResult;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.GroupMessageListResult;

/**
 * View callbacks pairing showError8 for failures with onSortChanged for a GroupMessageListResult.
 */
public interface  MailMessageView extends MvpView {

    void showError8(int code, String error);

    void onSortChanged(ChatLogMoreResult event);

    void onSortChangeFailed(String arg0, String arg1);
}
