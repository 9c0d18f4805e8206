package com.melverel.cloudoffice.UI.Me.presenter;

import com.melverel.cloudoffice.UI.Me.entity.ScanCommonSettings;
import com.melverel.cloudoffice.UI.circle.presenter.LoadingView;
import com.melverel.cloudoffice.UI.circle.presenter.Refreshable;

/**
 * Contract pairing the contact-settings presenter with its view.
 */
public interface ContactContract {

    /**
     * Adds no members; loading comes from Refreshable.
     */
    interface Presenter extends Refreshable {

    }

    /**
     * The view receives the settings bean once a load succeeds.
     */
    interface View2 extends LoadingView<Presenter> {

        void showContact(ScanCommonSettings bean);

    }
}
