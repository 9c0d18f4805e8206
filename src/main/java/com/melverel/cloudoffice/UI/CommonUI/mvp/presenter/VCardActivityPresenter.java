package com.melverel.cloudoffice.UI.CommonUI.mvp.presenter;

/**
 * Actions of the card (VCard) screen.
 */
public interface VCardActivityPresenter {

    /**
     * Share targets of the card: WeChat, the radar (nearby) page, or the system share sheet.
     */
    enum ShareType {
        WEIXIN,
        RADAR,
        MORE
    }

    void shareCard();

    void shareVia(ShareType shareType);
}
