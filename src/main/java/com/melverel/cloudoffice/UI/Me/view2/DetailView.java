package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.CountResponse;

/**
 * This view shows a count detail and then updates it.
 */
public interface DetailView extends MvpView {

    void showDetail(CountResponse detail);

    void updateDetail(CountResponse detail);

}
