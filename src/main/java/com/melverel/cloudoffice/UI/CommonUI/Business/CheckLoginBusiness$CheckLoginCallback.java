package com.melverel.cloudoffice.UI.CommonUI.Business;

import com.melverel.cloudoffice.UI.CommonUI.Event.CheckLoginEvent;

public interface CheckLoginBusiness$CheckLoginCallback {
    void onResult(CheckLoginEvent event);
}
