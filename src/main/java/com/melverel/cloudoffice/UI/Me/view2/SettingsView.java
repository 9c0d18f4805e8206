package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.presenter.PresenterView;
import com.melverel.cloudoffice.UI.Me.entity.QuestionListModel;

/**
 * The type passed in says which request the questions belong to; onCircleCreated receives the
 * id of the circle a binding created.
 */
public interface SettingsView extends PresenterView {

    void showLoading();

    void hideLoading();

    void showQuestions(QuestionListModel response,int type);

    void onCircleCreated(int cid);

}
