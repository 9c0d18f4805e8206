package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.CountResponse;

/**
 * Receives the count detail, or its failure (the response may then be null).
 */
public interface DetailView extends MvpView {

    void onDetailLoaded(CountResponse detail);

    void onDetailLoadFailed(CountResponse detail);

}
