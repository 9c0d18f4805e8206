package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * @brief: View interface for resume list
 */

public interface ResumeListView extends MvpView {
    /**
     * Called with options whose isSuccess() is true.
     */
    void showResumeList(com.melverel.cloudoffice.UI.circle.model.ResumeOptions options);
    /**
     * Receives the message of a failed result.
     */
    void showError(String message);
}
