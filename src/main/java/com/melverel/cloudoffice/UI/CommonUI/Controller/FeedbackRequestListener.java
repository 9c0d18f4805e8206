/*
 * Callback base class with empty handlers for a feedback result or error. isCancelled returns
 * false unless a subclass overrides it.
 */
package com.melverel.cloudoffice.UI.CommonUI.Controller;

import com.melverel.cloudoffice.UI.CommonUI.Model.FeedbackModel;

public class FeedbackRequestListener {

    public void onSuccess(FeedbackModel model) {

    }

    public void onError(Exception e) {

    }

    public boolean isCancelled() {
        return false;
    }
}
