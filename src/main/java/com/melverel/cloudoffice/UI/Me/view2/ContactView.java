package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.ActivityProvider;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.entity.CloudCardInfoProvider;
import com.melverel.cloudoffice.UI.Me.entity.ResultLoader;

/**
 * Results come paired with their holder. AvatarPresenter2 delivers both methods.
 */
public interface ContactView extends ActivityProvider {

    void onResultLoaded(ResultHolder<ResultLoader> holder, ResultLoader result);

    /**
     * AvatarPresenter2 skips this call when the view is null.
     */
    void onCardInfoLoaded(ResultHolder<CloudCardInfoProvider> holder, CloudCardInfoProvider result);


}
