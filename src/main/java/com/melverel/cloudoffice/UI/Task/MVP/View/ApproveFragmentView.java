package com.melverel.cloudoffice.UI.Task.MVP.View;

import android.app.Activity;
import android.widget.EditText;

import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;

/**
 * The approval screen as its presenter sees it: the approval text is read from its input and the
 * answer is shown as a result or an error.
 */
public interface ApproveFragmentView {
    Activity getHostActivity();

    boolean isDetached();

    EditText getInputEditText();

    void showLoading();

    void showApproveResult(BaseTaskModel model);

    void showApproveError(Exception e);
}
