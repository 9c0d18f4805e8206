package com.melverel.cloudoffice.UI.CommonUI.mvp.view;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.CommonUI.Model.MemberListModel;

/**
 * Shows member list details, or a failure code with its error text.
 */
public interface DetailView extends MvpView {
    void showFailure(int code, String error);

    void showDetail(MemberListModel model);


}
