package com.melverel.cloudoffice.UI.CommonUI.presenter;

/**
 * Sharing of the user's card QR code.
 */
public interface QRCodeShareContract {

    /**
     * Where the QR code goes: WeChat, the radar (nearby) page, or the system share sheet.
     */
    enum ShareChannel {
        WEIXIN,
        RADAR,
        MORE
    }

    void shareContent(String content);

    void onShareClicked(ShareChannel channel);
}
