package com.melverel.cloudoffice.UI.Task.MVP.View;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;

/**
 * The finish-time dialog as its presenter sees it: the time was set, or setting it failed.
 */
public interface TaskSetFinishTimeFragmentView {
    Activity getHostActivity();

    boolean isDetached();

    void showLoading();

    void hideLoading();

    void onFinishTimeSet(BaseTaskModel model);

    void showFinishTimeError(Exception e);
}
