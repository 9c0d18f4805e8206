package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.ActivityProvider;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.entity.CardDetailFactoryProvider;

/**
 * NotifyPresenter delivers to this with no null check on the view.
 */
public interface NotifyView extends ActivityProvider {

    void onCardDetailLoaded(ResultHolder<CardDetailFactoryProvider> holder, CardDetailFactoryProvider result);

}
