package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.UI.Me.entity.DealerList;
import com.melverel.cloudoffice.UI.circle.presenter.LoadingView;
import com.melverel.cloudoffice.UI.circle.presenter.Refreshable;

/**
 * This pairs a dealer loading view with its refreshable item.
 */
public interface ContactContract {

    interface ContactView extends LoadingView<ContactItem> {
        /**
         * This shows the dealer list that was loaded.
         */
        void showDealers(DealerList item);
    }

    interface ContactItem extends Refreshable {

    }
}
