package com.melverel.cloudoffice.UI.Me.presenter;

import com.melverel.cloudoffice.UI.Me.entity.ScanCommonSettings;
import com.melverel.cloudoffice.UI.circle.presenter.LoadingView;
import com.melverel.cloudoffice.UI.circle.presenter.Refreshable;

/**
 * Contract pairing the contact-settings presenter with its view.
 */
public interface ContactContract {

    /**
     * Loads the settings once per loadInfo call.
     */
    interface Presenter extends Refreshable {

        void loadInfo();
    }

    /**
     * The view receives the settings bean once a load succeeds.
     */
    interface View2 extends LoadingView<Presenter> {

        void showContact(ScanCommonSettings bean);

    }
}
