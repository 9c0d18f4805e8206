package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.circle.model.CircleFormResponse;

/**
 * View that shows a submitted form result or an error with its code.
 */
public interface GroupResultView extends MvpView {
    void showError(int code, String message);

    void showResult(CircleFormResponse formResponse);
}
