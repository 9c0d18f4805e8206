package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.QrCodeInfo;

/**
 * Shows QR code info; it does not extend ContactBaseView.
 */
public interface ContactExportView {
    void showQrCode(QrCodeInfo qrCodeInfo);
}
