package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.GroupListResult;

/**
 * View callbacks pairing showError12 for failures with onEmojiLoaded for a GroupListResult.
 */
public interface TopicMessageView extends MvpView{

    void showError12(int code, String msg);

    void onEmojiLoaded(GroupListResult result);
}
