package com.melverel.cloudoffice.UI.CommonUI.mvp.view;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.CommonUI.Model.PowerList;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;

/**
 * Shows circle lists and their updates, and member changes carried as power lists.
 */
public interface CircleView extends MvpView {

    void showCircle(ListResponse response);

    void showCircleUpdate(ListResponse response);

    void showMember(PowerList response);

    void removeMember(PowerList response);
}
