package com.melverel.cloudoffice.UI.CRM.mvp.view;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.CRM.Model.TimedModel;

public interface CRMSelectView extends MvpView {
    /**
     * onLoaded gives the first result, onUpdated later changes.
     */
    void onLoaded(TimedModel model);

    void onUpdated(TimedModel model);
}
