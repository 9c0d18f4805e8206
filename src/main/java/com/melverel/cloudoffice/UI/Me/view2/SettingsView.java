package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.presenter.PresenterView;
import com.melverel.cloudoffice.UI.Me.entity.QuestionListModel;

/**
 * The type passed in says which request the questions or failure belong to.
 */
public interface SettingsView extends PresenterView {

    void showLoading();

    void hideLoading();

    void showQuestions(QuestionListModel response,int type);

    void showFailure(int type);

}
