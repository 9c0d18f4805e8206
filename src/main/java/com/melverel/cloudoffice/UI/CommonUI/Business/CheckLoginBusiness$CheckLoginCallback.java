package com.melverel.cloudoffice.UI.CommonUI.Business;

import com.melverel.cloudoffice.UI.CommonUI.event.CheckLoginEvent;

public interface CheckLoginBusiness$CheckLoginCallback {
    void onResult(CheckLoginEvent event);
}
