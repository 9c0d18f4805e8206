package com.melverel.cloudoffice.UI.Me.presenter;

import com.melverel.cloudoffice.UI.Me.entity.LevelGroups;
import com.melverel.cloudoffice.UI.circle.presenter.LoadingView;
import com.melverel.cloudoffice.UI.circle.presenter.Refreshable;

/**
 * Contract between the user presenter and its view.
 */
public interface MeContract {

    interface Presenter extends Refreshable {
        void loadData();
    }

    /**
     * The view also receives loading and message calls from LoadingView.
     */
    interface View extends LoadingView<Presenter> {
        void showUser(LevelGroups levelGroups);
    }

}
