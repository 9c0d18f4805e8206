package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.entity.ResumeListResponse;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.UserListResponse;

/**
 * View callbacks pairing showError for failures with onMailLoaded for a UserListResponse, and
 * showError13 with onMailLoaded for a ResumeListResponse.
 */
public interface ForwardMessageView extends MvpView {

    void showError(int code, String msg);

    void onMailLoaded(UserListResponse response);

    void showError13(int code, String msg);

    void onMailLoaded(ResumeListResponse response);
}
