package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.NotificationSettings;

/**
 * This shows the notification settings.
 */
public interface ListView2 extends MvpView {

    void showSettings(NotificationSettings settings);

}
