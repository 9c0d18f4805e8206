package com.melverel.cloudoffice.UI.circle.presenter;

import android.os.Message;

/**
 * The manager list's requests, with the client's replies coming back as raw android.os.Message.
 */
public interface MessageView {
    void removeManager(String gid, String uid);

    void showMessage(Message msg);

    void loadManagerList(String gid, int start);

}
